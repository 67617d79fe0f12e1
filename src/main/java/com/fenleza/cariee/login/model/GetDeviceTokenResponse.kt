/*
 * Gson model of the device-token reply. It maps capitalised JSON keys to properties whose setters
 * are private, so outside code can only read them.
 */
package com.fenleza.cariee.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetDeviceTokenResponse {

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
        private set

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
        private set

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null
        private set

    /**
     * A missing ResultCode key leaves this null rather than 0.
     */
    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null
        private set

    @SerializedName("ResultData")
    @Expose
    var resultData: String? = null
        private set

}
