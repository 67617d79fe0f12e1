/*
 * Mirrors the same scheduler reply as GetSchedulerResponse with identical JSON keys, but as a
 * plain Gson model. Neither Sample nor ResultDatum implements Serializable, and the entries are
 * held in a read-only List. Gson fills the top-level fields and builds one ResultDatum per element
 * of ResultData. Nothing here has behaviour; it only carries parsed values.
 */
package com.fenleza.cariee.scheduler.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sample {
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
     * Defaults to null rather than an empty list, so a reply without ResultData leaves it null.
     * For a List field, Gson supplies an ArrayList when the key is present.
     */
    @SerializedName("ResultData")
    @Expose
    var resultData: List<ResultDatum>? = null

    /**
     * Declared inner, so every ResultDatum holds a reference to an enclosing Sample and its
     * constructor needs one. Kotlin code cannot create one without an outer Sample instance.
     */
    inner class ResultDatum {
        @SerializedName("allowedTeleVisitBeforeTime")
        @Expose
        var allowedTeleVisitBeforeTime: String? = null

        @SerializedName("AppSlotTime")
        @Expose
        var appSlotTime: String? = null

        @SerializedName("appTime")
        @Expose
        var appTime: String? = null

        @SerializedName("appTypeId")
        @Expose
        var appTypeId: Int? = null

        @SerializedName("calenderId")
        @Expose
        var calenderId: Int? = null

        @SerializedName("calenderStatus")
        @Expose
        var calenderStatus: String? = null

        @SerializedName("contact1")
        @Expose
        var contact1: String? = null

        @SerializedName("dateOfBirth")
        @Expose
        var dateOfBirth: String? = null

        @SerializedName("email")
        @Expose
        var email: String? = null

        @SerializedName("endTime")
        @Expose
        var endTime: String? = null

        @SerializedName("facilityId")
        @Expose
        var facilityId: Int? = null

        @SerializedName("facilityName")
        @Expose
        var facilityName: String? = null

        @SerializedName("gender")
        @Expose
        var gender: String? = null

        @SerializedName("isAdmitted")
        @Expose
        var isAdmitted: String? = null

        /**
         * isTeleVisit, isAdmitted and noOfSlots are kept as text, not Boolean or Int, so any
         * parsing of their values happens in the code that reads them.
         */
        @SerializedName("isTeleVisit")
        @Expose
        var isTeleVisit: String? = null

        @SerializedName("noOfSlots")
        @Expose
        var noOfSlots: String? = null

        @SerializedName("patientAge")
        @Expose
        var patientAge: String? = null

        @SerializedName("patientId")
        @Expose
        var patientId: Int? = null

        @SerializedName("patientName")
        @Expose
        var patientName: String? = null

        @SerializedName("patientStatus")
        @Expose
        var patientStatus: String? = null

        @SerializedName("preferredContact")
        @Expose
        var preferredContact: String? = null

        @SerializedName("procedureDate")
        @Expose
        var procedureDate: String? = null

        @SerializedName("procedureNotes")
        @Expose
        var procedureNotes: String? = null

        @SerializedName("providerName")
        @Expose
        var providerName: String? = null

        /**
         * Double like roleId, so whole numbers from JSON come back with a zero fractional part;
         * for example, 7 becomes 7.0.
         */
        @SerializedName("referralProviderId")
        @Expose
        var referralProviderId: Double? = null

        @SerializedName("referredPhyName")
        @Expose
        var referredPhyName: String? = null

        @SerializedName("roleId")
        @Expose
        var roleId: Double? = null

        @SerializedName("roleName")
        @Expose
        var roleName: String? = null

        @SerializedName("schedulerId")
        @Expose
        var schedulerId: Int? = null

        @SerializedName("serviceProviderId")
        @Expose
        var serviceProviderId: Int? = null

        @SerializedName("startTime")
        @Expose
        var startTime: String? = null

    }
}
