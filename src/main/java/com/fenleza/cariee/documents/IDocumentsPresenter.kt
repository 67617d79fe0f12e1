/*
 * Starts the documents requests: a patient's list, a document's details, its path.
 */
package com.fenleza.cariee.documents

interface IDocumentsPresenter {
    fun callPateintDocuments(patientId: String)
    fun callPatientDocDetails(docRef: String)
    fun callPatientDocDetailsPath(docRef: String)
}
