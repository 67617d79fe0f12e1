/*
 * Carries the values for changing an existing admission, identified by admissionId; every field is
 * non-null.
 */
package com.fenleza.cariee.addOrEditAdmissionDetails.model

class UpdateAdmissionRequest(
    var admissionId: Int,
    var patientId: Int,
    var providerId: Int,
    var facilityId: Int,
    var location: String,
    var admissionDate: String,
    var ICDCode: String,
    var notes: String
)
