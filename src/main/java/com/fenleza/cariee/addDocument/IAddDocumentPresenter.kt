/*
 * Actions the add-document screen asks its presenter for: loading categories and uploading a
 * patient document.
 */
package com.fenleza.cariee.addDocument

import com.fenleza.cariee.addDocument.model.AddPatientDocumentUsingBase64Request

interface IAddDocumentPresenter {
    fun callDocCategory()
    fun callAddPatientDocument(addPatientDocumentUsingBase64Request: AddPatientDocumentUsingBase64Request)
}
