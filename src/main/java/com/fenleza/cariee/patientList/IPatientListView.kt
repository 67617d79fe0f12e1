/*
 * These are the callbacks the patient list screen implements. Each of the three requests has a
 * success callback that receives the parsed response and a failure callback that receives a
 * message text. The presenter shown answers a 401 by opening login rather than through these
 * callbacks.
 */
package com.fenleza.cariee.patientList

import com.fenleza.cariee.patientList.model.PatientListResponse
import com.fenleza.cariee.reports.model.GetAllFacilitiesResponse
import com.fenleza.cariee.reports.model.GetAllProvidersResponse

interface IPatientListView {
    fun callPatientList()
    fun onPatientListSuccess(patientListResponse: PatientListResponse)
    fun onPatientListUnAuthorized()
    fun onPatientListFailure(reason: String)
    fun callAllFacilities()
    fun onGetAllFacilities(getAllFacilitiesResponse: GetAllFacilitiesResponse)
    fun onFailureAllFacilities(reason: String)
    fun onResponseFailure(reason: String)
    fun callAllProviders()
    fun onGetAllProviders(getAllProvidersResponse: GetAllProvidersResponse)
    fun onFailureAllProviders(reason: String)
}
