/*
 * Declares the requests the advanced view can start: four with no arguments and three that post a
 * request model. None returns a value; results come back later through IAdvancedView callbacks.
 */
package com.fenleza.cariee.advancedView

import com.fenleza.cariee.advancedView.model.AddNewEncounterFollowupModifierFacilityRequest
import com.fenleza.cariee.advancedView.model.DifferedAdmissionRequest
import com.fenleza.cariee.advancedView.model.SaveAppointmentProcedureCodesFacilityIDRequest

interface IAdvancedPresenter {

    /**
     * In the implementation each call shows a progress indicator until a callback or the 401 login
     * redirect hides it.
     */
    fun callCPTCodes()
    fun callERCodes()
    fun callICDCodes()
    fun callModifiers()
    fun callSaveAppointmentProcedureCodeFacilityIdRequest(saveAppointmentProcedureCodesFacilityIDRequest: SaveAppointmentProcedureCodesFacilityIDRequest)
    fun callAddNewEncounterFollowupModifierFacility(addNewEncounterFollowupModifierFacilityRequest: AddNewEncounterFollowupModifierFacilityRequest)
    fun callDifferedAdmissionService(differedAdmissionRequest: DifferedAdmissionRequest)
}
