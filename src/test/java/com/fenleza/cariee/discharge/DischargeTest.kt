package com.fenleza.cariee.discharge

import android.content.Intent
import android.view.View
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.patientAdmissionsList.PatientAdmissionsListActivity
import com.fenleza.cariee.patientList.PatientListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.Store

/** J26: from a patient's admissions, open the admission and discharge it with DC1 and a picked follow-up provider. */
class DischargeTest : AppTest() {
    @Test
    fun dischargesTheAdmissionWithAFollowUpProvider() {
        logIn()
        launch(PatientListActivity::class.java)
        val admissions = launch(PatientAdmissionsListActivity::class.java, Intent(app, PatientAdmissionsListActivity::class.java)
            .putExtra("patientId", "101").putExtra("PREVIOUS_ACTIVITY", "PatientProfileActivity"))
        waitForText(admissions, "Riverside Clinic")
        clickText(admissions.window.decorView, "Riverside Clinic")
        val details = launch(AdmissionDetailsActivity::class.java, waitForStart(AdmissionDetailsActivity::class.java))
        waitForText(details, "Lopez, Maria")
        details.findViewById<View>(R.id.tv_admis_dtl_discharge).performClick()
        val screen = launch(DischargeActivity::class.java, waitForStart(DischargeActivity::class.java))

        screen.findViewById<View>(R.id.tv_dis_sel_prov).performClick()
        clickText(latestDialog().window!!.decorView, "Jones")
        latestDialog().findViewById<View>(R.id.tv_alt_dlg_ok).performClick()
        clickText(screen.window.decorView, "DC1")
        waitUntil(what = "success dialog") { latestDialogTexts().contains("Discharged Successfully.") }
        val admission = server.store.table("admissions").first { it.get("admissionId").asInt == 501 }
        assertEquals(listOf("Discharged", "DC1", "12", Store.day(0)),
            listOf("status", "dischargeCode", "followupProviderId", "dischargeDate").map { admission.get(it).asString })
    }
}
