/*
 * Holds the scheduler list reply as Gson fills it from JSON. The outer object carries the result
 * code and error fields, and ResultData becomes a list of GetSchedulerResponseData, one per entry
 * with patient, provider, facility and time details. Both classes are Serializable, so a parsed
 * reply or a single entry can travel in an Intent or Bundle extra. No methods act on the data, and
 * callers read and null-check the fields themselves.
 */
package com.fenleza.cariee.scheduler.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class GetSchedulerResponse : Serializable {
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
     * Starts as an empty list, and Gson builds this class through its no-argument constructor, so
     * a reply without ResultData keeps it empty. An explicit JSON null still sets it to null.
     */
    @SerializedName("ResultData")
    @Expose
    var schedulerResponseData: ArrayList<GetSchedulerResponseData>? = ArrayList()

    /**
     * Nested without inner, so it needs no outer instance and Gson can create it on its own
     * through its no-argument constructor.
     */
    class GetSchedulerResponseData : Serializable {
        @SerializedName("allowedTeleVisitBeforeTime")
        @Expose
        var allowedTeleVisitBeforeTime: String? = null

        // Among the item keys, only this one starts with a capital letter, unlike appTime beside
        // it.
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

        // Typed as Double, so a whole JSON number such as 42 is held as 42.0; the same holds for
        // roleId.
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
