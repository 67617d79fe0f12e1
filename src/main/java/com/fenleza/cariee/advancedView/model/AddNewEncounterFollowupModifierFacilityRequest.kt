/*
 * Carries one procedure entry to add to an admission at a facility: diagnosis codes, two
 * modifiers, notes, date, quantity and service code. Gson maps each field to the JSON key in its
 * @SerializedName, and every field starts null until the caller sets it.
 */
package com.fenleza.cariee.advancedView.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddNewEncounterFollowupModifierFacilityRequest {
    @SerializedName("AdmissionID")
    @Expose
    var AdmissionID: Int? = null

    @SerializedName("FacilityID")
    @Expose
    var FacilityID: Int? = null

    @SerializedName("ICDCodes")
    @Expose
    var ICDCodes: String? = null

    @SerializedName("M1")
    @Expose
    var M1: String? = null

    @SerializedName("M2")
    @Expose
    var M2: String? = null

    @SerializedName("Notes")
    @Expose
    var Notes: String? = null

    @SerializedName("ProcedureDate")
    @Expose
    var ProcedureDate: String? = null

    /**
     * Quantity is a String, so any numeric check must happen before it is set.
     */
    @SerializedName("Quantity")
    @Expose
    var Quantity: String? = null

    @SerializedName("ServiceCode")
    @Expose
    var ServiceCode: String? = null

}
