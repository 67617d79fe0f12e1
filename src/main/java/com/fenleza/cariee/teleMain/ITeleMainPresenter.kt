/*
 * Declares the requests the screen can start: provider master data, scheduler timings for a date,
 * a patient search by URL, and adding or updating an appointment.
 */
package com.fenleza.cariee.teleMain

import com.fenleza.cariee.teleMain.model.ApptPostBody

interface ITeleMainPresenter {
    fun getApptReqMasterData(
            providerId: String)

    fun getSchedulerTimings(schedulerID: String,
                            facilityID: String,
                            appointmentDate: String,
                            renderType: String)

    fun patientSearch(url: String)

    fun sendAppointment(apptPostBody: ApptPostBody)

    fun updateAppointment(apptPostBody: ApptPostBody)

}
