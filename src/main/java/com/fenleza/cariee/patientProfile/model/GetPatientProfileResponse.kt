/*
 * Gson model of the profile response: an envelope whose ErrorType decides success in the
 * presenter, with ResultData carried as a list of patient records. Every field is nullable and
 * defaults to null, so keys missing from the JSON stay null rather than failing the parse.
 */
package com.fenleza.cariee.patientProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GetPatientProfileResponse : Serializable {

    @SerializedName("ResultCode")
    @Expose
    val resultCode: Int? = null

    /**
     * Nullable list; readers must handle null and empty before indexing.
     */
    @SerializedName("ResultData")
    @Expose
    val getPatientProfileResponseData: List<GetPatientProfileResponseData>? = null

    @SerializedName("OtherData")
    @Expose
    val otherData: String? = null

    /**
     * The presenter matches this case-insensitively against SUCCESS; otherwise the view shows
     * ErrorDescription, or a generic text when that is null.
     */
    @SerializedName("ErrorType")
    @Expose
    val errorType: String? = null

    @SerializedName("ErrorDescription")
    @Expose
    val errorDescription: String? = null


    /**
     * Implements Serializable too, since Java serialization of the outer object also writes each
     * list element.
     */
    inner class GetPatientProfileResponseData() : Serializable {

        /**
         * Dates and most other values arrive as raw strings and are not parsed here.
         */
        @SerializedName("dob")
        @Expose
        val dob: String? = null

        @SerializedName("gender")
        @Expose
        val gender: String? = null

        @SerializedName("email")
        @Expose
        val email: String? = null

        @SerializedName("firstName")
        @Expose
        val firstName: String? = null

        @SerializedName("lastName")
        @Expose
        val lastName: String? = null

        @SerializedName("address1")
        @Expose
        val address1: String? = null

        @SerializedName("address2")
        @Expose
        val address2: String? = null

        @SerializedName("zipCode")
        @Expose
        val zipCode: String? = null

        @SerializedName("city")
        @Expose
        val city: String? = null

        @SerializedName("state")
        @Expose
        val state: String? = null

        @SerializedName("contact2")
        @Expose
        val contact2: String? = null

        @SerializedName("contact1")
        @Expose
        val contact1: String? = null


        @SerializedName("isOnlineAccess")
        @Expose
        val isOnlineAccess: String? = null

        @SerializedName("securityPolicy")
        @Expose
        val securityPolicy: String? = null

        @SerializedName("primaryInsurance")
        @Expose
        val primaryInsurance: String? = null

        @SerializedName("primaryPolicy")
        @Expose
        val primaryPolicy: String? = null

        @SerializedName("securityInsurance")
        @Expose
        val securityInsurance: String? = null

        @SerializedName("patientImg")
        @Expose
        val patientImg: String? = null

        @SerializedName("EncPatient_value")
        @Expose
        val encPatientValue: String? = null

        /**
         * The only numeric field in a record; a JSON value that is not a number fails the Gson
         * parse.
         */
        @SerializedName("patientId")
        @Expose
        val patientId: Int? = null


    }
}
