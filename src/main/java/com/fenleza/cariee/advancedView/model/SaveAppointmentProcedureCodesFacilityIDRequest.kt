/*
 * Carries one procedure code entry for an appointment at a facility. It holds the same kinds of
 * values as AddNewEncounterFollowupModifierFacilityRequest, but keyed by appointmentId and with
 * different JSON key names.
 */
package com.fenleza.cariee.advancedView.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveAppointmentProcedureCodesFacilityIDRequest {
    @SerializedName("appointmentId")
    @Expose
    var appointmentId: Int? = null

    @SerializedName("facilityId")
    @Expose
    var facilityId: Int? = null

    @SerializedName("ICDCodes")
    @Expose
    var ICDCodes: String? = null

    @SerializedName("modifier1")
    @Expose
    var modifier1: String? = null

    @SerializedName("modifier2")
    @Expose
    var modifier2: String? = null

    @SerializedName("procedureDate")
    @Expose
    var procedureDate: String? = null

    @SerializedName("cptCode")
    @Expose
    var cptCode: String? = null

    @SerializedName("procedureNotes")
    @Expose
    var procedureNotes: String? = null

    /**
     * Sent as a String, so numeric checks must happen before it is set.
     */
    @SerializedName("quantity")
    @Expose
    var quantity: String? = null
}
