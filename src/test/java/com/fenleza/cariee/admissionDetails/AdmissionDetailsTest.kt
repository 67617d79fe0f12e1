/*
 * Opens admission 501 on the patient-list path and checks its shown fields. It then signs the
 * admission off to a provider picked in the dialog and bills the standby encounter. Both actions
 * are verified in the stub server's store: status SignedOff with signedOffTo 12, then an encounter
 * for the admission with CPT code SGOFF.
 */
package com.fenleza.cariee.admissionDetails

import android.content.Intent
import android.view.View
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.patientList.PatientListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Admission details from the patient list; sign off to a provider picked in the sheet; standby encounter. */
class AdmissionDetailsTest : AppTest() {
    @Test
    fun showsTheAdmissionSignsItOffAndBillsStandby() {
        logIn()
        launch(PatientListActivity::class.java)
        val screen = launch(AdmissionDetailsActivity::class.java, Intent(app, AdmissionDetailsActivity::class.java)
            .putExtra("facilityId", "501").putExtra("PREVIOUS_ACTIVITY", "PatientListActivity"))
        waitForText(screen, "Lopez, Maria")
        assertTrue(texts(screen).containsAll(listOf("03-14-1968", "Riverside Clinic", "12B", "Alex Smith", "Observation", "Active")))

        screen.findViewById<View>(R.id.tv_admis_dtl_signOff).performClick()
        // Picking "Jones" in the provider dialog leads to a confirmation naming the chosen
        // provider, and OK sends the sign-off.
        clickText(latestDialog().window!!.decorView, "Jones")
        assertTrue(latestDialogTexts().any { it.contains("Do you want to sign off to") })
        latestDialog().findViewById<View>(R.id.tv_alt_dlg_ok).performClick()
        val admission = server.store.table("admissions").first { it.get("admissionId").asInt == 501 }
        waitUntil(what = "sign-off") { admission.get("status").asString == "SignedOff" }
        assertEquals(12, admission.get("signedOffTo").asInt)

        screen.findViewById<View>(R.id.tv_admis_dtl_standby).performClick()
        waitUntil(what = "standby encounter") {
            // Some encounter rows may lack admissionId; the safe call turns those into null, which
            // never equals 501.
            server.store.table("encounters").any { it.get("admissionId")?.asInt == 501 && it.get("cptCode").asString == "SGOFF" }
        }
    }
}
