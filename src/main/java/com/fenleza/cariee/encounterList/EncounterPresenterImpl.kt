package com.fenleza.cariee.encounterList

import android.app.Activity

import com.fenleza.cariee.encounterList.models.AddNewEncounterRequest
import com.fenleza.cariee.encounterList.models.GetAddEncounterResponse
import com.fenleza.cariee.encounterList.models.GetDeleteEncounterResponse
import com.fenleza.cariee.encounterList.models.GetEncounterDeleteRequest
import com.fenleza.cariee.encounterList.models.GetEncounterListResponse
import com.fenleza.cariee.encounterList.models.GetEncounterLogButtons
import com.fenleza.cariee.encounterList.models.SaveAppointmentProcedureCodesRequest
import com.fenleza.cariee.encounterList.models.SaveAppointmentProcedureCodesResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler

import retrofit2.Response

/**
 * The Encounter presenter impl class implements the [IEncounterPresenter] interface.
 * it is used to call the required service .
 * The encounter responses are getting here analyzed & handled the logical part
 * And it communicates with the [IEncounterListView] interface.
 * The [iEncounterListView] object is used handle the response.
 * This will ask the view to set the data or display error view. None of the logic
 * is implemented here except service not / server error cases
 * NOTE: Dont do the logic other than getting data / error from the service & pass it view
 */

class EncounterPresenterImpl(var iEncounterListView: IEncounterListView, var activity: Activity
) : IEncounterPresenter, IResponseInterface {

    /**
     * The presenter passes itself as the IResponseInterface, so every call made through
     * iRequestInterface reports back to onResponseSuccess, onResponseFailure or onErrorBody on
     * this object.
     */
    var iRequestInterface: IRequestInterface = ApiResponsePresenter(this)
    var progressBar: ProgressBarHandler? = null


    init {
        // The progress bar is tied to the given activity. Each call shows it, and every response
        // path hides it again.
        progressBar = ProgressBarHandler(activity)
    }

    /**
     * Requests the encounter list of the given patient
     */
    override fun callEncounterlistService(patientId: String) {
        progressBar?.show()
        // The reqType tag must match a branch in onResponseSuccess and handleFailures. Those
        // branches cast the body by tag, so each service method must be paired with the tag whose
        // response type it returns.
        iRequestInterface.callApi(AppController.getInstance().getService().getPatientEncounters(ApiConstants.ACCESS_TOKEN,patientId),"ENCOUNTER_LIST")
    }

    override fun callCarieePatientEncounters(admissionId: String) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.getInstance().getService().getCarieePatientEncounters(ApiConstants.ACCESS_TOKEN,admissionId),"CARIEE_PATIENT_ENCOUNTERS")
    }

    override fun callSaveAppointmentCode(saveAppointmentProcedureCodesRequest: SaveAppointmentProcedureCodesRequest) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.getInstance().getService().postSaveAppointmentProcedureCodes(
            ApiConstants.ACCESS_TOKEN,saveAppointmentProcedureCodesRequest),"SAVE_APPOINTMENT_PROCEDURE")
    }

    override fun callEncounerDeleteService(getEncounterDeleteRequest: GetEncounterDeleteRequest) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.getInstance().getService().postDelRequestEncounter(ApiConstants.ACCESS_TOKEN,getEncounterDeleteRequest),"DEL_ENCOUNTER")
    }

    override fun callEncounterLogButtons() {
        progressBar?.show()
        iRequestInterface.callApi(AppController.getInstance().getService().getEncountersLogButtons(ApiConstants.ACCESS_TOKEN),"ENCOUNTERS_LOG_BUTTONS")
    }

    override fun callAddEncounterServie(addNewEncounterRequest: AddNewEncounterRequest) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.getInstance().getService().postAddNewEncounter(ApiConstants.ACCESS_TOKEN,addNewEncounterRequest),"ADD_ENCOUNTER")
    }

    /**
     * This method is used to handle the [IResponseInterface.onResponseSuccess] callback. It will ask the view
     * to show the response data. if the response failed then it will ask the view to
     * display the error with api result in screen.
     */
    override fun <T:Any?> onResponseSuccess(response: Response<T>, reqType: String) {
        // Only status 200 is dispatched to the view. Any other code arriving here is reported to
        // the view as a failure.
        if (response.code() == 200){
            progressBar?.hide()
            val defaultError = "Something went wrong"
            val noDataFound = "No data found"
            when(reqType) {

                "ENCOUNTER_LIST" -> {
                    // This is an unchecked cast, so the body's type is decided only by the reqType
                    // tag.
                    val encounterListResponse: GetEncounterListResponse = response.body() as GetEncounterListResponse
                    // errorType is compared ignoring case, so "Success" and "success" both pass.
                    // An empty encounter list is treated as a failure.
                    if (encounterListResponse.errorType.equals("SUCCESS", ignoreCase = true) &&
                        !encounterListResponse.encounterListResponseData.isNullOrEmpty()){
                        iEncounterListView.onSuccessEncounterListResponse(encounterListResponse)
                    }else{
                        // The server's errorDescription takes priority. Without one, the view gets
                        // "No data found".
                        iEncounterListView.onFailureEncounterListResponse(encounterListResponse.errorDescription ?: noDataFound)
                    }
                }

                "ADD_ENCOUNTER" -> {
                    val addEncounterResponse: GetAddEncounterResponse = response.body() as GetAddEncounterResponse
                    // Unlike the list calls, adding an encounter needs only a SUCCESS errorType.
                    // The response data is not checked.
                    if (addEncounterResponse.errorType.equals("SUCCESS", ignoreCase = true)){
                        iEncounterListView.onSuccessAddEncounter(addEncounterResponse)
                    }else{
                        iEncounterListView.onFailureAddEncoutner(addEncounterResponse.errorDescription ?: defaultError)
                    }
                }

                "CARIEE_PATIENT_ENCOUNTERS" -> {

                    // This uses the same response type and the same rules as ENCOUNTER_LIST, but
                    // reports through the Cariee-specific callbacks.
                    val encounterListResponse: GetEncounterListResponse = response.body() as GetEncounterListResponse
                    if (encounterListResponse.errorType.equals("SUCCESS", ignoreCase = true) &&
                        !encounterListResponse.encounterListResponseData.isNullOrEmpty()){
                        iEncounterListView.onSuccessCarieePatientEncounters(encounterListResponse)
                    }else{
                        iEncounterListView.onFailureCarieePatientEncounters(encounterListResponse.errorDescription ?: noDataFound)
                    }

                }

                "SAVE_APPOINTMENT_PROCEDURE" -> {

                    val saveAppointmentCodeResonse: SaveAppointmentProcedureCodesResponse = response.body() as SaveAppointmentProcedureCodesResponse
                    if (saveAppointmentCodeResonse.errorType.equals("SUCCESS", ignoreCase = true)){
                        iEncounterListView.onSuccessSaveAppointmentCode(saveAppointmentCodeResonse)
                    }else{
                        iEncounterListView.onFailureSaveAppointmentCode(saveAppointmentCodeResonse.errorDescription ?: defaultError)
                    }

                }

                "ENCOUNTERS_LOG_BUTTONS" -> {

                    val encounterLogButtons: GetEncounterLogButtons = response.body() as GetEncounterLogButtons
                    // Like the encounter lists, an empty button list is reported as a failure with
                    // "No data found".
                    if (encounterLogButtons.errorType.equals("SUCCESS", ignoreCase = true) &&
                        !encounterLogButtons.getEncounterLogButtonsData.isNullOrEmpty()){
                        iEncounterListView.onSuccessEncounterLogButtons(encounterLogButtons)
                    }else{
                        iEncounterListView.onFailureEncounterLogButtons(encounterLogButtons.errorDescription ?: noDataFound)
                    }

                }

                "DEL_ENCOUNTER" -> {

                    val deleteEncounterResponse: GetDeleteEncounterResponse = response.body() as GetDeleteEncounterResponse
                    if (deleteEncounterResponse.errorType.equals("SUCCESS", ignoreCase = true)){
                        iEncounterListView.onSuccessDeleteEncounter(deleteEncounterResponse)
                    } else {
                        iEncounterListView.onFailureDelEncounter(deleteEncounterResponse.errorDescription ?: defaultError)
                    }

                }


            }

        } else {
            handleFailures(reqType)
        }
    }

    /**
     * This method is used to handle the [IResponseInterface.onResponseFailure]. it is
     * used to handle the api call failure
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
        // responseError is not forwarded. The view always receives the default message here.
        handleFailures(reqType = reqType)
    }

    /**
     * The [handleFailures] is used to handle all kinds of failure one by one in the failures
     */
    private fun handleFailures(reqType: String, errorMessage: String = "Something went wrong") {
        // The bar is hidden before the tag is matched, so an unmatched reqType still clears it
        // even though no view callback runs.
        progressBar?.hide()
        when(reqType) {
            "ENCOUNTER_LIST" -> {
                iEncounterListView.onFailureEncounterListResponse(errorMessage)
                progressBar?.hide()
            }

            "ADD_ENCOUNTER" -> {
                iEncounterListView.onFailureAddEncoutner(errorMessage)
                progressBar?.hide()
            }

            "CARIEE_PATIENT_ENCOUNTERS" -> {
                iEncounterListView.onFailureCarieePatientEncounters(errorMessage)
                progressBar?.hide()
            }

            "SAVE_APPOINTMENT_PROCEDURE" -> {
                iEncounterListView.onFailureSaveAppointmentCode(errorMessage)
                progressBar?.hide()
            }

            "ENCOUNTERS_LOG_BUTTONS" -> {
                iEncounterListView.onFailureEncounterLogButtons(errorMessage)
                progressBar?.hide()
            }

            "DEL_ENCOUNTER" -> {
                iEncounterListView.onFailureDelEncounter(errorMessage)
                progressBar?.hide()
            }

        }
    }

    /**
     * This method is used to handle the [IResponseInterface.onErrorBody] callback.
     * it is used to handle the api requests errors such as 4xx,5xx like these
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        progressBar?.hide()
        // A 401 sends the user to the login screen instead of calling the view's failure callback
        // for this request.
        if (status == 401) {
            ApiConstants.startLoginActivity(activity)
        } else {
            // The errorMessage from the error body is not passed on, so the view shows "Something
            // went wrong".
            handleFailures(reqType)
        }
    }


}
