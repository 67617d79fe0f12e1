/*
 * Carries a reply to an existing communication, identified by its id.
 */
package com.fenleza.cariee.secureMessaging.model

class ReplayForPatientCommunicationRequest(
    var communicationID: Int,
    var Notes: String,
    var visibleToPatient: String,
    var isAlertMsg: String
)
