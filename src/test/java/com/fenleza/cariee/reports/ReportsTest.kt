/*
 * Runs the service summary report three times, with a narrower filter each round. report clicks
 * Get Report and waits until the RecyclerView holds a new adapter object, then returns the total
 * label, the total quantity and every row text, in that order. PatientListActivity is launched
 * first, and the test waits for the global provider and facility lists before the report screen
 * opens.
 */
package com.fenleza.cariee.reports

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateTimeUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.Store

/** Service summary by dates, then for a provider picked in its sheet, then for a facility too (none found). */
class ReportsTest : AppTest() {

    private fun report(screen: ReportsActivity): List<String> {
        val before = screen.findViewById<RecyclerView>(R.id.rv_reports).adapter
        screen.findViewById<View>(R.id.btn_rpt_getRpt).performClick()
        // Compares by identity, so any freshly installed adapter ends the wait.
        waitUntil(what = "report") { screen.findViewById<RecyclerView>(R.id.rv_reports).adapter !== before }
        return listOf(R.id.tv_rpt_total, R.id.tv_rpt_totalQty).map { screen.findViewById<TextView>(it).text.toString() } +
            texts(screen.findViewById<View>(R.id.rv_reports))
    }

    private fun pick(screen: ReportsActivity, sheet: Int, name: String) {
        screen.findViewById<View>(sheet).performClick()
        clickText(latestDialog().window!!.decorView, name)
    }

    @Test
    fun totalsServicesByCodeForDatesProviderAndFacility() {
        logIn()
        launch(PatientListActivity::class.java)
        waitUntil(what = "providers and facilities") { !CConstants.allProviders.isNullOrEmpty() && !CConstants.allFacilities.isNullOrEmpty() }
        val screen = launch(ReportsActivity::class.java)
        // With the default dates one service is found: the total label, its quantity, then the
        // single row's code, description and quantity.
        assertEquals(listOf("total(1):", "1", "99231", "Subsequent hospital care, low", "1"), report(screen))

        // Setting the from-date text three days back widens the range.
        screen.findViewById<TextView>(R.id.tv_rpt_frmDate).text = DateTimeUtil.getReceivedMMDDYYYYFormattedDateWithWeekDay(Store.day(-3))
        assertEquals(listOf("total(3):", "3"), report(screen).take(2))
        pick(screen, R.id.tv_rpt_allPds, "Alex Smith")
        // Filtering by this provider lowers the total to 2, and the first row's code changes.
        assertEquals(listOf("total(2):", "2", "99223"), report(screen).take(3))

        pick(screen, R.id.tv_rpt_allfts, "Lakeview Hospital")
        // report is not used here because it waits for a new adapter; with no matches the screen
        // shows a dialog instead.
        screen.findViewById<View>(R.id.btn_rpt_getRpt).performClick()
        waitUntil(what = "no data alert") { texts(latestDialog().window!!.decorView).contains("No Data Found") }
    }
}
