/*
 * Drives AdvancedViewActivity, opened with the encounter list's "ADV" button, through picking
 * codes from searchable lists and submitting. It then checks the encounter rows the stub server
 * stored. One test bills admission 501 with a CPT code, an ICD code, a modifier, a quantity and a
 * date two days back. Another bills appointment 601 and then CC30 with a new ICD code and
 * quantity. The last checks that searching a list whose response is absent shows no rows.
 */
package com.fenleza.cariee.advancedView

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.patientList.PatientListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.Store
import java.util.Calendar

/** From the encounter list's "ADV", pick CPT, ICD and modifier codes by search and bill the admission. */
class AdvancedViewTest : AppTest() {

    /**
     * Opens the picker for one field, types the search text into the picker's search box and
     * clicks the row showing the wanted code, which the field should then display.
     */
    private fun pick(adv: AdvancedViewActivity, field: Int, search: String, row: String) {
        adv.findViewById<View>(field).performClick()
        type(adv, R.id.ed_sr_doc_cat, search)
        clickText(adv.findViewById<RecyclerView>(R.id.rv_autoCom_sel), row)
    }

    /**
     * Logs in, opens the appointment's encounter list and follows its ADV button into the advanced
     * view. It does not wait for any code list, so each caller waits for the lists it needs.
     */
    private fun appointmentAdvancedView(): AdvancedViewActivity {
        logIn()
        val encounters = appointmentEncounters()
        waitUntil(what = "log buttons") { texts(encounters).contains("ADV") }
        clickText(encounters.window.decorView, "ADV")
        return launch(AdvancedViewActivity::class.java, waitForStart(AdvancedViewActivity::class.java))
    }

    @Test
    fun billsTheAdmissionWithPickedCodes() {
        logIn()
        launch(PatientListActivity::class.java)
        // These extras open the list for admission 501 of patient 101 at facility 1; that
        // FacilityId reappears as facilityId "1" in the billed row.
        val encounters = launch(EncountersListActivity::class.java, Intent(app, EncountersListActivity::class.java)
            .putExtra("patientId", "101").putExtra("patientName", "Lopez, Maria").putExtra("FacilityName", "Riverside Clinic")
            .putExtra("FacilityId", "1").putExtra("admissionId", "501").putExtra("PREVIOUS_ACTIVITY", "AdmissionDetailsActivity"))
        waitUntil(what = "log buttons") { texts(encounters).contains("ADV") }
        clickText(encounters.window.decorView, "ADV")
        val adv = launch(AdvancedViewActivity::class.java, waitForStart(AdvancedViewActivity::class.java))
        // All three code responses must be present before picking, since each pick searches one of
        // those lists.
        waitUntil(what = "code lists") { adv.getCPTCodesResponseData != null && adv.getICDCodesResponseData != null && adv.getModifierResponseData != null }

        pick(adv, R.id.tv_adv_cptCode, "high", "99233")
        pick(adv, R.id.tv_adv_icdCode, "hyper", "I10")
        pick(adv, R.id.tv_adv_mod1, "separately", "25")
        assertEquals(listOf("99233", "I10", "25"), listOf(R.id.tv_adv_cptCode, R.id.tv_adv_icdCode, R.id.tv_adv_mod1).map { adv.findViewById<TextView>(it).text.toString() })
        type(adv, R.id.ed_adv_def, "2")
        // A date of service picked on this screen, two days back.
        pickDate(adv.findViewById(R.id.tv_adv_date), Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) })
        shadowOf(adv).clickMenuItem(R.id.ad_submit)

        waitUntil(what = "bill another dialog") { latestDialogTexts().any { it.contains("bill for another service") } }
        val billed = server.store.table("encounters").last()
        // Every stored field is compared as a string, so quantity "2" and facilityId "1" match.
        // The procedure date must equal Store.day(-2), the date picked two days back.
        assertEquals(listOf("501", "99233", "I10", "25", "2", "1", Store.day(-2)),
            listOf("admissionId", "cptCode", "icdCode", "modifiers", "quantity", "facilityId", "procedureDate").map { billed.get(it).asString })
        latestDialog().findViewById<View>(R.id.tv_alt_dlg_cancel).performClick()
        // Cancelling the "bill for another service" dialog is expected to leave result code 600 on
        // the activity.
        assertEquals(600, shadowOf(adv).resultCode)
    }

    @Test
    fun billsAnAppointmentWithItsIcdCode() {
        val adv = appointmentAdvancedView()
        waitUntil(what = "code lists") { adv.getCPTCodesResponseData != null && adv.getICDCodesResponseData != null }

        pick(adv, R.id.tv_adv_cptCode, "moderate", "99232")
        pick(adv, R.id.tv_adv_icdCode, "diabetes", "E11.9")
        shadowOf(adv).clickMenuItem(R.id.ad_submit)
        waitUntil(what = "bill another dialog") { latestDialogTexts().any { it.contains("bill for another service") } }
        val billed = server.store.table("encounters").last()
        assertEquals(listOf("601", "99232", "E11.9"), listOf("appointmentId", "cptCode", "icdCode").map { billed.get(it).asString })

        // "Yes", then CC30 with another ICD code and a quantity: both go with it.
        latestDialog().findViewById<View>(R.id.tv_alt_dlg_ok).performClick()
        pick(adv, R.id.tv_adv_icdCode, "hyper", "I10")
        type(adv, R.id.ed_adv_def, "2")
        adv.findViewById<View>(R.id.tv_adv_cc30).performClick()
        // The CC30 button bills CPT code 99291, so seeing that code in the last row marks the
        // second encounter as stored.
        waitUntil(what = "CC30 billed") { server.store.table("encounters").last().get("cptCode").asString == "99291" }
        assertEquals(listOf("I10", "2"), listOf("icdCode", "quantity").map { server.store.table("encounters").last().get(it).asString })
    }

    @Test
    fun searchesACodeListNotLoadedYetWithoutMatches() {
        val adv = appointmentAdvancedView()
        waitUntil(what = "code lists") { adv.getICDCodesResponseData != null }
        // As before the ICD list has arrived: typing finds nothing
        adv.getICDCodesResponseData = null
        adv.findViewById<View>(R.id.tv_adv_icdCode).performClick()
        type(adv, R.id.ed_sr_doc_cat, "hyper")
        // An adapter must still be set after typing, and it must hold no rows.
        assertEquals(0, adv.findViewById<RecyclerView>(R.id.rv_autoCom_sel).adapter!!.itemCount)
    }
}
