/*
 * Gson model of the conversation list: the usual result and error fields around ResultData, which
 * lands in secureMessageListResponseResult. SecureMessageListAdapter reads each item's names,
 * notes, createdDate and unread count.
 */
package com.fenleza.cariee.secureMessageList.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's conversations, one item per patient with its latest message and unread count. An item
 * travels to the conversation screen as an Intent extra, so it is Serializable.
 */
class SecureMessageListResponse {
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
    var secureMessageListResponseResult: List<SecureMessagingResponseResult>? = null

    /**
     * A nested rather than inner class, so it has no hidden reference to the response and can be
     * serialized alone.
     */
    class SecureMessagingResponseResult : Serializable {
        @SerializedName("communicationId")
        @Expose
        var communicationId: Int? = null

        @SerializedName("patientId")
        @Expose
        var patientId: Int? = null

        @SerializedName("patientName")
        @Expose
        var patientName: String? = null

        @SerializedName("isOnlineAccess")
        @Expose
        var isOnlineAccess: String? = null

        @SerializedName("createdname")
        @Expose
        var createdname: String? = null

        /**
         * Kept as text; the list adapter parses it with the pattern MM-dd-yyyy hh:mm:ss a.
         */
        @SerializedName("createdDate")
        @Expose
        var createdDate: String? = null

        @SerializedName("notes")
        @Expose
        var notes: String? = null

        /**
         * Null is shown as 0 and hides the unread badge.
         */
        @SerializedName("flagMsgUnReadCount")
        @Expose
        var flagMsgUnReadCount: Int? = null
    }
}
