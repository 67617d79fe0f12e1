/*
 * Has the same shape as the add-admission response: Gson fills each property from its PascalCase
 * key and leaves it null when the key is absent.
 */
package com.fenleza.cariee.addOrEditAdmissionDetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateAdmissionResponse {
    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    /**
     * Parsing fails if the reply's ResultData is not a number.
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
