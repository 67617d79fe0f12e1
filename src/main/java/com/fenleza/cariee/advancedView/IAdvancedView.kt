/*
 * Defines the callbacks through which AdvancedPresenterImpl reports results to the screen. They
 * come as seven success and failure pairs, one pair for each request tag the presenter handles. A
 * finished request calls at most one method of its pair. The success method receives the parsed
 * response body, and the failure method receives a reason string.
 */
package com.fenleza.cariee.advancedView

import com.fenleza.cariee.advancedView.model.AddNewEncounterFollowupModifierFacilityResponse
import com.fenleza.cariee.advancedView.model.DifferedAdmissionResponse
import com.fenleza.cariee.advancedView.model.GetAdavanceViewCPTCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewERCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewICDCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewModifiersResponse
import com.fenleza.cariee.advancedView.model.SaveAppointmentProcedureCodesFacilityIdResponse

interface IAdvancedView {
    /**
     * Called only for HTTP 200 with an errorType equal to SUCCESS, ignoring case.
     */
    fun onSuccessCPTCodesResponse(getAdavanceViewCPTCodesResponse: GetAdavanceViewCPTCodesResponse)
    /**
     * The reason is the server's errorDescription when the body reports a non-success errorType.
     * Otherwise it is the fixed generic text, used for non-200 codes, transport failures and error
     * bodies other than 401.
     */
    fun onFailureCPTCodesResponse(reason:String)

    fun onSuccessERCodesResponse(getAdvancedViewERCodesResponse: GetAdvancedViewERCodesResponse)
    fun onFailureERCodesResponse(reason:String)

    fun onSuccessICDCodesResponse(getAdvancedViewICDCodesResponse: GetAdvancedViewICDCodesResponse)
    fun onFailureICDCodeResponse(reason:String)

    fun onSuccessModifiersResponse(getAdvancedViewModifiersResponse: GetAdvancedViewModifiersResponse)
    fun onFailureModifiersResponse(reason:String)

    /**
     * Receives the reply to the posted SaveAppointmentProcedureCodesFacilityIDRequest, and only
     * when its errorType reads SUCCESS.
     */
    fun onSuccessSaveAppointmentProcedureCodeFacilityIdResponse(saveAppointmentProcedureCodesFacilityIdResponse: SaveAppointmentProcedureCodesFacilityIdResponse)
    fun onFailureSaveAppointmentProcedureCodeFacilityIdResponse(reason:String)

    fun onSuccessAddNewEncounterFollowupModifierFacility(addNewEncounterFollowupModifierFacilityResponse: AddNewEncounterFollowupModifierFacilityResponse)
    fun onFailureAddNewEncounterFollowupModifierFacility(reason:String)

    /**
     * The deferred-admission pair follows the same success and reason rules as the CPT pair.
     */
    fun onSuccessDifferedAdmissionService(differedAdmissionResponse: DifferedAdmissionResponse)
    fun onFailureDifferedAdmissionService(reason:String)

    fun onResponseFailure(reason:String)
}
