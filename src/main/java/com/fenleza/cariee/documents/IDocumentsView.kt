/*
 * Callbacks a documents screen implements; DocumentsPresenterImpl delivers the document list or
 * its failure reason, the raw document body as a ResponseBody, and the path result as a
 * CommonStringReturnResponse.
 */
package com.fenleza.cariee.documents

import com.fenleza.cariee.documents.model.GetDocumentsResponse
import com.fenleza.cariee.network.CommonStringReturnResponse
import okhttp3.ResponseBody

interface IDocumentsView {
    fun onSucessDocumentResponse(getDocumentsResponse: GetDocumentsResponse)
    fun onFailureDocumentResponse(reason: String)
    fun onResponseFailure(reason: String)
    fun callDocumentResponse()
    fun callPdfDoc()
    fun onPdfDocSuccess(responseBody: ResponseBody)
    fun onPdfDocFailure(reason: String)

    fun onPdfDocSuccessPath(responseBody: CommonStringReturnResponse)
    fun onPdfDocFailurePath(reason: String)
}
