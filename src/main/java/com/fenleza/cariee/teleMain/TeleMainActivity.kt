/*
 * Runs the screen for booking a new appointment or editing an existing one, with Edit mode chosen
 * by the "action" extra. The presenter loads master data first, and onApptReqMasterDataSuccess
 * then builds the pager, picks default facility, scheduler and appointment type, and writes them
 * into the companion fields. Scheduler timings load into schedularTimeList and appear in a
 * full-screen popup. There, a continuous block of selected slots becomes an IntRange handed to the
 * fragment on the current tab. Each network call first checks connectivity and token expiry, and
 * the presenter reports back through the ITeleMainView callbacks.
 */
package com.fenleza.cariee.teleMain

import android.content.ContentValues.TAG
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenleza.cariee.R
import com.fenleza.cariee.network.CommonReturnResponse
import com.fenleza.cariee.patientList.adapters.ViewPagerAdapter
import com.fenleza.cariee.scheduler.model.GetSchedulerResponse
import com.fenleza.cariee.teleMain.adapter.AppointmentSelectAdapter
import com.fenleza.cariee.teleMain.fragments.ExistingPatientFrag
import com.fenleza.cariee.teleMain.fragments.NewPatientFrag
import com.fenleza.cariee.teleMain.model.ApptMasterDataResponse
import com.fenleza.cariee.teleMain.model.ApptPostBody
import com.fenleza.cariee.teleMain.model.PatientSearchResponse
import com.fenleza.cariee.teleMain.model.SchedulerTimingsResponse
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.CLog
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.RegexUtils
import com.fenleza.cariee.utils.ScreenUtils
import com.fenleza.cariee.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_tele_main.*

class TeleMainActivity : AppCompatActivity(), ITeleMainView {

    // Appointment being edited, taken from the intent in onCreate. onApptReqMasterDataSuccess and
    // onAppointmentTimeSuccess read it only when action is "Edit".
    var getSchedulerResponseData: GetSchedulerResponse.GetSchedulerResponseData? = null
    // "Edit" selects a single-page pager whose page 0 is a NewPatientFrag. Any other value gives
    // two pages: ExistingPatientFrag at 0 and NewPatientFrag at 1. Every getItem cast in this
    // class follows that layout.
    var action: String? = null

    lateinit var rv_schedulars: RecyclerView
    lateinit var rv_facilities: RecyclerView
    lateinit var rv_appointment_type: RecyclerView
    lateinit var rv_reports_selection: RecyclerView
    lateinit var rv_appt_times: RecyclerView

    lateinit var ll_select_facilities: LinearLayout
    lateinit var ll_select_physicians: LinearLayout
    lateinit var ll_select_appointment_type: LinearLayout
    lateinit var ll_select_appt_time: RelativeLayout

    // Created in onCreate before callApptMasterData. Each call site uses ?. so a call made before
    // that point is skipped silently.
    var iTeleMainPresenter: TeleMainPresenter? = null
    var popupWindow: PopupWindow? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    // One-shot flags, both set in Edit mode. The first makes displaySchedulerTimings skip the
    // popup once. The second makes onAppointmentTimeSuccess preselect the appointment's slots
    // once.
    var isLaunchEditFirst = false
    var isLaunchEditFirst1 = false
    lateinit var fragAdapter : ViewPagerAdapter
    lateinit var viewPager : ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tele_main)
        // Read before initPopup and callApptMasterData, because the popup's confirm button and the
        // master-data callback both branch on it.
        action=intent.getStringExtra("action")
        val mContext: Context = this
        bottomSheetDialog= BottomSheetDialog(this@TeleMainActivity)
        // Must run before any timings are displayed, because it assigns the lateinit popup views
        // that displaySchedulerTimings and the confirm button use.
        initPopup()
        tl_sliding_tabs.setupWithViewPager(vp_view_pager)
        iTeleMainPresenter=TeleMainPresenter(this,this)
        // Only starts the request. fragAdapter exists only after onApptReqMasterDataSuccess has
        // run initViewPager, so any code that casts pager items depends on that callback having
        // arrived.
        callApptMasterData()
        val bsView = layoutInflater.inflate(R.layout.selection_list_view, null)
        bottomSheetDialog?.setContentView(bsView)
        val rl_bottom_header =
            bsView.findViewById<View>(R.id.rl_bottom_header) as RelativeLayout
        rl_bottom_header.visibility = View.GONE
        rv_reports_selection = bsView.findViewById(R.id.rv_reports_selection)
        // Bottom-sheet list laid out five cells per row.
        rv_reports_selection.layoutManager = GridLayoutManager(mContext, 5)
        rv_reports_selection.setHasFixedSize(true)

        ib_telemain_back.setOnClickListener {
            onBackPressed()
        }

        // Optional extra. Without it the field stays null, and Edit mode passes an empty
        // GetSchedulerResponseData to the fragment.
        if (intent.getSerializableExtra("getSchedulerResponseData")!=null){
            getSchedulerResponseData= intent.getSerializableExtra("getSchedulerResponseData") as GetSchedulerResponse.GetSchedulerResponseData
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()

    }


    lateinit var tv_popup_heading : TextView
    // Builds the full-screen appointment popup once and keeps references to its sections and
    // lists. displaySchedulerTimings later shows the time section, and showPopup puts the popup on
    // screen.
    private fun initPopup() {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.add_appointment_popup, null)
        popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val iv_pop_close = popupView.findViewById<View>(R.id.iv_pop_close) as ImageView

        ll_select_facilities = popupView.findViewById(R.id.ll_select_facilities)
        ll_select_physicians = popupView.findViewById(R.id.ll_select_physicians)
        ll_select_appointment_type = popupView.findViewById(R.id.ll_select_appointment_type)
        ll_select_appt_time = popupView.findViewById(R.id.ll_select_appt_time)

        rv_schedulars = popupView.findViewById(R.id.rv_schedulars)
        rv_facilities = popupView.findViewById(R.id.rv_facilities)
        rv_appt_times = popupView.findViewById(R.id.rv_appt_times)
        tv_popup_heading = popupView.findViewById(R.id.tv_popup_heading)
        rv_appointment_type = popupView.findViewById(R.id.rv_appointment_type)

        val btn_selected_appt = popupView.findViewById<Button>(R.id.btn_selected_appt)
        btn_selected_appt.setOnClickListener {
            // A null list counts as "nothing selected", because null == true is false.
            if (schedularTimeList?.any { it.isSelected } == true) {
                val orderedRange = iTeleMainPresenter?.getOrderedSelectedItems5(schedularTimeList?:ArrayList())
                print(orderedRange)
                // The presenter turns the selected slots into one IntRange of positions, or an
                // empty range when they are not continuous. A null result falls back to (0..-1),
                // which is empty because its last value is below its first.
                range = orderedRange ?: (0..-1)
                // An empty range keeps the popup open so the user can change the selection.
                if (range.isEmpty()) {
                    UiUtils.showAdvanceAlert("", 0, false, R.color.black,
                            "Please select continues slots","OK",  this@TeleMainActivity, {})
                }else {
                    popupWindow?.dismiss()
                    // The range goes to whichever fragment owns the slots. In Edit mode that is
                    // page 0 (NewPatientFrag). Otherwise it is page 1 (NewPatientFrag) when
                    // currFragPos is 1, and page 0 (ExistingPatientFrag) when it is 0.
                    if (action == "Edit") {
                        (fragAdapter.getItem(0) as NewPatientFrag).bindData(range,"schedulerTimings")
                    }else if (currFragPos == 1){
                        (fragAdapter.getItem(1) as NewPatientFrag).bindData(range,"schedulerTimings")
                    }else {
                        (fragAdapter.getItem(0) as ExistingPatientFrag).bindData(range,"schedulerTimings")
                    }
                }
            }else{
                // With no slot selected, the popup closes before the alert appears.
                popupWindow?.dismiss()
                UiUtils.showAdvanceAlert("", 0, false, R.color.black,
                        "Please select appointments","OK",  this@TeleMainActivity, {})

            }
        }


        iv_pop_close.setOnClickListener {
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
        }
        // Focusable lets the popup take key and touch input. With outside touch off, tapping
        // outside the popup does not dismiss it, so it closes only through the close icon or the
        // confirm button.
        popupWindow?.isFocusable = true
        popupWindow?.isTouchable = true
        popupWindow?.isOutsideTouchable = false
        popupWindow?.update()
        popupWindow?.setOnDismissListener {  }
    }

    override fun onResume() {
        super.onResume()
        ScreenUtils.hideKeyboard(this@TeleMainActivity)
    }

    // These fields are process-wide and outlive any one activity instance. onDestroy resets them so
    // a later launch does not start from old selections.
    companion object {
        var apptTypeList : ArrayList<ApptMasterDataResponse.AppointmentType>? = null
        var apptTypeTempList : ArrayList<ApptMasterDataResponse.AppointmentType>? = null
        var schedularList : ArrayList<ApptMasterDataResponse.Scheduler>? = null
        var schedularTempList : ArrayList<ApptMasterDataResponse.Scheduler>? = null
        var facilityList : ArrayList<ApptMasterDataResponse.Facility>? = null
        /**
         * Slot list of the current scheduler, facility and date. The confirm button reads the
         * items' isSelected flags, and Edit preselection and displaySchedulerTimings change them
         * in place.
         */
        var schedularTimeList : ArrayList<SchedulerTimingsResponse.ShedularTimesResultData>? = null
        /**
         * Set once when the class loads. After onDestroy it is "" until onApptReqMasterDataSuccess
         * assigns it again.
         */
        var apptDate = DateConvert.getCurrentDateTimeWithPair("yyyy-MM-dd").first
        var schedulerId : Int = 0
        var facilityId : Int = 0
        var encounterTypeId : Int = 0
        var providerId : Int = 0
        /**
         * Sent unchanged with every timings request and restored to "D" in onDestroy.
         */
        var renderType : String = "D"
        /**
         * Relative search path built by operateSearch, then read by searchPatient.
         */
        var patientSearchUrl  : String = ""
        /**
         * Empty until the confirm button or Edit preselection stores a continuous slot block.
         */
        var range : IntRange = (0..-1)
    }

    // In TeleDoc mode, lets the first displaySchedulerTimings call fill the popup's time section
    // without opening the popup.
    var launchFirst : Boolean = true
    // Key of the last timings request. callSchedulerTimings compares scheduler, facility and date
    // against it to decide whether to reuse schedularTimeList.
    var tempschedulerId : Int = -1
    var tempfacilityId : Int = -1
    var tempEncId : Int = -1
    var tempApptDate : String = ""

    // Stores the three master lists, then branches. Edit mode builds the one-page pager and fills
    // it from the appointment. Other modes build two pages and choose defaults for the ids that
    // later requests send.
    override fun onApptReqMasterDataSuccess(apptMasterDataResponse: ApptMasterDataResponse) {

        schedularList = apptMasterDataResponse.resultData?.schedulers
        apptTypeList = apptMasterDataResponse.resultData?.appointmentTypes
        facilityList = apptMasterDataResponse.resultData?.facilities
        if (action=="Edit"){
            isLaunchEditFirst=true
            isLaunchEditFirst1=true
            // In Edit mode the appointment's procedure date replaces apptDate, or "" when the
            // appointment is missing.
            apptDate = getSchedulerResponseData?.procedureDate?:""
            // initViewPager must run before the getItem(0) cast on the next line, because it
            // assigns fragAdapter.
            initViewPager()
            (fragAdapter.getItem(0) as NewPatientFrag).editApptData(if(getSchedulerResponseData==null){GetSchedulerResponse.GetSchedulerResponseData()}else{getSchedulerResponseData!!})
        }else {
            // The intent date is expected as MM-dd-yyyy and is stored as yyyy-MM-dd, the form sent
            // with the timings request.
            val tvDate: String = intent.getStringExtra("apptDate")?:DateConvert.getCurrentDateTimeWithPair().first
            apptDate = DateConvert.convertStringToDate(tvDate, inputFormat = "MM-dd-yyyy", outputFormat = "yyyy-MM-dd")

            initViewPager()

            var bindFacility = ""
            var bindScheduler = ""
            var bindApptType = ""

            try {
                // The first facility flagged isDefault "Y" wins. With none flagged, or a null
                // list, facilityId becomes 0 and the bound name "".
                val defaultFacility = facilityList?.firstOrNull { it.isDefault == "Y" }
                facilityId = defaultFacility?.facilityID ?: 0
                bindFacility = defaultFacility?.facilityLookupName ?: ""
            } catch (e: Exception) {
                if (facilityId == 0) {
                    facilityId = facilityList?.first()?.facilityID ?: 0
                    bindFacility = facilityList?.first()?.facilityLookupName ?: ""
                }
            }

            // In TeleDoc mode the default scheduler and appointment type are chosen without
            // filtering by facility, and timings are requested at once. The bind strings are not
            // passed to the fragments in this branch.
            if (CConstants.isTeleDoc()) {

                try {
                    val defaultScheduler = schedularList?.firstOrNull { it.isDefault == "Y" }
                    schedulerId = defaultScheduler?.schedulerID ?: 0
                    providerId = defaultScheduler?.providerID ?: 0
                    bindScheduler = defaultScheduler?.fullName ?: ""
                } catch (e: Exception) {
                    if (schedulerId == 0) {
                        schedularList?.firstOrNull()?.let {
                            schedulerId = it.schedulerID ?: 0
                            providerId = it.providerID ?: 0
                            bindScheduler = it.fullName ?: ""
                        }
                    }
                }

                try {
                    // encounterTypeId comes from the appointment type flagged isDefault "Y", else
                    // 0.
                    encounterTypeId = apptTypeList?.firstOrNull { it.isDefault == "Y" }?.encounterTypeID ?: 0
                }catch (e : Exception){
                    if (encounterTypeId == 0){
                        apptTypeList?.firstOrNull()?.let {
                            encounterTypeId = it.encounterTypeID ?: 0
                        }
                    }
                }

                // Runs after schedulerId, facilityId, apptDate and encounterTypeId are set,
                // because callSchedulerTimings reads them.
                callSchedulerTimings()
            } else {
                // Outside TeleDoc, the schedulers are limited to those at the chosen facility. For
                // example, with facilityId 3 only schedulers whose facilityID is 3 go into
                // schedularTempList, and the first of them supplies scheduler, provider and
                // display name.
                val list = ArrayList<ApptMasterDataResponse.Scheduler>()
                schedularList?.forEach {
                    if (it.facilityID == facilityId) {
                        list.add(it)
                    }
                }
                schedularTempList = list
                // The first scheduler's specialty filters the appointment types. With no scheduler
                // at the facility, spid is 0, so only types whose specialtyID equals 0 are kept.
                val spid = list.firstOrNull()?.specialtyID ?: 0
                schedulerId = list.firstOrNull()?.schedulerID ?: 0
                providerId = list.firstOrNull()?.providerID ?: 0
                bindScheduler = list.firstOrNull()?.fullName ?: ""
                apptTypeTempList = ArrayList()
                apptTypeList?.forEach {
                    if (it.specialtyID == spid) {
                        apptTypeTempList?.add(it)
                    }
                }
                encounterTypeId = apptTypeTempList?.firstOrNull()?.encounterTypeID ?: 0
                // "Select" is shown when no appointment type matches the specialty.
                bindApptType = apptTypeTempList?.firstOrNull()?.description?:"Select"

                // Fragments are addressed by pager index as initViewPager adds them:
                // ExistingPatientFrag at 0 and NewPatientFrag at 1.
                if (action == "Edit") {
                    (fragAdapter.getItem(0) as NewPatientFrag).autoBindFields(bindFacility, bindScheduler, bindApptType)
                } else {
                    (fragAdapter.getItem(0) as ExistingPatientFrag).autoBindFields(bindFacility, bindScheduler, bindApptType)
                    (fragAdapter.getItem(1) as NewPatientFrag).autoBindFields(bindFacility, bindScheduler, bindApptType)
                }
            }
        }
    }

    override fun onApptReqMasterDataFailure(reason: String) {
        val alert = "Unable to Add Appointments\n$reason"
        // Without master data the screen cannot continue, so OK calls super.onBackPressed and
        // leaves.
        UiUtils.showAdvanceAlert(
                false,
                "Alert",
                R.color.red,
                true,
                R.color.black,
                alert,
                "OK", "",
                this,  { super.onBackPressed() }, {}
        )
    }


    // Builds a fresh adapter and attaches it to vp_view_pager. tl_sliding_tabs was linked to the
    // pager in onCreate, so it takes its tabs and titles from this adapter.
    private fun initViewPager() {
        val adapter = ViewPagerAdapter(supportFragmentManager)

        val  newPatFrag: String = if (action == "Edit"){
            "Edit Appointment"
        }else{
            "New Patient"
        }
        // Page order is the contract every getItem(n) cast in this class relies on.
        if (action == "Edit"){
            adapter.addFragment(NewPatientFrag(), newPatFrag)

        }else{
            adapter.addFragment(ExistingPatientFrag(), "Existing Patient")
            adapter.addFragment(NewPatientFrag(), newPatFrag)
        }
        fragAdapter = adapter
        viewPager = vp_view_pager

        vp_view_pager.adapter = fragAdapter
        // Every tab change records the new position in currFragPos and clears the fields of the
        // fragment now shown.
        tl_sliding_tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    currFragPos = 0
                    (fragAdapter.getItem(0) as ExistingPatientFrag).clearAllFieldsInExistingFrag()
                }else{
                    currFragPos = 1
                    (fragAdapter.getItem(1) as NewPatientFrag).clearAllFieldsInNewPatFrag()
                }
            }
        })
    }


    override fun onAppointmentTimeSuccess(schedulerTimingsResponse: SchedulerTimingsResponse) {
        // A null slot list is counted as 1, so it goes to the else branch instead of being
        // displayed.
        val shedSize = (schedulerTimingsResponse.shedularTimesResultData?.size?:1)
        // Two or more slots replace schedularTimeList and show the popup. One or zero slots leave
        // the old list in place.
        if (shedSize > 1) {
            schedularTimeList = schedulerTimingsResponse.shedularTimesResultData
            displaySchedulerTimings()
        } else {
            // A single entry whose reason contains "No Slots" (any case) is shown as an alert. Any
            // other single entry shows nothing. An empty or null list leads to "Something went
            // wrong".
            if (schedulerTimingsResponse.shedularTimesResultData?.size == 1) {
                if (schedulerTimingsResponse.shedularTimesResultData?.first()?.reason?.contains("No Slots",true) == true){
                    UiUtils.showAdvanceAlert("Alert", R.color.red, true,
                            R.color.black, schedulerTimingsResponse.shedularTimesResultData?.first()?.reason?:"","OK",  this@TeleMainActivity, {})
                }
            } else {
                UiUtils.showAdvanceAlert("Alert", R.color.red, true,
                    R.color.black, "Something went wrong","OK",  this@TeleMainActivity, {})
            }
        }

        // Runs once in Edit mode, on the first timings response, to preselect the appointment's
        // stored slots.
        if (action=="Edit" && isLaunchEditFirst1){
            isLaunchEditFirst1 = false
            // noOfSlots is a string. If it does not parse, noSlots is null and the range's end
            // becomes -1.
            val noSlots = getSchedulerResponseData?.noOfSlots?.toIntOrNull()
            val apptTime = getSchedulerResponseData?.appSlotTime?.split(";")?.get(0)
            // Position of the appointment's first stored time, the first ";"-separated entry of
            // appSlotTime, within this response.
            val firstItem = schedulerTimingsResponse.shedularTimesResultData?.indexOfFirst {
                it.apptDateTime == apptTime
            }
            // The range runs from that position over noSlots slots. For example, a first time at
            // index 4 with noOfSlots "2" gives 4..5. A time that is not found (index -1) gives the
            // empty (0..-1).
            range = if (firstItem==null || firstItem < 0){
                (0..-1)
            }else (firstItem..(noSlots?.plus(firstItem - 1) ?: -1))
            // Every time in appSlotTime whose apptDateTime matches is marked selected in
            // schedularTimeList. Both branches below do this.
            val times  = getSchedulerResponseData?.appSlotTime?.split(";")?:listOf()
            if (times.isNotEmpty()){
                if (times.size == 1){
                    schedularTimeList?.firstOrNull {
                        it.apptDateTime == times[0]
                    }?.isSelected = true
                }else{
                    times.forEach { apt ->
                        schedularTimeList?.firstOrNull {
                            it.apptDateTime == apt
                        }?.isSelected = true
                    }
                }
            }
        }
    }

    override fun onAppointmentTimeFailure(reason: String) {
        // An empty list fails the isNullOrEmpty check in callSchedulerTimings, so the next call
        // sends a new request instead of reusing stale slots.
        schedularTimeList = ArrayList()
        UiUtils.showAdvanceAlert("Error", R.color.red, true,
            R.color.black, "$reason\n Unable to load appointments","OK",  this@TeleMainActivity, {})
    }


    // 0 is the existing-patient tab and 1 the new-patient tab. Set by the tab listener and read by
    // the confirm button, the search callbacks and displaySchedulerTimings.
    var currFragPos :Int = 0
    override fun onPatientSearchSuccess(patientSearchResponse: PatientSearchResponse) {
        // Results are delivered only while the existing-patient tab is current. Otherwise they are
        // dropped.
        if (currFragPos == 0) {
            (fragAdapter.getItem(0) as ExistingPatientFrag).patientSearchData(patientSearchResponse)
        }
    }

    override fun onPatientSearchFailure(reason: String) {
        // null tells the fragment that the search failed.
        if (currFragPos == 0) { (fragAdapter.getItem(0) as ExistingPatientFrag).patientSearchData(null)
        }
    }

    override fun onApptAddSuccess(commonReturnResponse: CommonReturnResponse) {
        UiUtils.showAdvanceAlert("Success", R.color.red, false,
            R.color.black, "Appointment Added Successfully","OK",  this@TeleMainActivity, {
                // OK returns result code 512 to the caller through setResult and closes the
                // screen. Updates below end the same way.
                setResult(512)
                finish()
            })
    }

    override fun onApptAddFailure(reason: String) {
        UiUtils.showAdvanceAlert("Alert", R.color.red, true,
            R.color.black, "$reason \n Unable to Add Appointment","OK",  this@TeleMainActivity, {})
    }

    override fun onApptUpdateSuccess(commonReturnResponse: CommonReturnResponse) {
        UiUtils.showAdvanceAlert("Success", R.color.red, false,
            R.color.black, "Appointment Updated Successfully","OK",  this@TeleMainActivity, {
                setResult(512)
                finish()
            })
    }

    override fun onApptUpdateFailure(reason: String) {
        UiUtils.showAdvanceAlert("Alert", R.color.red, true,
            R.color.black, "$reason \n Unable to Update Appointment","OK",  this@TeleMainActivity, {})
    }

    // Every request method follows this pattern: check the network with a tag, dismiss any shared
    // dialog, then compare now with the token expiry. Both times are parsed with "yyyy-MM-dd
    // hh:mm:ss a", and !! throws if either fails to parse.
    fun callApptMasterData(){
        if (UiUtils.checkNetwork(this@TeleMainActivity, "APPT_REQ_MASTER_DATA")) {
            UiUtils.getDialog()?.dismiss()
            val currTime = DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(),"yyyy-MM-dd hh:mm:ss a")?.time!!
            val expireTime = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this@TeleMainActivity),"yyyy-MM-dd hh:mm:ss a")?.time!!
            // The request is sent only when dateTimeDifference reports more than 2 minutes.
            // Otherwise RefreshToken receives the same tag string as checkNetwork.
            if (DateConvert.dateTimeDifference(currTime, expireTime, DateConvert.TimeDifference.MINUTE) > 2L) {
                iTeleMainPresenter?.getApptReqMasterData(CConstants.PROVIDER_ID.toString())
            } else {
                RefreshToken("APPT_REQ_MASTER_DATA", this@TeleMainActivity)
            }
        }
    }

    fun callSchedulerTimings() {
        if (UiUtils.checkNetwork(this@TeleMainActivity, "SCHEDULER_TIMINGS_RESPONSE")) {
            UiUtils.getDialog()?.dismiss()
            val currTime = DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(),"yyyy-MM-dd hh:mm:ss a")?.time!!
            val expireTime = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this@TeleMainActivity),"yyyy-MM-dd hh:mm:ss a")?.time!!
            if (DateConvert.dateTimeDifference(currTime, expireTime, DateConvert.TimeDifference.MINUTE) > 2L) {
                // When scheduler, facility and date match the last request and slots are already
                // loaded, the cached list is shown without a network call. The encounter type is
                // not part of this check.
                if (tempschedulerId==schedulerId && tempfacilityId==facilityId && apptDate==tempApptDate && !schedularTimeList.isNullOrEmpty()){
                    displaySchedulerTimings()
                }else {
                    tempschedulerId = schedulerId
                    tempfacilityId = facilityId
                    tempApptDate = apptDate
                    // Stored with the key but never compared, so changing only the appointment
                    // type reuses the cached slots.
                    tempEncId = encounterTypeId
                    iTeleMainPresenter?.getSchedulerTimings(schedulerId.toString(), facilityId.toString(), apptDate, renderType)
                }
            } else {
                RefreshToken("SCHEDULER_TIMINGS_RESPONSE", this@TeleMainActivity)
            }
        }
    }

    fun searchPatient() {
        if (UiUtils.checkNetwork(this@TeleMainActivity, "PATIENT_SEARCH")) {
            UiUtils.getDialog()?.dismiss()
            val currTime = DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(),"yyyy-MM-dd hh:mm:ss a")?.time!!
            val expireTime = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this@TeleMainActivity),"yyyy-MM-dd hh:mm:ss a")?.time!!
            if (DateConvert.dateTimeDifference(currTime, expireTime, DateConvert.TimeDifference.MINUTE) > 2L) {
                // Sends whatever path operateSearch last stored.
                iTeleMainPresenter?.patientSearch(patientSearchUrl)
            } else {
                RefreshToken("PATIENT_SEARCH", this@TeleMainActivity)
            }
        }
    }

    fun patientSearch(searchText : SearchView) {
        searchText.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting searches from 3 characters, while typing searches from 5. Returning
                // false lets the SearchView keep its default handling.
                if ((query?.length?:0)>2){
                    operateSearch(query?:"",false)
                }
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if ((newText?.length?:0)>4) {
                    operateSearch(newText?:"",false)
                }
                return false
            }
        })
    }

    // Picks the search type from the input: numeric ids/phones, dates of birth, or names
    fun operateSearch(patientSearchStr : String , isAutoSearch : Boolean) {
        // Trimmed all-digit input of 1 to 8 characters searches with "C", so "12345" becomes
        // Search/GetPatientDetails/C/12345.
        if (RegexUtils.isOnlyNumbers(patientSearchStr.trim())) {
            if (patientSearchStr.trim().length in 1..8) {
                patientSearchUrl =
                    "Search/GetPatientDetails/C/" + patientSearchStr.trim()
                searchPatient()
                return
            }
        }
        // All-digit input of 10 or more characters searches with "P". Nine digits match neither
        // numeric rule and continue to the checks below.
        if (RegexUtils.isOnlyNumbers(patientSearchStr)) {
            if (patientSearchStr.length>=10){
                patientSearchUrl = "Search/GetPatientDetails/P/" + patientSearchStr.trim()
                searchPatient()
                return
            }else if (patientSearchStr.length in 5..8){
                patientSearchUrl =
                    "Search/GetPatientDetails/C/" + patientSearchStr.trim()
                searchPatient()
                return
            }
        }
        // Slashes become dashes so either separator reaches the same date check. Invalid input
        // shows an alert and sends no request.
        if (patientSearchStr.contains("/") || patientSearchStr.contains("-")){
            val dob = patientSearchStr.replace("/", "-")
            if (RegexUtils.isValidDob(dob)){
                patientSearchUrl =
                    "Search/GetPatientDetails/D/" + dob.trim()
                searchPatient()
            }else{
                UiUtils.showAdvanceAlert("", 0, false, R.color.black,
                        "please enter a valid dob","OK",  this@TeleMainActivity, {})

                CLog.d(TAG,"please enter a valid dob")
            }
        }else {
            // Commas become spaces, and the position of the space picks the search type. "abc,"
            // ends with a space and searches L/abc. ",abc" starts with one and searches F/abc.
            // "abc,def" has an inner space and searches N/abc def.
            var names = patientSearchStr.replace(",", " ")
            // Trailing space is checked before leading space, so " abc " counts as a
            // trailing-space (L) search.
            if (names.endsWith(" ")) {
                patientSearchUrl =
                    "Search/GetPatientDetails/L/" + names.trim()
                searchPatient()
            } else if (names.startsWith(" ")) {
                patientSearchUrl =
                    "Search/GetPatientDetails/F/" + names.trim()
                searchPatient()
            } else if (names.contains(" ")) {
                names = names.trim()
                if (names.contains(" ")) {
                    patientSearchUrl =
                        "Search/GetPatientDetails/N/" + names.trim()
                    searchPatient()
                }
            } else {
                // A single word searches with "L" only if RegexUtils accepts it. Otherwise no
                // request is sent and the existing-patient fragment gets null.
                if (!patientSearchStr.contains(" ") && RegexUtils.isValidStringWithoutMiddleSpace(
                        patientSearchStr
                    )
                ) {
                    patientSearchUrl =
                        "Search/GetPatientDetails/L/" + names.trim()
                    searchPatient()
                }else {
                    if (currFragPos == 0) {
                        (fragAdapter.getItem(0) as ExistingPatientFrag).patientSearchData(null)
                    }
                    CLog.d(TAG,"please enter a valid name in if")
                }
            }
        }
    }

   // Switches the popup to its time section, then decides whether to open it. The first TeleDoc
   // call and the first Edit call only prepare the section and leave the popup closed.
   fun displaySchedulerTimings(){
        ll_select_facilities.visibility = View.GONE
        ll_select_physicians.visibility = View.GONE
        ll_select_appointment_type.visibility = View.GONE
        ll_select_appt_time.visibility = View.VISIBLE
        if (CConstants.isTeleDoc() && launchFirst) {
            launchFirst = false
        }else {
            if (isLaunchEditFirst) {
                isLaunchEditFirst = false
            } else {
                // Each later call opens the popup and creates a new adapter, so the list shows the
                // current state of schedularTimeList.
                showPopup()
                // In Edit mode the appointment's own slots, taken from the fragment's apptTimes,
                // get isEmptySlot and isShowBookedAppt set to "Y" before the adapter is built.
                if (action == "Edit") {
                    (fragAdapter.getItem(0) as NewPatientFrag).apptTimes.split(";").forEach { slot ->
                        val schedularTime = schedularTimeList?.firstOrNull { slot == it.apptDateTime }
                        schedularTime?.isEmptySlot = "Y"
                        schedularTime?.isShowBookedAppt = "Y"
                    }
                    // The adapter gets the fragment that owns the current booking: page 0 in Edit
                    // mode or on tab 0, and page 1 otherwise.
                    rv_appt_times.adapter = AppointmentSelectAdapter("schedulerTimings", fragAdapter.getItem(0))
                } else if (currFragPos == 0) {
                    rv_appt_times.adapter = AppointmentSelectAdapter("schedulerTimings", fragAdapter.getItem(0))
                } else {
                    rv_appt_times.adapter = AppointmentSelectAdapter("schedulerTimings", fragAdapter.getItem(1))
                }
            }
        }
    }

    fun sendAppointment() {
        if (UiUtils.checkNetwork(this@TeleMainActivity, "ADD_APPOINTMENT")) {
            UiUtils.getDialog()?.dismiss()
            val currTime = DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(),"yyyy-MM-dd hh:mm:ss a")?.time!!
            val expireTime = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this@TeleMainActivity),"yyyy-MM-dd hh:mm:ss a")?.time!!
            if (DateConvert.dateTimeDifference(currTime, expireTime, DateConvert.TimeDifference.MINUTE) > 2L) {
                // A null apptPostBody falls back to empObj, whose 15 constructor arguments are all
                // null.
                iTeleMainPresenter?.sendAppointment(apptPostBody?: empObj)
            } else {
                RefreshToken("ADD_APPOINTMENT", this@TeleMainActivity)
            }
        }
    }

    // The shared state is reset only when this screen is destroyed, so it survives being covered
    // by another screen and is kept on return.
    override fun onDestroy() {
        super.onDestroy()
        schedularList = null
        schedularTempList = null
        apptTypeList = null
        apptTypeTempList = null
        facilityList = null
        schedularTimeList = null
        apptDate = ""
        schedulerId = 0
        facilityId = 0
        encounterTypeId = 0
        providerId = 0
        renderType = "D"
        patientSearchUrl = ""
        range = (0..-1)
    }

    // Not assigned anywhere in this class. sendAppointment and updateAppointment post it, or
    // empObj when it is null.
    var apptPostBody : ApptPostBody? =null

    fun updateAppointment() {
        if (UiUtils.checkNetwork(this@TeleMainActivity, "UPDATE_APPOINTMENT")) {
            UiUtils.getDialog()?.dismiss()
            val currTime = DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(),"yyyy-MM-dd hh:mm:ss a")?.time!!
            val expireTime = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this@TeleMainActivity),"yyyy-MM-dd hh:mm:ss a")?.time!!
            if (DateConvert.dateTimeDifference(currTime, expireTime, DateConvert.TimeDifference.MINUTE) > 2L) {
                // Same token and network pattern as sendAppointment, but it calls the presenter's
                // update request.
                iTeleMainPresenter?.updateAppointment(apptPostBody?: empObj)
            } else {
                RefreshToken("UPDATE_APPOINTMENT", this@TeleMainActivity)
            }
        }
    }

    fun showPopup(){
        // Hides the keyboard first, then centres the popup over ll_new_pat_appt.
        ScreenUtils.hideKeyboard(this@TeleMainActivity, ll_tele_main)
        popupWindow?.showAtLocation(findViewById<LinearLayout>(R.id.ll_new_pat_appt), Gravity.CENTER, 0, 0)
    }

    // Fallback body for the add and update calls when apptPostBody is null.
    var empObj  = ApptPostBody(null,null,null,null,null,
    null,null,null,null,null,null,null,null,null,null)
}
