package com.fenleza.cariee.addPatient.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of AddNewPatientDetails. The keys are those of UpdatePatientDetails without the id.
 */
class AddPatientData(
    @SerializedName("FirstName")
    @Expose
    var firstName: String,

    @SerializedName("LastName")
    @Expose
    var lastName: String,

    @SerializedName("middleName")
    @Expose
    var middleName: String,

    @SerializedName("dob")
    @Expose
    var dob: String,

    @SerializedName("Gender")
    @Expose
    var gender: String
)
