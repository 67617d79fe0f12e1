package com.fenleza.cariee.newTwilio.model

import java.io.Serializable

/**
 * Body of VideoChat/UpdateRoomDetails: the room of an appointment and what happened to it, e.g.
 * action "CONNECTED" or "DISCONNECTED".
 */
class TwilioCallStatusBody(
    var patientId: String,
    var appointmentId: String,
    var roomSid: String,
    var action: String
) : Serializable
