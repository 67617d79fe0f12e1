/*
 * Receives the reply to the admission request built from DifferedAdmissionRequest. It has integer
 * ResultCode and ResultData plus text for other data and error details, and any key missing from
 * the JSON stays null.
 */
package com.fenleza.cariee.advancedView.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DifferedAdmissionResponse {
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
