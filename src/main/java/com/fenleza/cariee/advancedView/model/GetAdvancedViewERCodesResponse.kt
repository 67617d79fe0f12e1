/*
 * Receives the ER code list reply. Each ResultData entry becomes a
 * GetAdvancedViewERCodesResponseData holding an ID, a code and two descriptions, and missing keys
 * leave fields null.
 */
package com.fenleza.cariee.advancedView.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAdvancedViewERCodesResponse {
    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    @SerializedName("ResultData")
    @Expose
    var getAdvancedViewERCodesResponseData: List<GetAdvancedViewERCodesResponseData>? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    /**
     * Declared inner, so creating one directly requires an outer GetAdvancedViewERCodesResponse.
     */
    inner class GetAdvancedViewERCodesResponseData {
        @SerializedName("erCodeId")
        @Expose
        var erCodeId: Int? = null

        @SerializedName("code")
        @Expose
        var code: String? = null

        @SerializedName("description")
        @Expose
        var description: String? = null

        /**
         * A separate key from "description"; the two can differ.
         */
        @SerializedName("erCodeDescription")
        @Expose
        var erCodeDescription: String? = null

    }
}
