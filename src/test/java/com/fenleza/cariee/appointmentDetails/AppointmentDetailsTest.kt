/*
 * Opens today's appointments from the scheduler shown after login and checks two detail screens:
 * one whose patient is registered and one whose patient is not. For Maria Lopez, the test checks
 * the shown fields, the dial intent, and the profile and documents screens opened with patient
 * 101. For Nora Quinn, it registers the patient through AddPatientActivity and checks that the
 * appointment gets the new patient's id.
 */
package com.fenleza.cariee.appointmentDetails

import android.content.Intent
import android.view.View
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.addPatient.AddPatientActivity
import com.fenleza.cariee.documents.DocumentsActivity
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The details of an appointment, and registering its patient. */
class AppointmentDetailsTest : AppTest() {

    /** The details of today's appointment of [patient], opened from its row. */
    private fun openDetails(patient: String): AppointmentDetailsActivity {
        // The screen logIn returns is used as the scheduler, whose rv_sdr list holds the
        // appointment rows clicked by name.
        val scheduler = logIn()
        waitForText(scheduler, patient)
        clickText(scheduler.findViewById(R.id.rv_sdr), patient)
        return launch(AppointmentDetailsActivity::class.java, waitForStart(AppointmentDetailsActivity::class.java))
    }

    @Test
    fun showsTheAppointmentDialsAndOpensProfileAndDocuments() {
        val details = openDetails("Lopez, Maria")
        assertTrue(texts(details).containsAll(listOf("Lopez, Maria", "03-14-1968", "Riverside Clinic", "Scheduled", "Alex Smith",
            "09:00 AM", "Blood pressure review", "Profile", "Documents")))
        // A registered patient's screen hides the register button; the second test checks the
        // reverse case with the navigation row.
        assertFalse(details.findViewById<View>(R.id.btn_pat_register).isShown)

        details.findViewById<View>(R.id.tv_apt_dtl_contact).performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only the digits of the dial URI's number are compared, so any formatting of the phone
        // number is ignored.
        assertEquals("5551230001", dial.data!!.schemeSpecificPart.filter(Char::isDigit))
        details.findViewById<View>(R.id.tv_apt_tele_profile).performClick()
        assertEquals("101", waitForStart(PatientProfileActivity::class.java).getStringExtra("patientId"))
        details.findViewById<View>(R.id.tv_apt_tele_documents).performClick()
        assertEquals("101", waitForStart(DocumentsActivity::class.java).getStringExtra("patientId"))
    }

    @Test
    fun registersThePatientAndAttachesThem() {
        val details = openDetails("Quinn, Nora")
        assertFalse(details.findViewById<View>(R.id.ll_tele_navs).isShown)
        details.findViewById<View>(R.id.btn_pat_register).performClick()
        val request = waitForStart(AddPatientActivity::class.java)
        val add = launch(AddPatientActivity::class.java, request)
        // No field is typed here. The request from the appointment screen must carry enough data
        // for a save, since the stored last name Quinn is checked below.
        add.findViewById<View>(R.id.btn_add_pat_addPatient).performClick()
        waitUntil(what = "the new patient") { add.isFinishing }
        shadowOf(details).receiveResult(request, shadowOf(add).resultCode, shadowOf(add).resultIntent)

        waitUntil(what = "the patient's navigation row") { details.findViewById<View>(R.id.ll_tele_navs).isShown }
        val patient = server.store.table("patients").last()
        assertEquals("Quinn", patient.get("lastName").asString)
        // Appointment 602's row must now hold the new patient's id; the two JSON elements are
        // compared directly.
        assertEquals(patient.get("patientId"), server.store.table("appointments").first { it.get("appointmentId").asInt == 602 }.get("patientId"))
        details.onBackPressed()
        // Going back after registering must leave result code 200.
        assertEquals(200, shadowOf(details).resultCode)
    }
}
