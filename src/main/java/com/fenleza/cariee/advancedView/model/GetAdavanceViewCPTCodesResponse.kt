/*
 * Receives the CPT code list reply. The ResultData array becomes a list of
 * GetAdavanceViewCPTCodeResponseData items, next to the result code, other data and error fields
 * shared by the other replies in this package.
 */
package com.fenleza.cariee.advancedView.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAdavanceViewCPTCodesResponse {
    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    /**
     * Null when the reply has no ResultData key, so check it before iterating.
     */
    @SerializedName("ResultData")
    @Expose
    var getAdavanceViewCPTCodeResponseData: List<GetAdavanceViewCPTCodeResponseData>? = null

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
     * Declared inner, so building one in code needs an enclosing response instance.
     */
    inner class GetAdavanceViewCPTCodeResponseData {
        @SerializedName("ChargeId")
        @Expose
        var chargeId: Int? = null

        /**
         * Key case differs between fields ("ChargeId" but "chargeName"), and each key must match
         * the server's spelling exactly or the field stays null.
         */
        @SerializedName("chargeName")
        @Expose
        var chargeName: String? = null

        @SerializedName("cptcode")
        @Expose
        var cptcode: String? = null

        @SerializedName("price1")
        @Expose
        var price1: Double? = null

        @SerializedName("chargeName1")
        @Expose
        var chargeName1: String? = null

        @SerializedName("code1")
        @Expose
        var code1: String? = null
    }
}
