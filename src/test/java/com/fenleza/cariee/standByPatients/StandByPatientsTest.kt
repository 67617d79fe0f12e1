/*
 * Logs in, opens the stand-by list, waits for its single seeded row and checks the row's texts. It
 * then taps the row and checks the extras the admission screen is started with.
 */
package com.fenleza.cariee.standByPatients

import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The admissions signed off to the logged-in provider; a row opens the admission. */
class StandByPatientsTest : AppTest() {
    @Test
    fun listsSignedOffPatientsAndOpensAdmission() {
        logIn()
        val activity = launch(StandByPateintsActivity::class.java)
        val rows = activity.findViewById<RecyclerView>(R.id.rv_sd_by_pat)
        // Exactly one row is expected; the wait fails on none and on more.
        waitUntil(what = "stand-by rows") { rows.childCount == 1 }
        assertTrue(texts(rows).containsAll(listOf("Khan, Aisha", "07-21-1990", "Riverside Clinic")))
        rows.getChildAt(0).performClick()
        val admission = waitForStart(AdmissionDetailsActivity::class.java)
        // facilityId travels as the string "504", and PREVIOUS_ACTIVITY carries the list screen's
        // own class name.
        assertEquals("504", admission.getStringExtra("facilityId"))
        assertEquals("StandByPateintsActivity", admission.getStringExtra("PREVIOUS_ACTIVITY"))
    }
}
