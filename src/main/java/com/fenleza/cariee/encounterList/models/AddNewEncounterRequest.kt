/*
 * Carries the add-encounter fields as mutable properties, each set from the constructor argument
 * of the same name with no checks or defaults.
 */
package com.fenleza.cariee.encounterList.models

class AddNewEncounterRequest(AdmissionID: Int, ServiceCode: String, ProcedureDate: String, ICDCodes: String, AdmissionNotes: String, FacilityID: Int) {
    var AdmissionID: Int = AdmissionID
    var ServiceCode: String = ServiceCode
    var ProcedureDate: String = ProcedureDate
    var ICDCodes: String = ICDCodes
    var AdmissionNotes: String = AdmissionNotes
    var FacilityID: Int = FacilityID
}
