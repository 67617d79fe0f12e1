/*
 * Declares the two profile requests: fetch a patient's profile and upload a profile image.
 */
package com.fenleza.cariee.patientProfile

import com.fenleza.cariee.patientProfile.model.PostPatientProfileImage

interface IPateintProfilePresenter {

    fun callPatientProfileService(patientId: String)
    fun callPatientProfileImageUpload(postPatientProfileImage: PostPatientProfileImage)
}
