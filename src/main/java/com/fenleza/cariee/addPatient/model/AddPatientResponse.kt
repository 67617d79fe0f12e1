/*
 * Gson envelope for the add-patient reply, with error fields, a result code and a single integer
 * "ResultData". Every property is nullable and starts as null.
 */
package com.fenleza.cariee.addPatient.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddPatientResponse : Serializable {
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

    /**
     * This is a single Int here, unlike the patient list in AddPatientPopUpResponse.
     */
    @SerializedName("ResultData")
    @Expose
    var resultData: Int? = null

}
