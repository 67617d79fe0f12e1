/*
 * Books and edits appointments through the booking screen against the stub server. Each test logs
 * in to reach the scheduler's day view and captures the intent that view fires. It then builds the
 * booking screen from that intent under its own controller and fills the form through the screen's
 * pop-up lists. Finally it confirms the success alert, checks the stored appointments row, and
 * hands result code 512 back to the day view to see the change there.
 */
package com.fenleza.cariee.teleMain

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.scheduler.SchedulerActivity
import com.fenleza.cariee.teleMain.fragments.ExistingPatientFrag
import com.fenleza.cariee.teleMain.fragments.NewPatientFrag
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import java.time.Duration
import java.util.Calendar

/** A new appointment for a chart patient, one for a new patient, and an edited appointment. */
class TeleMainTest : AppTest() {
    /**
     * Set by each test: the day view that started the booking screen, the intent it used, and the
     * controller that moves the booking screen through its lifecycle.
     */
    private lateinit var scheduler: SchedulerActivity
    private lateinit var request: Intent
    private lateinit var controller: ActivityController<TeleMainActivity>

    /** The screen the appointments screen starts, once its master data made [tabs] tabs. */
    private fun openTele(tabs: Int): TeleMainActivity {
        // Only the started intent is captured here; the activity itself is built from it below.
        request = waitForStart(TeleMainActivity::class.java)
        // As on a device, the first frame is laid out before the master data arrives: the server
        // waits for the store while the test holds it.
        val tele = synchronized(server.store) {
            // The stub server handles each request inside synchronized(store), so holding the
            // store here makes its replies wait. Meanwhile setup and 100 ms of main-looper time
            // draw the first frame without master data. The controller is kept for the pause and
            // resume in the first test.
            Robolectric.buildActivity(TeleMainActivity::class.java, request).setup().also { controller = it }.get()
                .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        // The tab count shows the master data has arrived: 2 tabs for a new booking, 1 when an
        // appointment is edited.
        waitUntil(what = "master data") { tele.findViewById<TabLayout>(R.id.tl_sliding_tabs).tabCount == tabs }
        return tele
    }

    private fun text(form: View, id: Int) = form.findViewById<TextView>(id).text.toString()

    /**
     * List data comes from the server, so the text must be laid out before clickText can find it.
     */
    private fun tap(list: RecyclerView, text: String) {
        waitUntil(what = "\"$text\" in the list") { texts(list).contains(text) }
        clickText(list, text)
    }

    private fun pickTimes(tele: TeleMainActivity, form: View, vararg times: String) {
        form.findViewById<View>(R.id.tv_appt_time).performClick()
        times.forEach { tap(tele.rv_appt_times, it) }
        tele.popupWindow!!.contentView.findViewById<View>(R.id.btn_selected_appt).performClick()
    }

    /** Waits for the app's alert with [message] and presses its OK. */
    private fun confirm(message: String) {
        // A dialog from an earlier step may still be the latest one, so the wait checks the
        // dialog's texts and not just that a dialog exists.
        waitUntil(what = message) { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains(message) } == true }
        latestDialog().findViewById<View>(R.id.tv_alt_dlg_ok).performClick()
    }

    /** The screen closed with 512 and the appointments screen, told so, shows [text]. */
    private fun backToTheDay(tele: TeleMainActivity, text: String) {
        // The result does not reach the scheduler on its own here. receiveResult passes the code
        // and intent to it against the request it started.
        assertEquals(512, shadowOf(tele).resultCode)
        shadowOf(scheduler).receiveResult(request, shadowOf(tele).resultCode, shadowOf(tele).resultIntent)
        waitForText(scheduler, text)
    }

    /**
     * With no id, or one no row has, this falls back to the last row. That is the appointment just
     * added, since the stub's save appends new rows at the end. An empty table throws.
     */
    private fun saved(id: Int? = null) = server.store.table("appointments").let { rows -> rows.firstOrNull { it.get("appointmentId").asInt == id } ?: rows.last() }

    @Test
    fun booksAChartPatientWithPickedFacilityPhysicianTypeDateAndTimes() {
        scheduler = logIn()
        scheduler.findViewById<View>(R.id.tv_toolbar_menu).performClick()
        val tele = openTele(2)
        // On a new booking, tab 0 is the chart-patient fragment. requireView throws unless its
        // view has been created.
        val form = (tele.fragAdapter.getItem(0) as ExistingPatientFrag).requireView()
        form.findViewById<SearchView>(R.id.sv_pat_search).setQuery("Lopez", true)
        tap(form.findViewById(R.id.rv_patient_list), "Lopez  Maria (F)")
        assertEquals("Maria", text(form, R.id.et_add_pat_firstName))
        assertEquals("Riverside Clinic", text(form, R.id.tv_select_facility))

        // Facility, physician and type are picked in lists owned by the activity's pop-ups, not in
        // the fragment's view.
        form.findViewById<View>(R.id.tv_select_facility).performClick()
        tap(tele.rv_facilities, "Riverside Clinic")
        form.findViewById<View>(R.id.tv_select_physician).performClick()
        tap(tele.rv_schedulars, "Dr. Alex Smith")
        form.findViewById<View>(R.id.tv_appt_type).performClick()
        tap(tele.rv_appointment_type, "Follow-up Visit")
        // Books today. The stored appointmentDate is checked below against Store.day(0).
        pickDate(form.findViewById(R.id.select_date), Calendar.getInstance())
        pickTimes(tele, form, "10:30 AM", "10:45 AM")
        // Two picked times count as 2 slots.
        assertEquals("2", text(form, R.id.select_slots))
        // Another app in front for a while: the picks stay.
        controller.pause().stop().restart().start().resume()
        form.findViewById<View>(R.id.btn_button_action).performClick()
        confirm("Appointment Added Successfully")

        // Expects patient 101 and the scheduler and type picked above. It also expects today, the
        // two times joined by ";" as the stub's save writes them, and By E-Mail, which this test
        // never sets.
        assertEquals(listOf("101", "21", "32", Store.day(0), "10:30 AM;10:45 AM", "By E-Mail"),
            listOf("patientId", "schedulerId", "appTypeId", "appointmentDate", "slots", "preContact").map { saved().get(it).asString })
        backToTheDay(tele, "10:30 AM")
    }

    @Test
    fun booksANewPatient() {
        scheduler = logIn()
        scheduler.findViewById<View>(R.id.tv_toolbar_menu).performClick()
        val tele = openTele(2)
        tele.findViewById<TabLayout>(R.id.tl_sliding_tabs).getTabAt(1)!!.select()
        val form = (tele.fragAdapter.getItem(1) as NewPatientFrag).requireView()
        // Submitting the untouched form must be refused, with the last name reported first.
        form.findViewById<View>(R.id.btn_button_action).performClick()
        confirm("Please Enter Last Name")

        form.findViewById<EditText>(R.id.et_add_pat_lastName).setText("Reyes")
        form.findViewById<EditText>(R.id.et_add_pat_firstName).setText("Luis")
        form.findViewById<EditText>(R.id.et_add_pat_contact).setText("555-987-0002")
        form.findViewById<EditText>(R.id.et_pat_email).setText("luis.reyes@example.com")
        form.findViewById<View>(R.id.tv_add_pat_dob).performClick()
        (latestDialog() as DatePickerDialog).apply { updateDate(1985, 5, 20) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The text radio button must be stored as preContact TextMsg.
        form.findViewById<RadioButton>(R.id.rb_text).isChecked = true
        pickTimes(tele, form, "11:00 AM")
        form.findViewById<View>(R.id.btn_button_action).performClick()
        confirm("Appointment Added Successfully")

        // updateDate's month is zero-based, so (1985, 5, 20) must be stored as 06-20-1985. The
        // phone keeps only its digits, and patientId 0 means no chart patient. Scheduler 21 is the
        // one preselected, as this test picks no physician.
        assertEquals(listOf("0", "Luis", "Reyes", "06-20-1985", "5559870002", "TextMsg", "21", "11:00 AM"),
            listOf("patientId", "firstName", "lastName", "dob", "phone", "preContact", "schedulerId", "slots").map { saved().get(it).asString })
        backToTheDay(tele, "Reyes, Luis")
    }

    @Test
    fun movesAnAppointmentToAnotherTime() {
        scheduler = logIn()
        // The seeded appointment's row in the day list opens the booking screen for editing
        // through its appointment button.
        waitForText(scheduler, "Lopez, Maria")
        val rows = scheduler.findViewById<RecyclerView>(R.id.rv_sdr)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains("Lopez, Maria") }
            .findViewById<View>(R.id.btn_appt).performClick()
        val tele = openTele(1)
        // When editing, the single tab holds a NewPatientFrag, not an ExistingPatientFrag.
        val form = (tele.fragAdapter.getItem(0) as NewPatientFrag).requireView()
        // The form comes filled from the appointment: the names, 09:00 AM as its first time, 2
        // slots and an Update button.
        assertEquals(listOf("Lopez", "Maria", "09:00 AM", "2", "Update"),
            listOf(R.id.et_add_pat_lastName, R.id.et_add_pat_firstName, R.id.tv_appt_time, R.id.select_slots, R.id.btn_button_action).map { text(form, it) })
        // The time list is static on TeleMainActivity. The wait is for the appointment's two
        // stored times to come back selected.
        waitUntil(what = "the appointment's own times") { TeleMainActivity.schedularTimeList?.count { it.isSelected } == 2 }

        // 09:00 and 09:15 are the times already selected, so tapping them must clear them. That
        // leaves only 11:00 AM, as the slots check below expects.
        pickTimes(tele, form, "09:00 AM", "09:15 AM", "11:00 AM")
        form.findViewById<View>(R.id.btn_button_action).performClick()
        confirm("Appointment Updated Successfully")

        // Seeded appointment 601 keeps its patient and type and now holds 11:00 AM alone.
        assertEquals(listOf("11:00 AM", "101", "32"), listOf("slots", "patientId", "appTypeId").map { saved(601).get(it).asString })
        backToTheDay(tele, "11:00 AM")
    }
}
