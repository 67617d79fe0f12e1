/*
 * Fields for a request that uploads a patient document as Base64 text.
 */
package com.fenleza.cariee.addDocument.model

class AddPatientDocumentUsingBase64Request(
    var patientId: Int,
    var documentType: String,
    var documentName: String,
    var categoryName: String,
    var ImageBase64: String
)
