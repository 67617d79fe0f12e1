package com.fenleza.cariee.addOrEditAdmissionDetails

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.utils.DateConvert
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The details screen's Edit opens the admission in the form. In the teleHealth build the form
 * has no Save/Update menu (it is behind isCariee()), so nothing is posted from here.
 */
class AddOrEditAdmissionDetailsTest : AppTest() {
    @Test
    fun editOpensTheAdmissionWithoutASaveMenu() {
        logIn()
        val details = launch(AdmissionDetailsActivity::class.java, Intent(app, AdmissionDetailsActivity::class.java)
            .putExtra("facilityId", "501").putExtra("PREVIOUS_ACTIVITY", "PatientListActivity"))
        waitForText(details, "Lopez, Maria")
        details.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.admis_del_edit, 0)

        val form = launch(AddOrEditAdmissionDetails::class.java, waitForStart(AddOrEditAdmissionDetails::class.java))
        val day = server.store.table("admissions").first { it.get("admissionId").asInt == 501 }.get("admissionDate").asString
        assertTrue(texts(form).containsAll(listOf("Maria  Lopez", "Riverside Clinic", "12B", "Alex Smith", "Observation",
            DateConvert.convertStringToDate(day, "MM-dd-yyyy", "EEE dd MMM yyyy"))))
        idle()
        assertNull(form.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.admis_update))
    }
}
