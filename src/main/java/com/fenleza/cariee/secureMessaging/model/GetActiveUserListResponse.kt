/*
 * Holds the JSON reply that lists active users: Gson fills the result code, the error fields and
 * the ResultData array of user name and id pairs.
 */
package com.fenleza.cariee.secureMessaging.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetActiveUserListResponse {
    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null
        /**
         * Gson writes fields directly, so these private setters only stop other code from changing
         * the parsed values.
         */
        private set

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
        private set

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null
        private set

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
        private set

    @SerializedName("ResultData")
    @Expose
    var getActiveUserListResponseData: List<GetActiveUserListResponseData>? = null
        private set

    /**
     * One entry of ResultData; either key may be missing, which leaves that field null.
     */
    inner class GetActiveUserListResponseData {
        @SerializedName("userName")
        @Expose
        var userName: String? = null
            private set

        @SerializedName("userId")
        @Expose
        var userId: Int? = null
            private set
    }
}
