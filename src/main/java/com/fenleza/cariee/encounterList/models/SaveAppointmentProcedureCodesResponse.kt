/*
 * Parses a save reply via Gson into read-only status properties; unlike the add and delete
 * replies, ResultData is a String, so a numeric JSON value is stored as text.
 */
package com.fenleza.cariee.encounterList.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveAppointmentProcedureCodesResponse {
    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null
        private set

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null
        private set

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
        private set

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
        private set

    @SerializedName("ResultData")
    @Expose
    var resultData: String? = null
        private set
}
