/*
 * Sends the four census document requests and turns their replies into calls on the view. Each
 * request method shows the progress bar, then hands a Retrofit call and a string tag to
 * ApiResponsePresenter, which was built with this presenter as its IResponseInterface. The tag
 * decides which view callback fires. A 200 reply is cast to the type tied to its tag and checked
 * for a SUCCESS error type. A 401 goes to onUnAuthorized, and any other code, transport failure or
 * error body ends in a generic failure message for that tag.
 */
package com.fenleza.cariee.census

import android.app.Activity
import com.fenleza.cariee.census.model.CensusAllDocResponse
import com.fenleza.cariee.census.model.CensusDocBody
import com.fenleza.cariee.census.model.CensusDocByDateResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.CommonReturnResponse
import com.fenleza.cariee.network.CommonStringReturnResponse
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler
import retrofit2.Response

class CensusPresenterImpl(var iCensusView: ICensusView, var activity: Activity) : IResponseInterface, ICensusPresenter {
    /**
     * Built with this presenter as its response target, so replies come back through the three
     * IResponseInterface overrides below.
     */
    var iRequestInterface: ApiResponsePresenter = ApiResponsePresenter(this)
    var progressBar: ProgressBarHandler? = ProgressBarHandler(activity)

    override fun callCensusAllDoc() {
        progressBar?.show()
        // The tag must match a branch in both onResponseSuccess and handleFailures. An unmatched
        // tag hides the progress bar but fires no view callback.
        iRequestInterface.callApi(AppController.instance.service.getAllCensusDocs(ApiConstants.ACCESS_TOKEN), "ALL_CENSUS_DOCS")
    }

    override fun callCensusDocByDate(date: String) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.service.getAllCensusDocByDate(date, ApiConstants.ACCESS_TOKEN), "CENSUS_DOCS_DATE")
    }

    override fun callCensusDocData(docId: String) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.service.getCensusDoc(docId, ApiConstants.ACCESS_TOKEN), "CENSUS_DOCUMENT")
    }

    override fun uploadCensusDoc(censusBody: CensusDocBody) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.instance.service.uploadCensusDoc(censusBody, ApiConstants.ACCESS_TOKEN), "UPLOAD_CENSUS_DOC")
    }

    /**
     * Hides the progress bar before branching, so it closes for every status code, including 401.
     */
    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar?.hide()
        when (response.code()) {
            200 -> {
                when (reqType) {
                    "ALL_CENSUS_DOCS" -> {
                        // The body is cast to the type this tag's request returns, so each tag
                        // must stay paired with the matching service call.
                        val getResponse: CensusAllDocResponse = response.body() as CensusAllDocResponse
                        // Calling equals on a nullable String makes a null errorType compare
                        // false, which leads to the failure branch.
                        if (getResponse.errorType.equals("SUCCESS", ignoreCase = true)) {
                            // A SUCCESS reply whose list is null or empty is still reported as a
                            // failure with "No Data Found".
                            if (getResponse.resultData?.isNotEmpty() == true) {
                                iCensusView.onNoOfDocSuccess(getResponse)
                            } else {
                                iCensusView.onNoOfDocFailure("No Data Found")
                            }
                        } else {
                            iCensusView.onNoOfDocFailure(getResponse.errorDescription ?: "Something went wrong")
                        }
                    }

                    "CENSUS_DOCS_DATE" -> {
                        val getResponse: CensusDocByDateResponse = response.body() as CensusDocByDateResponse
                        if (getResponse.errorType.equals("SUCCESS", ignoreCase = true)) {
                            if (getResponse.resultData?.isNotEmpty() == true) {
                                iCensusView.onDocDetailSuccess(getResponse)
                            } else {
                                iCensusView.onDocDetailFailure("No Data Found")
                            }
                        } else {
                            iCensusView.onDocDetailFailure(getResponse.errorDescription
                                    ?: "Something went wrong")
                        }
                    }
                    "CENSUS_DOCUMENT" -> {
                        // Unlike the two list requests, this one has no check for empty data; the
                        // error type alone decides success.
                        val getResponse: CommonStringReturnResponse = response.body() as CommonStringReturnResponse
                        if (getResponse.errorType.equals("SUCCESS", ignoreCase = true)) {
                            iCensusView.onDocViewSuccess(getResponse)
                        } else {
                            iCensusView.onDocViewFailure(getResponse.errorDescription
                                    ?: "Something went wrong")
                        }

                    }
                    "UPLOAD_CENSUS_DOC" -> {
                        val getResponse: CommonReturnResponse = response.body() as CommonReturnResponse
                        if (getResponse.errorType.equals("SUCCESS", ignoreCase = true)) {
                            iCensusView.onCensusDocUploadSuccess(getResponse)
                        } else {
                            iCensusView.onCensusDocUploadFailure(getResponse.errorDescription ?: "Unable to Upload the document")
                        }

                    }
                }
            }
            // An unauthorized reply skips the tag branches and goes straight to the view.
            401 -> //Unauthorized Access
                iCensusView.onUnAuthorized()
            else -> handleFailures(reqType)

        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        handleFailures(reqType)
    }

    /**
     * The status and message of the error body are not passed on; the view receives only the
     * generic text.
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        handleFailures(reqType)
    }

    /**
     * Hides the progress bar and sends "Something went wrong" to the failure callback for the tag.
     * An unknown tag only hides the bar.
     */
    private fun handleFailures(reqType: String) {
        progressBar?.hide()
        when (reqType) {
            "ALL_CENSUS_DOCS" -> iCensusView.onNoOfDocFailure("Something went wrong")
            "CENSUS_DOCS_DATE" -> iCensusView.onDocDetailFailure("Something went wrong")
            "CENSUS_DOCUMENT" -> iCensusView.onDocViewFailure("Something went wrong")
            "UPLOAD_CENSUS_DOC" -> iCensusView.onCensusDocUploadFailure("Something went wrong")
        }
    }
}
