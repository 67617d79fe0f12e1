/*
 * Carries the values for a new admission; every field is mutable and must be non-null.
 */
package com.fenleza.cariee.addOrEditAdmissionDetails.model

class AddNewAdmissionRequest(
    var patientId: Int,
    var providerId: Int,
    var facilityId: Int,
    var facilityLocation: String,
    var admissionDate: String,
    var ICDCodes: String,
    var notes: String
)
