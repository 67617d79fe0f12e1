/*
 * Declares the screen callbacks a presenter drives: success and failure pairs for the
 * similar-patient search, adding a patient and updating one. It also has a general failure
 * callback and three call methods the view exposes to start those requests.
 */
package com.fenleza.cariee.addPatient

import com.fenleza.cariee.addPatient.model.AddPatientPopUpResponse
import com.fenleza.cariee.addPatient.model.AddPatientResponse
import com.fenleza.cariee.addPatient.model.GetUpdatePateintDetailsResponse

interface IAddPatientView{
    fun onAddPatientDetailsSuccess(addPatientPopUpResponse: AddPatientPopUpResponse)
    fun onAddPatientSuccess(addPatientResponse: AddPatientResponse)
    fun onResponseFailure(reason:String)
    fun onAddPatientFailure(reason:String)
    fun onAddPatientDetailsFailure(reason:String)
    fun callAddPatientDetailsSearch()
    fun callAddPatient()
    fun onUpdatePateintSuccess(getPateintUpdatePateintDetailsResponse: GetUpdatePateintDetailsResponse)
    fun callUpdatePatient()
    fun onFailureUpdatePatient(reason: String)
}
