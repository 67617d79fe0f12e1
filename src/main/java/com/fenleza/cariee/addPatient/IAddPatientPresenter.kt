/*
 * Declares the three add-patient requests a view can start: a similar-patient search by name and
 * date of birth, creating a new patient, and updating an existing one.
 */
package com.fenleza.cariee.addPatient

import com.fenleza.cariee.addPatient.model.AddPatientData
import com.fenleza.cariee.addPatient.model.AddPatientPopUpResponse
import com.fenleza.cariee.addPatient.model.UpdatePatientDetails

interface IAddPatientPresenter {
        fun getPatientDetails(firstName:String,lastName:String,dob:String,  addPatientPopUpResponse: AddPatientPopUpResponse)
        fun addNewPatient(addPatientResponse: AddPatientData)
        fun updateExistencePateintDetails(updatePatientDetails: UpdatePatientDetails)

}
