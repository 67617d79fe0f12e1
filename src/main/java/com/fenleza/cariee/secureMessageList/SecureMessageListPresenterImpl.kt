/*
 * Sends the three API requests for the message list screen and turns their responses into view
 * callbacks. Each call shows the progress bar and hands a Retrofit call from AppController's
 * service, with a request-type string, to ApiResponsePresenter. That presenter reports back
 * through the IResponseInterface methods here. The request type picks which response class the
 * body is cast to and which view callback fires. HTTP 200 with errorType "SUCCESS" in any case
 * reaches the success callback, while a 401 error body opens login and other failures go through
 * handleFailures.
 */
package com.fenleza.cariee.secureMessageList

import android.app.Activity
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.secureMessageList.model.ArchivePatientCommunicationResponse
import com.fenleza.cariee.secureMessageList.model.PatientCommunicationReadStatusResponse
import com.fenleza.cariee.secureMessageList.model.SecureMessageListResponse
import com.fenleza.cariee.utils.ProgressBarHandler
import retrofit2.Response

class SecureMessageListPresenterImpl(
    var iSecureMessageListView: ISecureMessageListView,
    var activity: Activity
) : ISecureMessageListPresenter, IResponseInterface {

    /**
     * Built in init with this object as the receiver of response callbacks.
     */
    var iRequestInterface: IRequestInterface
    var progressBar: ProgressBarHandler? = null

    init {
        iRequestInterface = ApiResponsePresenter(this)
        progressBar = ProgressBarHandler(activity)
    }

    override fun onSecureMessageListCall() {
        progressBar?.show()
        iRequestInterface.callApi(
            AppController.getInstance().getService().getSecureMessages(ApiConstants.ACCESS_TOKEN),
            "SECURE_MESSAGING"
        )
    }

    override fun callArchivePatientCommunication(patientId: String) {
        progressBar?.show()
        iRequestInterface.callApi(
            AppController.getInstance().getService()
                .putArchivePatientCommunication(patientId, ApiConstants.ACCESS_TOKEN),
            "ARCHIVE_PATIENT_COMMUNICATION"
        )
    }

    /**
     * communicationStatus is forwarded unchanged with the token.
     */
    override fun callPatComReadStatusResponse(communicationID: String, communicationStatus: String) {
        progressBar?.show()
        iRequestInterface.callApi(
                AppController.getInstance().getService()
                        .putPatientComReadStatus(communicationID, communicationStatus,ApiConstants.ACCESS_TOKEN),
                "PAT_COM_READ_STATUS"
        )
    }

    /**
     * The progress bar is hidden first, whatever the outcome.
     */
    override fun <T : Any?> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar?.hide()
        if (response.code() == 200) {
            // A request type not listed here only hides the progress bar.
            when (reqType) {
                "SECURE_MESSAGING" -> {
                    // The cast target is non-null, so a null body throws here rather than reaching
                    // the view.
                    val secureMessageListResponse = response.body() as SecureMessageListResponse
                    if (secureMessageListResponse.errorType.equals("SUCCESS", ignoreCase = true)) {
                        iSecureMessageListView.onSucessResponce(secureMessageListResponse)
                    }else {
                        // Falls back to a generic message when the server gives no
                        // errorDescription.
                        iSecureMessageListView.onResponseFailure(secureMessageListResponse.errorDescription ?: "Something went wrong")
                    }
                }

                "PAT_COM_READ_STATUS" -> {
                    val patientCommunicationReadStatusResponse = response.body() as PatientCommunicationReadStatusResponse
                    if (patientCommunicationReadStatusResponse.errorType.equals("SUCCESS", ignoreCase = true)) {
                        iSecureMessageListView.onSuccessPatComReadStatus(patientCommunicationReadStatusResponse)
                    }else {
                        iSecureMessageListView.onFailurePatComReadStatus(patientCommunicationReadStatusResponse.errorDescription ?: "Something went wrong")
                    }
                }

                "ARCHIVE_PATIENT_COMMUNICATION" -> {
                    val archivePatientCommunicationResponse = response.body() as ArchivePatientCommunicationResponse
                    if (archivePatientCommunicationResponse.errorType.equals("SUCCESS", ignoreCase = true)) {
                        iSecureMessageListView.onSuccessAchivePatientCommunication(archivePatientCommunicationResponse)
                    }else {
                        iSecureMessageListView.onFailureAchivePatientCommunication(archivePatientCommunicationResponse.errorDescription ?: "Something went wrong")
                    }
                }
            }
        }else {
            handleFailures(reqType)
        }
    }

    /**
     * responseError is dropped and the view gets the generic failure for that request type.
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
        handleFailures(reqType)
    }

    /**
     * On 401 the view gets no failure callback, only the hidden bar and the login screen.
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        if (status == 401) {
            progressBar?.hide()
            ApiConstants.startLoginActivity(activity)
        } else {
            handleFailures(reqType)
        }
    }

    /**
     * Maps a request type to its view failure callback with one generic message. An unknown type
     * only hides the progress bar.
     */
    fun handleFailures(reqType: String) {
        progressBar?.hide()
        when (reqType) {
            "SECURE_MESSAGING" -> {
                iSecureMessageListView.onResponseFailure("Something went wrong")
            }
            "PAT_COM_READ_STATUS" -> {
                iSecureMessageListView.onFailurePatComReadStatus("Something went wrong")
            }
            "ARCHIVE_PATIENT_COMMUNICATION" -> {
                iSecureMessageListView.onFailureAchivePatientCommunication("Something went wrong")
            }
        }
    }
}
