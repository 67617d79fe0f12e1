/*
 * Callbacks the discharge screen implements. Each request has a success method that takes its
 * parsed response and a failure method that takes a message to show.
 */
package com.fenleza.cariee.discharge

import com.fenleza.cariee.discharge.model.DischargeAdmissionResponse
import com.fenleza.cariee.discharge.model.DischargeAppointmentResponse

interface IDischargeView {
    fun callDischargeAppointment()
    fun callDischargeAdmission()
    fun onDischargeAppointmentSuccess(onDischargeAppointmentResponse: DischargeAppointmentResponse)
    fun onDischargeAppointmentFailure(reason: String)
    fun onDischargeAdmissionSuccess(onDischargeAdmissionResponse: DischargeAdmissionResponse)
    fun onDischargeAdmissionFailure(reason: String)
    fun onResponseFailure(reason: String)
}
