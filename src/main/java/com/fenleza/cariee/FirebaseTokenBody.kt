/*
 * Gson-mapped object carrying a device token, device details, an app name and three notification
 * flags, all as nullable strings. Each property is written under the JSON key named in its
 * @SerializedName, and @Expose includes it when Gson is set to require that annotation.
 */
package com.fenleza.cariee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FirebaseTokenBody {
    @SerializedName("SendNotification")
    @Expose
    var SendNotification: String? = null

    @SerializedName("SendCommunicationNotification")
    @Expose
    var SendCommunicationNotification: String? = null

    @SerializedName("deviceToken")
    @Expose
    var deviceToken: String? = null

    @SerializedName("deviceName")
    @Expose
    var deviceName: String? = null

    @SerializedName("deviceType")
    @Expose
    var deviceType: String? = null

    @SerializedName("appName")
    @Expose
    var appName: String? = null

    @SerializedName("SendAdmissionNotification")
    @Expose
    var SendAdmissionNotification: String? = null
}
