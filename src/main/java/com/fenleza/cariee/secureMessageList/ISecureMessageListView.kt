/*
 * Declares the callbacks a secure-message list screen receives. Each of the three requests (list,
 * read status, archive) has a trigger method, a success callback carrying its response type, and a
 * failure callback carrying a reason string.
 */
package com.fenleza.cariee.secureMessageList

import com.fenleza.cariee.secureMessageList.model.ArchivePatientCommunicationResponse
import com.fenleza.cariee.secureMessageList.model.PatientCommunicationReadStatusResponse
import com.fenleza.cariee.secureMessageList.model.SecureMessageListResponse

interface ISecureMessageListView {
    fun callSecureMessageList()
    fun onSucessResponce(secureMessageListResponse: SecureMessageListResponse)
    fun onResponseFailure(reason: String)
    fun onFailurePatComReadStatus(reason: String)
    fun onSuccessPatComReadStatus(patientCommunicationReadStatusResponse: PatientCommunicationReadStatusResponse)
    fun callPatComReadStatus()
    fun onFailureAchivePatientCommunication(reason: String)
    fun onSuccessAchivePatientCommunication(archivePatientCommunicationResponse: ArchivePatientCommunicationResponse)
    fun callAchivePatientCommunication()
}
