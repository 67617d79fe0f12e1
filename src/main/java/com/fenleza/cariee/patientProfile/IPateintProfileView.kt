/*
 * Callbacks the profile screen implements; the presenter reports each request's outcome through
 * one success and one failure method per request.
 */
package com.fenleza.cariee.patientProfile

import com.fenleza.cariee.patientProfile.model.GetPatientProfileImageResponse
import com.fenleza.cariee.patientProfile.model.GetPatientProfileResponse

interface IPateintProfileView {
    fun callPatientProfile()
    /**
     * Receives the parsed body only after its ErrorType matched SUCCESS.
     */
    fun onSucessPatientProfile(getPatientProfile: GetPatientProfileResponse?)
    fun onFailureProfileResponse(errorMsg: String)
    fun onResponseFailure(errorMessage: String)
    fun callPatientProfileImageUpload()
    fun onSuccessPatientProfileImageUpload(ProfileImageRes:GetPatientProfileImageResponse)
    fun onFailurePatientProfileImgUpload(errorMsg: String)
}
