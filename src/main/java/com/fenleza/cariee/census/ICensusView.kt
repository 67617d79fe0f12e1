/*
 * Receives census results: one success and one failure callback per request, plus onUnAuthorized
 * for a 401 reply. Each failure gets a readable reason, which is either the server's error
 * description or a fixed fallback message chosen by the presenter.
 */
package com.fenleza.cariee.census

import com.fenleza.cariee.census.model.CensusAllDocResponse
import com.fenleza.cariee.census.model.CensusDocByDateResponse
import com.fenleza.cariee.network.CommonReturnResponse
import com.fenleza.cariee.network.CommonStringReturnResponse

interface ICensusView {
    fun onUnAuthorized()
    fun onNoOfDocSuccess(censusAllDocResponse: CensusAllDocResponse)
    fun onNoOfDocFailure(reason: String)
    fun onDocDetailSuccess(censusDocByDateResponse: CensusDocByDateResponse)
    fun onDocDetailFailure(reason: String)
    fun onDocViewSuccess(commonStringReturnResponse: CommonStringReturnResponse)
    fun onDocViewFailure(reason: String)
    fun onCensusDocUploadSuccess(commonReturnResponse: CommonReturnResponse)
    fun onCensusDocUploadFailure(reason: String)
}
