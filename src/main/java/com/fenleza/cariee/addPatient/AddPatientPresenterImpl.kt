/*
 * Runs the add-patient screen's network requests. Each public request shows a progress bar and
 * sends a Retrofit call through an IRequestInterface, tagged with a request string. The tag is
 * then used to route the result to the matching IAddPatientView method. An HTTP 200 hands the
 * body, cast to that tag's response type, to the view's success method. Any other code, a request
 * failure, or an error body that is not 401 goes through handleFailures. A 401 error body hides
 * the progress bar and opens login through ApiConstants.
 */
package com.fenleza.cariee.addPatient

import android.app.Activity
import com.fenleza.cariee.addPatient.model.AddPatientData
import com.fenleza.cariee.addPatient.model.AddPatientPopUpResponse
import com.fenleza.cariee.addPatient.model.AddPatientResponse
import com.fenleza.cariee.addPatient.model.GetUpdatePateintDetailsResponse
import com.fenleza.cariee.addPatient.model.UpdatePatientDetails
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler
import retrofit2.Response

class AddPatientPresenterImpl(var iAddPatientView: IAddPatientView,var activity: Activity) :IAddPatientPresenter,IResponseInterface{
    var iRequestInterface: IRequestInterface

    /**
     * The request helper is built with this presenter as its IResponseInterface, so the tags
     * passed to callApi are the reqType values that onResponseSuccess and handleFailures match on.
     */
    init {
        iRequestInterface = ApiResponsePresenter(this)
    }

    var progressBar: ProgressBarHandler = ProgressBarHandler(activity)

    /**
     * Searches for existing or similar patients by first name, last name and date of birth, and
     * tags the call ADD_PATIENT_SIMILAR_DETAILS.
     */
    override fun getPatientDetails(firstName: String, lastName: String, dob: String, addPatientPopUpResponse: AddPatientPopUpResponse) {
        progressBar.show()
        iRequestInterface.callApi(AppController.getInstance().getService().searchPatientOrSimiler(ApiConstants.ACCESS_TOKEN,firstName,lastName,dob), "ADD_PATIENT_SIMILAR_DETAILS")
    }

    override fun updateExistencePateintDetails(updatePatientDetails: UpdatePatientDetails){
        progressBar.show()
        iRequestInterface.callApi(AppController.getInstance().getService().postUpdatePatientDetails(ApiConstants.ACCESS_TOKEN,updatePatientDetails), "UPDATE_PATIENT")
    }

    override fun addNewPatient(addPatientResponse: AddPatientData) {
        progressBar.show()
        iRequestInterface.callApi(AppController.getInstance().getService().postAddPatientDetails(ApiConstants.ACCESS_TOKEN,addPatientResponse), "ADD_PATIENT")
    }

    /**
     * Only HTTP 200 counts as success here. For example, a 201 for ADD_PATIENT goes to
     * handleFailures and ends in onAddPatientFailure.
     */
    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        if (response.code() == 200) {
            // Each branch casts the body to its tag's type, so a null body or a body of another
            // type makes the cast throw before the progress bar is hidden.
            when (reqType) {
                "ADD_PATIENT" -> { iAddPatientView.onAddPatientSuccess(response.body() as AddPatientResponse)
                                    progressBar.hide() }

                "ADD_PATIENT_SIMILAR_DETAILS" -> { iAddPatientView.onAddPatientDetailsSuccess(response.body() as AddPatientPopUpResponse)
                                                    progressBar.hide() }
                 "UPDATE_PATIENT" -> {iAddPatientView.onUpdatePateintSuccess(response.body() as GetUpdatePateintDetailsResponse)
                                        progressBar.hide() }
                }
        } else
            handleFailures(reqType)
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        handleFailures(reqType)
    }

    /**
     * Status 401 sends the user to the login screen without calling any view method. Every other
     * status falls back to the generic failure for its tag.
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        if (status == 401) {
            progressBar.hide()
            ApiConstants.startLoginActivity(activity)
        } else
            handleFailures(reqType)
    }

    /**
     * Hides the progress bar first, so it is cleared even when reqType matches none of the three
     * tags. It then gives a fixed message to the failure method for that tag.
     */
    fun handleFailures(reqType: String){
        progressBar.hide()
        when (reqType) {
            "ADD_PATIENT" -> { iAddPatientView.onAddPatientFailure("Something went wrong")
                                progressBar.hide() }
            "ADD_PATIENT_SIMILAR_DETAILS" -> {iAddPatientView.onAddPatientDetailsFailure("Something went wrong")
                                                progressBar.hide()}
            "UPDATE_PATIENT" ->{iAddPatientView.onFailureUpdatePatient("Something went wrong")
                                progressBar.hide()}
        }
    }
}
