/*
 * Shows a reports screen with a from/to date range, provider and facility pickers and a fetch
 * button. callProviderReports checks the network and how close the token is to expiry. It then
 * either sends the stored ids and the displayed dates to the presenter or starts RefreshToken. A
 * successful response fills the list, sorted by CPTCode, and sums the units. The selection methods
 * set the shown names and the ids that the next fetch sends.
 */
package com.fenleza.cariee.reports

import android.os.Bundle
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.reports.adapter.ReportsRecycleViewAdapter
import com.fenleza.cariee.reports.adapter.SelectionAdapter
import com.fenleza.cariee.reports.model.GetProviderReportsResponse
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.DateTimeUtil
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.activity_reports.*

import java.text.SimpleDateFormat
import java.util.Calendar

class ReportsActivity : BaseActivity(), IReportsView {

    /**
     * Holds the sheet from the latest setOnClickView, so that selectedName and the cancel button
     * can dismiss it.
     */
    var bottomSheetDilog: BottomSheetDialog? = null
    var doubleBackToExitPressedOnce = false
    var iReportsPresenter: IReportsPresenter? = null
    var rv_reports: RecyclerView? = null
    var rv_reports_selection: RecyclerView? = null
    /**
     * Both ids start at 0 and are sent as strings, so a fetch with nothing picked sends "0".
     */
    var facilityId: Int? = 0
    var providerId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        iReportsPresenter = ReportsPresenterImpl(this, this)

        val sdf = SimpleDateFormat("MM-dd-yyyy")

        // Subtracting one day makes the default range run from yesterday to today. Calendar rolls
        // the month and year, so 1 March becomes the last day of February.
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)

        tv_rpt_frmDate.text = DateTimeUtil.getReceivedMMDDYYYYFormattedDateWithWeekDay(sdf.format(calendar.time))
        tv_rpt_toDate.text = DateTimeUtil.getReceivedMMDDYYYYFormattedDateWithWeekDay(DateTimeUtil.getTodayDate())

        // The date text views are the only store of the range. callProviderReports reparses their
        // text, so whatever is written here must stay readable by
        // getReceivedEEEddMMMyyyyFormattedDateWithNormalDate.
        tv_rpt_frmDate.setOnClickListener() {
            UiUtils.assignSelectedDateToTextView(tv_rpt_frmDate, ReportsActivity@ this, "")
        }

        tv_rpt_toDate.setOnClickListener() {
            UiUtils.assignSelectedDateToTextView(tv_rpt_toDate, ReportsActivity@ this, "")
        }

        rv_reports = findViewById(R.id.rv_reports)

        btn_rpt_getRpt.setOnClickListener() {
            callProviderReports()
        }

        tv_rpt_allPds.setOnClickListener() {
            setOnClickView(tv_rpt_allPds)
        }

        tv_rpt_allfts.setOnClickListener() {
            setOnClickView(tv_rpt_allfts)
        }

        // The totals read zero until a response arrives.
        tv_rpt_totalQty.text = "0"
        tv_rpt_total.text = resources.getString(R.string.service_rpt_total) + " (" + "0" + ")"

    }

    override fun callProviderReports() {
        if (UiUtils.checkNetwork(ReportsActivity@ this, "ALL_REPORTS")) {
            UiUtils.dialog?.dismiss()
            // Both times use the same pattern, and the !! throws if either parse returns null.
            val longCurrentTime = DateConvert.convertStringToDate(DateConvert.currDateAndTime, "yyyy-MM-dd hh:mm:ss a")?.time!!
            val longTokenExpirationTime = DateConvert.convertStringToDate(
                DateConvert.tokenExpireTime(ReportsActivity@ this),
                "yyyy-MM-dd hh:mm:ss a"
            )?.time!!
            val timeDifference =
                DateConvert.dateTimeDifference(longCurrentTime, longTokenExpirationTime, DateConvert.TimeDifference.MINUTE)

            // The request goes out only when the minute difference is above 2. At 2 or below,
            // RefreshToken runs with the same "ALL_REPORTS" tag instead.
            if (timeDifference > 2) {
                // A null id would be sent as "null". The weekday dates shown on screen are
                // converted back before sending.
                iReportsPresenter?.callProviderReports(
                    providerId.toString(),
                    facilityId.toString(),
                    DateTimeUtil.getReceivedEEEddMMMyyyyFormattedDateWithNormalDate(
                        tv_rpt_frmDate.text.toString()
                    ).toString(),
                    DateTimeUtil.getReceivedEEEddMMMyyyyFormattedDateWithNormalDate(
                        tv_rpt_toDate.text.toString()
                    ).toString()
                )
            } else {
                RefreshToken("ALL_REPORTS", ReportsActivity@ this)
            }
        }
    }

    override fun onSuccessGetProviderReports(getProviderReportsResponse: GetProviderReportsResponse) {
        // The sorted copy only feeds the adapter; null data gives an empty list.
        val sortedList = getProviderReportsResponse.getProviderReportsResponseData?.sortedBy { it.CPTCode }
        rv_reports?.adapter = ReportsRecycleViewAdapter(sortedList?: arrayListOf())
        // The count comes from the unsorted list, and null data prints "total(null):".
        tv_rpt_total.text = "total(" + (getProviderReportsResponse.getProviderReportsResponseData?.size) + "):"
        var sumUnits: Int? = 0
        // Each row's units is cast to Int and added, e.g. rows with 2 and 3 units show 5.
        getProviderReportsResponse.getProviderReportsResponseData?.indices?.forEach {
            sumUnits = sumUnits?.plus(
                getProviderReportsResponse.getProviderReportsResponseData!![it].units as Int
            )
        }
        tv_rpt_totalQty.text = sumUnits.toString()
    }

    override fun onFailureGetProviderReports(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            R.color.red,
            true,
            R.color.black,
            reason,
            "OK",
            ReportsActivity@ this
        ) {

        }
    }

    /**
     * The reason is ignored here and fixed text is shown, unlike onFailureGetProviderReports.
     */
    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            R.color.red,
            true,
            R.color.black,
            "Response Failed.",
            "OK",
            ReportsActivity@ this
        ) {

        }
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_reports
    }

    override fun getMenuLayout(): Int {
        return -1
    }

    override fun getTitleToShow(): String? {
        return "Reports"
    }

    override fun onBackPressed() {
        // At the task root, back only opens a closed drawer and never finishes the activity.
        // Otherwise the default handling runs.
        if (isTaskRoot) {
            if (drawerLayout?.isDrawerOpen(GravityCompat.START) == false) {
                drawerLayout?.openDrawer(GravityCompat.START)
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The type must match the "Provider" or "Facility" strings that setOnClickView gives
     * SelectionAdapter; any other value only dismisses the sheet.
     */
    fun selectedName(name: String, selectedType: String) {
        if (selectedType == "Provider") {
            tv_rpt_allPds.text = name
        } else if (selectedType == "Facility") {
            tv_rpt_allfts.text = name
        }
        bottomSheetDilog?.dismiss()
    }

    /**
     * The stored id is used by the next callProviderReports; the shown name is changed separately
     * by selectedName.
     */
    fun getSelectedProviderId(providerId: Int) {
        this.providerId = providerId
    }

    fun getSelectedFacilityId(facilityId: Int) {
        this.facilityId = facilityId
    }

    /**
     * Each tap inflates a fresh view and dialog. The tapped text view picks the title and type
     * string, and a view matching neither leaves the list without an adapter.
     */
    fun setOnClickView(selectedId: TextView) {
        val view = layoutInflater.inflate(R.layout.selection_list_view, null)
        bottomSheetDilog = BottomSheetDialog(ReportsActivity@ this)
        bottomSheetDilog?.setContentView(view)
        rv_reports_selection = view.findViewById(com.fenleza.teleHealth.R.id.rv_reports_selection)
        val tv_sel_list_sldType = view.findViewById<TextView>(R.id.tv_sel_list_sldType)

        if (selectedId == tv_rpt_allPds) {
            tv_sel_list_sldType.text = "Select A Provider"
            rv_reports_selection?.adapter = SelectionAdapter(ReportsActivity@ this, "Provider")
        } else if (selectedId == tv_rpt_allfts) {
            tv_sel_list_sldType.text = "Select A Facility"
            rv_reports_selection?.adapter = SelectionAdapter(ReportsActivity@ this, "Facility")
        }

        // Cancel closes the sheet and leaves the names and ids unchanged.
        view.findViewById<TextView>(R.id.tv_sel_list_cancel).setOnClickListener {
            bottomSheetDilog?.dismiss()
        }
        bottomSheetDilog?.show()
    }

}
