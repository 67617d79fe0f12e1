/*
 * Runs two network calls through ApiResponsePresenter: fetching a patient's admission list and
 * setting an admission to active. It tags each call with a request-type string and routes every
 * callback back to the view by that tag. The progress bar is shown before each call and hidden on
 * each success, failure and error-body path. A 401 error body opens the login screen instead of
 * giving the view a failure callback.
 */
package com.fenleza.cariee.patientAdmissionsList

import android.app.Activity
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.patientAdmissionsList.model.GetPatientAdmissionsListResponse
import com.fenleza.cariee.patientAdmissionsList.model.MakeAdmissionStatusToActiveRequest
import com.fenleza.cariee.patientAdmissionsList.model.MakeAdmissionStatusToActiveResponse
import com.fenleza.cariee.utils.ProgressBarHandler
import retrofit2.Response

class PatientAdmissionsListPresenterImpl(var iPatientAdmissionsListView: IPatientAdmissionsListView, var activity: Activity) : IPatientAdmissionsListPresenter, IResponseInterface {
    /**
     * Passing this as the callback target means ApiResponsePresenter reports results back to
     * onResponseSuccess, onResponseFailure and onErrorBody below.
     */
    var iRequestInterface: IRequestInterface = ApiResponsePresenter(this)
    var progressBar: ProgressBarHandler? = ProgressBarHandler(activity)

    override fun callPatientAdmissionList(patientId: String) {
        progressBar?.show()
        // The tag string must match the ones compared in onResponseSuccess and handleFailure
        // exactly, or the result reaches no view method.
        iRequestInterface.callApi(AppController.getInstance().getService().getPatientAdmissionsList(ApiConstants.ACCESS_TOKEN, patientId), "PATIENT_ADMISSIONS_LIST")

    }

    override fun callMakeAdmissionStatusActive(makeAdmissionStatusToActiveRequest: MakeAdmissionStatusToActiveRequest) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.getInstance().getService().postMakeAdmissionStatusToActive(ApiConstants.ACCESS_TOKEN,makeAdmissionStatusToActiveRequest), "MAKE_ADMISSION_ACTIVE")
    }

    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar?.hide()

        // Only HTTP 200 reads the body; any other code takes the generic failure path.
        if (response.code() == 200) {
            if (reqType.equals("PATIENT_ADMISSIONS_LIST")) {
                val objectToList: GetPatientAdmissionsListResponse = response.body() as GetPatientAdmissionsListResponse
                // The check ignores case, so "success" or "Success" also count as success;
                // otherwise the server's errorDescription is shown, or the fallback text when it
                // is null.
                if (objectToList.errorType.equals("SUCCESS", true)) {
                    iPatientAdmissionsListView.onSuccessPatientAdmissionList(objectToList)
                } else {
                    iPatientAdmissionsListView.onFailurePatientAdmissionList(objectToList.errorDescription ?: "Something went wrong")
                }

            }
            else if (reqType.equals("MAKE_ADMISSION_ACTIVE")) {
                // The body is cast to the response type chosen by the tag, so each tag must stay
                // paired with its own request.
                val objectToList: MakeAdmissionStatusToActiveResponse = response.body() as MakeAdmissionStatusToActiveResponse
                if (objectToList.errorType.equals("SUCCESS", true)) {
                    iPatientAdmissionsListView.onSuccessMakeAdmissionStatusActive(objectToList)
                } else {
                    iPatientAdmissionsListView.onFailureMakeAdmissionStatusActive(objectToList.errorDescription ?: "Something went wrong")
                }
            }
        } else {
            handleFailure(reqType)
        }

    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        handleFailure(reqType)
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        // On 401 the view gets no failure callback and only the progress bar is cleared before the
        // login screen opens.
        if (status == 401) {
            progressBar?.hide()
            ApiConstants.startLoginActivity(activity)
        } else {
            handleFailure(reqType)
        }

    }


    /**
     * Gives the view a fixed message for the matching tag; an unknown tag only hides the progress
     * bar.
     */
    fun handleFailure(reqType: String) {

        progressBar?.hide()
        if (reqType.equals("PATIENT_ADMISSIONS_LIST")) {
            iPatientAdmissionsListView.onFailurePatientAdmissionList("Something went wrong")
            progressBar?.hide()
        }
        if (reqType.equals("MAKE_ADMISSION_ACTIVE")) {
            iPatientAdmissionsListView.onFailureMakeAdmissionStatusActive("Something went wrong")
            progressBar?.hide()
        }


    }




}
