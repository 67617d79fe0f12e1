/*
 * Each nullable field takes the JSON key in its SerializedName when Gson parses a response, and
 * @Expose keeps it included if Gson skips unannotated fields; missing keys stay null.
 */
package com.fenleza.cariee.discharge.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DischargeAppointmentResponse {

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
    var resultData: Int? = null

}
