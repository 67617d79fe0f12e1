/*
 * Request body for the image upload, built by the caller and passed unchanged to
 * postPatientProfileImage.
 */
package com.fenleza.cariee.patientProfile.model

class PostPatientProfileImage (

    var patientId: Int,
    var patientImg: String

)
