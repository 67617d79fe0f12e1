/*
 * Gson model for a server reply whose ResultData is an integer. SerializedName maps the
 * capitalized JSON keys, and any missing key leaves its property null.
 */
package com.fenleza.cariee.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommonReturnResponse {
    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    /**
     * This property is an Int here, where CommonStringReturnResponse has a String.
     */
    @SerializedName("ResultData")
    @Expose
    var resultData: Int? = null
}
