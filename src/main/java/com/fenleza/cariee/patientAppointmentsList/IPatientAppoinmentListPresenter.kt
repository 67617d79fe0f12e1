/*
 * Declares the one request a view makes to load appointments.
 */
package com.fenleza.cariee.patientAppointmentsList

interface IPatientAppoinmentListPresenter {
    /**
     * The activity passes its "patientId" intent extra here, or an empty string when that extra is
     * absent.
     */
    fun callPatientAppoinmentsList(profileId: String)
}
