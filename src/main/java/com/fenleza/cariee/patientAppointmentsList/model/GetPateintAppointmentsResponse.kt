/*
 * Holds the parsed reply of a patient appointments request. Gson maps each JSON key named in
 * @SerializedName onto a field: status fields sit at the top, and each appointment is one element
 * of the ResultData list. Both classes are Serializable, so a parsed reply can go through Java
 * serialization.
 */
package com.fenleza.cariee.patientAppointmentsList.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The fields are vals set to null, but Gson writes them by reflection. Any key absent from the
 * JSON leaves its field null, so callers must null-check each one.
 */
class GetPateintAppointmentsResponse : Serializable {
    @SerializedName("ResultCode")
    @Expose
    val resultCode: Int? = null
    @SerializedName("ErrorDescription")
    @Expose
    val errorDescription: String? = null
    @SerializedName("ErrorType")
    @Expose
    val errorType: String? = null
    @SerializedName("OtherData")
    @Expose
    val otherData: String? = null
    /**
     * This is null when the reply has no ResultData key; an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("ResultData")
    @Expose
    val getPateintListAppointmentsResponseData: List<GetPateintListAppointmentsResponseData>? = null

    /**
     * As an inner class, each element keeps a reference to its enclosing response, so serializing
     * an element also serializes that response.
     */
    inner class GetPateintListAppointmentsResponseData : Serializable {
        @SerializedName("calenderId")
        @Expose
        val calenderId: Int? = null
        @SerializedName("serviceProviderId")
        @Expose
        val serviceProviderId: Int? = null
        @SerializedName("providerName")
        @Expose
        val providerName: String? = null
        /**
         * Like referralProviderId, this is a Double rather than an Int, so it accepts fractional
         * JSON numbers that the Int ids would reject.
         */
        @SerializedName("roleId")
        @Expose
        val roleId: Double? = null
        @SerializedName("roleName")
        @Expose
        val roleName: String? = null
        @SerializedName("facilityId")
        @Expose
        val facilityId: Int? = null
        @SerializedName("facilityName")
        @Expose
        val facilityName: String? = null
        @SerializedName("patientId")
        @Expose
        val patientId: Int? = null
        @SerializedName("patientName")
        @Expose
        val patientName: String? = null
        /**
         * Times and dates stay as the raw JSON strings; nothing here parses them or applies a time
         * zone.
         */
        @SerializedName("startTime")
        @Expose
        val startTime: String? = null
        @SerializedName("endTime")
        @Expose
        val endTime: String? = null
        @SerializedName("calenderStatus")
        @Expose
        val calenderStatus: String? = null
        @SerializedName("procedureDate")
        @Expose
        val procedureDate: String? = null
        @SerializedName("procedureNotes")
        @Expose
        val procedureNotes: String? = null
        @SerializedName("referralProviderId")
        @Expose
        val referralProviderId: Double? = null
        @SerializedName("referredPhyName")
        @Expose
        val referredPhyName: String? = null
        @SerializedName("contact1")
        @Expose
        val contact1: String? = null
        @SerializedName("dateOfBirth")
        @Expose
        val dateOfBirth: String? = null
        @SerializedName("gender")
        @Expose
        val gender: String? = null
        @SerializedName("isAdmitted")
        @Expose
        val isAdmitted: String? = null
        @SerializedName("patientAge")
        @Expose
        val patientAge: String? = null
        @SerializedName("patientStatus")
        @Expose
        val patientStatus: String? = null
    }
}
