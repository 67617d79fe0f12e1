package com.fenleza.cariee.census.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The census documents of one date; every field is nullable, so a key absent from the JSON stays null.
 */
class CensusDocByDateResponse {

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ResultData")
    @Expose
    var resultData: List<ResultDatum>? = null

    inner class ResultDatum {

        @SerializedName("documentId")
        @Expose
        var documentId: Int? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("createdBy")
        @Expose
        var createdBy: String? = null

    }

}
