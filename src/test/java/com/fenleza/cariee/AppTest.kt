package com.fenleza.cariee

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.login.LoginActivity
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.patientAppointmentsList.PatientAppointmentsListActivity
import com.fenleza.cariee.scheduler.SchedulerActivity
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import stubserver.StubServer

/**
 * Base of the Robolectric tests: the REST replacement of stubs/ runs once per JVM on a free port and
 * the setting teleHealth.baseUrl points the app at it before the app starts; each test starts from
 * the seed. The app's calls run on OkHttp threads and answer on the main looper, so tests wait by
 * idling the looper.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (!::server.isInitialized) {
                // Android's VM name: Retrofit then answers on the main thread, as on a device.
                System.setProperty("java.vm.name", "Dalvik")
                // A device in the US Eastern zone, the zone the app and the server take "today" in.
                TimeZone.setDefault(Store.EASTERN)
                server = StubServer().apply { start() }
                System.setProperty("teleHealth.baseUrl", server.url)
            }
        }
    }

    @Before
    fun resetServer() {
        server.store.reset()
    }

    val app get() = ApplicationProvider.getApplicationContext<AppController>()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds, failing after [millis]. */
    fun waitUntil(millis: Long = 10000, what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            // Lets the app's clock move on as the wait does (snackbars, animations, delayed posts).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Waits for the app to start an activity of [type] and returns its intent. */
    fun waitForStart(type: Class<out Activity>): Intent {
        var found: Intent? = null
        waitUntil(what = "start of ${type.simpleName}") {
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == type.name) found = next
            found != null
        }
        return found!!
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Texts of the shown views of an activity's window, snackbars and dialogs in it included. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    fun waitForText(activity: Activity, text: String) = waitUntil(what = "text \"$text\"") { texts(activity).any { it.contains(text) } }

    /** The dialog shown last (the app's alerts, pickers and popups). */
    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Texts of the dialog shown last; empty while none was shown. */
    fun latestDialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Clicks the first shown view under [root] whose text contains [text], or its nearest clickable parent (a list row). */
    fun clickText(root: View, text: String) {
        idle()
        fun find(v: View): View? = if (v.visibility != View.VISIBLE) null
            else if (v is TextView && v.text.contains(text)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(root) ?: return fail("no view shows \"$text\"")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Opens the date picker of [field] and picks [day]. */
    fun pickDate(field: View, day: Calendar) {
        field.performClick()
        (latestDialog() as DatePickerDialog).apply { updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The encounter list of patient 101's first appointment, opened from the patient's appointments. */
    fun appointmentEncounters(): EncountersListActivity {
        val appointments = launch(PatientAppointmentsListActivity::class.java,
            Intent(app, PatientAppointmentsListActivity::class.java).putExtra("patientId", "101"))
        waitForText(appointments, ": Riverside Clinic")
        appointments.findViewById<RecyclerView>(R.id.rv_pat_lst_apts).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tv_apt_dtl_enc).performClick()
        return launch(EncountersListActivity::class.java, waitForStart(EncountersListActivity::class.java))
    }

    /** Logs in through the login screen as a seeded user; returns the appointments screen it opens. */
    fun logIn(user: String = "drsmith", password: String = "secret123"): SchedulerActivity {
        val login = launch(LoginActivity::class.java)
        type(login, R.id.et_login_username, user)
        type(login, R.id.et_login_password, password)
        login.findViewById<View>(R.id.btn_login).performClick()
        return launch(SchedulerActivity::class.java, waitForStart(SchedulerActivity::class.java))
    }
}
