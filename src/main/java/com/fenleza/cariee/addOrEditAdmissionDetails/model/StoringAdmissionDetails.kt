/*
 * Holds the five nullable result fields of the response models, plus a nullable patient name, in a
 * Serializable object.
 */
package com.fenleza.cariee.addOrEditAdmissionDetails.model

import java.io.Serializable

class StoringAdmissionDetails(
    var resultCode: Int?,
    var resultData: Int?,
    var otherData: String?,
    var errorDescription: String?,
    var errorType: String?,
    var admPatientName: String?
) : Serializable
