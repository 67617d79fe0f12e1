/*
 * Gson-mapped reply of the admission request, with private setters so callers outside the class
 * can only read fields filled by deserialization. ResultData arrives as a plain string, which the
 * presenter requires to be non-empty for success.
 */
package com.fenleza.cariee.appointmentDetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CretateAdmissionFromAppointmentResponse {
    @SerializedName("OtherData")
    @Expose
    public var otherData: String? = null
    private set

    @SerializedName("ResultData")
    @Expose
    public var getPatientProfileResponseData: String? = null
    private set

    @SerializedName("ResultCode")
    @Expose
    public var resultCode: Int? = null
    private set

    @SerializedName("ErrorType")
    @Expose
    public var errorType: String? = null
    private set

    @SerializedName("ErrorDescription")
    @Expose
    public var errorDescription: String? = null
    private set
}
