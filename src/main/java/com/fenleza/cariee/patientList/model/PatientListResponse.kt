/*
 * Gson model of the patient-list reply: an envelope with the result rows, an error type and
 * description, extra data and a result code, plus the nested PatientListData row type.
 * @SerializedName maps each JSON key to its Kotlin property, and @Expose matters only when Gson is
 * built to skip unexposed fields. Every property is nullable and defaults to null, so an absent
 * key leaves null rather than failing the parse.
 */
package com.fenleza.cariee.patientList.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PatientListResponse {


    /**
     * Stays null when the ResultData key is missing or null in the JSON.
     */
    @Expose
    @SerializedName("ResultData")
    var patientListData: List<PatientListData>? = null

    @Expose
    @SerializedName("ErrorType")
    var errorType: String? = null

    @Expose
    @SerializedName("OtherData")
    var otherData: String? = null

    @Expose
    @SerializedName("ErrorDescription")
    var errorDescription: String? = null

    @Expose
    @SerializedName("ResultCode")
    var resultCode: Int? = null


    /**
     * One patient row; every field is a nullable String or Int read straight from the JSON.
     */
    class PatientListData {

        @Expose
        @SerializedName("admissionDate")
        var admissionDate: String? = null
        @Expose
        @SerializedName("carieeAdmitionId")
        var carieeAdmitionId: Int? = null
        @Expose
        @SerializedName("providerStatus")
        var providerStatus: String? = null
        @Expose
        @SerializedName("patientName")
        var patientName: String? = null
        @Expose
        @SerializedName("referralProvider")
        var referralProvider: Int? = null
        @Expose
        @SerializedName("admissionNotes")
        var admissionNotes: String? = null
        @Expose
        @SerializedName("providerName")
        var providerName: String? = null
        @Expose
        @SerializedName("age")
        var age: String? = null
        @Expose
        @SerializedName("gender")
        var gender: String? = null
        @Expose
        @SerializedName("colorCode")
        var colorCode: String? = null
        @Expose
        @SerializedName("dateCount")
        var dateCount: String? = null
        @Expose
        @SerializedName("serviceProviderId")
        var serviceProviderId: Int? = null
        @Expose
        @SerializedName("dob")
        var dob: String? = null
        @Expose
        @SerializedName("location")
        var location: String? = null
        @Expose
        @SerializedName("patientId")
        var patientId: Int? = null
        @Expose
        @SerializedName("facilityId")
        var facilityId: Int? = null
        @Expose
        @SerializedName("roleId")
        var roleId: Int? = null
        @Expose
        @SerializedName("admissionStatus")
        var admissionStatus: String? = null
        /**
         * The JSON key keeps its uppercase prefix, unlike the other camelCase keys.
         */
        @Expose
        @SerializedName("MRAPatientColorCode")
        var mraPatientColorCode: String? = null
        @Expose
        @SerializedName("admissionTime")
        var admissionTime: String? = null
        @Expose
        @SerializedName("icdCode")
        var icdCode: String? = null
        @Expose
        @SerializedName("facilityName")
        var facilityName: String? = null

        /**
         * Maps a one-letter admission code to its label, ignoring case and checking N, A, R, D, P,
         * O, I, F in that order; for example "a" gives "Followup", and an unknown "X" comes back
         * unchanged. It reads only its argument, not this row's admissionStatus.
         */
        fun getPatientStatus(status: String):String{

            if (status.equals("N", ignoreCase = true)) return "New Consult" else if (status.equals("A", ignoreCase = true)) return "Followup" else if (status.equals("R", ignoreCase = true)) return "To be discharged" else if (status.equals("D", ignoreCase = true)) return "Discharge" else if (status.equals("P", ignoreCase = true)) return "Post Op" else if (status.equals("O", ignoreCase = true)) return "Admitted" else if (status.equals("I", ignoreCase = true)) return "Inactive" else if (status.equals("F", ignoreCase = true)) return "Differed" else return status
        }
    }

}
