/*
 * Lists the census requests a view can start; each result comes back through ICensusView.
 */
package com.fenleza.cariee.census

import com.fenleza.cariee.census.model.CensusDocBody

interface ICensusPresenter {
    fun callCensusAllDoc()

    fun callCensusDocByDate(date: String)

    fun callCensusDocData(docId: String)

    fun uploadCensusDoc(censusBody: CensusDocBody)
}
