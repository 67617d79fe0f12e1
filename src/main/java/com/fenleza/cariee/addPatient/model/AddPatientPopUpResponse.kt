/*
 * Gson model for the reply to an add-patient pop-up request. The envelope holds error text, an
 * error type, extra data and a numeric result code. Under "ResultData" it carries a list of
 * patient records, and each record is mapped to an AddNewPatientResponseData. Each property starts
 * as null and stays null when its JSON key is missing, so callers must null-check every value
 * before use.
 */
package com.fenleza.cariee.addPatient.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddPatientPopUpResponse : Serializable {
    @SerializedName("ErrorDescription")
    @Expose
    val errorDescription: String? = null

    @SerializedName("ErrorType")
    @Expose
    val errorType: String? = null

    @SerializedName("OtherData")
    @Expose
    val otherData: String? = null

    @SerializedName("ResultCode")
    @Expose
    val resultCode: Int? = null

    /**
     * The list can be null when "ResultData" is absent, or empty when the server sends no matches.
     */
    @SerializedName("ResultData")
    @Expose
    val addPatientPopUpData: List<AddNewPatientResponseData>? = null

    /**
     * Each field is mapped from the JSON key of the same name. Contact, date and age values all
     * stay as strings, exactly as received.
     */
    class AddNewPatientResponseData : Serializable {
        @SerializedName("patientId")
        @Expose
        val patientId: Int? = null

        @SerializedName("firstName")
        @Expose
        val firstName: String? = null

        @SerializedName("middleName")
        @Expose
        val middleName: String? = null

        @SerializedName("lastName")
        @Expose
        val lastName: String? = null

        @SerializedName("address1")
        @Expose
        val address1: String? = null

        @SerializedName("city")
        @Expose
        val city: String? = null

        @SerializedName("state")
        @Expose
        val state: String? = null

        @SerializedName("zipCode")
        @Expose
        val zipCode: String? = null

        @SerializedName("email")
        @Expose
        val email: String? = null

        @SerializedName("gender")
        @Expose
        val gender: String? = null

        @SerializedName("dob")
        @Expose
        val dob: String? = null

        @SerializedName("contact1")
        @Expose
        val contact1: String? = null

        @SerializedName("age")
        @Expose
        val age: String? = null
    }
}
