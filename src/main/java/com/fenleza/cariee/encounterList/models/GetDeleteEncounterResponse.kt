/*
 * Receives a JSON status reply through Gson; every field is public, nullable and left null for any
 * key the reply omits, and ResultData must be an integer.
 */
package com.fenleza.cariee.encounterList.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetDeleteEncounterResponse {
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

    @SerializedName("ResultData")
    @Expose
    var resultData: Int? = null

}
