/*
 * Models the JSON reply that carries appointment master data. A status envelope (result code,
 * error type, error description and other data) wraps one ResultData object, which holds lists of
 * appointment types, facilities and schedulers. Gson fills each field by matching its
 * @SerializedName key. Every field is nullable, so a key missing from the reply leaves its field
 * null.
 */
package com.fenleza.cariee.teleMain.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class ApptMasterDataResponse {

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null
    @SerializedName("ResultData")
    @Expose
    var resultData: ResultData? = null
    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    /**
     * This is the object under the ResultData key. Each list stays null, not empty, when its key
     * is missing.
     */
    class ResultData{
        @SerializedName("AppointmentTypes")
        @Expose
        var appointmentTypes: ArrayList<AppointmentType>? = null

        @SerializedName("Facilities")
        @Expose
        var facilities: ArrayList<Facility>? = null

        @SerializedName("Schedulers")
        @Expose
        var schedulers: ArrayList<Scheduler>? = null


    }

    /**
     * Declared inner, so each instance holds a reference to an enclosing ApptMasterDataResponse.
     */
    inner class Facility {

        @SerializedName("facilityID")
        @Expose
        var facilityID: Int? = null

        @SerializedName("facilityName")
        @Expose
        var facilityName: String? = null

        @SerializedName("facilityLookupName")
        @Expose
        var facilityLookupName: String? = null

        /**
         * Flags such as isDefault are kept as the raw strings sent, so callers must compare text
         * rather than test a Boolean.
         */
        @SerializedName("isDefault")
        @Expose
        var isDefault: String? = null

    }

    inner class Scheduler {

        @SerializedName("schedulerID")
        @Expose
        var schedulerID: Int? = null

        @SerializedName("fullName")
        @Expose
        var fullName: String? = null

        @SerializedName("providerID")
        @Expose
        var providerID: Int? = null

        /**
         * Uses the same JSON key as Facility.facilityID and is held as Int? in both.
         */
        @SerializedName("facilityID")
        @Expose
        var facilityID: Int? = null

        @SerializedName("isDefaultForProvider")
        @Expose
        var isDefaultForProvider: String? = null

        @SerializedName("lunchTimeAllowed")
        @Expose
        var lunchTimeAllowed: String? = null

        @SerializedName("isDefault")
        @Expose
        var isDefault: String? = null

        @SerializedName("specialtyID")
        @Expose
        var specialtyID: Int? = null

        @SerializedName("multipleAllowed")
        @Expose
        var multipleAllowed: String? = null
    }

    inner class AppointmentType {

        @SerializedName("encounterTypeID")
        @Expose
        var encounterTypeID: Int? = null

        @SerializedName("enctypeCode")
        @Expose
        var enctypeCode: String? = null

        @SerializedName("description")
        @Expose
        var description: String? = null

        @SerializedName("code")
        @Expose
        var code: String? = null

        @SerializedName("isDefault")
        @Expose
        var isDefault: String? = null

        @SerializedName("showEncTypeOnPublic")
        @Expose
        var showEncTypeOnPublic: String? = null

        /**
         * specialtyID also appears on Scheduler, under the same key and with the same type.
         */
        @SerializedName("specialtyID")
        @Expose
        var specialtyID: Int? = null

    }
}
