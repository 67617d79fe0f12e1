/*
 * Gson maps the sign-off reply onto nullable properties using the same five envelope keys as
 * AddNewEncounterFollowUpResponse, with ResultData and ResultCode as integers. Absent keys leave
 * their properties null.
 */
package com.fenleza.cariee.admissionDetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SignedOffAdmissionRequestResponse {
    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ResultData")
    @Expose
    var resultData: Int? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null
}
