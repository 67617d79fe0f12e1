package com.fenleza.cariee.addDocument.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetDocCategoryResponse {
    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null

    /**
     * The list may be null; its entries are not, as the adapter's list holds non-null entries.
     */
    @SerializedName("ResultData")
    @Expose
    var getDocCategoryResponse: List<GetDocCategoryResponseData>? = null

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null

    inner class GetDocCategoryResponseData {
        @SerializedName("category")
        @Expose
        var category: String? = null
    }
}
