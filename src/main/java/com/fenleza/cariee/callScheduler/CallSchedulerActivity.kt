/*
 * Shows the scheduled calls for a chosen day, week or month in a RecyclerView, with a collapsible
 * calendar above it. Two fields, selectedDate and selectedDateType, hold the current query; the
 * Today/Week/Month tabs and the calendar's day selection update them and then call
 * callCallScheduler. That method checks the network and the token's expiry time, and then either
 * asks the presenter for data or starts a token refresh. Results come back through the
 * ICallSchedulerView overrides, which fill the list or show an alert. A CustomScrollListener built
 * with this activity is attached to the list, and the two drag methods collapse or expand the
 * calendar.
 */
package com.fenleza.cariee.callScheduler

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.callScheduler.adapter.CallSchedulerAdapter
import com.fenleza.cariee.callScheduler.model.GetCallSchedulerResponse
import com.fenleza.cariee.collapseCalender.widget.CollapsibleCalendar
import com.fenleza.cariee.scheduler.helper.CustomScrollListener
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.DateTimeUtil
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils
import kotlinx.android.synthetic.main.activity_call_scheduler.*
import java.util.Calendar
import java.util.GregorianCalendar

class CallSchedulerActivity : BaseActivity(), ICallSchedulerView {
    var iCallSchedulerPresenter: ICallSchedulerPresenter? = null
    var TAG = "CallSchedulerActivity"
    var rv_call_sch: RecyclerView? = null
    var collapsibleCalendar: CollapsibleCalendar? = null
    var doubleBackToExitPressedOnce = false
    /**
     * Starts as DateTimeUtil's today date. After a calendar tap it holds month-day-year with no
     * zero padding, so it may not match the starting format.
     */
    var selectedDate: String? = null
    /**
     * One of "D", "W" or "M", set by the tabs. The calendar's day selection leaves it unchanged,
     * so picking a day while on Week still sends "W".
     */
    var selectedDateType: String? = "D"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iCallSchedulerPresenter = CallSchedulerPresenterImpl(this, this)
        rv_call_sch = findViewById(R.id.rv_call_sch)
        // The first load runs with today's date and type "D" before any listener is attached.
        selectedDate = DateTimeUtil.getTodayDate()
        callCallScheduler()
        // Each tab sets the type before calling callCallScheduler, so the request uses the new
        // type. The highlight is matched on the tab's visible text, so that text must be exactly
        // "Today", "Week" or "Month" or no highlight change happens.
        tv_call_scd_today.setOnClickListener(View.OnClickListener {
            selectedDateType = "D"
            selectCallSehedulerType(tv_call_scd_today.text.toString())
            callCallScheduler()
        })
        tv_call_scd_week.setOnClickListener(View.OnClickListener {
            selectedDateType = "W"
            selectCallSehedulerType(tv_call_scd_week.text.toString())
            callCallScheduler()
        })
        tv_call_scd_month.setOnClickListener(View.OnClickListener {
            selectedDateType = "M"
            selectCallSehedulerType(tv_call_scd_month.text.toString())
            callCallScheduler()
        })
        collapsibleCalendar = findViewById(R.id.collapsibleCalendar)
        collapsibleCalendar?.setExpandIconVisible(true)
        val tomorrow = GregorianCalendar()
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
        val onChangeScrollListener = CustomScrollListener(this)
        rv_call_sch?.addOnScrollListener(onChangeScrollListener)
        // Only onDaySelect reacts to the calendar. The other callbacks are left empty, so changing
        // the month or week alone triggers no load.
        collapsibleCalendar?.setCalendarListener(object : CollapsibleCalendar.CalendarListener {
            override fun onDaySelect() {
                // Today's cell is restyled with black text and, on Lollipop and later, a stroked
                // circle, so it stays distinguishable from the selected day.
                collapsibleCalendar?.setTodayItemTextColor(R.color.black)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    collapsibleCalendar?.setTodayItemBackgroundDrawable(
                        getDrawable(
                            R.drawable.circle_black_stroke_background
                        )
                    )
                }
                // getMonth() is treated as zero-based and gets 1 added. For example, month index 2
                // and day 7 give "3-7-" followed by the year. If the selected day is null, the
                // pieces become "null" text instead of throwing.
                selectedDate = ("" + collapsibleCalendar?.getSelectedDay()?.getMonth()?.plus(1)
                    .toString() + "-" + collapsibleCalendar?.getSelectedDay()?.getDay() + "-" + collapsibleCalendar?.getSelectedDay()?.getYear())
                callCallScheduler()
            }

            override fun onItemClick(v: View) {}
            override fun onDataUpdate() {}
            override fun onMonthChange() {}
            override fun onWeekChange(position: Int) {}
        })
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_call_scheduler
    }

    override fun getMenuLayout(): Int {
        return -1
    }

    override fun getTitleToShow(): String {
        return "Call Schedule"
    }

    override fun callCallScheduler() {
        // Nothing happens at all, not even a refresh, when UiUtils.checkNetwork returns false.
        if (UiUtils.checkNetwork(this, "CALL_SCHEDULER")) {
            val progress = UiUtils.getDialog()
            progress?.dismiss()
            // Both the current time and the stored expiry time are parsed with the same 12-hour
            // pattern. If either conversion returns null, the !! on the next step throws.
            val currentTime = DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(),
                "yyyy-MM-dd hh:mm:ss a"
            )
            val time1: Long = currentTime!!.getTime()
            val expireTime = DateConvert.convertStringToDate(
                DateConvert.tokenExpireTime(this),
                "yyyy-MM-dd hh:mm:ss a"
            )
            val time2: Long = expireTime!!.getTime()
            // The difference is in minutes. A value of 3 goes straight to the presenter, while a
            // value of 2 or less goes to RefreshToken. A null date or type is sent as "".
            val dateDiff =
                DateConvert.dateTimeDifference(time1, time2, DateConvert.TimeDifference.MINUTE)
            // Refresh the token first when it expires within two minutes
            if (dateDiff > 2) {
                if (iCallSchedulerPresenter != null) {
                    iCallSchedulerPresenter?.callCallScheduler(
                        selectedDate?:"",
                        selectedDateType?:""
                    )
                }
            } else {
                // Only a RefreshToken is created here, tagged with the same "CALL_SCHEDULER"
                // string as the network check. This method sends no data request in this case.
                RefreshToken(
                    "CALL_SCHEDULER",
                    this
                )
            }
        }
    }

    /**
     * Both branches replace the adapter, so an empty or null result also clears the rows from an
     * earlier query. Only the empty/null case shows the "No data found." alert.
     */
    override fun onSuccessCallScheduler(getCallSchedulerResponse: GetCallSchedulerResponse) {
        if (getCallSchedulerResponse.getCallSchedulerResponseData != null && getCallSchedulerResponse.getCallSchedulerResponseData
                ?.size!! > 0
        ) {
            rv_call_sch?.adapter = CallSchedulerAdapter(getCallSchedulerResponse, this)
        } else {
            rv_call_sch?.adapter = CallSchedulerAdapter(getCallSchedulerResponse, this)
            UiUtils.showAdvanceAlert(
                "",
                "",
                false,
                "No data found.",
                "Ok",
                this
            )
        }
    }

    /**
     * The reason is ignored and a fixed message is shown, so the cause never reaches the user.
     */
    override fun onFailureCallScheduler(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Failed To Call Scheduler.",
            "Ok",
            this
        )
    }

    /**
     * Same as above: a fixed "Response Failed." alert, with reason unused.
     */
    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Response Failed.",
            "Ok",
            this
        )
    }

    /**
     * Gives the chosen tab the background_fill drawable and sets the other two to the
     * bg_fingerprint colour. Resetting the other two happens only on Android M and later, because
     * getColor(int) needs that level. On older versions the previously highlighted tab keeps its
     * fill.
     */
    fun selectCallSehedulerType(selected: String) {
        val SDK_INT = Build.VERSION.SDK_INT
        // SDK_INT <= 19 picks between setBackgroundDrawable and setBackground. Either way, the
        // chosen tab gets the same drawable.
        when (selected) {
            "Today" -> {                if (SDK_INT <= 19) {
                tv_call_scd_today.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.background_fill
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_call_scd_week.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                    tv_call_scd_month.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_call_scd_week.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                    tv_call_scd_month.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                }
                tv_call_scd_today.setBackground(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.background_fill
                    )
                )
            }
            }
            "Week" -> {                if (SDK_INT <= 19) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_call_scd_today.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                    tv_call_scd_month.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                }
                tv_call_scd_week.setBackground(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.background_fill
                    )
                )
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_call_scd_today.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                    tv_call_scd_month.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                }
                tv_call_scd_week.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.background_fill
                    )
                )
            }
            }
            "Month" -> {                if (SDK_INT <= 19) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_call_scd_today.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                    tv_call_scd_week.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                }
                tv_call_scd_month.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.background_fill
                    )
                )
                tv_call_scd_month.setBackground(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.background_fill
                    )
                )
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_call_scd_today.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                    tv_call_scd_week.setBackgroundColor(
                        getColor(R.color.bg_fingerprint)
                    )
                }
                tv_call_scd_month.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.background_fill
                    )
                )
            }
            }
        }
    }

    /**
     * collapse(400) runs only when state is 0. The method below is the mirror case, expanding only
     * when state is 1, so a call in the other state does nothing.
     */
    fun onDragingRecycleViewToTop() {
        if (collapsibleCalendar?.state == 0) {
            collapsibleCalendar?.collapse(400)
        }
    }

    fun onDragingRecycleViewToBottom() {
        if (collapsibleCalendar?.state == 1) {
            collapsibleCalendar?.expand(400)
        }
    }

    /**
     * When this activity is the task root, Back never closes it. Back opens the start drawer if it
     * is closed and does nothing if the drawer is already open. Otherwise the default behaviour
     * runs.
     */
    override fun onBackPressed() {
        if (isTaskRoot()) {
            val drawer: DrawerLayout? = drawerLayout
            if (drawer != null && !drawer.isDrawerOpen(GravityCompat.START)) {
                drawerLayout?.openDrawer(GravityCompat.START)
            }
            return
        }
        super.onBackPressed()
    }
}
