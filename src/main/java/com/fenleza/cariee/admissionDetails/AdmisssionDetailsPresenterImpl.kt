/*
 * Presenter for the admission details screen. Each call method shows the progress bar, builds a
 * Retrofit call from the shared service with the stored access token, and hands it to
 * ApiResponsePresenter together with a tag string. Results come back through the
 * IResponseInterface overrides, which hide the bar and use the tag to choose the matching view
 * callback. A body whose errorType is exactly "SUCCESS" goes to the success callback. Everything
 * else, including transport failures and non-401 error bodies, ends in the tag's failure callback.
 */
package com.fenleza.cariee.admissionDetails

import android.app.Activity

import com.fenleza.cariee.admissionDetails.model.AddNewEncounterFollowUpResponse
import com.fenleza.cariee.admissionDetails.model.AddNewEncounterFollowupModifierFacilityRequest
import com.fenleza.cariee.admissionDetails.model.GetAdmissionDetailsResponse
import com.fenleza.cariee.admissionDetails.model.SignedOffAdmissionRequest
import com.fenleza.cariee.admissionDetails.model.SignedOffAdmissionRequestResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler

import retrofit2.Response

class AdmisssionDetailsPresenterImpl(var iAdmissionDetailView: IAdmissionDetailView, var activity: Activity) : IAdmisssionDetailsPresenter, IResponseInterface {

    var progressBar: ProgressBarHandler? = null
    var iRequestInterface: IRequestInterface

    /**
     * Passing this makes ApiResponsePresenter report every result back to the overrides below.
     */
    init {
        iRequestInterface = ApiResponsePresenter(this)
        progressBar = ProgressBarHandler(activity)
    }
    override fun callAdmissionDetails(admissionID: String) {
        if (progressBar != null)
            progressBar!!.show()
        // The tag must match a branch in both onResponseSuccess and handleFailures. An unmatched
        // tag only hides the progress bar and never notifies the view.
        iRequestInterface.callApi(AppController.getInstance().service.getPatientAdmissionDetails(ApiConstants.ACCESS_TOKEN,admissionID),"ADMISSION_DETAILS")
    }

    override fun callAddNewEncounterFollowUp(addNewEncounterFollowupModifierFacilityRequest: AddNewEncounterFollowupModifierFacilityRequest) {
        if (progressBar != null)
            progressBar!!.show()
        iRequestInterface.callApi(AppController.getInstance().service.postNewEncounterFollowup(ApiConstants.ACCESS_TOKEN,addNewEncounterFollowupModifierFacilityRequest),"ADD_NEW_ENCOUNTER_FOLLOWUP")
    }

    override fun callSignedOffAdmissionRequest(signedOffAdmissionRequest: SignedOffAdmissionRequest) {
        if (progressBar != null)
            progressBar!!.show()
        iRequestInterface.callApi(AppController.getInstance().service.postSigndOffAdmission(ApiConstants.ACCESS_TOKEN,signedOffAdmissionRequest),"SIGNED_OFF_ADMISSION")
    }

    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        if (progressBar != null)
            progressBar!!.hide()
        // Only HTTP 200 reaches the view; any other code passed here just hides the bar.
        if(response.code() == 200){
            when(reqType){
                "ADMISSION_DETAILS"->{
                    // Any errorType other than "SUCCESS", null included, counts as failure. For
                    // example, "ERROR" with a null errorDescription yields "Something went wrong".
                    val response1: GetAdmissionDetailsResponse = response.body() as GetAdmissionDetailsResponse
                    if(response1.errorType == "SUCCESS")
                        iAdmissionDetailView.onAdmissionDetailsResponseSuccess(response1)
                    else
                        iAdmissionDetailView.onAdmissionDetailsFailure(response1.errorDescription?:"Something went wrong")
                }
                "ADD_NEW_ENCOUNTER_FOLLOWUP"->{
                    val response1: AddNewEncounterFollowUpResponse = response.body() as AddNewEncounterFollowUpResponse
                    if(response1.errorType == "SUCCESS")
                        iAdmissionDetailView.onAddNewEncounterFollowUpSuccess(response1)
                    else
                        iAdmissionDetailView.onAddNewEncounterFollowUpFailure(response1.errorDescription?:"Something went wrong")
                }
                "SIGNED_OFF_ADMISSION"->{
                    val response1: SignedOffAdmissionRequestResponse = response.body() as SignedOffAdmissionRequestResponse
                    if(response1.errorType == "SUCCESS")
                        iAdmissionDetailView.onSignedOffAdmissionSuccess(response1)
                    else
                        iAdmissionDetailView.onSignedOffAdmissionFailure(response1.errorDescription?:"Something went wrong")
                }
            }
        }
    }

    /**
     * The responseError text is dropped, so the view always receives the generic message.
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
      handleFailures(reqType)
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        // A 401 sends the user to login and calls none of the view's failure callbacks.
        if (status == 401){
            if (progressBar != null)
                progressBar!!.hide()
            ApiConstants.startLoginActivity(activity)
        }else{
            handleFailures(reqType)
        }
    }

    /**
     * This hides the bar, then maps the tag to its failure callback with the generic message.
     */
    fun handleFailures(reqType: String){
        if (progressBar != null)
            progressBar!!.hide()
        when(reqType){
            "ADMISSION_DETAILS"->iAdmissionDetailView.onAdmissionDetailsFailure("Something went wrong")
            "ADD_NEW_ENCOUNTER_FOLLOWUP"->iAdmissionDetailView.onAddNewEncounterFollowUpFailure("Something went wrong")
            "SIGNED_OFF_ADMISSION"->iAdmissionDetailView.onSignedOffAdmissionFailure("Something went wrong")
        }
    }

}
