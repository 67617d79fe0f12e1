/*
 * Holds a Gson-parsed reply whose ResultData array becomes a list of button rows; private setters
 * keep every property read-only to callers while Gson writes the fields directly.
 */
package com.fenleza.cariee.encounterList.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GetEncounterLogButtons : Serializable {

    @SerializedName("ResultCode")
    @Expose
    var resultCode: Int? = null
        private set

    @SerializedName("OtherData")
    @Expose
    var otherData: String? = null
        private set

    @SerializedName("ErrorDescription")
    @Expose
    var errorDescription: String? = null
        private set

    @SerializedName("ErrorType")
    @Expose
    var errorType: String? = null
        private set

    @SerializedName("ResultData")
    @Expose
    var getEncounterLogButtonsData: List<GetEncounterLogButtonsData>? = null
        private set

    /**
     * Each row keeps a hidden reference to its enclosing response, so Java serialization of a row
     * writes that response too, which needs the outer class to be Serializable as well.
     */
    inner class GetEncounterLogButtonsData : Serializable {

        @SerializedName("logButtonId")
        @Expose
        var logButtonId: Int? = null
            private set

        @SerializedName("serviceCode")
        @Expose
        var serviceCode: String? = null
            private set

        @SerializedName("text")
        @Expose
        var text: String? = null
            private set

    }

}
