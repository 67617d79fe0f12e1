/*
 * Runs the advanced view's server requests and sends each result back to an IAdvancedView. Each
 * call method shows a progress indicator, builds a service call with ApiConstants.ACCESS_TOKEN and
 * passes it to the request interface together with a string tag. The presenter is also the
 * IResponseInterface, so completions arrive in onResponseSuccess, onResponseFailure or
 * onErrorBody. Each of these uses the same tag to choose the matching view callback. Every
 * completion path hides the indicator, and a 401 error body opens login instead of reporting a
 * failure, so each tag string must match exactly across the call methods, the success switch and
 * handleFailures.
 */
package com.fenleza.cariee.advancedView

import android.app.Activity
import com.fenleza.cariee.advancedView.model.AddNewEncounterFollowupModifierFacilityRequest
import com.fenleza.cariee.advancedView.model.AddNewEncounterFollowupModifierFacilityResponse
import com.fenleza.cariee.advancedView.model.DifferedAdmissionRequest
import com.fenleza.cariee.advancedView.model.DifferedAdmissionResponse
import com.fenleza.cariee.advancedView.model.GetAdavanceViewCPTCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewERCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewICDCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewModifiersResponse
import com.fenleza.cariee.advancedView.model.SaveAppointmentProcedureCodesFacilityIDRequest
import com.fenleza.cariee.advancedView.model.SaveAppointmentProcedureCodesFacilityIdResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler
import retrofit2.Response

/**
 * Holds the view to notify, and the Activity that the progress indicator and the login redirect
 * both need.
 */
class AdvancedPresenterImpl(
    var iAdvancedView: IAdvancedView,
    var activity: Activity
) : IAdvancedPresenter, IResponseInterface {

    /**
     * ApiResponsePresenter is built with this presenter, so its completions come back to the
     * IResponseInterface methods below. The tag given to each callApi returns as reqType.
     */
    var iRequestInterface: IRequestInterface = ApiResponsePresenter(this)
    var progressBar: ProgressBarHandler? = null

    /**
     * Created once from the activity. All uses go through ?., so the call and callback paths still
     * run if it is null.
     */
    init {
        progressBar = ProgressBarHandler(activity)
    }

    override fun callCPTCodes() {
        // Every call method shows the indicator first and relies on one of the callbacks below to
        // hide it again.
        progressBar?.show()
        // The tag CPT_CODE selects the CPT branch in onResponseSuccess and handleFailures. If it
        // is renamed in only one place, that request never reaches the view.
        iRequestInterface.callApi(AppController.instance.service.getCPTCodes(ApiConstants.ACCESS_TOKEN), "CPT_CODE")
    }

    override fun callERCodes() {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.service.getERCodes(ApiConstants.ACCESS_TOKEN), "ER_CODES")
    }

    override fun callICDCodes() {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.service.getICDCodes(ApiConstants.ACCESS_TOKEN), "ICD_CODES")
    }

    override fun callModifiers() {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.service.getModifiers(ApiConstants.ACCESS_TOKEN), "MODIFIERS")
    }

    /**
     * Posts the given request model with the access token. Its reply is cast to
     * SaveAppointmentProcedureCodesFacilityIdResponse in the branch with the same tag.
     */
    override fun callSaveAppointmentProcedureCodeFacilityIdRequest(saveAppointmentProcedureCodesFacilityIDRequest: SaveAppointmentProcedureCodesFacilityIDRequest) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.service.postSaveAppointmentProcedureCodesFacilityId(ApiConstants.ACCESS_TOKEN, saveAppointmentProcedureCodesFacilityIDRequest), "SAVE_APPOINTMENT_PROCEDURE_CODES_FACILITYID")
    }

    override fun callAddNewEncounterFollowupModifierFacility(addNewEncounterFollowupModifierFacilityRequest: AddNewEncounterFollowupModifierFacilityRequest) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.service.postAddNewEncounterFollowupModifierFacility(ApiConstants.ACCESS_TOKEN, addNewEncounterFollowupModifierFacilityRequest), "ADD_NEW_ENCOUNTER_FOLLOWUP_MODIFIER_FACILITY")
    }
    /**
     * Same pattern as the other posts. The tag DIFFERED_ADMISSION_SERVICE links this call to its
     * branches below.
     */
    override fun callDifferedAdmissionService(differedAdmissionRequest: DifferedAdmissionRequest) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.service.postDifferedAdmissionService(ApiConstants.ACCESS_TOKEN, differedAdmissionRequest), "DIFFERED_ADMISSION_SERVICE")
    }

    /**
     * Hides the indicator before anything else, then treats only HTTP 200 as a possible success.
     * Any other code that arrives here, such as 201 or 204, goes to handleFailures.
     */
    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar?.hide()
        if (response.code() == 200) {
            // A tag with no branch here hides the indicator but calls no view method at all.
            when(reqType) {
                "CPT_CODE" -> {
                    // The body is cast to the response type for this tag, so it must be non-null
                    // and of that type. Success requires errorType to equal SUCCESS in any letter
                    // case, so "success" also passes. Otherwise the view gets the server's
                    // errorDescription, or the generic text when that is null.
                    val response = response.body() as GetAdavanceViewCPTCodesResponse
                    if (response.errorType.equals("SUCCESS", ignoreCase = true))
                        iAdvancedView.onSuccessCPTCodesResponse(response)
                    else
                        iAdvancedView.onFailureCPTCodesResponse(response.errorDescription?: "Something went wrong")
                }
                "ER_CODES" -> {
                    // Same cast-and-check steps as the CPT branch, using the ER response type and
                    // ER callbacks.
                    val response = response.body() as GetAdvancedViewERCodesResponse
                    if (response.errorType.equals("SUCCESS", ignoreCase = true))
                        iAdvancedView.onSuccessERCodesResponse(response)
                    else
                        iAdvancedView.onFailureERCodesResponse(response.errorDescription?: "Something went wrong")
                }
                "ICD_CODES" -> {
                    val response = response.body() as GetAdvancedViewICDCodesResponse
                    if (response.errorType.equals("SUCCESS", ignoreCase = true))
                        iAdvancedView.onSuccessICDCodesResponse(response)
                    else
                        iAdvancedView.onFailureICDCodeResponse(response.errorDescription?: "Something went wrong")
                }
                "MODIFIERS" -> {
                    val response = response.body() as GetAdvancedViewModifiersResponse
                    if (response.errorType.equals("SUCCESS", ignoreCase = true))
                        iAdvancedView.onSuccessModifiersResponse(response)
                    else
                        iAdvancedView.onFailureModifiersResponse(response.errorDescription?: "Something went wrong")
                }
                "SAVE_APPOINTMENT_PROCEDURE_CODES_FACILITYID" -> {
                    val response = response.body() as SaveAppointmentProcedureCodesFacilityIdResponse
                    if (response.errorType.equals("SUCCESS", ignoreCase = true))
                        iAdvancedView.onSuccessSaveAppointmentProcedureCodeFacilityIdResponse(response)
                    else
                        iAdvancedView.onFailureSaveAppointmentProcedureCodeFacilityIdResponse(response.errorDescription?: "Something went wrong")
                }
                "ADD_NEW_ENCOUNTER_FOLLOWUP_MODIFIER_FACILITY" -> {
                    val response = response.body() as AddNewEncounterFollowupModifierFacilityResponse
                    if (response.errorType.equals("SUCCESS", ignoreCase = true))
                        iAdvancedView.onSuccessAddNewEncounterFollowupModifierFacility(response)
                    else
                        iAdvancedView.onFailureAddNewEncounterFollowupModifierFacility(response.errorDescription?: "Something went wrong")
                }
                "DIFFERED_ADMISSION_SERVICE" -> {
                    val response = response.body() as DifferedAdmissionResponse
                    if (response.errorType.equals("SUCCESS", ignoreCase = true))
                        iAdvancedView.onSuccessDifferedAdmissionService(response)
                    else
                        iAdvancedView.onFailureDifferedAdmissionService(response.errorDescription?: "Something went wrong")
                }
            }
        } else {
            // The view gets the fixed generic message here, not anything taken from the body.
            handleFailures(reqType)
        }
    }

    /**
     * The view receives only the generic message for reqType, whatever responseError holds.
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
        handleFailures(reqType)
    }

    /**
     * A 401 hides the indicator and opens the login screen, and the view gets no failure callback
     * for that request. Any other status, such as 500, takes the generic failure path.
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        if (status == 401) {
            progressBar?.hide()
            ApiConstants.startLoginActivity(activity)
        } else handleFailures(reqType)
    }

    /**
     * Common failure path. It hides the indicator, then calls the failure method for reqType with
     * a fixed message. An unknown tag only hides the indicator.
     */
    fun handleFailures(reqType: String) {
        progressBar?.hide()
        when (reqType) {
            "CPT_CODE" -> iAdvancedView.onFailureCPTCodesResponse("Something went wrong")
            "ER_CODES" -> iAdvancedView.onFailureERCodesResponse("Something went wrong")
            "ICD_CODES" -> iAdvancedView.onFailureICDCodeResponse("Something went wrong")
            "MODIFIERS" -> iAdvancedView.onFailureModifiersResponse("Something went wrong")
            "SAVE_APPOINTMENT_PROCEDURE_CODES_FACILITYID" -> iAdvancedView.onFailureSaveAppointmentProcedureCodeFacilityIdResponse("Something went wrong")
            "ADD_NEW_ENCOUNTER_FOLLOWUP_MODIFIER_FACILITY" -> iAdvancedView.onFailureAddNewEncounterFollowupModifierFacility("Something went wrong")
            "DIFFERED_ADMISSION_SERVICE" -> iAdvancedView.onFailureDifferedAdmissionService("Something went wrong")
        }
    }
}
