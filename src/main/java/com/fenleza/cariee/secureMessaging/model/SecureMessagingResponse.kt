/*
 * Models the JSON reply for a message list: the top level carries the result code and error
 * details, and ResultData holds one entry per communication with its patient, author, assignee and
 * note.
 */
package com.fenleza.cariee.secureMessaging.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SecureMessagingResponse {
    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ResultData")
    @Expose
    var secureMessagingResponseData: List<SecureMessagingResponseData>? = null

    /**
     * Each field is nullable and stays null when its key is absent; the JSON keys mix styles, such
     * as assigned_to_userid beside createdDate, so each SerializedName value must match the key
     * exactly.
     */
    inner class SecureMessagingResponseData {
        @SerializedName("createdname")
        @Expose
        var createdname: String? = null

        @SerializedName("notes")
        @Expose
        var notes: String? = null

        @SerializedName("createdDate")
        @Expose
        var createdDate: String? = null

        /**
         * Flags such as isAlertMsg and flag are kept as raw strings, not Booleans.
         */
        @SerializedName("isAlertMsg")
        @Expose
        var isAlertMsg: String? = null

        @SerializedName("flag")
        @Expose
        var flag: String? = null

        @SerializedName("createdby")
        @Expose
        var createdby: Int? = null

        @SerializedName("patientName")
        @Expose
        var patientName: String? = null

        @SerializedName("assigned_to_userid")
        @Expose
        var assignedToUserid: Int? = null

        @SerializedName("assignedUser")
        @Expose
        var assignedUser: String? = null

        @SerializedName("patientId")
        @Expose
        var patientId: Int? = null

        @SerializedName("communicationId")
        @Expose
        var communicationId: Int? = null
    }
}
