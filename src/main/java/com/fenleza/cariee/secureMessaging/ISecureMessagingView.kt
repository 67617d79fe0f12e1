/*
 * Lists the callbacks the secure messaging screen offers its presenter. Most operations come in
 * threes: a call trigger, a success callback that receives the parsed response model, and a
 * failure callback that receives a message string. SecureMessagingPresenterImpl picks which
 * success or failure callback to invoke from the request tag it gave the API call. A 401 status
 * opens the login screen instead of calling any of these methods.
 */
package com.fenleza.cariee.secureMessaging

import com.fenleza.cariee.network.CommonStringReturnResponse
import com.fenleza.cariee.secureMessageList.model.PatientCommunicationReadStatusResponse
import com.fenleza.cariee.secureMessaging.model.ForwardPatientCommunicationResponse
import com.fenleza.cariee.secureMessaging.model.GetActiveUserListResponse
import com.fenleza.cariee.secureMessaging.model.ReplayForPatientCommunicationResponse
import com.fenleza.cariee.secureMessaging.model.SecureMessagingResponse

interface ISecureMessagingView {
    fun callSecureMessages()
    /**
     * Receives the loaded secure messages for a patient. Its failure partner is onFailureResponce,
     * not onResponseFailure.
     */
    fun onSuccessResponce(secureMessagingResponse: SecureMessagingResponse)
    fun onFailureResponce(reason: String)
    fun callAddNewPatientCommuncation()
    fun onSuccessAddNewPatientCommunication(commonStringReturnResponse: CommonStringReturnResponse)
    fun onFailureAddNewPatientCommunication(reason: String)
    fun callReplayForPatientCommuncation()
    fun onSuccessReplayForPatientCommunication(replayForPatientCommunicationResponse: ReplayForPatientCommunicationResponse)
    fun onFailureReplayForPatientCommunication(reason: String)
    fun callPatientCommunicationReadStatus()
    fun onSuccessPatientCommunicationReadStatus(patientCommunicationReadStatusResponse: PatientCommunicationReadStatusResponse)
    fun onFailurePatientCommunicationReadStatus(reason: String)
    fun callForwardCommuncation()
    fun onForwardCommunicationSuccess(forwardPatientCommunicationResponse: ForwardPatientCommunicationResponse)
    fun onForwardCommunicationFailure(reason: String)
    fun callActiveUsers()
    fun onSuccessActiveUsersResponse(getActiveUserListResponse: GetActiveUserListResponse)
    fun onFailureActiveUsersResponse(reason: String)
    fun onResponseFailure(reason: String)
}
