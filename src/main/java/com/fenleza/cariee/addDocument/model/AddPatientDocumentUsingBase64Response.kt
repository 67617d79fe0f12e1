/*
 * Gson maps the JSON keys named in each @SerializedName onto these fields. Any key missing from
 * the JSON leaves its field null.
 */
package com.fenleza.cariee.addDocument.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddPatientDocumentUsingBase64Response {
    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    @SerializedName("ResultData")
    @Expose
    var ResultData: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null
}
