/*
 * Contract the view uses to start the two discharge requests; results return through
 * IDischargeView callbacks, not return values.
 */
package com.fenleza.cariee.discharge

import com.fenleza.cariee.discharge.model.DischargeAdmissionRequest
import com.fenleza.cariee.discharge.model.DischargeAppointmentRequest

interface IDischargePresenter {
    fun callDischargeAppoinmentService(dischargeAppointmentRequest: DischargeAppointmentRequest)
    fun callDischargeAdmissionService(dischargeAdmissionRequest: DischargeAdmissionRequest)
}
