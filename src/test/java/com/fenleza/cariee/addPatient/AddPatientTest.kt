/*
 * Exercises AddPatientActivity in three ways: saving a new patient after the required-field alert,
 * choosing an existing match from the similar-patients dialog, and editing the patient that the
 * profile screen opens. Each test logs in first. Each then checks both the screen the app starts
 * next and the rows in the stub server's patients table, read back through the patient helper.
 */
package com.fenleza.cariee.addPatient

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.addOrEditAdmissionDetails.AddOrEditAdmissionDetails
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Add a patient after the similar-patient check, pick a similar one, edit from the profile. */
class AddPatientTest : AppTest() {

    /**
     * Opens the DOB field's date picker, sets the date and confirms it. The month is passed
     * 1-based and shifted to DatePicker's 0-based month, so (1990, 2, 3) becomes updateDate(1990,
     * 1, 3), which the first test expects stored as 02-03-1990.
     */
    private fun pickDob(activity: AddPatientActivity, year: Int, month: Int, day: Int) {
        activity.findViewById<View>(R.id.tv_add_pat_dob).performClick()
        (latestDialog() as DatePickerDialog).apply { updateDate(year, month - 1, day) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Reads a patient row from the stub server's store by numeric id; first throws if no row has
     * that id.
     */
    private fun patient(id: Int) = server.store.table("patients").first { it.get("patientId").asInt == id }

    @Test
    fun addsANewPatientAndOpensTheProfile() {
        logIn()
        val add = launch(AddPatientActivity::class.java, Intent(app, AddPatientActivity::class.java)
            .putExtra("firstName", "Zoe").putExtra("lastName", "Quinn").putExtra("dob", "").putExtra("PREVIOUS_ACTIVITY", "SearchPatientActivity"))
        // Saving with only the names filled in (DOB sent as an empty extra and no gender chosen)
        // must raise the required-field alert.
        add.findViewById<View>(R.id.iv_save_add_pat).performClick()
        assertTrue(texts(latestDialog().window!!.decorView).contains("Please Enter first name, Last name, DOB and Gender"))
        latestDialog().findViewById<View>(R.id.tv_alt_dlg_ok).performClick()
        pickDob(add, 1990, 2, 3)
        add.findViewById<View>(R.id.tv_add_pat_female).performClick()
        add.findViewById<View>(R.id.iv_save_add_pat).performClick()
        // The new patient is expected to get id 106, and the profile is started with that id as an
        // int extra.
        assertEquals(106, waitForStart(PatientProfileActivity::class.java).getIntExtra("patientId", 0))
        // The DOB picked as 3 February 1990 is stored in MM-dd-yyyy form, and the female button is
        // stored as "F".
        assertEquals(listOf("Zoe", "Quinn", "02-03-1990", "F"), listOf("firstName", "lastName", "dob", "gender").map { patient(106).get(it).asString })
    }

    @Test
    fun similarPatientIsPickedForANewAdmission() {
        logIn()
        val add = launch(AddPatientActivity::class.java)
        type(add, R.id.et_add_pat_firstName, "Maria")
        type(add, R.id.et_add_pat_lastName, "Lopez")
        pickDob(add, 1968, 3, 14)
        add.findViewById<View>(R.id.tv_add_pat_female).performClick()
        // This button runs the similar-patient check; Maria Lopez with the 14 March 1968 DOB must
        // match exactly one existing row.
        add.findViewById<View>(R.id.btn_add_pat_addPatient).performClick()
        waitUntil(what = "similar patients") { latestDialog().findViewById<RecyclerView>(R.id.rv_add_pat_details)?.childCount == 1 }
        latestDialog().findViewById<RecyclerView>(R.id.rv_add_pat_details).getChildAt(0).performClick()
        val admission = waitForStart(AddOrEditAdmissionDetails::class.java)
        assertEquals("101", admission.getStringExtra("patientId"))
        assertEquals("Lopez, Maria", admission.getStringExtra("patientName"))
        // Picking the match must not create a patient, so the table keeps its five rows.
        assertEquals(5, server.store.table("patients").size)
    }

    @Test
    fun editsThePatientOfTheProfile() {
        logIn()
        val profile = launch(PatientProfileActivity::class.java, Intent(app, PatientProfileActivity::class.java)
            .putExtra("patientId", "102").putExtra("PREVIOUS_ACTIVITY", "SearchPatientActivity"))
        waitForText(profile, "Carter,  John(M)")
        shadowOf(profile).clickMenuItem(R.id.action_edit)
        // The edit menu starts AddPatientActivity for a result. Its intent is reused both to
        // launch the form and, later, to return the result to the profile.
        val edit = shadowOf(profile).nextStartedActivityForResult
        val add = launch(AddPatientActivity::class.java, edit.intent)
        assertEquals("John", add.findViewById<EditText>(R.id.et_add_pat_firstName).text.toString())
        type(add, R.id.et_add_pat_firstName, "Johnny")
        add.findViewById<View>(R.id.iv_save_add_pat).performClick()
        waitUntil(what = "update") { add.isFinishing }
        assertEquals(AddPatientActivity.EDIT_RESULT_CODE, shadowOf(add).resultCode)
        assertEquals("Johnny", patient(102).get("firstName").asString)
        // The result is passed back by hand, and the profile's title must then show the new first
        // name.
        shadowOf(profile).receiveResult(edit.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        waitForText(profile, "Carter,  Johnny(M)")
    }
}
