/*
 * Describes the JSON envelope returned for a patient admissions list. Gson fills the outer error
 * fields and the result code, and turns the "ResultData" array into a list of nested admission
 * records. Both classes are Serializable, so a response or a single record can be put into an
 * Intent or a Bundle.
 */
package com.fenleza.cariee.patientAdmissionsList.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetPatientAdmissionsListResponse : Serializable {
    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    /**
     * This is null when "ResultData" is missing or null in the JSON, which is not the same as an
     * empty list.
     */
    @SerializedName("ResultData")
    @Expose
    var patientAdmissionListResponseData: List<PatientAdmissionListResponseData>? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    /**
     * Being an inner class, each record holds a hidden reference to its enclosing response. Java
     * serialization of one record therefore also writes that whole response.
     */
    inner class PatientAdmissionListResponseData : Serializable {
        @SerializedName("age")
        @Expose
        val age: String? = null

        @SerializedName("gender")
        @Expose
        val gender: String? = null

        @SerializedName("facilityName")
        @Expose
        val facilityName: String? = null

        @SerializedName("admissionTime")
        @Expose
        val admissionTime: String? = null

        @SerializedName("providerName")
        @Expose
        val providerName: String? = null

        @SerializedName("admissionDate")
        @Expose
        val admissionDate: String? = null

        @SerializedName("colorCode")
        @Expose
        val colorCode: String? = null

        /**
         * This key starts with upper-case letters, unlike the other keys in this record.
         */
        @SerializedName("MRAPatientColorCode")
        @Expose
        val mRAPatientColorCode: String? = null

        /**
         * The key is spelled "carieeAdmitionId". It must stay spelled that way to keep matching
         * the server.
         */
        @SerializedName("carieeAdmitionId")
        @Expose
        val carieeAdmitionId: Int? = null

        /**
         * This status id is typed as a String, while the other ids in this record are Int. A
         * numeric JSON value here is read as text.
         */
        @SerializedName("admissionStatusId")
        @Expose
        val admissionStatusId: String? = null

        @SerializedName("providerStatus")
        @Expose
        val providerStatus: String? = null

        @SerializedName("facilityLocation")
        @Expose
        val facilityLocation: String? = null

        @SerializedName("patientId")
        @Expose
        val patientId: Int? = null

        @SerializedName("patientName")
        @Expose
        val patientName: String? = null

        @SerializedName("facilityId")
        @Expose
        val facilityId: Int? = null

        @SerializedName("serviceProviderId")
        @Expose
        val serviceProviderId: Int? = null

        @SerializedName("referralProviderId")
        @Expose
        val referralProviderId: Int? = null

        @SerializedName("referredPhyName")
        @Expose
        val referredPhyName: String? = null

        @SerializedName("userName")
        @Expose
        val userName: String? = null

        @SerializedName("role")
        @Expose
        val role: Int? = null

        @SerializedName("todayCPTCode")
        @Expose
        val todayCPTCode: String? = null

        @SerializedName("icdCode")
        @Expose
        val icdCode: String? = null

        @SerializedName("dateOfBirth")
        @Expose
        val dateOfBirth: String? = null

        /**
         * This is the only snake_case key in the record, so it needs this explicit mapping.
         */
        @SerializedName("discharge_date")
        @Expose
        val dischargeDate: String? = null

        /**
         * The day count arrives as text. Callers must parse it before doing any arithmetic with
         * it.
         */
        @SerializedName("noOfAdmittedDays")
        @Expose
        val noOfAdmittedDays: String? = null

        @SerializedName("admissionNotes")
        @Expose
        val admissionNotes: String? = null
    }
}
