/*
 * Gson model of the reply to a read-status change, field for field like the archive reply;
 * ResultData is an Int and any field absent from the JSON stays null.
 */
package com.fenleza.cariee.secureMessageList.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ResultData is 1 when the server made the change.
 */
class PatientCommunicationReadStatusResponse {
    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ResultData")
    @Expose
    var resultData: Int? = null
}
