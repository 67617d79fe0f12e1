/*
 * Shows the appointments for one selected day in a list under a collapsible calendar. Each time
 * the date changes, callSchudlerResponse checks the network and the token's remaining lifetime,
 * then either asks the presenter for that date's appointments or refreshes the token. The
 * presenter answers through onSucessSchedulerResponse or onFailureSchedulerResponse, and each of
 * these rebuilds the list adapter. ReturnIt.isCariee() chooses between a drawer-based screen with
 * an options menu and a tele toolbar with its own add button. Returning from TeleMainActivity or
 * AppointmentDetailsActivity with an accepted result code reloads the current day.
 */
package com.fenleza.cariee.scheduler

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.ReturnIt
import com.fenleza.cariee.appointmentDetails.AppointmentDetailsActivity
import com.fenleza.cariee.collapseCalender.widget.CollapsibleCalendar
import com.fenleza.cariee.scheduler.adapter.SchedulerAdapter
import com.fenleza.cariee.scheduler.helper.CustomScrollListener
import com.fenleza.cariee.scheduler.model.GetSchedulerResponse
import com.fenleza.cariee.teleMain.TeleMainActivity
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils

import java.util.Calendar
import java.util.GregorianCalendar

class SchedulerActivity : BaseActivity(), ISchedulerActivityView {
    var iSchedulerPresenter: ISchedulerPresenter? = null
    var rv_scheduler: RecyclerView? = null
    /**
     * Starts as today's date from DateConvert and is later rebuilt on each day selection;
     * onSucessSchedulerResponse parses it as MM-dd-yyyy.
     */
    var seletedDate: String? = null
    /**
     * Replaced wholesale on every response rather than appended to, so the list only ever holds
     * one day's appointments.
     */
    var schedularList: ArrayList<GetSchedulerResponse.GetSchedulerResponseData> = ArrayList()

    var collapsibleCalendar: CollapsibleCalendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iSchedulerPresenter = SchedulerPresenterImpl(this, this)
        rv_scheduler = findViewById(R.id.rv_sdr)
        seletedDate = DateConvert.getCurrentDateTimeWithPair().first
        // Fetches today's appointments before the calendar is wired up, so the first list does not
        // wait for a day selection.
        callSchudlerResponse()
        this.collapsibleCalendar =
            findViewById(R.id.collapsibleCalendarView)
        collapsibleCalendar?.setExpandIconVisible(true)


        val gregorianCalendar = GregorianCalendar()
        gregorianCalendar.add(Calendar.DATE, +1)
        val scrollListener = CustomScrollListener(this)
        rv_scheduler?.addOnScrollListener(scrollListener)
        collapsibleCalendar?.state = 1
        // Only onDaySelect acts; the other callbacks are left empty.
        collapsibleCalendar?.setCalendarListener(object : CollapsibleCalendar.CalendarListener {
            // Resets today's highlight, then turns the selected calendar day into the request date
            // and fetches again.
            override fun onDaySelect() {
                collapsibleCalendar?.todayItemTextColor = R.color.black
                collapsibleCalendar?.setTodayItemBackgroundDrawable(
                    getDrawable(
                        R.drawable.circle_black_stroke_background
                    )
                )
                // Date is built as month-day-year, with the 0-based month shifted to 1-based
                seletedDate =
                    "" + collapsibleCalendar?.selectedDay?.month?.plus(1) + "-" + collapsibleCalendar?.selectedDay?.day + "-" + collapsibleCalendar?.selectedDay?.year
                callSchudlerResponse()
            }

            override fun onItemClick(v: View) {

            }

            override fun onDataUpdate() {

            }

            override fun onMonthChange() {

            }

            override fun onWeekChange(position: Int) {

            }
        })

        // In the non-Cariee mode, drawerLayout is set to null so that onBackPressed can no longer
        // open a drawer. The tele toolbar's menu text then launches TeleMainActivity for the
        // selected date.
        if (!ReturnIt.isCariee()) {
            findViewById<Toolbar>(R.id.toolbar).navigationIcon = null
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            collapsibleCalendar?.setExpandIconVisible(false)
            drawerLayout = null
            findViewById<RelativeLayout>(R.id.rl_tele_toolbar).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_toolbar_menu).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_toolbar_title).text = "Appointments"
            findViewById<TextView>(R.id.tv_toolbar_menu).setOnClickListener {

                val intent = Intent(applicationContext, TeleMainActivity::class.java)
                intent.putExtra("apptDate", seletedDate)
                // The action extra is "Invite" when CConstants.isTeleDoc() is true and "Add"
                // otherwise; request code 126 is one that onActivityResult reloads on.
                if (CConstants.isTeleDoc()) {
                    intent.putExtra("action", "Invite")
                } else {
                    intent.putExtra("action", "Add")
                }
                startActivityForResult(intent, 126)
            }
        } else {
            collapsibleCalendar?.expand(400)
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_scheduler
    }

    /**
     * The base toolbar title and menu are only supplied in Cariee mode, because the other mode
     * shows its own toolbar; -1 is returned when there is no menu.
     */
    override fun getTitleToShow(): String {
        return if (ReturnIt.isCariee()) "Appointments" else ""
    }

    override fun getMenuLayout(): Int {
        return if (ReturnIt.isCariee()) R.menu.menu_schedular else -1
    }

    /**
     * Does nothing when checkNetwork fails. Both timestamps use the "yyyy-MM-dd hh:mm:ss a"
     * pattern, and the !! makes the call throw if either one fails to parse. A minute difference
     * of 3 goes to the presenter, while 2 or less goes to RefreshToken with the "SCHEDULER" tag
     * instead.
     */
    override fun callSchudlerResponse() {
        if (UiUtils.checkNetwork(this, "SCHEDULER")) {
            UiUtils.dialog?.dismiss()
            val currenttime = DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(),
                "yyyy-MM-dd hh:mm:ss a"
            )!!.time
            val currentExpTime = DateConvert.convertStringToDate(
                DateConvert.tokenExpireTime(this),
                "yyyy-MM-dd hh:mm:ss a"
            )!!.time
            val diff =
                DateConvert.dateTimeDifference(currenttime, currentExpTime, DateConvert.TimeDifference.MINUTE)
            if (diff > 2) {
                iSchedulerPresenter?.callSchedulerService(seletedDate.toString())
            } else {
                RefreshToken("SCHEDULER", this)
            }
        }
    }

    /**
     * A null data list becomes an empty one. Sorting compares appTime as strings in descending
     * order, with a null appTime treated as "" so it sorts last.
     */
    override fun onSucessSchedulerResponse(schedulerResponseData: GetSchedulerResponse) {
        schedularList = schedulerResponseData.schedulerResponseData ?: arrayListOf()
        if (schedularList.size > 1) {
            schedularList.sortByDescending { it.appTime ?: "" }
        }


        // A date equal to today or after it gets "Show" and an earlier one gets "Hide". Equality
        // compares toString results, so if both dates parse to null they count as equal ("null")
        // and get "Show". A null selected date alone gets "Hide".
        val monthDate = DateConvert.convertStringToDate(seletedDate ?: "", "MM-dd-yyyy")
        val currentDate = DateConvert.convertStringToDate(
            DateConvert.getCurrentDateTimeWithPair().first,
            "MM-dd-yyyy"
        )
        if (monthDate.toString() == currentDate.toString()) {
            rv_scheduler?.adapter = SchedulerAdapter(schedularList, this, "Show")
        } else if (monthDate?.after(currentDate) == true) {
            rv_scheduler?.adapter = SchedulerAdapter(schedularList, this, "Show")
        } else {
            rv_scheduler?.adapter = SchedulerAdapter(schedularList, this, "Hide")
        }
    }

    /**
     * Clears the list with the "Hide" flag before alerting, so no stale appointments from the
     * previous day remain visible.
     */
    override fun onFailureSchedulerResponse(reason: String) {
        schedularList = ArrayList()
        rv_scheduler?.adapter = SchedulerAdapter(schedularList, this, "Hide")
        UiUtils.showAdvanceAlert(
            "",
            0,
            false,
            R.color.black,
            "No Appointments available",
            "Ok",
            this
        ) {
        }
    }

    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert("", 0, false, R.color.black, "Response Failed.", "Ok", this) {
        }
    }

    /**
     * Request code 199 makes onActivityResult reload the day when the details screen returns an
     * accepted result.
     */
    fun onAdapterItemClick(getSchedulerResponseData: GetSchedulerResponse.GetSchedulerResponseData) {
        val intent = Intent(this, AppointmentDetailsActivity::class.java)
        intent.putExtra("getSecheulerResponseData", getSchedulerResponseData)
        intent.putExtra("PREVIOUS_ACTIVITY", SchedulerActivity::class.java.simpleName)
        startActivityForResult(intent, 199)
    }

    /**
     * The caller supplies the action extra, unlike the add button, which picks "Invite" or "Add"
     * itself.
     */
    fun startAppointment(
        getSchedulerResponseData: GetSchedulerResponse.GetSchedulerResponseData,
        action: String
    ) {
        val intent = Intent(applicationContext, TeleMainActivity::class.java)
        intent.putExtra("action", action)
        intent.putExtra("getSchedulerResponseData", getSchedulerResponseData)
        startActivityForResult(intent, 126)
    }

    /**
     * Collapses only from state 0 and expands only from state 1; any other state leaves the
     * calendar unchanged.
     */
    fun onDragRecycleViewToTop() {
        if (collapsibleCalendar?.state == 0) {
            collapsibleCalendar?.collapse(400);
        }
    }

    fun onDragRecycleViewToBottom() {
        if (collapsibleCalendar?.state == 1) {
            collapsibleCalendar?.expand(400);
        }
    }

    var doubleBackToExitPressedOnce: Boolean = false

    /**
     * At the task root, back never finishes the activity: it only opens the drawer if closed. With
     * drawerLayout null (non-Cariee mode) back does nothing there.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            if (drawerLayout != null) {
                if (!drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout!!.openDrawer(GravityCompat.START)
                }
            }
        } else {
            super.onBackPressed()
        }
        return
    }

    /**
     * For add_appt this starts TeleMainActivity like the tele toolbar button, but still returns
     * the base class's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_appt -> {
                val intent = Intent(applicationContext, TeleMainActivity::class.java)
                intent.putExtra("apptDate", seletedDate)
                if (CConstants.isTeleDoc()) {
                    intent.putExtra("action", "Invite")
                } else {
                    intent.putExtra("action", "Add")
                }
                startActivityForResult(intent, 126)
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reloads only when the request is 126 or 199 and the result is 512 or 200; any other
     * combination keeps the current list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == 126 || requestCode == 199) && (resultCode == 512 || resultCode == 200)) {
            callSchudlerResponse()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
