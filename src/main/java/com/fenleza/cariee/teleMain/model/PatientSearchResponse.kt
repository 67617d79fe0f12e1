/*
 * Gson fills these mutable fields from the JSON reply, matching each @SerializedName key, and
 * @Keep keeps the classes and field names through code shrinking. Every field starts as null, so a
 * key missing from the reply leaves its field null.
 */
package com.fenleza.cariee.teleMain.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of Search/GetPatientDetails/{type}/{value}: the patients that match the search.
 */
@Keep
class PatientSearchResponse {

    /**
     * Left null when the reply has no ResultData key.
     */
    @SerializedName("ResultData")
    @Expose
    var resultData: List<ResultDatum>? = null
    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    /**
     * Gson builds one of these for each element of the ResultData array.
     */
    @Keep
    class ResultDatum {

        /**
         * A boxed Int, so a missing patid stays null instead of becoming 0.
         */
        @SerializedName("patid")
        @Expose
        var patid: Int? = null

        @SerializedName("fname")
        @Expose
        var fname: String? = null

        @SerializedName("lname")
        @Expose
        var lname: String? = null

        /**
         * Kept as the raw string the server sends, with no date parsing here.
         */
        @SerializedName("dob")
        @Expose
        var dob: String? = null

        @SerializedName("gender")
        @Expose
        var gender: String? = null

        @SerializedName("contact1")
        @Expose
        var contact1: String? = null

        @SerializedName("email")
        @Expose
        var email: String? = null

        /**
         * How the patient wants reminders: "T" text, "E" e-mail, "P" phone, "D" declined.
         */
        @SerializedName("appReminderType")
        @Expose
        var appReminderType: String? = null
    }
}
