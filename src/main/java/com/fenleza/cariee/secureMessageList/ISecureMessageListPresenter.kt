/*
 * Declares the presenter calls that load secure messages, update read status and archive them.
 */
package com.fenleza.cariee.secureMessageList

interface ISecureMessageListPresenter {
    fun onSecureMessageListCall()
    fun callPatComReadStatusResponse(communicationID: String, communicationStatus: String)
    fun callArchivePatientCommunication(patientId: String)
}
