/*
 * Models the encounter-list reply parsed by Gson: top-level status fields plus a list of encounter
 * rows, each row an instance of the nested class filled from one JSON array element.
 */
package com.fenleza.cariee.encounterList.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetEncounterListResponse {

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null
        /**
         * Setters are private, so outside code can only read; Gson still fills the property
         * because it writes the backing field by reflection, not through the setter.
         */
        private set

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null
        private set

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
        private set

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
        private set

    /**
     * The JSON key ResultData must hold an array for this list to parse; a missing or null key
     * leaves the property null rather than empty, so callers must handle both.
     */
    @SerializedName("ResultData")
    @Expose
    var encounterListResponseData: List<EncounterListResponseData>? = null
        private set

    inner class EncounterListResponseData {

        @SerializedName("admissionDate")
        @Expose
        var admissionDate: String? = null
            private set

        @SerializedName("admissionId")
        @Expose
        var admissionId: Int? = null
            private set

        @SerializedName("admissionTime")
        @Expose
        var admissionTime: String? = null
            private set

        @SerializedName("cptCode")
        @Expose
        var cptCode: String? = null
            private set

        @SerializedName("cptDescription")
        @Expose
        var cptDescription: String? = null
            private set

        @SerializedName("createdOn")
        @Expose
        var createdOn: String? = null
            private set

        @SerializedName("detailsId")
        @Expose
        var detailsId: Int? = null
            private set

        @SerializedName("facilityName")
        @Expose
        var facilityName: String? = null
            private set

        @SerializedName("flag")
        @Expose
        var flag: String? = null
            private set

        @SerializedName("icdCode")
        @Expose
        var icdCode: String? = null
            private set

        @SerializedName("icdDescription")
        @Expose
        var icdDescription: String? = null
            private set

        @SerializedName("modifiers")
        @Expose
        var modifiers: String? = null
            private set

        @SerializedName("patientName")
        @Expose
        var patientName: String? = null
            private set

        @SerializedName("procedureDate")
        @Expose
        var procedureDate: String? = null
            private set

        @SerializedName("procedureNotes")
        @Expose
        var procedureNotes: String? = null
            private set

        @SerializedName("providerName")
        @Expose
        var providerName: String? = null
            private set

        /**
         * Numeric keys such as quantity, admissionId and detailsId parse as Int, so a fractional
         * or non-numeric value in the JSON makes parsing fail.
         */
        @SerializedName("quantity")
        @Expose
        var quantity: Int? = null
            private set

        @SerializedName("referredPhyName")
        @Expose
        var referredPhyName: String? = null
            private set

    }

}
