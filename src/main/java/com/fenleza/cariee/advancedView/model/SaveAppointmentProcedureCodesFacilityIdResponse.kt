/*
 * Receives the reply to saving an appointment's procedure codes: integer ResultCode and
 * ResultData, plus text for other data and errors, each null when the key is missing.
 */
package com.fenleza.cariee.advancedView.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveAppointmentProcedureCodesFacilityIdResponse {

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    @SerializedName("ResultData")
    @Expose
    var resultData: Int? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
}
