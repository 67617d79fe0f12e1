/*
 * Gson fills an admission-details envelope whose ResultData key holds a list of admission records,
 * each with patient, provider, facility and admission fields. Every property has a private setter,
 * so Kotlin callers can only read; Gson writes the backing fields by reflection. Both classes
 * implement Serializable, so a parsed response can go through Java serialization.
 */
package com.fenleza.cariee.admissionDetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetAdmissionDetailsResponse : Serializable {
    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
        private set

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
        private set

    /**
     * The Kotlin name differs from the JSON key ResultData. It stays null, not empty, when that
     * key is absent, so readers must null-check before iterating.
     */
    @SerializedName("ResultData")
    @Expose
    var getAdmissionDetailsResponseData: List<GetAdmissionDetailsResponseData>? = null
        private set

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null
        private set

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null
        private set

    /**
     * Declared inner, so each record holds a hidden reference to its enclosing response.
     * Serializing a record therefore also serializes that response, which is why the outer class
     * must stay Serializable too.
     */
    inner class GetAdmissionDetailsResponseData : Serializable {
        @SerializedName("admId")
        @Expose
        var admId: Int? = null
            private set

        /**
         * Keys mix snake_case, as here, and camelCase, as in admId. Each SerializedName value must
         * match the server's key exactly, whatever the Kotlin property is called.
         */
        @SerializedName("patient_id")
        @Expose
        var patientId: Int? = null
            private set

        @SerializedName("firstName")
        @Expose
        var firstName: String? = null
            private set

        @SerializedName("lastName")
        @Expose
        var lastName: String? = null
            private set

        @SerializedName("dob")
        @Expose
        var dob: String? = null
            private set

        @SerializedName("providerName")
        @Expose
        var providerName: String? = null
            private set

        @SerializedName("service_provider_id")
        @Expose
        var serviceProviderId: Int? = null
            private set

        @SerializedName("providerStatus")
        @Expose
        var providerStatus: String? = null
            private set

        @SerializedName("location")
        @Expose
        var location: String? = null
            private set

        @SerializedName("facility_id")
        @Expose
        var facilityId: Int? = null
            private set

        @SerializedName("facilityName")
        @Expose
        var facilityName: String? = null
            private set

        @SerializedName("admissionDate")
        @Expose
        var admissionDate: String? = null
            private set

        @SerializedName("admissionTime")
        @Expose
        var admissionTime: String? = null
            private set

        @SerializedName("admissionNotes")
        @Expose
        var admissionNotes: String? = null
            private set

        @SerializedName("admissionStatus")
        @Expose
        var admissionStatus: String? = null
            private set

        @SerializedName("provider_id")
        @Expose
        var providerId: Int? = null
            private set

        @SerializedName("referral_provider")
        @Expose
        var referralProvider: Int? = null
            private set

        /**
         * Kept as text, as is age below, so no conversion happens while parsing; callers compare
         * or convert the raw string themselves.
         */
        @SerializedName("isOnlineAccess")
        @Expose
        var isOnlineAccess: String? = null
            private set

        @SerializedName("age")
        @Expose
        var age: String? = null
            private set
    }
}
