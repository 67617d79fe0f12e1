/*
 * Checks patient 101's appointment list and that tapping a row passes the whole row object on. The
 * screen shows each field after a ": " prefix, so every expected text starts with one.
 */
package com.fenleza.cariee.patientAppointmentsList

import android.content.Intent
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.appointmentDetails.AppointmentDetailsActivity
import com.fenleza.cariee.patientAppointmentsList.model.GetPateintAppointmentsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A patient's appointments from the profile's button; a row opens the appointment's details. */
class PatientAppointmentsListTest : AppTest() {
    @Test
    fun listsTheAppointmentsAndOpensOne() {
        logIn()
        val screen = launch(PatientAppointmentsListActivity::class.java,
            Intent(app, PatientAppointmentsListActivity::class.java).putExtra("patientId", "101"))
        waitForText(screen, ": Riverside Clinic")
        assertTrue(texts(screen).containsAll(listOf(": Alex Smith", ": 09:00 AM")))
        clickText(screen.window.decorView, ": Riverside Clinic")
        // The details screen receives the row as a serializable extra, and calenderId 601
        // identifies which appointment was tapped.
        val row = waitForStart(AppointmentDetailsActivity::class.java).getSerializableExtra("getPatientListAppointmentsResponseData")
            as GetPateintAppointmentsResponse.GetPateintListAppointmentsResponseData
        assertEquals(601, row.calenderId)
    }
}
