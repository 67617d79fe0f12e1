/*
 * Checks the on-call roster's day, week and month tabs against dates produced by the stub server's
 * Store.day, on a fixed phone-sized screen. The show helper clicks a tab and waits for the list to
 * get a new adapter, so each tab's texts are read only after that tab has reloaded the list.
 */
package com.fenleza.cariee.callScheduler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import stubserver.Store

/** The on-call roster of today, its week and its month (on a phone-sized screen: the month calendar stays open). */
@Config(qualifiers = "w411dp-h891dp")
class CallSchedulerTest : AppTest() {
    @Test
    fun showsTheRosterOfTheDayWeekAndMonth() {
        logIn()
        val roster = launch(CallSchedulerActivity::class.java)
        val list = roster.findViewById<RecyclerView>(R.id.rv_call_sch)
        fun show(tab: Int): List<String> {
            val before = list.adapter
            roster.findViewById<View>(tab).performClick()
            waitUntil(what = "the roster") { list.adapter !== before }
            return texts(list)
        }
        waitUntil(what = "today's roster") { list.adapter != null }
        val today = Store.day(0)
        assertEquals(listOf(today, "Alex Smith", "Lakeview Hospital", today, "Robin Jones", "Riverside Clinic"), texts(list))

        val week = show(R.id.tv_call_scd_week)
        assertTrue(week.contains(today))
        assertFalse(week.contains(Store.day(7)) || week.contains(Store.day(-7)))

        val month = show(R.id.tv_call_scd_month)
        assertTrue(month.contains(today))
        // Whether the date a week ahead appears in the month list depends on the run date: it must
        // appear exactly when Store.day(7) and today's date start with the same two characters.
        assertEquals(Store.day(7).take(2) == today.take(2), month.contains(Store.day(7)))
        assertFalse(month.contains(Store.day(40)) || month.contains(Store.day(-40)))
    }
}
