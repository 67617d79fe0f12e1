/*
 * Carries patient, assignee, note text and string-typed visibility and alert flags.
 */
package com.fenleza.cariee.secureMessaging.model

class AddNewPatientCommunicationRequest(
    var patientId: Int,
    var assignedToUserId: Int,
    var Notes: String,
    var visibleToPatient: String,
    var isAlertMsg: String
)
