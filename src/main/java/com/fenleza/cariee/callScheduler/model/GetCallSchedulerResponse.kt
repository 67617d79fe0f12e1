/*
 * Holds a call scheduler reply as Gson maps it: an error type and description, a numeric result
 * code, a list of schedule entries and an extra free-form string. Every field is nullable and
 * starts as null, so any key missing from the JSON stays null.
 */
package com.fenleza.cariee.callScheduler.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetCallSchedulerResponse {
     @Expose
     @SerializedName("ErrorType")
     val errorType: String? = null

     @Expose
     @SerializedName("ErrorDescription")
     val errorDescription: String? = null

     @Expose
     @SerializedName("ResultCode")
     val resultCode: Int? = null

     @Expose
     @SerializedName("ResultData")
     val getCallSchedulerResponseData: List<GetCallSchedulerResponseData>? = null

     @Expose
     @SerializedName("OtherData")
     val otherData: String? = null


     /**
      * Each element of the ResultData array. Its keys are camelCase, while the outer reply's keys
      * are capitalized.
      */
     inner class GetCallSchedulerResponseData {

          @Expose
          @SerializedName("scheduleId")
          val scheduleId: Int? = null

          @Expose
          @SerializedName("scheduleDate")
          val scheduleDate: String? = null

          @Expose
          @SerializedName("providerName")
          val providerName: String? = null

          @Expose
          @SerializedName("facilityName")
          val facilityName: String? = null

          @Expose
          @SerializedName("currentProvider")
          val currentProvider: String? = null

     }

}
