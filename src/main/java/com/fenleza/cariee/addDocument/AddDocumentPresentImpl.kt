/*
 * Loads document categories and uploads a patient document for the add-document screen, then
 * reports the result to the view. Each call shows the progress bar and passes a Retrofit call to
 * ApiResponsePresenter along with a tag, "DOC_TYPE" or "ADD_PATIENT_DOCUMENT". The same tag comes
 * back in the callbacks, where it decides which body type to cast to and which view method to
 * call. A 401 error body sends the user to the login screen and reports no failure to the view.
 */
package com.fenleza.cariee.addDocument

import android.app.Activity

import com.fenleza.cariee.addDocument.model.AddPatientDocumentUsingBase64Request
import com.fenleza.cariee.addDocument.model.AddPatientDocumentUsingBase64Response
import com.fenleza.cariee.addDocument.model.GetDocCategoryResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler

import retrofit2.Response

class AddDocumentPresentImpl(
    var iAddDocumentView: IAddDocumentView,
    var activity: Activity
) : IAddDocumentPresenter, IResponseInterface {
    /**
     * Passing this as the IResponseInterface routes the network callbacks back into this
     * presenter.
     */
    var iRequestInterface: IRequestInterface = ApiResponsePresenter(this)
    var progressBar: ProgressBarHandler? = ProgressBarHandler(activity)

    override fun callDocCategory() {
        progressBar?.show()
        // The tag must match the strings checked in onResponseSuccess and handleFailures, or the
        // result never reaches the view.
        iRequestInterface.callApi(
            AppController.getInstance().service.getPatientDocument(ApiConstants.ACCESS_TOKEN),
            "DOC_TYPE"
        )
    }

    override fun callAddPatientDocument(addPatientDocumentUsingBase64Request: AddPatientDocumentUsingBase64Request) {
        progressBar?.show()
        iRequestInterface.callApi(
            AppController.getInstance().service.postAddPatientDocumentUsingBase64(
                ApiConstants.ACCESS_TOKEN,
                addPatientDocumentUsingBase64Request
            ),
            "ADD_PATIENT_DOCUMENT"
        )
    }

    override fun <T : Any?> onResponseSuccess(response: Response<T>, reqType: String) {
        // Only status 200 with a known tag reaches the view. Any other code, even another 2xx,
        // goes to handleFailures.
        when (response.code()) {
            200 -> if (reqType == "DOC_TYPE") {
                // The tag is the only thing that fixes the body's type, so the cast depends on it.
                val getDocCategoryResponse: GetDocCategoryResponse =
                    response.body() as GetDocCategoryResponse
                iAddDocumentView.onSuccessSearchDocCat(getDocCategoryResponse)
                progressBar?.hide()

            } else if (reqType == "ADD_PATIENT_DOCUMENT") {
                val addPatientDocumentUsingBase64Response =
                    response.body() as AddPatientDocumentUsingBase64Response
                iAddDocumentView.onSuccessAddPatientDocument(addPatientDocumentUsingBase64Response)
                progressBar?.hide()
            }
            else -> handleFailures(reqType)
        }
    }

    /**
     * A failure at the transport level gets the same generic message as a response code other than
     * 200.
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
        handleFailures(reqType)
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        progressBar?.hide()
        // On 401 the view gets no failure callback; only the login screen opens.
        if (status == 401) {
            ApiConstants.startLoginActivity(activity)
        } else {
            handleFailures(reqType)
        }

    }

    /**
     * With an unknown tag, this only hides the progress bar.
     */
    fun handleFailures(reqType: String) {
        progressBar?.hide()
        if (reqType == "DOC_TYPE") {
            iAddDocumentView.onFailureSearchDocCat("Something went wrong")
        } else if (reqType == "ADD_PATIENT_DOCUMENT") {
            iAddDocumentView.onFailureAddPatientDocument("Something went wrong")
        }
    }

}
