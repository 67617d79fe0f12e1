/*
 * Gson model of the user-details reply: error and result fields around a ResultData list of user
 * records.
 */
package com.fenleza.cariee.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetUserDetailsResponse {
    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
        private set

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
        private set

    /**
     * Here ResultData is read as a list of records, while the device-token reply reads the same
     * key as a string.
     */
    @SerializedName("ResultData")
    @Expose
    var getUserDetailsResponseData: List<GetUserDetailsResponseData>? = null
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
     * As an inner class, each record keeps a reference to its enclosing response.
     */
    inner class GetUserDetailsResponseData {
        @SerializedName("firstName")
        @Expose
        var firstName: String? = null
            private set

        @SerializedName("lastName")
        @Expose
        var lastName: String? = null
            private set

        /**
         * The id fields are nullable Ints, so missing keys stay null.
         */
        @SerializedName("portalId")
        @Expose
        var portalId: Int? = null
            private set

        @SerializedName("portalName")
        @Expose
        var portalName: String? = null
            private set

        @SerializedName("providerId")
        @Expose
        var providerId: Int? = null
            private set

        @SerializedName("userId")
        @Expose
        var userId: Int? = null
            private set

        /**
         * The roles arrive as one string, not a list.
         */
        @SerializedName("userRoles")
        @Expose
        var userRoles: String? = null
            private set

    }
}
