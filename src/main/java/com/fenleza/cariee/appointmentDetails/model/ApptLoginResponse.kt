/*
 * Maps the JSON reply of the token request through Gson, binding the server's capitalized keys to
 * Kotlin properties. The nested ResultData carries roomName and token, and the presenter checks
 * errorType before passing the whole object to the view.
 */
package com.fenleza.cariee.appointmentDetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ApptLoginResponse : Serializable {
    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ResultData")
    @Expose
    var resultData: ResultData? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    class ResultData : Serializable {
        @SerializedName("roomName")
        @Expose
        var roomName: String? = null

        @SerializedName("token")
        @Expose
        var token: String? = null
    }
}
