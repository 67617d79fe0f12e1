/*
 * Bundles one appointment's procedure entry as mutable properties copied unchanged from the
 * constructor; dates and code lists stay plain strings, so their format is set by the caller.
 */
package com.fenleza.cariee.encounterList.models

class SaveAppointmentProcedureCodesRequest(appointmentId: Int, CPTCode: String, quantity: Int, ICDCodes: String, modifier1: String, modifier2: String, procedureDate: String, procedureNotes: String) {
    var appointmentId: Int = appointmentId
    var CPTCode: String = CPTCode
    var quantity: Int = quantity
    var ICDCodes: String = ICDCodes
    var modifier1: String = modifier1
    var modifier2: String = modifier2
    var procedureDate: String = procedureDate
    var procedureNotes: String = procedureNotes
}
