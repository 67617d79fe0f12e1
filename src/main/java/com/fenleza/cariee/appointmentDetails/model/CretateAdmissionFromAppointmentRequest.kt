/*
 * Holds the appointment id the presenter sends to postAdmissionFromAppointment.
 */
package com.fenleza.cariee.appointmentDetails.model

class CretateAdmissionFromAppointmentRequest (
    var appointmentId:Int
)
