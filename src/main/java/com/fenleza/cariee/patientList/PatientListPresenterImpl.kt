/*
 * Drives the patient list screen. Each call method shows the shared progress bar and hands a
 * Retrofit call, tagged with a request-type string, to ApiResponsePresenter, which reports back
 * through the IResponseInterface methods below. Those callbacks hide the bar and use the same tag
 * to choose which view callback gets the parsed body or a failure message. A tag must therefore be
 * spelled identically where it is sent and where it is matched.
 */
package com.fenleza.cariee.patientList

import android.app.Activity

import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.patientList.model.PatientListResponse
import com.fenleza.cariee.reports.model.GetAllFacilitiesResponse
import com.fenleza.cariee.reports.model.GetAllProvidersResponse
import com.fenleza.cariee.utils.ProgressBarHandler

import retrofit2.Response

class PatientListPresenterImpl(
    val iPatientListView: IPatientListView,
    val activity: Activity
) : IResponseInterface, IPatientListPresenter {
    /**
     * Passing this makes the presenter the receiver of the success, failure and error-body
     * callbacks.
     */
    val iRequestInterface: ApiResponsePresenter = ApiResponsePresenter(this)
    var progressBar: ProgressBarHandler? = ProgressBarHandler(activity)

    /**
     * selectedDate is forwarded unchanged with the access token; no format check happens here.
     */
    override fun callPatientListService(selectedDate: String) {
        progressBar?.show()
        iRequestInterface.callApi(
            AppController.instance.service.getPatientAdmissions(ApiConstants.ACCESS_TOKEN, selectedDate),
            "PATIENT_lIST"
        )
    }

    override fun callAllFacilities() {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.service.getAllFacilitiesResponse(ApiConstants.ACCESS_TOKEN), "ALL_FACILITIES")
    }

    override fun callAllProviders() {
        progressBar?.show()

        iRequestInterface.callApi(AppController.instance.service.getActiveProvidersResponse(ApiConstants.ACCESS_TOKEN), "ALL_PROVIDERS")
    }

    /**
     * Only HTTP 200 is handled. Any other code reaching here skips every branch, so the bar is
     * hidden but the view gets no callback.
     */
    override fun <T : Any?> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar?.hide()
        if (response.code() == 200) {
            when (reqType) {
                "PATIENT_lIST" -> {
                    // The cast relies on the tag matching the call's body type. A null body
                    // becomes null and falls to the failure branch.
                    val responseData: PatientListResponse? =
                        response.body() as PatientListResponse?
                    if (responseData?.patientListData != null && !responseData.patientListData!!.isEmpty()
                    ) {
                        iPatientListView.onPatientListSuccess(responseData)
                    } else {
                        // A null body, a null list and an empty list all end here, and in this
                        // branch the code in the message is always 200.
                        iPatientListView.onPatientListFailure("Error Occured Due to " + response.code())
                        progressBar?.hide()
                    }
                }
                "ALL_FACILITIES" -> {
                    val getAllFacilitiesResponse = response.body() as GetAllFacilitiesResponse?
                    if (getAllFacilitiesResponse?.getAllFacilitiesResponseData != null && !getAllFacilitiesResponse.getAllFacilitiesResponseData!!.isEmpty()
                    ) {
                        iPatientListView.onGetAllFacilities(getAllFacilitiesResponse)
                    } else {
                        iPatientListView.onFailureAllFacilities("No Data Found")
                    }
                }
                "ALL_PROVIDERS" -> {
                    val getAllProvidersResponse = response.body() as GetAllProvidersResponse?
                    if (getAllProvidersResponse?.getActiveProvidersResponseData != null && !getAllProvidersResponse.getActiveProvidersResponseData!!.isEmpty()
                    ) {
                        iPatientListView.onGetAllProviders(getAllProvidersResponse)
                    } else {
                        iPatientListView.onFailureAllProviders("No Data Found")
                    }
                }
            }
        }
    }

    /**
     * The error text in responseError is dropped; the view only gets the generic message.
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
        handleFailures(reqType)
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        // 401: session expired, send the user back to login
        if (status == 401) {
            progressBar?.hide()
            ApiConstants.startLoginActivity(activity)
        } else {
            // Any other status, such as 500, is handled like a network failure for the same
            // request type.
            handleFailures(reqType)
        }
    }

    /**
     * Hides the bar and sends a generic message to the failure callback that matches reqType; an
     * unknown tag only hides the bar.
     */
    fun handleFailures(reqType: String) {
        progressBar?.hide()
        when (reqType) {
            "PATIENT_lIST" -> iPatientListView.onPatientListFailure("Something went wrong")
            "ALL_FACILITIES" -> iPatientListView.onFailureAllFacilities("Something went wrong")
            "ALL_PROVIDERS" -> iPatientListView.onFailureAllProviders("Something went wrong")
        }
    }
}
