/*
 * Gson maps a reply's PascalCase keys onto these properties; any key missing from the reply leaves
 * its property null.
 */
package com.fenleza.cariee.addOrEditAdmissionDetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddNewAdmissionResponse {
    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    /**
     * A non-numeric ResultData makes Gson fail to parse the reply.
     */
    @SerializedName("ResultData")
    @Expose
    var resultData: Int? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
}
