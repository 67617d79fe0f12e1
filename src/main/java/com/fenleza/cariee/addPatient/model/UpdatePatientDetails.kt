/*
 * Plain holder for the six patient values used in an update. Each value is required and non-null
 * at construction, and the patient ID is kept as a string.
 */
package com.fenleza.cariee.addPatient.model

class UpdatePatientDetails (FirstName: String, LastName: String, middleName: String, dob: String, Gender: String, PatientID: String) {

    var FirstName: String

    var LastName: String

    var middleName: String

    var dob: String

    var Gender: String

    var PatientID: String

    init {
        this.FirstName = FirstName
        this.LastName = LastName
        this.middleName = middleName
        this.dob = dob
        this.Gender = Gender
        this.PatientID = PatientID
    }

}
