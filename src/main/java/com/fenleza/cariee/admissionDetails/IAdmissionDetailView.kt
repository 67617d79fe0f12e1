/*
 * Callbacks the admission details screen exposes, with a success and failure pair for each
 * request. AdmisssionDetailsPresenterImpl calls only those six. The rest, onResponseFailure and
 * the three argument-free call methods, are left for the screen itself.
 */
package com.fenleza.cariee.admissionDetails

import com.fenleza.cariee.admissionDetails.model.AddNewEncounterFollowUpResponse
import com.fenleza.cariee.admissionDetails.model.GetAdmissionDetailsResponse
import com.fenleza.cariee.admissionDetails.model.SignedOffAdmissionRequestResponse

interface IAdmissionDetailView {
    fun onAdmissionDetailsResponseSuccess(getAdmissionDetailsResponse: GetAdmissionDetailsResponse)
    fun onAdmissionDetailsFailure(reason:String)
    fun onAddNewEncounterFollowUpSuccess(addNewEncounterFollowUpResponse: AddNewEncounterFollowUpResponse)
    fun onAddNewEncounterFollowUpFailure(reason: String)
    fun onSignedOffAdmissionSuccess(signedOffAdmissionRequestResponse: SignedOffAdmissionRequestResponse)
    fun onSignedOffAdmissionFailure(reason: String)
    fun onResponseFailure(reason: String)
    fun callAdmissionDetails()
    fun callEncountersFollowUp()
    fun callSignedOffAdmission()
}
