/*
 * Gson model of the providers reply: error fields, ResultCode, OtherData and ResultData as a list
 * of providers, each with a full name and providerID; fields absent from the JSON stay null.
 */
package com.fenleza.cariee.reports.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAllProvidersResponse {
    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ResultData")
    @Expose
    var getActiveProvidersResponseData: List<GetActiveProvidersResponseData>? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    /**
     * An inner class, so each item holds a reference to an enclosing response.
     */
    inner class GetActiveProvidersResponseData {
        @SerializedName("fullName")
        @Expose
        var fullName: String? = null

        @SerializedName("providerID")
        @Expose
        var providerID: Int? = null
    }
}
