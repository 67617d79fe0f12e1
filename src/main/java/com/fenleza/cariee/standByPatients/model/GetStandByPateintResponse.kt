/*
 * Holds the standby-patient API response as Gson maps it from JSON: a result code, error fields
 * and a ResultData array whose items become GetStandByPateintResponseData. Every property is
 * nullable and starts as null, so a key missing from the JSON leaves it null. The adapter reads
 * ResultData directly and shows no rows when it is null.
 */
package com.fenleza.cariee.standByPatients.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetStandByPateintResponse {

    /**
     * SerializedName ties each property to its JSON key. Expose only matters if the Gson instance
     * is built to skip fields without it.
     */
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
     * Stays null when the key is absent or JSON null, and the adapter then reports an item count
     * of 0.
     */
    @SerializedName("ResultData")
    @Expose
    var getStandByPateintResponseData: MutableList<GetStandByPateintResponseData>? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    /**
     * Because the class is declared inner, each item holds a reference to an enclosing response
     * instance, and Kotlin code can only construct one through such an instance.
     */
    inner class GetStandByPateintResponseData {

        /**
         * Codes are typed Int, while dates, times and age stay as the raw strings sent in the
         * JSON.
         */
        @SerializedName("cariee_admitioncode")
        @Expose
        var carieeAdmitioncode: Int? = null

        @SerializedName("admissiondate")
        @Expose
        var admissiondate: String? = null

        @SerializedName("admissiontime")
        @Expose
        var admissiontime: String? = null

        @SerializedName("admission_status_code")
        @Expose
        var admissionStatusCode: String? = null

        @SerializedName("facilitycode")
        @Expose
        var facilitycode: Int? = null

        @SerializedName("patientcode")
        @Expose
        var patientcode: Int? = null

        @SerializedName("referral_providercode")
        @Expose
        var referralProvidercode: Int? = null

        @SerializedName("service_providercode")
        @Expose
        var serviceProvidercode: Int? = null

        @SerializedName("facility_location")
        @Expose
        var facilityLocation: String? = null

        /**
         * The adapter shows this name on a row, and fills the row's other three views with
         * dateOfBirth, admissiondate and facilityName.
         */
        @SerializedName("patient_name")
        @Expose
        var patientName: String? = null

        @SerializedName("date_of_birth")
        @Expose
        var dateOfBirth: String? = null

        @SerializedName("sex")
        @Expose
        var sex: String? = null

        @SerializedName("age")
        @Expose
        var age: String? = null

        @SerializedName("facility_name")
        @Expose
        var facilityName: String? = null

        @SerializedName("provider_name")
        @Expose
        var providerName: String? = null

        @SerializedName("no_of_admitted_days")
        @Expose
        var noOfAdmittedDays: String? = null

        @SerializedName("referredPhy_name")
        @Expose
        var referredPhyName: String? = null

        @SerializedName("AdmissionNotes")
        @Expose
        var admissionNotes: String? = null

        @SerializedName("ColorCode")
        @Expose
        var colorCode: String? = null

        @SerializedName("MRAPatientColorCode")
        @Expose
        var mRAPatientColorCode: String? = null

        @SerializedName("role")
        @Expose
        var role: Int? = null

        @SerializedName("username")
        @Expose
        var username: String? = null

        @SerializedName("type")
        @Expose
        var type: String? = null

        @SerializedName("cpt")
        @Expose
        var cpt: String? = null

        @SerializedName("icd")
        @Expose
        var icd: String? = null
    }

}
