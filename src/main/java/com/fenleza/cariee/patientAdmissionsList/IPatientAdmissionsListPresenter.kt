/*
 * Declares the two requests a screen can ask its presenter for: loading one patient's admissions
 * and making an admission active.
 */
package com.fenleza.cariee.patientAdmissionsList

import com.fenleza.cariee.patientAdmissionsList.model.MakeAdmissionStatusToActiveRequest

interface IPatientAdmissionsListPresenter {

    fun callPatientAdmissionList(patientId : String)

    fun callMakeAdmissionStatusActive(makeAdmissionStatusToActiveRequest: MakeAdmissionStatusToActiveRequest)
}
