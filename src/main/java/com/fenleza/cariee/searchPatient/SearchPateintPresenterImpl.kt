/*
 * Runs the patient search request on behalf of a view. onSearchCall shows a progress bar and hands
 * the search call, tagged "SEARCH_PATIENT", to an ApiResponsePresenter that was given this object
 * as its response callback. Each of the three callback methods hides the progress bar first. It
 * then turns the outcome into onSuccessSearch or onFailureSearch on the view, or into a login
 * redirect for status 401. The progress bar and request helper are built once in init from the
 * supplied activity.
 */
package com.fenleza.cariee.searchPatient

import android.app.Activity

import com.fenleza.cariee.addPatient.model.AddPatientPopUpResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler

import retrofit2.Response

class SearchPateintPresenterImpl(
    var iSearchPatientView: ISearchPatientView,
    var activity: Activity
) : ISearchPateintPresenter, IResponseInterface {


    var iRequestInterface: IRequestInterface
    var progressBar: ProgressBarHandler? = null

    init {
        iRequestInterface = ApiResponsePresenter(this)
        progressBar = ProgressBarHandler(activity)
    }

    override fun onSearchCall(
        firstName: String,
        lastName: String,
        dob: String
    ) {
        progressBar?.show()


        // The tag passed here is the reqType that onResponseSuccess matches on.
        iRequestInterface.callApi(
            AppController.getInstance()
                .service
                .searchPatientOrSimiler(
                    ApiConstants.ACCESS_TOKEN,
                    firstName, lastName, dob
                ),
            "SEARCH_PATIENT"
        )

    }

    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar?.hide()
        // Only a 200 status with the SEARCH_PATIENT tag reaches the view; any other status or tag
        // just hides the progress bar.
        if (response.code() == 200) {
            if (reqType == "SEARCH_PATIENT") {
                val responseObject = response.body() as AddPatientPopUpResponse
                // errorType is compared ignoring case, so "success" also counts as success.
                if (responseObject.errorType.equals("SUCCESS", true))
                    iSearchPatientView.onSuccessSearch(responseObject)
                else
                    iSearchPatientView.onFailureSearch("Something Went Wrong")
            }
        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        progressBar?.hide()
        // Transport failures get the same generic text as a non-success errorType.
        iSearchPatientView.onFailureSearch("Something Went Wrong")
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        progressBar?.hide()
        // Every request type takes the same branch, since the when has only an else case.
        when (reqType) {
            else -> {
                if (status == 401) {
                    ApiConstants.startLoginActivity(activity)

                } else {

                    iSearchPatientView.onFailureSearch("Something Went Wrong")
                }
            }
        }
    }
}
