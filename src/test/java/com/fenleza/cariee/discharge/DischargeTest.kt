/*
 * Discharges through DischargeActivity three times and checks what the stub server stored after
 * each one. Admission 501, reached from the patient's admissions list and its details screen, gets
 * DC1 with provider Jones picked; this stores status Discharged, followupProviderId 12 and today's
 * date. Appointment 601, opened with the extras its details screen sends, stores the picked
 * provider 12. DC0 from the appointment's encounter list, with no provider picked, stores the
 * logged-in provider 11.
 */
package com.fenleza.cariee.discharge

import android.content.Intent
import android.view.View
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.patientAdmissionsList.PatientAdmissionsListActivity
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.scheduler.model.GetSchedulerResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.Store

/** Discharge with DC1 and a picked follow-up provider: an admission from its details, an appointment as its details open it. */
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
        // Picking "Jones" and confirming with OK sets the follow-up provider before any discharge
        // code is chosen.
        clickText(latestDialog().window!!.decorView, "Jones")
        latestDialog().findViewById<View>(R.id.tv_alt_dlg_ok).performClick()
        // Clicking the DC1 code text sends the discharge.
        clickText(screen.window.decorView, "DC1")
        waitUntil(what = "success dialog") { latestDialogTexts().contains("Discharged Successfully.") }
        val admission = server.store.table("admissions").first { it.get("admissionId").asInt == 501 }
        // All values are compared as strings: followupProviderId must read "12" and dischargeDate
        // must equal Store.day(0).
        assertEquals(listOf("Discharged", "DC1", "12", Store.day(0)),
            listOf("status", "dischargeCode", "followupProviderId", "dischargeDate").map { admission.get(it).asString })

        // An appointment, with the extras its details screen sends (its provider 11): the picked provider is sent.
        val appointment = launch(DischargeActivity::class.java, Intent(app, DischargeActivity::class.java)
            .putExtra("appointmentId", 601).putExtra("providerId", 11).putExtra("getSecheulerResponseData", GetSchedulerResponse.GetSchedulerResponseData())
            .putExtra("PREVIOUS_ACTIVITY", "AppointmentDetailsActivity"))
        // This screen was opened with an empty GetSchedulerResponseData and providerId 11, so the
        // provider picked next must take the place of 11.
        appointment.findViewById<View>(R.id.tv_dis_sel_prov).performClick()
        clickText(latestDialog().window!!.decorView, "Jones")
        latestDialog().findViewById<View>(R.id.tv_alt_dlg_ok).performClick()
        clickText(appointment.window.decorView, "DC1")
        // The appointment row is expected to gain followupProviderId only from this discharge, so
        // the field's presence marks the discharge as stored.
        waitUntil(what = "appointment discharged") { server.store.table("appointments").first { it.get("appointmentId").asInt == 601 }.has("followupProviderId") }
        assertEquals(12, server.store.table("appointments").first { it.get("appointmentId").asInt == 601 }.get("followupProviderId").asInt)

        // DC0 from the appointment's encounter list, no provider picked: the logged-in provider (11) is sent.
        val encounters = appointmentEncounters()
        waitUntil(what = "log buttons") { texts(encounters).contains("DIS") }
        clickText(encounters.window.decorView, "DIS")
        val fromList = launch(DischargeActivity::class.java, waitForStart(DischargeActivity::class.java))
        clickText(fromList.window.decorView, "DC0")
        // The row still holds 12 from the previous discharge, so a value other than 12 marks the
        // DC0 write.
        waitUntil(what = "DC0 discharge") { server.store.table("appointments").first { it.get("appointmentId").asInt == 601 }.get("followupProviderId").asInt != 12 }
        assertEquals(11, server.store.table("appointments").first { it.get("appointmentId").asInt == 601 }.get("followupProviderId").asInt)
    }
}
