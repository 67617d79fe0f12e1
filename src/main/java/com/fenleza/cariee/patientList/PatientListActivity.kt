/*
 * Shows a day's patient list in two tabs, "MY" for the signed-in provider's patients and "Group"
 * for all patients, each grouped under facility headers. After a token-expiry check, a presenter
 * loads patients, facilities and providers. Its callbacks build the section lists that the tab
 * fragments read back through the getter methods. Picking a date reloads the list. Picking a
 * facility in a bottom sheet builds a filtered section list for the tab named by selectionId,
 * rebuilds the pager and switches to that tab. The chosen date and the facility and provider lists
 * are kept in CConstants.
 */
package com.fenleza.cariee.patientList

import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.patientList.adapters.FacilityPopUpAdapter
import com.fenleza.cariee.patientList.adapters.ViewPagerAdapter
import com.fenleza.cariee.patientList.allProvidersAndFacilitiesModels.FacilitiesData
import com.fenleza.cariee.patientList.allProvidersAndFacilitiesModels.ProvidersData
import com.fenleza.cariee.patientList.fragment.PatientListGroupFragment
import com.fenleza.cariee.patientList.fragment.PatientListMyFragment
import com.fenleza.cariee.patientList.model.PatientItemModel
import com.fenleza.cariee.patientList.model.PatientListHeaderModel
import com.fenleza.cariee.patientList.model.PatientListResponse
import com.fenleza.cariee.patientList.model.PatientListResultDataResponse
import com.fenleza.cariee.reports.model.GetAllFacilitiesResponse
import com.fenleza.cariee.reports.model.GetAllProvidersResponse
import com.fenleza.cariee.searchPatient.SearchPatientActivity
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.DateTimeUtil
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import java.util.Calendar

class PatientListActivity : BaseActivity(), IPatientListView {

    /**
     * Created in onCreate; every network call here goes through it, and its results come back
     * through the IPatientListView callbacks below.
     */
    var iPatientListPresenter: PatientListPresenterImpl? = null
    /**
     * One entry per facility name, ignoring case, taken from the full response; it is the list
     * offered in the Group facility sheet.
     */
    var headerFacilites: List<PatientListResponse.PatientListData>? = null
    /**
     * One entry per facility among the signed-in provider's patients; it is the list offered in
     * the MY facility sheet.
     */
    var headerMyFacilities: List<PatientListResponse.PatientListData>? = null
    var headerMyPateints: ArrayList<PatientListResponse.PatientListData>? = null
    private var patientResponse: ArrayList<PatientListResultDataResponse>? = null
    private var myPatientResponse: ArrayList<PatientListResultDataResponse>? = null
    /**
     * Unfiltered sections for the MY tab: a header followed by its patients, for each facility.
     */
    private var sectionMyArrayList: ArrayList<PatientSection>? = null
    private var sectionArrayList: ArrayList<PatientSection>? = null
    /**
     * The filter* fields are replaced with new lists on every filterData call and then filled for
     * the tab being filtered.
     */
    private var filterResponse: ArrayList<PatientListResultDataResponse>? = null
    private var filterMyResponse: ArrayList<PatientListResultDataResponse>? = null
    private var filterSection: ArrayList<PatientSection>? = null
    private var filterMySection: ArrayList<PatientSection>? = null
    var rv_getSelDateFac: androidx.recyclerview.widget.RecyclerView? = null
    var bottomSheetDilog: BottomSheetDialog? = null
    /**
     * 0 means the MY tab is being filtered, 1 means the Group tab, and null means no facility
     * selection has been made yet, so bottomSheetOnClickLister does nothing.
     */
    var selectionId: Int? = null
    private var groupFacilityName: String? = null
    private var myFacilityName: String? = null
    var patientSortList: List<PatientListResponse.PatientListData>? = null
    /**
     * Bare date passed to the patient-list service. The date picker writes it without padding,
     * while onCreate copies it from CConstants.
     */
    var selectedDate: String = ""
    var getAllFacilitiesDataData: ArrayList<FacilitiesData> = ArrayList()
    var getAllProvidersDataData: ArrayList<ProvidersData> = ArrayList()
    /**
     * Not read anywhere in this class.
     */
    var doubleBackToExitPressedOnce = false

    override fun getContentLayout(): Int = R.layout.activity_patient
    override fun getMenuLayout() = R.menu.patient_list_menu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitleTextAppearance(this, R.style.PatientList)
        toolbar.setTitleTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        findViewById<TabLayout>(R.id.sliding_tabs).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        iv_base_downarrow?.visibility = View.VISIBLE
        iPatientListPresenter = PatientListPresenterImpl(this, this)

        // A shared selected date is kept across screens; on the first visit it starts at today's
        // date.
        if (CConstants.SELECTED_DATE.isEmpty()) {
            CConstants.SELECTED_DATE = DateTimeUtil.getTodayDate()
            // This composed title string is replaced a few lines below by the bare date, which is
            // the value the service call receives.
            selectedDate = "Patient List" + "(" + DateTimeUtil.getTodayDate() + ")"
        } else selectedDate = "Patient List" + "(" + CConstants.SELECTED_DATE + ")"

        // The provider date follows the patient-list date.
        CConstants.PROVIDER_DATE = CConstants.SELECTED_DATE
        // The section lists must exist before the first callPatientList, because that call clears
        // them and the success callback adds to them.
        sectionArrayList = ArrayList()
        sectionMyArrayList = ArrayList()
        selectedDate = CConstants.SELECTED_DATE
        callPatientList()
        callAllFacilities()
        callAllProviders()

        //PATIENT LIST ON CLICK LISTENER
        for (i in 0..toolbar.childCount) {
            // Scans the toolbar's children for the TextView showing the title so that tapping it
            // opens the date picker. getChildAt returns null past the last child, and the is-check
            // skips it.
            val title = toolbar.getChildAt(i)
            if (title is TextView) {
                if (title.text.contains("Patient List", ignoreCase = true) || title.text.contains("PatientList", ignoreCase = true)) {
                    title.setOnClickListener {
                        getSelectedDate()
                    }
                    break
                }
            }
        }
        // The down arrow in the base layout opens the same date picker.
        iv_base_downarrow?.setOnClickListener {
            getSelectedDate()
        }
    }

    override fun getTitleToShow(): String {
        // Uses the same "Patient List(date)" format that the date picker writes into the toolbar
        // title.
        return if (CConstants.SELECTED_DATE.isEmpty()) {
            "Patient List" + "(" + DateTimeUtil.getTodayDate() + ")"
        } else "Patient List" + "(" + CConstants.SELECTED_DATE + ")"
    }

    override fun callPatientList() {
        // Both section lists are emptied before the reload, so the success callback rebuilds them
        // rather than appending to old entries.
        sectionMyArrayList?.clear()
        sectionArrayList?.clear()
        // The same guard is repeated in each of the three loaders: network check, then
        // token-lifetime check, then the service call.
        if (UiUtils.checkNetwork(this@PatientListActivity, "PATIENT_lIST")) {
            UiUtils.getDialog()?.dismiss()
            val strCurrDate = DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(), "yyyy-MM-dd hh:mm:ss a")!!.time
            val strTokenExpTime = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a")!!.time
            // Takes the difference in minutes between now and the stored token expiry, both parsed
            // with the same 12-hour pattern. The request goes out only when the result is above 2.
            // Otherwise RefreshToken is built with the same tag string that checkNetwork received.
            val dateTimeDiff = DateConvert.dateTimeDifference(strCurrDate, strTokenExpTime, DateConvert.TimeDifference.MINUTE)
            if (dateTimeDiff > 2) {
                iPatientListPresenter?.callPatientListService(selectedDate)
            } else RefreshToken("PATIENT_lIST", this)
        }
    }

    override fun callAllFacilities() {
        if (UiUtils.checkNetwork(this@PatientListActivity, "ALL_FACILITIES")) {
            UiUtils.getDialog()?.dismiss()
            val strCurrDate = DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(), "yyyy-MM-dd hh:mm:ss a")!!.time
            val strTokenExpTime = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a")!!.time
            val dateTimeDiff = DateConvert.dateTimeDifference(strCurrDate, strTokenExpTime, DateConvert.TimeDifference.MINUTE)
            if (dateTimeDiff > 2) {
                iPatientListPresenter?.callAllFacilities()
            } else RefreshToken("ALL_FACILITIES", this)
        }
    }

    override fun callAllProviders() {
        if (UiUtils.checkNetwork(this@PatientListActivity, "ALL_PROVIDERS")) {
            UiUtils.getDialog()?.dismiss()
            val strCurrDate = DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(), "yyyy-MM-dd hh:mm:ss a")!!.time
            val strTokenExpTime = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a")!!.time
            val dateTimeDiff = DateConvert.dateTimeDifference(strCurrDate, strTokenExpTime, DateConvert.TimeDifference.MINUTE)
            if (dateTimeDiff > 2) {
                iPatientListPresenter?.callAllProviders()
            } else RefreshToken("ALL_PROVIDERS", this)
        }
    }

    /**
     * Must call getAllProviderPatients before getMyPatients: the first creates myPatientResponse,
     * which the second adds to. Each call also sets patientSortList.
     */
    override fun onPatientListSuccess(patientListResponse: PatientListResponse) {
        getAllProviderPatients(patientListResponse)
        getMyPatients(patientListResponse)
        // The pager is rebuilt so the fragments are created again and read the new section lists.
        setupViewPager(findViewById(R.id.view_pager))
        // Reapplies the "All Facilities" filter for the current tab. While selectionId is still
        // null, this does nothing.
        bottomSheetOnClickLister("All Facilities", 0)
        // If the layout lacks these header rows, the method returns early and no facility-sheet
        // listeners are attached.
        val ll_pat_list_group = findViewById<LinearLayout>(R.id.ll_pat_list_group) ?: return
        ll_pat_list_group.setOnClickListener {
            selectionId = 1
            getBottomSheet(headerFacilites)
        }
        val ll_pat_list_my = findViewById<LinearLayout>(R.id.ll_pat_list_my) ?: return
        ll_pat_list_my.setOnClickListener {
            selectionId = 0
            getBottomSheet(headerMyFacilities)
        }
    }
    override fun onResponseFailure(reason: String) {}
    override fun onPatientListFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Failed To Get Patient List.", "Ok", this)
    }
    override fun onPatientListUnAuthorized() {}

    override fun onGetAllProviders(getAllProvidersResponse: GetAllProvidersResponse) {
        // Sorts providers by lowercased full name. The list is recreated so that each response
        // replaces the previous one, with a synthetic "All Providers" entry with id 0 at the top.
        getAllProvidersResponse.getActiveProvidersResponseData = getAllProvidersResponse.getActiveProvidersResponseData?.sortedBy { it.fullName?.toLowerCase() }
        getAllProvidersDataData = ArrayList()
        getAllProvidersDataData.add(0, ProvidersData("All Providers", 0))
        getAllProvidersResponse.getActiveProvidersResponseData?.forEach {
            // Missing names become empty strings and missing ids become 0.
            val fullName = it.fullName ?: ""
            val providerId = it.providerID ?: 0
            getAllProvidersDataData.add(ProvidersData(fullName, providerId))
        }
        CConstants.allProviders = getAllProvidersDataData
    }

    override fun onFailureAllProviders(reason: String) {}

    override fun onGetAllFacilities(getAllFacilitiesResponse: GetAllFacilitiesResponse) {
        // Sorts by facility name, case-sensitive, then adds an "All Facilities" entry with id 0 at
        // index 0 and the facilities after it. The result is published to
        // CConstants.allFacilities.
        getAllFacilitiesResponse.getAllFacilitiesResponseData = getAllFacilitiesResponse.getAllFacilitiesResponseData?.sortedBy { it.facilityName }
        getAllFacilitiesDataData.add(0, FacilitiesData("All Facilities", 0))
        getAllFacilitiesResponse.getAllFacilitiesResponseData?.forEach {
            val facilityName = it.facilityName ?: ""
            val facilityId = it.facilityId ?: 0
            getAllFacilitiesDataData.add(FacilitiesData(facilityName, facilityId))
        }
        CConstants.allFacilities = getAllFacilitiesDataData
    }

    override fun onFailureAllFacilities(reason: String) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Refresh reloads the list for the current selectedDate; search opens the patient search
        // screen.
        if (item.itemId == R.id.action_refresh) {
            callPatientList()
        }
        if (item.itemId == R.id.action_search) {
            startActivity(Intent(context, SearchPatientActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // Page 0 is the MY tab and page 1 is the Group tab; the filter methods rely on this order
        // when they call setCurrentItem.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(PatientListMyFragment(), "MY")
        adapter.addFragment(PatientListGroupFragment(), "Group")
        viewPager.adapter = adapter
    }

    override fun onBackPressed() {

        // When this screen is the task root, back toggles the navigation drawer instead of
        // leaving. Otherwise it behaves as normal back.
        if (isTaskRoot) {
            if (drawerLayout?.isDrawerOpen(GravityCompat.START) == false)
                drawerLayout?.openDrawer(GravityCompat.START)
            else drawerLayout?.closeDrawer(GravityCompat.START)

        } else super.onBackPressed()
    }

    fun getSelectedDate() {
        // The picker opens on today's date and cannot go past it, because maxDate is the current
        // time.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(this, { _, mYear, mMonth, mDay ->
            val month1 = mMonth + 1
            selectedDate = "Patient List" + "(${addZeroMonth(month1)}" + "-" + "${addZerodate(mDay)}" + "-" + "$mYear" + ")"
            findViewById<Toolbar>(R.id.toolbar).title = selectedDate
            // selectedDate is reused: first it holds the padded title, then the unpadded date that
            // callPatientList sends.
            selectedDate = "$month1" + "-" + "$mDay" + "-" + "$mYear"
            callPatientList()
            // CConstants stores the padded form, so getTitleToShow and later visits show the same
            // "03-05-year" style.
            CConstants.PROVIDER_DATE = addZeroMonth(month1) + "-" + addZerodate(mDay) + "-" + "$mYear"
            CConstants.SELECTED_DATE = CConstants.PROVIDER_DATE
            // Resets the current tab's facility filter to "All Facilities" for the new date.
            bottomSheetOnClickLister("All Facilities", 0)
        }, year, month, day)
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    fun addZeroMonth(dayOfMonth: Int): String {
        // Pads values below 10 with a leading zero: 7 becomes "07" and 12 stays "12". It works for
        // any int, and addZerodate below behaves the same way.
        return if (dayOfMonth.let { dayOfMonth < 10 }) "0$dayOfMonth" else "$dayOfMonth"
    }

    fun addZerodate(dayOfDate: Int): String {
        return if (dayOfDate.let { dayOfDate < 10 }) "0$dayOfDate" else "$dayOfDate"
    }

    /**
     * Routes a chosen facility to the tab named by selectionId. It updates that tab's label and
     * then filters; when selectionId is null, nothing happens.
     */
    fun bottomSheetOnClickLister(facilityName: String, id: Int) {
        when (selectionId) {
            0 -> {
                findViewById<TextView>(R.id.tv_pat_list_my).text = facilityName
                filterData(facilityName, id)
            }
            1 -> {
                findViewById<TextView>(R.id.tv_group_name).text = facilityName
                filterData(facilityName, id)
            }
        }
    }

    fun getBottomSheet(listOfHeaders: List<PatientListResponse.PatientListData>?) {
        // Creates a new dialog on each call and keeps it in bottomSheetDilog, so filterData can
        // dismiss it once a facility is chosen.
        val view = layoutInflater.inflate(R.layout.selection_list_view, null)
        bottomSheetDilog = BottomSheetDialog(this)
        bottomSheetDilog?.setContentView(view)
        // The RecyclerView id is taken from the com.fenleza.teleHealth R class, not this app's R.
        rv_getSelDateFac = view.findViewById(com.fenleza.teleHealth.R.id.rv_reports_selection)
        view.findViewById<TextView>(R.id.tv_sel_list_sldType).text = "Select A Facility"
        // The adapter receives this activity along with the header list.
        rv_getSelDateFac?.adapter = FacilityPopUpAdapter(listOfHeaders, this)
        bottomSheetDilog?.show()
        view.findViewById<TextView>(R.id.tv_sel_list_cancel).setOnClickListener {
            bottomSheetDilog?.dismiss()
        }
    }

    /**
     * Reloads the patient list when a broadcast with CConstants.ACTION_UPDATE_PATIENT_LIST
     * arrives; the intent filter below matches only that action.
     */
    val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == CConstants.ACTION_UPDATE_PATIENT_LIST) {
                callPatientList()
            }
        }
    }

    var intentFilter = IntentFilter(CConstants.ACTION_UPDATE_PATIENT_LIST)

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(updateReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered each time the screen resumes and unregistered in onDestroy.
        registerReceiver(updateReceiver, intentFilter)
    }

    fun getMyPatients(patientListResponse: PatientListResponse) {
        // Sorts by lowercased facility name, so patients of the same facility are adjacent.
        patientSortList = patientListResponse.patientListData?.sortedBy { it.facilityName?.toLowerCase() }
        headerMyPateints = ArrayList()
        // Keep only the patients of the logged-in provider
        for (j in patientSortList?.indices ?: 0..0) {
            // Keeps a patient when its serviceProviderId, with null read as 0, equals
            // CConstants.PROVIDER_ID.
            if (CConstants.PROVIDER_ID == patientSortList?.get(j)?.serviceProviderId ?: 0) {
                headerMyPateints?.add(patientSortList!![j])
            }
        }
        if (headerMyPateints.isNullOrEmpty().not()) {
            // The provider's display name is taken from the first matching patient.
            CConstants.PROVIDER_NAME = headerMyPateints?.get(0)?.providerName.toString()
            // As in the Group list, headers are distinct by lowercased facility name and patients
            // are matched to them ignoring case.
            headerMyFacilities = headerMyPateints?.distinctBy { it.facilityName?.toLowerCase() }
            val sortedHeaderLists = headerMyFacilities?.sortedBy {
                it.facilityName?.toLowerCase()
            }
            // Each header is followed by every patient of the provider whose facility name
            // matches, ignoring case. The item model is given the patient's index in
            // headerMyPateints.
            for (i in sortedHeaderLists?.indices ?: 0..0) {
                val header = PatientListHeaderModel(i)
                header.setheader(sortedHeaderLists?.get(i)?.facilityName ?: "")
                sectionMyArrayList?.add(header)
                for (k in headerMyPateints?.indices ?: 0..0) {
                    if (sortedHeaderLists?.get(i)?.facilityName.equals(headerMyPateints?.get(k)?.facilityName, true)) {
                        myPatientResponse?.add(PatientListResultDataResponse(headerMyPateints!![k]))
                        val item = PatientItemModel(k)
                        item.insData = myPatientResponse?.get(k)?.patientListData
                        sectionMyArrayList?.add(item)
                    }
                }
            }
        }
    }

    fun getAllProviderPatients(patientListResponse: PatientListResponse) {
        // distinctBy keeps the first record for each lowercased name. Sorting that result gives
        // one header per facility in alphabetical order.
        headerFacilites = patientListResponse.patientListData?.distinctBy { it.facilityName?.toLowerCase() }
        val sortedHeaderList = headerFacilites?.sortedBy {
            it.facilityName?.toLowerCase()
        }
        patientSortList = patientListResponse.patientListData?.sortedBy { it.facilityName?.toLowerCase() }
        patientResponse = ArrayList()
        myPatientResponse = ArrayList()
        // One header per facility, followed by the patients of that facility
        for (i in sortedHeaderList?.indices ?: 0..0) {
            val header = PatientListHeaderModel(i)
            // A header whose facility name is null is labelled "No Name".
            header.setheader(sortedHeaderList?.get(i)?.facilityName ?: "No Name")
            sectionArrayList?.add(header)
            // Scans every sorted patient for each header, so the work is headers times patients.
            // For example, 3 facilities and 40 patients give 120 comparisons.
            for (k in patientSortList?.indices ?: 0..0) {
                if (sortedHeaderList?.get(i)?.facilityName.equals(patientSortList?.get(k)?.facilityName, true)) {
                    patientResponse?.add(PatientListResultDataResponse(patientSortList!![k]))
                    val item = PatientItemModel(k)
                    item.insData = patientResponse?.get(k)?.patientListData
                    sectionArrayList?.add(item)
                }
            }
        }
    }

    fun filterData(facilityName: String, facilityId: Int) {
        // Fresh lists are created on every call, so one tab's filter result is never reused for
        // another selection.
        filterSection = ArrayList()
        filterResponse = ArrayList()
        filterMyResponse = ArrayList()
        filterMySection = ArrayList()
        // Closes the facility sheet, if one is open, before filtering.
        bottomSheetDilog?.dismiss()
        when (selectionId) {
            0 -> {
                getMyFilterData(facilityName, facilityId)
            }
            1 -> {
                getGroupFilterData(facilityName, facilityId)
            }
        }
    }

    fun getMyFilterData(facilityName: String, facilityId: Int) {
        // "All Facilities" makes the filtered list the same object as the full MY section list
        // rather than a copy.
        if (facilityName == "All Facilities") {
            filterMySection = sectionMyArrayList
            myFacilityName = "All Facilities"
        } else {
            myFacilityName = facilityName
            // Filtering the MY tab resets the Group label reported by getGroupSelectedFacilityName
            // to "All Facilities"; getGroupFilterData does the reverse.
            groupFacilityName = "All Facilities"
            findViewById<TextView>(R.id.tv_pat_list_my).text = facilityName
            if (filterMySection.isNullOrEmpty().not()) filterMySection?.clear()
            else if (filterMyResponse.isNullOrEmpty().not()) filterMyResponse?.clear()
            // Builds a single header with the chosen name, followed by each of the provider's
            // patients whose facility matches it, ignoring case.
            val header = PatientListHeaderModel(0)
            header.setheader(facilityName)
            filterMySection?.add(header)
            for (i in headerMyPateints?.indices ?: 0..0) {
                if (facilityName.equals(headerMyPateints?.get(i)?.facilityName, true)) {
                    filterMyResponse?.add(PatientListResultDataResponse(headerMyPateints?.get(i)
                            ?: PatientListResponse.PatientListData()))
                    val mGroup = PatientItemModel(i)
                    // After this loop, the item holds the data of the last entry in
                    // filterMyResponse, which is the record just added.
                    for (j in filterMyResponse ?: ArrayList()) {
                        mGroup.insData = j.patientListData
                    }
                    filterMySection?.add(mGroup)
                }
            }
        }
        // The pager is rebuilt so the fragments read the new lists, and it then switches to the MY
        // page.
        setupViewPager(findViewById(R.id.view_pager))
        findViewById<ViewPager>(R.id.view_pager).setCurrentItem(0, true)
    }

    fun getGroupFilterData(facilityName: String, facilityId: Int) {
        if (facilityName == "All Facilities") {
            // As in the MY branch, "All Facilities" shares the full Group section list.
            filterSection = sectionArrayList
            groupFacilityName = "All Facilities"
        } else {
            groupFacilityName = facilityName
            myFacilityName = "All Facilities"
            findViewById<TextView>(R.id.tv_group_name).text = facilityName
            if (filterSection.isNullOrEmpty().not()) filterSection?.clear()
            else if (filterResponse.isNullOrEmpty().not()) filterResponse?.clear()
            val header = PatientListHeaderModel(0)
            header.setheader(facilityName)
            filterSection?.add(header)
            // Matches against the full sorted patient list, so the filter can return patients of
            // any provider.
            for (i in patientSortList?.indices ?: 0..0) {
                if (facilityName.equals(patientSortList?.get(i)?.facilityName, true)) {
                    patientResponse?.add(PatientListResultDataResponse(patientSortList!![i]))
                    val mGroup = PatientItemModel(i)
                    mGroup.insData = patientResponse?.get(i)?.patientListData
                    filterSection?.add(mGroup)
                }
            }
        }
        // After rebuilding the pager, it switches to the Group page at index 1.
        setupViewPager(findViewById(R.id.view_pager))
        findViewById<ViewPager>(R.id.view_pager).setCurrentItem(1, true)
    }

    fun getPatientSectionList(): ArrayList<PatientSection> {
        // The Group tab gets the filtered list only when the last facility selection was for
        // Group; otherwise it gets the full list.
        return if (selectionId == 1) {
            filterSection ?: ArrayList()
        } else sectionArrayList ?: ArrayList()
    }

    fun getPatientMySelectionList(): ArrayList<PatientSection> {
        // The mirror of the method above for the MY tab, keyed on selectionId 0.
        return if (selectionId == 0) {
            filterMySection ?: ArrayList()
        } else sectionMyArrayList ?: ArrayList()
    }

    fun getGroupSelectedFacilityName(): String {
        // Defaults to "All Facilities" until a facility has been chosen for this tab.
        return groupFacilityName ?: "All Facilities"
    }

    fun getMySelectedFacilityName(): String {
        return myFacilityName ?: "All Facilities"
    }

    fun onAdapterItemClick(facilityId: String) {
        // Opens admission details with the given id and this class's simple name as
        // "PREVIOUS_ACTIVITY".
        val intent = Intent(this, AdmissionDetailsActivity::class.java)
        intent.putExtra("facilityId", facilityId)
        intent.putExtra("PREVIOUS_ACTIVITY", PatientListActivity::class.java.simpleName)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun onClickMyFacilities() {
        // selectionId is set before the sheet opens, so the later choice is routed to the MY tab.
        // If the provider has no facilities, an alert is shown instead.
        selectionId = 0
        if (headerMyFacilities.isNullOrEmpty().not()) {
            getBottomSheet(headerMyFacilities)
        } else {
            val noFacility = "No Facilities available"
            UiUtils.showAdvanceAlert("", 0, false, R.color.black, noFacility, "OK", this) {}
        }
    }

    fun onClickGroupFacilities() {
        // The Group counterpart: it marks the Group tab as the filter target, and shows the same
        // alert when no facility headers exist.
        selectionId = 1
        if (headerFacilites.isNullOrEmpty().not()) {
            getBottomSheet(headerFacilites)
        } else {
            val noFacility = "No Facilities available"
            UiUtils.showAdvanceAlert("", 0, false, R.color.black, noFacility, "OK", this) {}
        }
    }
}
