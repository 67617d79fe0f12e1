/*
 * Wraps a single document entry in a Serializable holder whose dcl property can be reassigned.
 */
package com.fenleza.cariee.documents.model

import java.io.Serializable

class DocumentChildList(var dcl: GetDocumentsResponse.GetDocumentsResponseData) : Serializable{

}
