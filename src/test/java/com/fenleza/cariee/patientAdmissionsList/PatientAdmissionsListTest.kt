/*
 * Opens one patient's admissions with the extras a profile screen passes, then reactivates the
 * first row. The stored admission object is read once and checked again after the click, so the
 * store must change that same object.
 */
package com.fenleza.cariee.patientAdmissionsList

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** A patient's admissions; a discharged one is made active again. */
class PatientAdmissionsListTest : AppTest() {
    @Test
    fun listsTheAdmissionsAndMakesADischargedOneActive() {
        logIn()
        val screen = launch(PatientAdmissionsListActivity::class.java, Intent(app, PatientAdmissionsListActivity::class.java)
            .putExtra("patientId", "105").putExtra("PREVIOUS_ACTIVITY", "PatientProfileActivity"))
        val admission = server.store.table("admissions").first { it.get("admissionId").asInt == 505 }
        // Waits until admission 505's discharge date appears after its colon, so the list is bound
        // before its first holder is read.
        waitForText(screen, ": ${admission.get("dischargeDate").asString}")
        screen.findViewById<RecyclerView>(R.id.rv_pat_adm_list).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tv_adm_dtl_active).performClick()
        waitUntil(what = "toast") { ShadowToast.getTextOfLatestToast() == "Admission is Active now." }
        // Being active again means status Active and an empty discharge date.
        assertEquals(listOf("Active", ""), listOf("status", "dischargeDate").map { admission.get(it).asString })
    }
}
