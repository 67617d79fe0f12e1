/*
 * The same reply envelope as CommonReturnResponse, but with ResultData read as a string. Keys
 * missing from the JSON stay null.
 */
package com.fenleza.cariee.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommonStringReturnResponse {
    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    /**
     * Gson fails if the JSON holds an object here.
     */
    @SerializedName("ResultData")
    @Expose
    var resultData: String? = null
}
