/*
 * Groups admission, patient, provider and facility details in one mutable object that Java
 * serialization can write, since every property is a String or Int.
 */
package com.fenleza.cariee.addOrEditAdmissionDetails.model

import java.io.Serializable

class EmptyAddOrEditAdmissionDetails(
    var admissionDate: String,
    var admissionNotes: String,
    var facilityName: String,
    var facilityId: Int,
    var patientId: Int,
    var patientName: String,
    var providerName: String,
    var providerID: Int,
    var admissionID: Int,
    var location: String
) : Serializable
