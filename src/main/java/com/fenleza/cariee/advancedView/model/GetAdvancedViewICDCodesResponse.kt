package com.fenleza.cariee.advancedView.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Receives the ICD code list reply, with each entry holding an ID, a code and its name. Every
 * setter here is private, so code outside can only read. Gson still fills the fields because it
 * writes them by reflection.
 */
class GetAdvancedViewICDCodesResponse {
    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null
        private set

    /**
     * Null when ResultData is absent from the JSON, so null-check before use.
     */
    @SerializedName("ResultData")
    @Expose
    var getAdvancedViewICDCodeResponseData: List<GetAdvancedViewICDCodeResponseData>? = null
        private set

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null
        private set

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
        private set

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
        private set

    /**
     * Inner class, so it can only be constructed through an enclosing response instance.
     */
    inner class GetAdvancedViewICDCodeResponseData {
        @SerializedName("CodeID")
        @Expose
        var codeID: Int? = null
            private set

        @SerializedName("code")
        @Expose
        var code: String? = null
            private set

        /**
         * Reads the snake_case key "code_name", unlike the other keys in this class.
         */
        @SerializedName("code_name")
        @Expose
        var codeName: String? = null
            private set

    }

}
