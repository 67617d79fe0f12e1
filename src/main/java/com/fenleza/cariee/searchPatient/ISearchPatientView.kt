/*
 * Callbacks a patient-search screen implements so a presenter can start searches and report
 * results or failures.
 */
package com.fenleza.cariee.searchPatient

import com.fenleza.cariee.addPatient.model.AddPatientPopUpResponse

interface ISearchPatientView {

    fun callSearch()
    fun onSuccessSearch(addPatientPopUpResponse: AddPatientPopUpResponse)

    fun onFailureSearch(reason: String)
    fun onResponseFailure(reason: String)
}
