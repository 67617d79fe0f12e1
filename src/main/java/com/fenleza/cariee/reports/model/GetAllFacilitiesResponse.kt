/*
 * Gson model for a response envelope that carries an error description and type, extra data as a
 * string, a numeric result code and a list of facility name and id pairs. A JSON key that is
 * absent leaves its property null.
 */
package com.fenleza.cariee.reports.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAllFacilitiesResponse {
    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ResultData")
    @Expose
    var getAllFacilitiesResponseData: List<GetAllFacilitiesResponseData>? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    inner class GetAllFacilitiesResponseData {
        @SerializedName("facilityName")
        @Expose
        var facilityName: String? = null

        @SerializedName("facilityId")
        @Expose
        var facilityId: Int? = null

    }

}
