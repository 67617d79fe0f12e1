/*
 * Runs the secure messaging screen's network requests and turns each result into one view
 * callback. Each public method shows a progress bar, builds a Retrofit Call with
 * ApiConstants.ACCESS_TOKEN, and passes it to ApiResponsePresenter.callApi with a string tag. This
 * class passes itself to ApiResponsePresenter as the IResponseInterface. The tag comes back as
 * reqType in onResponseSuccess, onResponseFailure or onErrorBody, which branch on it. A 200 status
 * with an errorType of SUCCESS goes to the success callback. Every other outcome goes to the
 * matching failure callback with a fixed or server-supplied message, except 401, which opens the
 * login screen.
 */
package com.fenleza.cariee.secureMessaging

import android.app.Activity

import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.CommonStringReturnResponse
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.secureMessageList.model.PatientCommunicationReadStatusResponse
import com.fenleza.cariee.secureMessaging.model.AddNewPatientCommunicationRequest
import com.fenleza.cariee.secureMessaging.model.ForwardPatientCommunicationRequest
import com.fenleza.cariee.secureMessaging.model.ForwardPatientCommunicationResponse
import com.fenleza.cariee.secureMessaging.model.GetActiveUserListResponse
import com.fenleza.cariee.secureMessaging.model.ReplayForPatientCommunicationRequest
import com.fenleza.cariee.secureMessaging.model.ReplayForPatientCommunicationResponse
import com.fenleza.cariee.secureMessaging.model.SecureMessagingResponse
import com.fenleza.cariee.utils.ProgressBarHandler

import retrofit2.Call
import retrofit2.Response

class SecureMessagingPresenterImpl(var iSecureMessagingView: ISecureMessagingView,val activity: Activity) : ISecureMessagingPresenter,
    IResponseInterface {
    /**
     * Sends the requests and reports back through this object's IResponseInterface overrides. It
     * is built in the property initializer, so it is ready before any request method runs.
     */
    var iResponseInterface: ApiResponsePresenter = ApiResponsePresenter(this)
    /**
     * Every request method shows this progress bar. It is hidden again in onResponseSuccess, in
     * handleFailures, and on a 401 in onErrorBody.
     */
    var progressBar: ProgressBarHandler? = ProgressBarHandler(activity)


    override fun onSecureMessagingCall(patientId: Int) {
        progressBar?.show()
        // The token is read from ApiConstants at call time, and the Int patient id is sent as its
        // decimal string, so 42 becomes "42".
        var secureMessgingReq: Call<SecureMessagingResponse> = AppController.getInstance().service.getSecureMessaging(ApiConstants.ACCESS_TOKEN,patientId.toString())
        // This tag must match a branch in both onResponseSuccess and handleFailures. If it does
        // not, the result only hides the progress bar and no view callback runs.
        iResponseInterface.callApi<SecureMessagingResponse>(
            secureMessgingReq,
            "SECURE_MESSAGING"
        )
    }

    override fun callAddNewPatientCommunication(addNewPatientCommunicationRequest: AddNewPatientCommunicationRequest) {
        progressBar?.show()
        var addNewPatientCommuncation: Call<CommonStringReturnResponse> = AppController.getInstance().service.postAddNewPatientCommunication(ApiConstants.ACCESS_TOKEN,addNewPatientCommunicationRequest)
        iResponseInterface.callApi<CommonStringReturnResponse>(
            addNewPatientCommuncation,
            "ADD_NEW_PATIENT_COMMUNICATION"
        )
    }

    override fun callReplayForPatientCommunication(replayForPatientCommunicationRequest: ReplayForPatientCommunicationRequest) {
        progressBar?.show()
        var callReplay: Call<ReplayForPatientCommunicationResponse> = AppController.getInstance().service.postReplayForPatientCommunication(ApiConstants.ACCESS_TOKEN,replayForPatientCommunicationRequest)
        iResponseInterface.callApi<ReplayForPatientCommunicationResponse>(
            callReplay,
            "REPLAY_FOR_PATIENT_COMMUNICATION"
        )
    }

    override fun callPatientCommunicationReadStatus(patientId: String) {
        progressBar?.show()
        // Unlike the other requests, the patient id comes first here and the access token second.
        var callPatientCommunicationReadStatus: Call<PatientCommunicationReadStatusResponse> = AppController.getInstance().service.putPatientCommunicationReadStatusByPatientID(patientId,ApiConstants.ACCESS_TOKEN)
        iResponseInterface.callApi<PatientCommunicationReadStatusResponse>(
            callPatientCommunicationReadStatus,
            "PATIENT_COMMUNICATION_READ_STATUS"
        )
    }

    override fun callPatientForwardCommunication(forwardPatientCommunicationRequest: ForwardPatientCommunicationRequest) {
        progressBar?.show()
        var callForwardCommuncation: Call<ForwardPatientCommunicationResponse> = AppController.getInstance().service.postForwardForPatientCommunication(ApiConstants.ACCESS_TOKEN,forwardPatientCommunicationRequest)
        iResponseInterface.callApi<ForwardPatientCommunicationResponse>(
            callForwardCommuncation,
            "PATIENT_COMMUNICATION_FORWARD"
        )
    }

    override fun onGetActiveUser() {
        progressBar?.show()
        var callActiveUsers: Call<GetActiveUserListResponse> = AppController.getInstance().service.getActiveUsersList(ApiConstants.ACCESS_TOKEN)
        iResponseInterface.callApi<GetActiveUserListResponse>(
            callActiveUsers,
            "ACTIVE_USERS"
        )
    }

    /**
     * Only status 200 counts as a completed call. For any other code, such as 500, the matching
     * failure callback gets "Something Went Wrong". On a 200, the body is cast to the response
     * model for the tag, and its errorType chooses between the success and failure callbacks. The
     * failure callback gets errorDescription, or a default when that is null.
     */
    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar?.hide()
        // Only the forward branch falls back to this capitalised text. The other branches fall
        // back to defaultError, so the default wording differs by request.
        var defaultMessage = "Something Went Wrong"
        var statusCode = response.code()
        if (statusCode==200) {
            var defaultError = "Something went wrong"
            when (reqType) {
                "REPLAY_FOR_PATIENT_COMMUNICATION" -> {
                    val replayForPatientCommunicationResponse =
                        response.body() as ReplayForPatientCommunicationResponse
                    // This comparison ignores case, so "SUCCESS", "success" and "Success" all
                    // count as success.
                    if (replayForPatientCommunicationResponse.errorType.equals("SUCCESS", true)) {
                        iSecureMessagingView.onSuccessReplayForPatientCommunication(
                            replayForPatientCommunicationResponse
                        )
                    } else {
                        iSecureMessagingView.onFailureReplayForPatientCommunication(
                            replayForPatientCommunicationResponse.errorDescription ?: defaultError
                        )
                    }
                }
                "PATIENT_COMMUNICATION_FORWARD" -> {
                    // This cast is nullable. With a null body, or a null errorType, the safe call
                    // yields null, and null.equals("SUCCESS", true) is false. The failure callback
                    // then gets "Something Went Wrong".
                    val forwardPatientCommunicationResponse =
                        response.body() as ForwardPatientCommunicationResponse?
                    if (forwardPatientCommunicationResponse?.errorType.equals("SUCCESS", true)) {
                        iSecureMessagingView.onForwardCommunicationSuccess(
                            forwardPatientCommunicationResponse
                                ?: ForwardPatientCommunicationResponse()
                        )
                    } else {
                        iSecureMessagingView.onForwardCommunicationFailure(
                            forwardPatientCommunicationResponse?.errorDescription
                                ?: defaultMessage
                        )
                    }
                }
                "ACTIVE_USERS" -> {
                    val getActiveUserListResponse = response.body() as GetActiveUserListResponse
                    // This comparison is case-sensitive, so only the exact value "SUCCESS" counts
                    // here; "success" is reported as a failure.
                    if (getActiveUserListResponse.errorType.equals("SUCCESS", false)) {
                        iSecureMessagingView.onSuccessActiveUsersResponse(
                            getActiveUserListResponse
                        )
                    } else {
                        iSecureMessagingView.onFailureActiveUsersResponse(
                            getActiveUserListResponse.errorDescription ?: defaultError
                        )
                    }
                }
                "SECURE_MESSAGING" -> {
                    val secureMessagingResponse = response.body() as SecureMessagingResponse
                    // This comparison is case-sensitive like the active users branch, so a
                    // lowercase "success" goes to onFailureResponce.
                    if (secureMessagingResponse.errorType.equals("SUCCESS", false)) {
                        iSecureMessagingView.onSuccessResponce(secureMessagingResponse)
                    } else {
                        iSecureMessagingView.onFailureResponce(
                            secureMessagingResponse.errorDescription ?: defaultError
                        )
                    }
                }
                "ADD_NEW_PATIENT_COMMUNICATION" -> {
                    val commonStringReturnResponse =
                        response.body() as CommonStringReturnResponse
                    if (commonStringReturnResponse.errorType.equals("SUCCESS", true)) {
                        iSecureMessagingView.onSuccessAddNewPatientCommunication(
                            commonStringReturnResponse
                        )
                    } else {
                        iSecureMessagingView.onFailureAddNewPatientCommunication(
                            commonStringReturnResponse.errorDescription ?: defaultError)
                    }
                }
                "PATIENT_COMMUNICATION_READ_STATUS" -> {
                    // The value holds a PatientCommunicationReadStatusResponse, whatever its name
                    // says.
                    val commonStringReturnResponse =
                        response.body() as PatientCommunicationReadStatusResponse
                    if (commonStringReturnResponse.errorType.equals("SUCCESS", true)) {
                        iSecureMessagingView.onSuccessPatientCommunicationReadStatus(
                            commonStringReturnResponse
                        )
                    } else {
                        iSecureMessagingView.onFailurePatientCommunicationReadStatus(
                            commonStringReturnResponse.errorDescription ?: defaultError
                        )
                    }
                }
            }
        }else{
            // The status code is not passed on, so the view gets the same text for every non-200
            // code.
            handleFailures(reqType, "Something Went Wrong")
        }
    }

    /**
     * The transport error text in responseError is discarded, and the view always gets the fixed
     * message.
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
        handleFailures(reqType,"Something Went Wrong")
    }

    /**
     * Hides the progress bar, then sends the message to the failure callback that matches the tag.
     * With an unknown tag, only the progress bar is hidden.
     */
    private fun handleFailures(reqType: String, errorMessage: String) {
        progressBar?.hide()
        when (reqType) {
            "REPLAY_FOR_PATIENT_COMMUNICATION" ->
                iSecureMessagingView.onFailureReplayForPatientCommunication(errorMessage)

            "PATIENT_COMMUNICATION_FORWARD" ->
                iSecureMessagingView.onForwardCommunicationFailure(errorMessage)

            "ACTIVE_USERS" ->
                iSecureMessagingView.onFailureActiveUsersResponse(errorMessage)

            "SECURE_MESSAGING" ->
                iSecureMessagingView.onFailureResponce(errorMessage)

            "ADD_NEW_PATIENT_COMMUNICATION" ->
                iSecureMessagingView.onFailureAddNewPatientCommunication(errorMessage)

            "PATIENT_COMMUNICATION_READ_STATUS" ->
                iSecureMessagingView.onFailurePatientCommunicationReadStatus(errorMessage)
        }
    }

    /**
     * A 401 hides the progress bar and opens the login screen without calling the view. Any other
     * status ignores the server's errorMessage and reports the fixed text through handleFailures.
     */
    override fun onErrorBody(status: Int, errorMessage: String,reqType: String) {
        if (status == 401){
            progressBar?.hide()
            ApiConstants.startLoginActivity(activity)
        }else{
            handleFailures(reqType,"Something Went Wrong")
        }
    }

}
