/*
 * Models a document-list response as Gson reads it: the capitalized keys carry an error
 * description and type, a numeric result code, an extra string and a ResultData list of document
 * entries. Each entry maps its lowercase keys to name, code, category, content type and file
 * extension. Every property is nullable and starts as null, so any key missing from the JSON stays
 * null.
 */
package com.fenleza.cariee.documents.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GetDocumentsResponse : Serializable {
    /**
     * Declared inner, so each entry holds a reference to its enclosing response, which is why
     * the outer class is Serializable too.
     */
    inner class GetDocumentsResponseData : Serializable {

        @SerializedName("contentType")
        @Expose
        var contentType: String? = null

        @SerializedName("documentCategory")
        @Expose
        var documentCategory: String? = null

        @SerializedName("documentCode")
        @Expose
        var documentCode: String? = null

        @SerializedName("documentName")
        @Expose
        var documentName: String? = null

        @SerializedName("fileExtension")
        @Expose
        var fileExtension: String? = null
    }

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    /**
     * A missing ResultData key leaves this null rather than an empty list, so callers must check
     * for null before iterating.
     */
    @SerializedName("ResultData")
    @Expose
    var getDocumentsResponseData: List<GetDocumentsResponseData>? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

}
