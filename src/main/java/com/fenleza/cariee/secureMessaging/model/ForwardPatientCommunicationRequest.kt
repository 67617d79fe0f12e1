/*
 * Names a communication and the user to forward it to; both may be null.
 */
package com.fenleza.cariee.secureMessaging.model

class ForwardPatientCommunicationRequest(
    var communicationId: Int?,
    var forwardUserId: Int?
)
