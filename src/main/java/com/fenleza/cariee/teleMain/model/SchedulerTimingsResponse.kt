/*
 * Models the reply that lists a scheduler's time slots. It has the same status envelope as the
 * master data reply, but ResultData is parsed as a list of slot records rather than one object.
 */
package com.fenleza.cariee.teleMain.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class SchedulerTimingsResponse {

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("ResultData")
    @Expose
    var shedularTimesResultData: ArrayList<ShedularTimesResultData>? = null
    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @Keep
    inner class ShedularTimesResultData {

        @SerializedName("ApptDate")
        @Expose
        var apptDate: String? = null

        @SerializedName("ApptDateTime")
        @Expose
        var apptDateTime: String? = null

        @SerializedName("Reason")
        @Expose
        var reason: String? = null

        @SerializedName("IsShowBookedAppt")
        @Expose
        var isShowBookedAppt: String? = null

        @SerializedName("PatApptDate")
        @Expose
        var patApptDate: String? = null

        /**
         * Slot flags are kept as the strings sent, not as Booleans.
         */
        @SerializedName("IsEmptySlot")
        @Expose
        var isEmptySlot: String? = null

        // Local selection state, not part of the server response
        var isSelected:Boolean=false
    }
}
