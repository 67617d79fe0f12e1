/*
 * Holds the patient, appointment, room SID and action strings for a room update; all four are
 * required at construction, and the object is Serializable.
 */
package com.fenleza.cariee.twillo.model

import java.io.Serializable

class ApptRoomBody: Serializable {
    constructor(patientId: String, appointmentId: String, roomSid: String, action: String){
        this.patientId = patientId
        this.appointmentId = appointmentId
        this.roomSid = roomSid
        this.action = action
    }
    var patientId: String
    var appointmentId: String
    var roomSid: String
    var action: String
}
