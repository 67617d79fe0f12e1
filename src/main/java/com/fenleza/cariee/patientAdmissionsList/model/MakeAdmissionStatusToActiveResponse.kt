/*
 * Maps the JSON envelope of the status-change reply: the same error and result-code fields as the
 * list response, with a plain string as the result.
 */
package com.fenleza.cariee.patientAdmissionsList.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MakeAdmissionStatusToActiveResponse {

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    /**
     * Unlike the list response, the result here is a single string, not an array of records.
     */
    @SerializedName("ResultData")
    @Expose
    var resultData: String? = null

}
