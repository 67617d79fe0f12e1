/*
 * Gson model for an envelope of the same shape whose ResultData holds report rows. Each row has a
 * CPT code, its description and a unit count, and all fields stay null when the key is absent.
 */
package com.fenleza.cariee.reports.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetProviderReportsResponse {
    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ResultData")
    @Expose
    var getProviderReportsResponseData: List<GetProviderReportsResponseData>? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    inner class GetProviderReportsResponseData {
        @SerializedName("CPT Code")
        @Expose
        var CPTCode: String? = null

        @SerializedName("CPT Description")
        @Expose
        var CPTDescription: String? = null

        @SerializedName("Units")
        @Expose
        var units: Int? = null

    }
}
