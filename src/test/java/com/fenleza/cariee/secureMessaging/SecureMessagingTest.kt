/*
 * Drives one patient's message thread on a screen 2000dp tall, so more rows of the thread are laid
 * out at once. It checks that opening marks the thread read on the stub server and that an empty
 * send is refused with a dialog. It then checks that a reply is stored under its parent, a
 * composed message reaches a picked assignee with the alert flag, and forwarding creates a row
 * pointing at the sent one. Each step reads the newest communications row, so the steps must keep
 * this order.
 */
package com.fenleza.cariee.secureMessaging

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.secureMessaging.adapter.InstantAutoComplete
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A patient's thread (marked read), reply, compose to an assignee with the alert flag, forward; an empty message is refused. */
@Config(qualifiers = "h2000dp")
class SecureMessagingTest : AppTest() {

    /**
     * last picks the final laid-out row whose texts contain the text, so a later message with the
     * same words wins over an earlier one. No match throws.
     */
    private fun shownRow(screen: SecureMessagingActivity, text: String): View {
        val thread = screen.findViewById<RecyclerView>(R.id.chat_recycler_view)
        return (0 until thread.childCount).map { thread.getChildAt(it) }.last { row -> texts(row).any { it.contains(text) } }
    }

    /** Filters the assignee drop-down to [typed] and picks its first user. */
    private fun pickUser(screen: SecureMessagingActivity, typed: String) {
        val field = screen.findViewById<InstantAutoComplete>(R.id.actv_secure_messaging)
        field.setText(typed)
        // Waits until the filter leaves exactly one entry, so position 0 below is the wanted user
        // and not merely the first of several.
        waitUntil(what = "filtered users") { field.adapter.count == 1 }
        // Calls the listener directly with null parent and view, so the pick depends on position 0
        // alone.
        field.onItemClickListener.onItemClick(null, null, 0, 0)
        idle()
    }

    private fun send(screen: SecureMessagingActivity, text: String) {
        type(screen, R.id.chat_input_msg, text)
        screen.findViewById<View>(R.id.chat_send_msg).performClick()
        // Returns only once the exact text is shown in the thread, so a caller can read the store
        // right after.
        waitUntil(what = "\"$text\" in the thread") { texts(screen.findViewById<View>(R.id.chat_recycler_view)).contains(text) }
    }

    /**
     * Takes the communications row with the highest id as the latest message. The !! fails the
     * test on an empty table.
     */
    private fun newest() = server.store.table("communications").maxByOrNull { it.get("communicationId").asInt }!!

    @Test
    fun threadReplyComposeAndForward() {
        logIn()
        // patientId goes as the string "101", not as an Int.
        val screen = launch(SecureMessagingActivity::class.java, Intent(app, SecureMessagingActivity::class.java)
            .putExtra("patientId", "101").putExtra("patientName", "Lopez, Maria").putExtra("isOnlineAccess", "Y")
            .putExtra("PREVIOUS_ACTIVITY", "PatientProfileActivity"))
        waitForText(screen, "Should I keep taking the evening dose?")
        // Polls the store until no row of patient 101 is still unread Y.
        waitUntil(what = "thread read") { server.store.table("communications").none { it.get("patientId").asInt == 101 && it.get("unread").asString == "Y" } }
        // the user's own message sits on the right
        assertEquals(View.VISIBLE, shownRow(screen, "bring the log").findViewById<View>(R.id.chat_right_msg_layout).visibility)

        // The input is still empty here, so sending must only raise the "Please enter a message"
        // dialog. Dismissing it keeps later latestDialog calls from finding it.
        screen.findViewById<View>(R.id.chat_send_msg).performClick()
        assertTrue(texts(latestDialog().window!!.decorView).contains("Please enter a message"))
        latestDialog().dismiss()

        // Replying to the patient's message must store the answer with communication 3 as its
        // parentId.
        shownRow(screen, "Should I keep taking").findViewById<View>(R.id.iv_patient_reply).performClick()
        send(screen, "Yes, keep the evening dose.")
        assertEquals(3, newest().get("parentId").asInt)

        val field = screen.findViewById<InstantAutoComplete>(R.id.actv_secure_messaging)
        // The drop-down has no adapter until the active users have loaded.
        waitUntil(what = "active users") { field.adapter != null }
        val now = SystemClock.uptimeMillis()
        // The field gets a touch-down at 0,0 before any text is typed, as a finger would give it.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        pickUser(screen, "Rob")
        screen.findViewById<CheckBox>(R.id.cb_alert).isChecked = true
        send(screen, "Please call her about the dose.")
        // With the box checked and the user found by "Rob", the row must hold assignedToUserId 2
        // and isAlertMsg Y.
        assertEquals(listOf(2, "Y"), newest().let { listOf(it.get("assignedToUserId").asInt, it.get("isAlertMsg").asString) })

        // Keeps the sent message's id before the forward adds a newer row.
        val sent = newest().get("communicationId").asInt
        shownRow(screen, "Please call her").findViewById<View>(R.id.iv_provider_reply).performClick()
        pickUser(screen, "Jon")
        // Forwarding shows its success only as a toast, so the wait is on the latest toast text.
        waitUntil(what = "forwarded") { ShadowToast.getTextOfLatestToast() == "Message forwarded successfully" }
        // The forward row must point at the sent message, be assigned to user 2 and be created by
        // user 1.
        assertEquals(listOf(sent, 2, 1), newest().let { r -> listOf("parentId", "assignedToUserId", "createdBy").map { r.get(it).asInt } })
    }
}
