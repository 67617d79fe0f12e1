/*
 * Callbacks between the appointments screen and its presenter. The presenter reports the outcome
 * of the list request through the success and failure methods. The activity hands itself to the
 * list adapter as this interface, so row taps come back through the two click methods.
 */
package com.fenleza.cariee.patientAppointmentsList

import com.fenleza.cariee.patientAppointmentsList.model.GetPateintAppointmentsResponse
import com.fenleza.cariee.patientAppointmentsList.model.GetPateintAppointmentsResponse.GetPateintListAppointmentsResponseData

interface IPatientAppointmentsView {
    fun callPatientAppointments()
    fun onSuccessGetPatientAppointments(getPatientListAppointmentsResponse: GetPateintAppointmentsResponse)
    fun onFailurePatientAppointments(reason: String)
    fun onResponseFailure(reason: String)
    /**
     * Opens the appointment details for a tapped row.
     */
    fun adapterOnClickListener(getPatientListAppointmentsResponseData: GetPateintListAppointmentsResponseData)
    /**
     * Opens the encounters list for the patient of a tapped row.
     */
    fun adapterEncounterOnClickListener(getPatientListAppointmentsResponseData: GetPateintListAppointmentsResponseData)
}
