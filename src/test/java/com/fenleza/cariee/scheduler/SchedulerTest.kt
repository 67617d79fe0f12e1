/*
 * Checks the day's appointments on the scheduler after login, then the reload for a day picked in
 * the collapsed week calendar.
 */
package com.fenleza.cariee.scheduler

import android.view.View
import android.widget.TextView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The provider's appointments of a day; another day picked in the calendar. */
class SchedulerTest : AppTest() {

    @Test
    fun listsTheDayAndReloadsOnAPickedDay() {
        val scheduler = logIn()
        waitForText(scheduler, "Quinn, Nora")
        val today = texts(scheduler)
        assertTrue(today.containsAll(listOf("Lopez, Maria", "03-14-1968", "Riverside Clinic", "09:00 AM", "Scheduled", "Edit")))
        assertFalse(today.contains("Carter, John"))

        // Tomorrow in the collapsed calendar, a week further when it starts the next week.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_MONTH).toString()
        val days = scheduler.findViewById<View>(R.id.table_body)
        if (tomorrow !in texts(days)) scheduler.findViewById<View>(R.id.btn_next_week).performClick()
        // A number can appear in more than one cell, so the visible cell with exactly that text is
        // taken, and its parent receives the click.
        val cell = ArrayList<View>().also { days.findViewsWithText(it, tomorrow, View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text.toString() == tomorrow && it.isShown }
        (cell.parent as View).performClick()
        waitForText(scheduler, "Novak, Peter")
        assertFalse(texts(scheduler).contains("Lopez, Maria"))
    }
}
