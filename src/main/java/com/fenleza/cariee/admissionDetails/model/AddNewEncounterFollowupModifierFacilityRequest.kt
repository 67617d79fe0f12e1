/*
 * Constructor-only holder for one follow-up entry; every property is non-null, so all nine values
 * must be given when it is built.
 */
package com.fenleza.cariee.admissionDetails.model

class AddNewEncounterFollowupModifierFacilityRequest(
        var AdmissionID: Int,
        var ServiceCode: String,
        var ProcedureDate: String,
        var ICDCodes: String,
        var Notes: String,
        var Quantity: Int,
        var M1: String,
        var M2: String,
        var FacilityID: Int
)
