/*
 * Maps the JSON reply to a message reply through Gson, with the same keys as the forward response
 * except that ResultData is held as a String instead of an Int.
 */
package com.fenleza.cariee.secureMessaging.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReplayForPatientCommunicationResponse {
    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ResultData")
    @Expose
    var ResponseData: String? = null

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
