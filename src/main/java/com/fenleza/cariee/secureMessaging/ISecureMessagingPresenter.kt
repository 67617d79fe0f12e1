/*
 * Declares the requests the secure messaging screen can ask for: load messages, add, reply, mark
 * read, forward, and list active users. The patient id is an Int for loading messages but a String
 * for marking them read.
 */
package com.fenleza.cariee.secureMessaging

import com.fenleza.cariee.secureMessaging.model.AddNewPatientCommunicationRequest
import com.fenleza.cariee.secureMessaging.model.ForwardPatientCommunicationRequest
import com.fenleza.cariee.secureMessaging.model.ReplayForPatientCommunicationRequest

interface ISecureMessagingPresenter {
    fun onSecureMessagingCall(patientId: Int)
    fun callAddNewPatientCommunication(addNewPatientCommunicationRequest: AddNewPatientCommunicationRequest)
    fun callReplayForPatientCommunication(replayForPatientCommunicationRequest: ReplayForPatientCommunicationRequest)
    fun callPatientCommunicationReadStatus(patientId: String)
    fun callPatientForwardCommunication(forwardPatientCommunicationRequest: ForwardPatientCommunicationRequest)
    fun onGetActiveUser()
}
