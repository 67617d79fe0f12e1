/*
 * Entry points the screen uses to start the three admission requests. Each one answers later
 * through the matching success or failure callback on IAdmissionDetailView.
 */
package com.fenleza.cariee.admissionDetails

import com.fenleza.cariee.admissionDetails.model.AddNewEncounterFollowupModifierFacilityRequest
import com.fenleza.cariee.admissionDetails.model.SignedOffAdmissionRequest

interface IAdmisssionDetailsPresenter {
    fun callAdmissionDetails(admissionID: String)
    fun callAddNewEncounterFollowUp(addNewEncounterFollowupModifierFacilityRequest: AddNewEncounterFollowupModifierFacilityRequest)
    fun callSignedOffAdmissionRequest(signedOffAdmissionRequest: SignedOffAdmissionRequest)
}
