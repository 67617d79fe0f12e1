/*
 * Declares the three requests the appointment details screen can start, each taking only the ids
 * or request body its call needs.
 */
package com.fenleza.cariee.appointmentDetails

import com.fenleza.cariee.appointmentDetails.model.CretateAdmissionFromAppointmentRequest

interface IAppointmentDetailsPresenter{

    fun callCreateAdmissionFromAppointment(createAdmissionFromAppointmentRequest: CretateAdmissionFromAppointmentRequest)
    fun getTwilloToken(apptId:String)
    fun callAddApptPatient(patientId:String,apptId:String)


}
