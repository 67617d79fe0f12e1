/*
 * Gson model of a response holding error fields, a result code and a nullable list of ResultDatum
 * entries. Each entry pairs a documentDate with a documentsCount, and both are strings.
 */
package com.fenleza.cariee.census.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CensusAllDocResponse {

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
    var resultData: List<ResultDatum>? = null

    inner class ResultDatum {

        @SerializedName("documentDate")
        @Expose
        var documentDate: String? = null

        /**
         * Stored as a String, so the adapter can put it straight into a TextView.
         */
        @SerializedName("documentsCount")
        @Expose
        var documentsCount: String? = null

    }

}
