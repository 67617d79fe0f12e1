/*
 * Gson model of the upload response, with the same
 * ResultCode/ResultData/OtherData/ErrorType/ErrorDescription envelope as the profile response, but
 * ResultData here is a single integer.
 */
package com.fenleza.cariee.patientProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetPatientProfileImageResponse{

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    @SerializedName("ResultData")
    @Expose
    var resultData: Int? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

}
