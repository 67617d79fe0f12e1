/*
 * Maps the JSON reply to a forward call through Gson, with ResultData read as an integer beside
 * the result code and error fields; any absent key leaves its field null.
 */
package com.fenleza.cariee.secureMessaging.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForwardPatientCommunicationResponse {
    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ResultData")
    @Expose
    var ResponseData: Int? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
}
