/*
 * Drives the appointment form for a patient found by search. The activity runs the search, and
 * this fragment shows the results and fills the form from the chosen record. The user then picks
 * facility, physician, appointment type, date and time slots before sending. Most selections live
 * in class-level fields on TeleMainActivity, such as facilityId, schedulerId, providerId,
 * encounterTypeId, range, and the master lists with their filtered copies. The click handlers,
 * bindData and onAdapterItemClick all read and reset these fields. Picks go in order (facility,
 * physician, type, times), and choosing an earlier item clears the later ones. On the action
 * button the fields go into a fresh ApptPostBody, checkAllFields checks it, and only a passing
 * body is handed to the activity to send.
 */
package com.fenleza.cariee.teleMain.fragments

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.ReturnIt
import com.fenleza.cariee.teleMain.TeleMainActivity
import com.fenleza.cariee.teleMain.adapter.AppointmentSelectAdapter
import com.fenleza.cariee.teleMain.adapter.PatientSearchAdapter
import com.fenleza.cariee.teleMain.backup.IPatientSearchFrag
import com.fenleza.cariee.teleMain.model.ApptMasterDataResponse
import com.fenleza.cariee.teleMain.model.ApptPostBody
import com.fenleza.cariee.teleMain.model.PatientSearchResponse
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RegexUtils
import com.fenleza.cariee.utils.ScreenUtils
import com.fenleza.cariee.utils.UiUtils
import java.util.regex.Pattern

class ExistingPatientFrag : Fragment(), IPatientSearchFrag {
    /**
     * Id of the patient chosen from search. It stays 0 until onAdapterItemClick sets it, and
     * checkAllFields rejects any value of 0 or below.
     */
    var patientId = 0
    /**
     * Specialty of the chosen physician, used to filter apptTypeList. Picking a new facility
     * resets it to 0.
     */
    var specialtyId = 0
    var teleMainActivity: TeleMainActivity? = null
    /**
     * Reminder label set by the contact-type radio listener. It starts empty, so validation asks
     * for a choice until a button is checked.
     */
    private var preContact = ""
    /**
     * Selected slot times, each followed by ';', e.g. "a;b;". The trailing separator is dropped
     * when the post body is built.
     */
    var apptTimes: String = ""
    /**
     * Rebuilt on every action-button press, so checkAllFields sees the values read at that moment.
     */
    var apptPostBody: ApptPostBody = ApptPostBody()


    /**
     * Strips spaces, slashes, dashes, underscores and parentheses but keeps any other character.
     * For example, "(123) 456-7890" becomes "1234567890", which is 10 characters and passes the
     * length check.
     */
    val checkPhoneNumber = { x: String ->
        val characters = charArrayOf(' ', '/', '-', '_', '(', ')')
        var phoneNumber = x
        for (char in characters) {
            phoneNumber = phoneNumber.replace("$char", "")
        }
        phoneNumber
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.existing_patient_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is not a TeleMainActivity. Later code
        // still reaches the activity through safe calls.
        teleMainActivity = activity as TeleMainActivity
        // Maps the checked button's visible label to the stored reminder string; a label outside
        // these four leaves preContact unchanged. Checking a button from code, as setRadioButtons
        // does, fires this listener too.
        requireView().findViewById<RadioGroup>(R.id.rg_contact_type)
            .setOnCheckedChangeListener { radioGroup: RadioGroup, checkedId: Int ->
                ScreenUtils.hideKeyboardFrom(context, requireView().findViewById(R.id.ll_existing_pat))
                val radio: RadioButton = radioGroup.findViewById(checkedId)
                when (radio.text) {
                    "Text" -> {
                        preContact = "TextMsg"
                    }
                    "Email" -> {
                        preContact = "By E-Mail"
                    }
                    "Phone" -> {
                        preContact = "By Phone"
                    }
                    "Declined" -> {
                        preContact = "Patient Declined"
                    }
                }
            }
        // Shows the shared appointment date, stored as yyyy-MM-dd, in MM-dd-yyyy form. The date
        // picker below converts it back the other way.
        requireView().findViewById<TextView>(R.id.select_date).text =
            DateConvert.convertStringToDate(TeleMainActivity.apptDate, "yyyy-MM-dd", "MM-dd-yyyy")
        // TeleDoc mode hides the facility, physician and type pickers. onAdapterItemClick then
        // fills those ids from defaults instead.
        if (CConstants.isTeleDoc) {
            requireView().findViewById<LinearLayout>(R.id.ll_appt_selections).visibility = View.GONE
        }

        //Patient Search Calling.....
        teleMainActivity?.patientSearch(requireView().findViewById(R.id.sv_pat_search))

        //Phone number contact
        requireView().findViewById<EditText>(R.id.et_add_pat_contact)
            .addTextChangedListener(PhoneNumberFormattingTextWatcher())
        // Second watcher on the contact field, registered after the number formatter, so both
        // react to each edit.
        requireView().findViewById<EditText>(R.id.et_add_pat_contact)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val strNumber = s.toString()
                    val m = Pattern.compile("[0-9]+").matcher(strNumber)
                    var strTmp = ""
                    while (m.find()) strTmp += m.group()
                    // Joins every digit run in the text, ignoring formatting. When the count
                    // reaches 11, e.g. "(123) 456-78901", the final character of the text is
                    // deleted, capping entry at 10 digits. That deletion re-enters the watchers,
                    // and at 10 digits this check no longer fires.
                    if (strTmp.length == 11) requireView().findViewById<EditText>(R.id.et_add_pat_contact).text
                        .delete(strNumber.length - 1, strNumber.length)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        // button action
        requireView().findViewById<Button>(R.id.btn_button_action).text =
            if (teleMainActivity?.action == "Edit") "Update" else teleMainActivity?.action

        //Click Listeners
        requireView().findViewById<TextView>(R.id.tv_add_pat_dob).setOnClickListener {
            // DOB picker with an empty callback; nothing else in this fragment reacts to the
            // chosen date.
            UiUtils.datePicker(
                activity!!,
                requireView().findViewById(R.id.tv_add_pat_dob),
                true,
                true) {}
        }

        requireView().findViewById<TextView>(R.id.select_date).setOnClickListener {
            UiUtils.datePicker(activity!!, requireView().findViewById(R.id.select_date),
                true, false) {
                // Time slots belong to a date, so a new date resets the slot count, the time
                // label, range, the time list and apptTimes. Times must then be loaded again
                // through tv_appt_time.
                TeleMainActivity.apptDate = DateConvert.convertStringToDate(
                    it,
                    "MM-dd-yyyy",
                    "yyyy-MM-dd"
                )
                requireView().findViewById<TextView>(R.id.select_slots).text = "None"
                requireView().findViewById<TextView>(R.id.tv_appt_time).text =
                    "Select"
                // 0..-1 is an empty IntRange. range.isEmpty() is how the slot button tells that no
                // times are selected.
                TeleMainActivity.range = 0..-1
                TeleMainActivity.schedularTimeList = ArrayList()
                apptTimes = ""
            }
        }


        requireView().findViewById<TextView>(R.id.select_slots).setOnClickListener {
            // The slot-count sheet opens only after a time range exists; otherwise an alert asks
            // for appointments first.
            if (!TeleMainActivity.range.isEmpty()) {
                teleMainActivity?.bottomSheetDialog?.show()
                teleMainActivity?.rv_reports_selection?.adapter =
                    AppointmentSelectAdapter("noOfSlots", this@ExistingPatientFrag)
            } else {
                UiUtils.showAdvanceAlert(
                    "", 0, false, R.color.black,
                    "Please select appointments", "OK", activity!! ) {}
            }
        }


        // ReturnIt.isCariee() shows the Phone and Declined options and relabels the prompt.
        // checkAllFields reuses this label text in its missing-choice message.
        if (ReturnIt.isCariee()) {
            requireView().findViewById<RadioButton>(R.id.rb_Decline).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_phone).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_invited_by).text = "Remind By"
        } else {
            requireView().findViewById<RadioButton>(R.id.rb_Decline).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_phone).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_invited_by).text = "Invite By"
        }


        // Shows only the facility panel in the shared popup. The adapter gets this fragment and
        // the "facilities" key, which bindData also handles.
        requireView().findViewById<TextView>(R.id.tv_select_facility).setOnClickListener {
            teleMainActivity?.ll_select_facilities?.visibility = View.VISIBLE
            teleMainActivity?.ll_select_physicians?.visibility = View.GONE
            teleMainActivity?.ll_select_appointment_type?.visibility = View.GONE
            teleMainActivity?.ll_select_appt_time?.visibility = View.GONE
            teleMainActivity?.tv_popup_heading?.text = "Select a Facility"
            teleMainActivity?.showPopup()
            teleMainActivity?.rv_facilities?.adapter = AppointmentSelectAdapter("facilities", this@ExistingPatientFrag)
        }

        requireView().findViewById<TextView>(R.id.tv_select_physician).setOnClickListener {
            // Physician choice needs a facility, because the physician list is filtered by
            // facilityId.
            if (TeleMainActivity.facilityId > 0) {
                teleMainActivity?.ll_select_facilities?.visibility = View.GONE
                teleMainActivity?.ll_select_appt_time?.visibility = View.GONE
                teleMainActivity?.ll_select_appointment_type?.visibility = View.GONE
                teleMainActivity?.ll_select_physicians?.visibility = View.VISIBLE
                teleMainActivity?.tv_popup_heading?.text = "Select a Physician"
                teleMainActivity?.showPopup()
                teleMainActivity?.rv_schedulars?.adapter = AppointmentSelectAdapter("schedulers", this@ExistingPatientFrag)
            } else {
                UiUtils.showAdvanceAlert(
                    "", 0, false, R.color.black,
                    "Please Select Facility", "OK", activity!! ) {}
            }
        }

        requireView().findViewById<TextView>(R.id.tv_appt_type).setOnClickListener {
            // Appointment types depend on the physician's specialty, so both facility and
            // physician ids must be positive.
            if (TeleMainActivity.facilityId > 0 && TeleMainActivity.schedulerId > 0) {
                teleMainActivity?.ll_select_facilities?.visibility = View.GONE
                teleMainActivity?.ll_select_appt_time?.visibility = View.GONE
                teleMainActivity?.ll_select_appointment_type?.visibility = View.VISIBLE
                teleMainActivity?.ll_select_physicians?.visibility = View.GONE
                teleMainActivity?.tv_popup_heading?.text = "Select a Appointments Slots"
                teleMainActivity?.showPopup()
                teleMainActivity?.rv_appointment_type?.adapter = AppointmentSelectAdapter("appointmentTypes", this@ExistingPatientFrag)
            } else {
                UiUtils.showAdvanceAlert(
                    "", 0, false, R.color.black,
                    "Please Select Physician", "OK", activity!! ) {}
            }
        }

        requireView().findViewById<TextView>(R.id.tv_appt_time).setOnClickListener {
            // Timings are requested from the activity only when both ids are set, though the alert
            // text names only the physician.
            if (TeleMainActivity.schedulerId > 0 && TeleMainActivity.facilityId > 0) {
               (activity as TeleMainActivity).callSchedulerTimings()
            } else {
                UiUtils.showAdvanceAlert(
                    "", 0, false, R.color.black,
                    "Please Select Physician", "OK", activity!! ) {}
            }
        }

        requireView().findViewById<Button>(R.id.btn_button_action).setOnClickListener {
            apptPostBody = ApptPostBody()
            apptPostBody.apply {
                lastname = requireView().findViewById<EditText>(R.id.et_add_pat_lastName).text.toString().trim()
                firstname = requireView().findViewById<EditText>(R.id.et_add_pat_firstName).text.toString().trim()
                dob = requireView().findViewById<TextView>(R.id.tv_add_pat_dob).text.toString().trim()
                contact1 = checkPhoneNumber(requireView().findViewById<EditText>(R.id.et_add_pat_contact).text.toString().trim())
                email = requireView().findViewById<EditText>(R.id.et_pat_email).text.toString().trim()
                // appDateTime holds only the date as yyyy-MM-dd; the chosen times go into appTime.
                appDateTime = TeleMainActivity.apptDate
                preContact = "By Phone"
                facilityID = TeleMainActivity.facilityId
                schedulerID = TeleMainActivity.schedulerId
                encounterTypeId = TeleMainActivity.encounterTypeId
                providerId = TeleMainActivity.providerId
                patientId = this@ExistingPatientFrag.patientId
                // visitTypeId takes the same value as encounterTypeId.
                visitTypeId = TeleMainActivity.encounterTypeId
                // preContact is assigned twice in this block; this second value, from the radio
                // selection, is the one kept.
                preContact = this@ExistingPatientFrag.preContact
                // Removes trailing ';' characters, e.g. "t1;t2;" becomes "t1;t2". An empty string
                // stays empty and fails validation.
                appTime = apptTimes.dropLastWhile { it == ';'}
            }
            // Validation must follow the rebuild above, since most of its checks read apptPostBody
            // rather than the views.
            val pair = checkAllFields()
            if (pair.first) {
                teleMainActivity?.apptPostBody = apptPostBody
                teleMainActivity?.sendAppointment()
            } else {
                // An empty message comes from the checks with no user-facing text (date, provider,
                // patient id), so a generic alert is shown for them.
                if (pair.second.isEmpty()) {
                    UiUtils.showAdvanceAlert(
                        "Alert", R.color.red, true, R.color.black,
                        "Please fill all Valid fields to Save Appointment", "OK", activity!! ) {}
                } else {
                    UiUtils.showAdvanceAlert(
                        "Alert", R.color.red, true, R.color.black,
                        pair.second, "OK", activity!!) {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard each time the fragment resumes.
        ScreenUtils.hideKeyboard(activity!!)
    }

    /**
     * Handles a chosen search result. It hides the result list, shows the form and copies the
     * record in, with null fields becoming empty text. It then picks the default facility,
     * physician and appointment type.
     */
    fun onAdapterItemClick(patientSearchResponse: PatientSearchResponse.ResultDatum) {
        requireView().findViewById<SearchView>(R.id.sv_pat_search).setQuery("", false)
        requireView().findViewById<EditText>(R.id.et_add_pat_firstName).requestFocus()
        requireView().findViewById<EditText>(R.id.et_add_pat_firstName).clearFocus()
        requireView().findViewById<LinearLayout>(R.id.ll_pat_seach).visibility = View.GONE
        requireView().findViewById<View>(R.id.inc_add_appt).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.et_add_pat_lastName).setText(patientSearchResponse.lname ?: "")
        requireView().findViewById<EditText>(R.id.et_add_pat_firstName).setText(patientSearchResponse.fname ?: "")
        requireView().findViewById<TextView>(R.id.tv_add_pat_dob).text = patientSearchResponse.dob ?: ""
        requireView().findViewById<EditText>(R.id.et_add_pat_contact).setText(patientSearchResponse.contact1 ?: "")
        requireView().findViewById<EditText>(R.id.et_pat_email).setText(patientSearchResponse.email ?: "")
        // Checking a radio button here also updates preContact through the group listener set in
        // onViewCreated.
        setRadioButtons(patientSearchResponse.appReminderType ?: "")
        patientId = patientSearchResponse.patid ?: 0

        var facilityName = ""
        var schedulerName = ""
        var appointmentType = ""
        try {
            // first throws NoSuchElementException when no facility is flagged "Y". The catch then
            // takes the first facility, but only if no facility id is already set, so an earlier
            // choice survives. A null list throws nothing and sets the id to 0.
            val facilityDefault = TeleMainActivity.facilityList?.first { it.isDefault == "Y"}
            TeleMainActivity.facilityId = facilityDefault?.facilityID ?: 0
            facilityName = facilityDefault?.facilityLookupName ?: ""
        } catch (e: Exception) {
            if (TeleMainActivity.facilityId == 0) {
                val facilityDefault = TeleMainActivity.facilityList?.firstOrNull()
                TeleMainActivity.facilityId = facilityDefault?.facilityID ?: 0
                facilityName = facilityDefault?.facilityLookupName ?: ""
            }
        }

        // TeleDoc applies the same default-then-first rule to schedulers across all facilities.
        // The appointment type is not chosen here, so its label is set to empty text.
        if (CConstants.isTeleDoc) {
            try {
                val schedularDefault = TeleMainActivity.schedularList?.first { it.isDefault == "Y" }
                TeleMainActivity.schedulerId = schedularDefault?.schedulerID ?: 0
                TeleMainActivity.providerId = schedularDefault?.providerID ?: 0
                schedulerName = schedularDefault?.fullName ?: ""
            } catch (e: Exception) {
                if (TeleMainActivity.schedulerId == 0) {
                    val schedularDefault = TeleMainActivity.schedularList?.firstOrNull()
                    TeleMainActivity.schedulerId = schedularDefault?.schedulerID ?: 0
                    TeleMainActivity.providerId = schedularDefault?.providerID ?: 0
                    schedulerName = schedularDefault?.fullName ?: ""
                }
            }
        } else {
            // Otherwise the first scheduler at the current facility is used, ignoring the default
            // flag, and its specialty filters the appointment types. The first matching type is
            // picked, or "Select" with id 0 if none match.
            val list = arrayListOf<ApptMasterDataResponse.Scheduler>()
            TeleMainActivity.schedularList?.forEach {
                if (it.facilityID == TeleMainActivity.facilityId) {
                    list.add(it)
                }
            }
            TeleMainActivity.schedularTempList = list
            val schedularTempList = TeleMainActivity.schedularTempList?.firstOrNull()

            val id = schedularTempList?.specialtyID ?: 0

            TeleMainActivity.schedulerId = schedularTempList?.schedulerID ?: 0
            TeleMainActivity.providerId = schedularTempList?.providerID ?: 0
            schedulerName = schedularTempList?.fullName ?: ""

            TeleMainActivity.apptTypeTempList = arrayListOf()
            TeleMainActivity.apptTypeList?.forEach {
                if (it.specialtyID == id) {
                    TeleMainActivity.apptTypeTempList?.add(it)
                }
            }
            val appointmentTypeDefault = TeleMainActivity.apptTypeTempList?.firstOrNull()
            TeleMainActivity.encounterTypeId = appointmentTypeDefault?.encounterTypeID ?: 0
            appointmentType = appointmentTypeDefault?.description ?: "Select"
        }
        autoBindFields(facilityName, schedulerName, appointmentType)
    }

    /**
     * A non-null response shows the result list and hides the form. A null response leaves both
     * panels as they are and swaps the list for the "no patient found" text.
     */
    fun patientSearchData(patientSearchResponse: PatientSearchResponse?) {
        if (patientSearchResponse != null) {
            requireView().findViewById<LinearLayout>(R.id.ll_pat_seach).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_patient_list).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_no_patient_found).visibility = View.GONE
            requireView().findViewById<View>(R.id.inc_add_appt).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_patient_list).adapter =
                PatientSearchAdapter(
                    patientSearchResponse.resultData,
                    this@ExistingPatientFrag
                )
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_patient_list).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tv_no_patient_found).visibility =
                View.VISIBLE
        }
    }

    /**
     * Clears the patient fields and the time selection. Each slot in the time list is unmarked
     * rather than the list being replaced. Facility, physician and type ids, patientId and
     * preContact are kept.
     */
    fun clearAllFieldsInExistingFrag() {
        requireView().findViewById<EditText>(R.id.et_add_pat_firstName).setText("")
        requireView().findViewById<EditText>(R.id.et_add_pat_lastName).setText("")
        requireView().findViewById<EditText>(R.id.et_add_pat_contact).setText("")
        requireView().findViewById<TextView>(R.id.tv_add_pat_dob).text = ""
        requireView().findViewById<EditText>(R.id.et_pat_email).setText("")
        requireView().findViewById<TextView>(R.id.tv_appt_time).text = "select"
        requireView().findViewById<TextView>(R.id.select_slots).text = "None"
        TeleMainActivity.range = 0..-1
        apptTimes = ""
        TeleMainActivity.schedularTimeList?.forEach {
            it.isSelected = false
        }
    }

    /**
     * Switches back to search only when the form is showing; otherwise nothing changes.
     */
    fun showPatientSearch() {
        if (requireView().findViewById<View>(R.id.inc_add_appt).visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.ll_pat_seach).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.inc_add_appt).visibility = View.GONE
        }
    }

    /**
     * Maps the stored reminder code to a button: T, E, P and D check text, email, phone and
     * declined. Any other value, including empty, checks email.
     */
    fun setRadioButtons(preferredType: String) {
        return when (preferredType) {
            "T" -> {
                requireView().findViewById<RadioButton>(R.id.rb_text).isChecked = true
            }
            "E" -> {
                requireView().findViewById<RadioButton>(R.id.rb_email).isChecked = true
            }
            "P" -> {
                requireView().findViewById<RadioButton>(R.id.rb_phone).isChecked = true
            }
            "D" -> {
                requireView().findViewById<RadioButton>(R.id.rb_Decline).isChecked = true
            }
            else -> {
                requireView().findViewById<RadioButton>(R.id.rb_email).isChecked = true
            }
        }
    }

    /**
     * Empty facility or physician names show "Select". The appointment type name is written as
     * given, so an empty one shows empty.
     */
    fun autoBindFields(facName: String, phyName: String, apptTypeName: String) {
        requireView().findViewById<TextView>(R.id.tv_select_facility).text = facName.isDataEmpty()
        requireView().findViewById<TextView>(R.id.tv_select_physician).text = phyName.isDataEmpty()
        requireView().findViewById<TextView>(R.id.tv_appt_type).text = apptTypeName
    }

    /**
     * Applies a popup choice named by type after dismissing the popup. Each branch casts any to
     * the matching model and throws ClassCastException if a different type arrives.
     */
    fun bindData(any: Any?, type: String) {
        teleMainActivity?.popupWindow?.dismiss()
        when (type) {
            "facilities" -> {
                // A new facility makes every later choice stale, so physician, type, time, slots
                // and their ids are reset before the facility is applied.
                apptTimes = ""
                specialtyId = 0
                requireView().findViewById<TextView>(R.id.tv_select_physician).text = "Select"
                requireView().findViewById<TextView>(R.id.tv_appt_time).text = "Select"
                requireView().findViewById<TextView>(R.id.tv_appt_type).text = "Select"
                TeleMainActivity.range = 0..-1
                TeleMainActivity.schedularTimeList = ArrayList()
                requireView().findViewById<TextView>(R.id.select_slots).text = "None"
                TeleMainActivity.schedulerId = 0
                TeleMainActivity.encounterTypeId = 0
                TeleMainActivity.providerId = 0
                val facility = any as ApptMasterDataResponse.Facility
                requireView().findViewById<TextView>(R.id.tv_select_facility).text =
                    facility.facilityLookupName
                TeleMainActivity.facilityId = facility.facilityID ?: 0

                /**
                 * Get Scheduler List based on selected FacilityId
                 */
                val list = arrayListOf<ApptMasterDataResponse.Scheduler>()
                TeleMainActivity.schedularList?.forEach {
                    if (it.facilityID == TeleMainActivity.facilityId) {
                        list.add(it)
                    }
                }
                TeleMainActivity.schedularTempList = list
                // With exactly one physician at the facility, that physician is chosen for the
                // user. With zero or several, the label stays "Select" and schedularTempList holds
                // the options.
                if (list.size == 1) {
                    //Assigning Global Ids
                    TeleMainActivity.schedulerId = list[0].schedulerID ?: 0
                    requireView().findViewById<TextView>(R.id.tv_select_physician).text =
                        list[0].fullName
                    specialtyId = list[0].specialtyID ?: 0
                    TeleMainActivity.providerId = list[0].providerID ?: 0

                    /**
                     * Check Appt Types Based on Specialty ID
                     */
                    val types = arrayListOf<ApptMasterDataResponse.AppointmentType>()
                    TeleMainActivity.apptTypeList?.forEach {
                        if (it.specialtyID == specialtyId) {
                            types.add(it)
                        }
                    }
                    TeleMainActivity.apptTypeTempList = types
                    // Likewise, a single matching appointment type is auto-selected along with its
                    // encounter type id.
                    if (types.size == 1) {
                        requireView().findViewById<TextView>(R.id.tv_appt_time).text = "Select"
                        requireView().findViewById<TextView>(R.id.select_slots).text = "None"
                        TeleMainActivity.range = 0..-1
                        requireView().findViewById<TextView>(R.id.tv_appt_type).text =
                            types[0].description
                        TeleMainActivity.encounterTypeId = types[0].encounterTypeID ?: 0
                    }
                }
            }
            "schedulers" -> {
                // A new physician keeps the facility but clears type, time and slots. Types are
                // then filtered by the physician's specialty and auto-selected when exactly one
                // matches.
                requireView().findViewById<TextView>(R.id.tv_appt_type).text = "Select"
                requireView().findViewById<TextView>(R.id.tv_appt_time).text = "Select"
                requireView().findViewById<TextView>(R.id.select_slots).text = "None"
                apptTimes = ""
                TeleMainActivity.range = 0..-1
                TeleMainActivity.schedularTimeList = ArrayList()
                TeleMainActivity.encounterTypeId = 0
                val scheduler = any as ApptMasterDataResponse.Scheduler
                requireView().findViewById<TextView>(R.id.tv_select_physician).text =
                    scheduler.fullName
                TeleMainActivity.schedulerId = scheduler.schedulerID ?: 0
                TeleMainActivity.providerId = scheduler.providerID ?: 0
                specialtyId = scheduler.specialtyID ?: 0

                /**
                 * Check Appt Types Based on Specialty ID
                 */
                val list = arrayListOf<ApptMasterDataResponse.AppointmentType>()
                TeleMainActivity.apptTypeList?.forEach {
                    if (it.specialtyID == specialtyId) {
                        list.add(it)
                    }
                }
                TeleMainActivity.apptTypeTempList = list
                if (list.size == 1) {
                    requireView().findViewById<TextView>(R.id.tv_appt_time).text = "Select"
                    requireView().findViewById<TextView>(R.id.select_slots).text = "None"
                    TeleMainActivity.range = 0..-1
                    requireView().findViewById<TextView>(R.id.tv_appt_type).text = list[0].description
                    TeleMainActivity.encounterTypeId = list[0].encounterTypeID ?: 0
                }
            }
            "appointmentTypes" -> {
                // Choosing a type changes only the type label and encounterTypeId; times already
                // picked are kept.
                val appointmentType = any as ApptMasterDataResponse.AppointmentType
                requireView().findViewById<TextView>(R.id.tv_appt_type).text = appointmentType.description
                TeleMainActivity.encounterTypeId = appointmentType.encounterTypeID ?: 0
            }
            "schedulerTimings" -> {
                // Shows the first slot's time and the number of slots in range. For example, range
                // 4..6 shows "3" and builds apptTimes from the times at indices 4, 5 and 6, each
                // followed by ';'. The range must be non-empty and within the time list's bounds.
                requireView().findViewById<TextView>(R.id.tv_appt_time).text =
                    TeleMainActivity.schedularTimeList?.get(TeleMainActivity.range.first)?.apptDateTime
                requireView().findViewById<TextView>(R.id.select_slots).text =
                    (TeleMainActivity.range.last - TeleMainActivity.range.first + 1).toString()
                apptTimes = ""
                for (i in TeleMainActivity.range) {
                    apptTimes +="${TeleMainActivity.schedularTimeList?.get(i)?.apptDateTime};"
                }
            }
            "noOfSlots" -> {
                teleMainActivity?.bottomSheetDialog?.dismiss()
                // any is the chosen count as a string. It is shown as is, then parsed with toInt,
                // which throws on non-numeric text.
                requireView().findViewById<TextView>(R.id.select_slots).text = any.toString()
                apptTimes = ""
                val slots = (any as String).toInt()
                // Take at most the requested number of slots from the selected range
                for ((count, i) in TeleMainActivity.range.withIndex()) {
                    // count is 0-based and walks the range in order. So "2" on range 4..6 takes
                    // indices 4 and 5, and a count above the range size takes the whole range.
                    if (count == slots) break
                    apptTimes +="${TeleMainActivity.schedularTimeList?.get(i)?.apptDateTime};"
                }
            }
        }
    }

    private fun String.isDataEmpty() : String {
        return if (this.isEmpty()) "Select" else this
    }

    /**
     * Returns (true, "") only if every check passes; otherwise it returns the first failure in the
     * order shown. View fields are checked first, then the phone (exactly 10 characters after
     * separator stripping), then the post body fields.
     */
    private fun checkAllFields() : Pair<Boolean, String> {
        if (requireView().findViewById<EditText>(R.id.et_add_pat_lastName).text.trim().isEmpty()) {
            return Pair(false, "Please Enter Last Name")
        }
        if (requireView().findViewById<EditText>(R.id.et_add_pat_firstName).text.trim().isEmpty()) {
            return Pair(false, "Please Enter First Name")
        }
        if (requireView().findViewById<TextView>(R.id.tv_add_pat_dob).text.trim().isEmpty()) {
            return Pair(false, "Please Select Date of Birth")
        }
        val email = requireView().findViewById<EditText>(R.id.et_pat_email).text.toString()
        if (!RegexUtils.isValidEmail(email.trim())) {
            return  Pair(false, "Please Enter Valid Email")
        }
        val phoneNumber = checkPhoneNumber(requireView().findViewById<EditText>(R.id.et_add_pat_contact).text.toString())
        if (phoneNumber.length != 10) {
            return Pair(false, "Please Enter a Valid Phone number")
        }
       // These string checks fail only on an empty value; with the == true comparison, a null
       // field does not fail them.
       if (apptPostBody.appDateTime?.isEmpty() == true) {
           return Pair(false, "")
       }
        if (apptPostBody.preContact?.isEmpty() == true) {
            return Pair(false, "Please Select ${requireView().findViewById<TextView>(R.id.tv_invited_by).text}")
        }
        if (apptPostBody.appTime?.isEmpty() == true) {
            return Pair(false, "Please Select Appointment Times")
        }
        // Null or non-positive ids fail. Facility, physician and type failures name what to pick,
        // while provider and patient failures return an empty message.
        if ((apptPostBody.facilityID ?: 0) <= 0) {
            return Pair(false, "Please Select Facility")
        }
        if ((apptPostBody.schedulerID ?: 0) <= 0) {
            return Pair(false, "Please Select Physician")
        }
        if ((apptPostBody.providerId ?: 0) <= 0) {
            return Pair(false, "")
        }
        if ((apptPostBody.patientId ?: 0) <= 0) {
            return Pair(false, "")
        }
        if ((apptPostBody.encounterTypeId ?: 0) <= 0) {
            return Pair(false, "Please Select Appointment Type")
        }
        return Pair(true, "")
    }
}
