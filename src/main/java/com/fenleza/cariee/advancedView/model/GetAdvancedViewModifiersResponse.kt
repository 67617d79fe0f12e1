/*
 * Receives the modifier list reply. ResultData entries become items holding a modifier name and
 * description, which sit next to the shared result code and error fields.
 */
package com.fenleza.cariee.advancedView.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAdvancedViewModifiersResponse {
    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    @SerializedName("ResultData")
    @Expose
    var getAdvancedViewModifiersResponseData: List<GetAdvancedViewModifiersResponseData>? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    /**
     * Declared inner, so a direct instance needs an outer GetAdvancedViewModifiersResponse.
     */
    inner class GetAdvancedViewModifiersResponseData {
        @SerializedName("modifierName")
        @Expose
        var modifierName: String? = null

        @SerializedName("modifierDescription")
        @Expose
        var modifierDescription: String? = null

    }
}
