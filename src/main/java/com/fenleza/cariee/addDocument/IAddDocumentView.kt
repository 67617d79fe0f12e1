/*
 * Contract for the add-document screen. The presenter shown calls the success and failure methods
 * for category loading and for document upload. On failure it always passes the same fixed
 * message, whatever the error was.
 */
package com.fenleza.cariee.addDocument

import com.fenleza.cariee.addDocument.model.AddPatientDocumentUsingBase64Response
import com.fenleza.cariee.addDocument.model.GetDocCategoryResponse

interface IAddDocumentView {
    fun callSearchDocCat()

    fun onSuccessSearchDocCat(getDocCategoryResponse: GetDocCategoryResponse)

    fun onFailureSearchDocCat(reason: String)
    fun onResponseFailureError(reason: String)
    fun onSuccessAddPatientDocument(addPatientDocumentUsingBase64Response: AddPatientDocumentUsingBase64Response)

    fun onFailureAddPatientDocument(reason: String)

    fun callAddPatientDocment()
}
