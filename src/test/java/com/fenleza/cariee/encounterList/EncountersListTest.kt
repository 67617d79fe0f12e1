package com.fenleza.cariee.encounterList

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.utils.CConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** An admission's encounters, the log-button grid, a log button adds an encounter, delete removes one; an appointment's log button saves a procedure code on the picked DOS. */
class EncountersListTest : AppTest() {
    @Test
    fun logButtonAddsAnEncounterAndDeleteRemovesIt() {
        logIn()
        launch(PatientListActivity::class.java)
        // As AdmissionDetailsActivity opens it for admission 501.
        val screen = launch(EncountersListActivity::class.java, Intent(app, EncountersListActivity::class.java)
            .putExtra("patientId", "101").putExtra("patientName", "Lopez, Maria").putExtra("FacilityName", "Riverside Clinic")
            .putExtra("FacilityId", "1").putExtra("admissionId", "501").putExtra("PREVIOUS_ACTIVITY", "AdmissionDetailsActivity"))
        val list = screen.findViewById<RecyclerView>(R.id.rv_encounters)
        waitUntil(what = "2 encounters and the buttons") { list.adapter?.itemCount == 2 && texts(screen).contains("ADV") }
        // FU1, FU2, DIS, ADV: two rows of two, the third row is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_enc_btm_trd).visibility)
        // Each log button takes its row's height, so a user sees it.
        waitUntil(what = "a log button with a height") { screen.findViewById<ViewGroup>(R.id.ll_enc_btm_fst).getChildAt(0).height > 0 }

        clickText(screen.window.decorView, "FU1")
        waitUntil(what = "3 encounters") { list.adapter?.itemCount == 3 }
        val added = server.store.table("encounters").last()
        assertEquals("99231", added.get("cptCode").asString)
        assertEquals(CConstants.SELECTED_DATE, added.get("procedureDate").asString)

        // The newest row is first; its delete icon removes it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_enc_del).performClick()
        waitUntil(what = "2 encounters") { list.adapter?.itemCount == 2 }
        assertEquals(2, server.store.table("encounters").count { it.get("admissionId")?.asInt == 501 })
    }

    @Test
    fun logButtonSavesAProcedureCodeOnThePickedDos() {
        logIn()
        val screen = appointmentEncounters()
        waitUntil(what = "log buttons") { texts(screen).contains("FU1") }
        pickDate(screen.findViewById(R.id.tv_enc_btm_dos), Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) })

        val before = server.store.table("encounters").size
        clickText(screen.window.decorView, "FU1")
        waitUntil(what = "the procedure code") { server.store.table("encounters").size > before }
        assertEquals(screen.findViewById<TextView>(R.id.tv_enc_btm_dos).text.toString(), server.store.table("encounters").last().get("procedureDate").asString)
    }
}
