/*
 * Receives the outcome of each presenter request as a success method taking the parsed response or
 * a failure method taking a message. The presenter shown calls only these pairs, not
 * callCreateAdmissionFromAppointment or onResponseFailure.
 */
package com.fenleza.cariee.appointmentDetails

import com.fenleza.cariee.appointmentDetails.model.ApptLoginResponse
import com.fenleza.cariee.appointmentDetails.model.CretateAdmissionFromAppointmentResponse
import com.fenleza.cariee.network.CommonReturnResponse

interface IAppointmentDetailsView{

    fun callCreateAdmissionFromAppointment()
    fun onSuccessCreateAdmissionFromAppointment(createAdmissionFromAppointmentResponse: CretateAdmissionFromAppointmentResponse)
    fun onFailureCreateAdmissionFromAppointment(reason: String)
    fun onResponseFailure(reason: String)
    fun onTwilloTokenSucces(apptLoginResponse: ApptLoginResponse)
    fun onTwilloTokenFailure(reason: String)

    fun onAddApptPatientSuccess(commonReturnResponse: CommonReturnResponse)
    fun onAddApptPatientFailure(reason: String)
}
