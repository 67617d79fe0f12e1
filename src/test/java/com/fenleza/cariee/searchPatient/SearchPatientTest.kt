/*
 * Exercises the search screen's three outcomes: a missing first name stops the search with an
 * alert, a partial match lists patients, and no match offers to add one. The same activity is used
 * throughout, so search types both fields every time and each alert is closed before the next
 * search.
 */
package com.fenleza.cariee.searchPatient

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.addPatient.AddPatientActivity
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Search by names (and dob), open a profile; none found offers to add the patient. */
class SearchPatientTest : AppTest() {

    private fun search(activity: SearchPatientActivity, first: String, last: String) {
        type(activity, R.id.et_search_pat_firstName, first)
        type(activity, R.id.et_search_pat_lastName, last)
        activity.findViewById<View>(R.id.btn_search_pat_search).performClick()
    }

    @Test
    fun searchesOpensProfileAndOffersToAdd() {
        logIn()
        val activity = launch(SearchPatientActivity::class.java)
        search(activity, "", "lopez")
        // The alert for an empty first name names both fields.
        assertTrue(texts(latestDialog().window!!.decorView).contains("Please Enter first name, Last name"))
        latestDialog().findViewById<View>(R.id.tv_alt_dlg_ok).performClick()

        // Lower-case prefixes of both names are enough to match patient 101, and the row shows the
        // first name before the last.
        search(activity, "mar", "lop")
        val rows = activity.findViewById<RecyclerView>(R.id.rv_search_pat)
        // childCount counts the laid-out rows, so this waits for exactly one match.
        waitUntil(what = "a match") { rows.childCount == 1 }
        assertTrue(texts(rows).contains("Maria, Lopez"))
        rows.getChildAt(0).performClick()
        val profile = waitForStart(PatientProfileActivity::class.java)
        assertEquals("101", profile.getStringExtra("patientId"))

        search(activity, "Zoe", "Quinn")
        // startsWith is used because the alert's message continues after this text.
        waitUntil(what = "offer to add") { texts(latestDialog().window!!.decorView).any { it.startsWith("No Patients Found") } }
        // OK on this alert opens AddPatientActivity with the typed first name and the name of the
        // screen it came from.
        latestDialog().findViewById<View>(R.id.tv_alt_dlg_ok).performClick()
        val add = waitForStart(AddPatientActivity::class.java)
        assertEquals("Zoe", add.getStringExtra("firstName"))
        assertEquals("SearchPatientActivity", add.getStringExtra("PREVIOUS_ACTIVITY"))
    }
}
