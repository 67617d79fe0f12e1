/*
 * Receives each request's outcome as a success and failure pair. Successes carry the parsed
 * response object, and failures carry a message string. In TeleMainPresenter that string is the
 * server's errorDescription or a fixed fallback text.
 */
package com.fenleza.cariee.teleMain

import com.fenleza.cariee.network.CommonReturnResponse
import com.fenleza.cariee.teleMain.model.ApptMasterDataResponse
import com.fenleza.cariee.teleMain.model.PatientSearchResponse
import com.fenleza.cariee.teleMain.model.SchedulerTimingsResponse

interface ITeleMainView {
    fun onAppointmentTimeSuccess(schedulerTimingsResponse: SchedulerTimingsResponse)
    fun onAppointmentTimeFailure(reason: String)

    fun onApptAddSuccess(commonReturnResponse: CommonReturnResponse)
    /**
     * Also called with the fallback text when the call fails before any body arrives.
     */
    fun onApptAddFailure(reason: String)

    fun onApptUpdateSuccess(commonReturnResponse: CommonReturnResponse)
    fun onApptUpdateFailure(reason: String)

    fun onApptReqMasterDataSuccess(apptMasterDataResponse: ApptMasterDataResponse)
    fun onApptReqMasterDataFailure(reason: String)


    fun onPatientSearchSuccess(patientSearchResponse: PatientSearchResponse)
    fun onPatientSearchFailure(reason: String)

}
