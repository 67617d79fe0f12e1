/*
 * Gson maps a response envelope onto mutable nullable properties: ErrorType, ErrorDescription and
 * OtherData as text, and ResultCode and ResultData as integers. Any key missing from the JSON
 * leaves its property null.
 */
package com.fenleza.cariee.admissionDetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddNewEncounterFollowUpResponse {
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
