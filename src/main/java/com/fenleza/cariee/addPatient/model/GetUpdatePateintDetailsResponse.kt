/*
 * Gson envelope for the patient-update reply. It has the same shape as AddPatientResponse: error
 * text, error type, other data, a result code and one integer "ResultData", all nullable.
 */
package com.fenleza.cariee.addPatient.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetUpdatePateintDetailsResponse : Serializable {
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
