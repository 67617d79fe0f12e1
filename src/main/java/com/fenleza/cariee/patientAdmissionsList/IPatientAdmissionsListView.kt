/*
 * Declares the callbacks a screen implements to receive admission-list and activation results from
 * a presenter and taps from list rows. It also has entry points that start each request again.
 * These entry points take no arguments, so the implementer has to supply the patient id and the
 * activation request itself.
 */
package com.fenleza.cariee.patientAdmissionsList

import com.fenleza.cariee.patientAdmissionsList.model.GetPatientAdmissionsListResponse
import com.fenleza.cariee.patientAdmissionsList.model.MakeAdmissionStatusToActiveResponse

interface IPatientAdmissionsListView {

    fun onSuccessPatientAdmissionList(patientAdmissionsListResponse: GetPatientAdmissionsListResponse)

    fun onFailurePatientAdmissionList(reason : String)

    /**
     * The implementer must find the patient id on its own, since none is passed in.
     */
    fun callPatinetAdmissionList()

    /**
     * Uses whatever activation request the implementer stored before this call.
     */
    fun callMakeAdmissionStatusActive()

    fun onFailureMakeAdmissionStatusActive(reason : String)

    fun onSuccessMakeAdmissionStatusActive(makeAdmissionStatusToActiveResponse: MakeAdmissionStatusToActiveResponse)

    fun onAdapterOnClickListner(getPatientAdmissionsListResponseData: GetPatientAdmissionsListResponse.PatientAdmissionListResponseData)

    fun onResponseFailure(reason: String)

    fun AdapterAciveButtonOnClickListener(getPatientAdmissionsListResponseData: GetPatientAdmissionsListResponse.PatientAdmissionListResponseData)

    fun AdapterEncounterOnClickListener(getPatientAdmissionsListResponseData: GetPatientAdmissionsListResponse.PatientAdmissionListResponseData)
}
