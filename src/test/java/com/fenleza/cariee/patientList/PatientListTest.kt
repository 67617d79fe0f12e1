/*
 * Tests the patient list screen. Its MY and Group tabs are RecyclerViews inside fragments that
 * exist only after the first list arrives, so rows looks them up null-safely. Both tests clear
 * CConstants.SELECTED_DATE before launching, and clearDate clears it after each test, so a date
 * picked here does not reach other tests. New admissions go straight into the server's store on
 * days given by Store.day offsets, and the screen fetches them on launch or refresh.
 */
package com.fenleza.cariee.patientList

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.utils.CConstants
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Store

/** Admitted patients of a day in MY / Group tabs under facility headers; filter, date, refresh, open. */
@Config(qualifiers = "h2000dp")
class PatientListTest : AppTest() {

    @After
    fun clearDate() {
        CConstants.SELECTED_DATE = ""
    }

    // Empty until the first list arrives: the tabs' fragments are made with it.
    private fun rows(list: PatientListActivity, id: Int): List<String> = list.findViewById<RecyclerView>(id)?.let { texts(it) } ?: emptyList()

    @Test
    fun listsFiltersChangesDateRefreshesAndOpens() {
        logIn()
        CConstants.SELECTED_DATE = ""
        val list = launch(PatientListActivity::class.java)
        // The Group tab is awaited because this patient appears only in Group, and both tabs fill
        // from the same load.
        waitUntil(what = "group rows") { rows(list, R.id.rv_group_frag_patientList).contains("Carter, John") }
        // MY: the provider's own patients under their facilities; Group: everyone
        val my = rows(list, R.id.rv_my_frag_patientList)
        // MY holds facility headers followed by their patients and a visit-type label; another
        // provider's patient must not appear in it.
        assertTrue(my.containsAll(listOf("Lakeview Hospital", "Novak, Peter", "Riverside Clinic", "Lopez, Maria", "Followup")))
        assertFalse(my.contains("Carter, John"))
        // The same load fills the global facility and provider lists that other screens' pickers
        // read.
        assertTrue(CConstants.allFacilities!!.any { it.facilityName == "Telehealth Visit" })
        assertTrue(CConstants.allProviders!!.any { it.providerName == "Robin Jones" && it.providerId == 12 })

        // Group filtered by one facility
        list.findViewById<View>(R.id.ll_pat_list_group).performClick()
        // The filter sheet is a dialog that lists facility names, and picking one narrows Group to
        // that facility.
        clickText(latestDialog().window!!.decorView, "Riverside Clinic")
        waitUntil(what = "filtered group") { !rows(list, R.id.rv_group_frag_patientList).contains("Carter, John") }
        assertTrue(rows(list, R.id.rv_group_frag_patientList).contains("Lopez, Maria"))

        // Refresh picks up a new admission
        server.store.table("admissions") += JsonObject().apply {
            // Provider 11 is the logged-in provider, so this admission shows under MY after
            // refresh; an admissionDate of day 0 puts it in today's list.
            addProperty("admissionId", 601); addProperty("patientId", 105); addProperty("providerId", 11)
            addProperty("facilityId", 3); addProperty("admissionDate", Store.day(0)); addProperty("room", "1A"); addProperty("status", "Active")
        }
        // clickMenuItem fires the toolbar's refresh item as a tap would.
        shadowOf(list).clickMenuItem(R.id.action_refresh)
        waitUntil(what = "refreshed rows") { rows(list, R.id.rv_my_frag_patientList).contains("Lopez, Grace") }
        assertTrue(rows(list, R.id.rv_my_frag_patientList).contains("New Consult"))

        // Another day: only who was admitted by then
        list.iv_base_downarrow!!.performClick()
        // The destructuring order shows Store.day text is month, day, year. The picker takes a
        // zero-based month, so for month 3 and day 9 it gets 2 and 9.
        val (month, day, year) = Store.day(-5).split("-").map { it.toInt() }
        (latestDialog() as DatePickerDialog).apply { updateDate(year, month - 1, day) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil(what = "rows of the day") { rows(list, R.id.rv_group_frag_patientList).let { it.contains("Carter, John") && !it.contains("Lopez, Maria") } }
        // The action bar title carries the picked day in the same Store.day form.
        assertEquals("Patient List(${Store.day(-5)})", list.supportActionBar!!.title)

        clickText(list.findViewById(R.id.rv_group_frag_patientList), "Carter, John")
        val admission = waitForStart(AdmissionDetailsActivity::class.java)
        // The details screen receives the row's facilityId extra as text.
        assertEquals("502", admission.getStringExtra("facilityId"))
    }

    @Test
    fun keepsFacilityNamesDifferingInCaseUnderOneHeader() {
        logIn()
        CConstants.SELECTED_DATE = ""
        // Facility 4's name differs from an existing one only in case. One admission per facility
        // on day 0 puts patients under both spellings.
        server.store.table("facilities") += JsonObject().apply { addProperty("facilityId", 4); addProperty("facilityName", "riverside clinic") }
        for ((admission, patient, facility) in listOf(Triple(601, 105, 4), Triple(602, 103, 1))) server.store.table("admissions") += JsonObject().apply {
            addProperty("admissionId", admission); addProperty("patientId", patient); addProperty("providerId", 11)
            addProperty("facilityId", facility); addProperty("admissionDate", Store.day(0)); addProperty("room", "1A"); addProperty("status", "Active")
        }
        val list = launch(PatientListActivity::class.java)
        waitUntil(what = "group rows") { rows(list, R.id.rv_group_frag_patientList).contains("Carter, John") }
        // Each tab, whole and then filtered by the facility
        for ((tab, sheet) in listOf(R.id.rv_my_frag_patientList to R.id.ll_pat_list_my, R.id.rv_group_frag_patientList to R.id.ll_pat_list_group)) {
            // With ignoreCase true, headers of either spelling are counted, so exactly one header
            // shows that the two were merged.
            assertEquals(1, rows(list, tab).count { it.equals("Riverside Clinic", true) })
            assertTrue(rows(list, tab).containsAll(listOf("Lopez, Maria", "Lopez, Grace", "Khan, Aisha")))
            list.findViewById<View>(sheet).performClick()
            clickText(latestDialog().window!!.decorView, "Riverside Clinic")
            // The wait ends once a patient of another facility has gone; patients under both
            // spellings must then remain.
            waitUntil(what = "filtered rows") { !rows(list, tab).contains("Novak, Peter") }
            assertTrue(rows(list, tab).containsAll(listOf("Lopez, Maria", "Lopez, Grace", "Khan, Aisha")))
        }
    }
}
