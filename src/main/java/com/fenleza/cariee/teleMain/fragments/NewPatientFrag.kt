/*
 * Drives the new-patient appointment form: field listeners, the selection popups and bottom sheet
 * of TeleMainActivity, and the submit button. Facility, physician, type, date and slot choices
 * live in TeleMainActivity's shared fields (facilityId, schedulerId, encounterTypeId, providerId,
 * apptDate, range, schedularTimeList). bindData and ApptDateSelectedHandler set and clear those
 * fields in dependency order. The fragment itself keeps the contact type and the chosen slot
 * times. On submit, an ApptPostBody is built from the views and the shared fields, checked by
 * checkAllFields, then sent or updated through the activity.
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
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenleza.cariee.R
import com.fenleza.cariee.ReturnIt
import com.fenleza.cariee.scheduler.model.GetSchedulerResponse
import com.fenleza.cariee.teleMain.TeleMainActivity
import com.fenleza.cariee.teleMain.adapter.AppointmentSelectAdapter
import com.fenleza.cariee.teleMain.model.ApptMasterDataResponse
import com.fenleza.cariee.teleMain.model.ApptPostBody
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RegexUtils
import com.fenleza.cariee.utils.ScreenUtils
import com.fenleza.cariee.utils.UiUtils
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.ranges.IntRange

/**
 * The "New Patient" tab of TeleMainActivity: the appointment form without the patient search, so
 * the typed patient details go with the appointment (PatientId 0). In Edit mode it is the only tab
 * ("Edit Appointment"), filled from the appointment by editApptData and sent as an update.
 */
class NewPatientFrag : Fragment() {
    /**
     * Specialty of the chosen physician; bindData filters TeleMainActivity.apptTypeList by it, and
     * a new facility resets it to 0.
     */
    var specialtyId = 0
    /**
     * Set in onViewCreated by casting the host activity, which throws for any other host; null
     * before then.
     */
    var teleMainActivity: TeleMainActivity? = null
    /**
     * Server wording of the checked contact radio; stays empty until one is checked, and
     * checkAllFields rejects it while empty.
     */
    private var preContact = ""
    /**
     * Each chosen slot's apptDateTime followed by ';': slots A and B give "A;B;", posted as "A;B".
     */
    var apptTimes: String = ""
    /**
     * Replaced by a new body on each submit click, then validated and handed to the activity.
     */
    var apptPostBody: ApptPostBody = ApptPostBody()
    // Set only by editApptData: the appointment being edited and its patient.
    private var appointmentId = 0
    private var patientId = 0

    /**
     * Used both for the posted contact1 and for the 10-character check in checkAllFields.
     */
    val checkPhoneNumber: (String) -> String = PhoneNumberCleaner

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.add_new_appointment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        teleMainActivity = activity as TeleMainActivity
        // Checking a radio, by touch or from editApptData, hides the keyboard and maps the button
        // text to preContact; any other text leaves preContact as it was.
        requireView().findViewById<RadioGroup>(R.id.rg_contact_type)
            .setOnCheckedChangeListener { radioGroup: RadioGroup, checkedId: Int ->
                ScreenUtils.hideKeyboardFrom(context, requireView().findViewById(R.id.ll_new_pat_appt))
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
        // Shows the shared apptDate, kept as yyyy-MM-dd, in MM-dd-yyyy form.
        requireView().findViewById<TextView>(R.id.select_date).text =
            DateConvert.convertStringToDate(TeleMainActivity.apptDate, "yyyy-MM-dd", "MM-dd-yyyy")
        // When CConstants.isTeleDoc is set, the selection block is hidden.
        if (CConstants.isTeleDoc) {
            requireView().findViewById<LinearLayout>(R.id.ll_appt_selections).visibility = View.GONE
        }

        //Phone number contact
        requireView().findViewById<EditText>(R.id.et_add_pat_contact)
            .addTextChangedListener(PhoneNumberFormattingTextWatcher())
        // A second watcher caps the field at 10 digits: it gathers every digit run, and once they
        // total 11 it deletes the last character of the text. That deletion fires the watchers
        // again with 10 digits, so it does not repeat.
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
                    if (strTmp.length == 11) requireView().findViewById<EditText>(R.id.et_add_pat_contact).text
                        .delete(strNumber.length - 1, strNumber.length)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        // button action
        requireView().findViewById<Button>(R.id.btn_button_action).text =
            if (teleMainActivity?.action == "Edit") "Update" else teleMainActivity?.action

        // The label reads "Update" in Edit mode, otherwise the activity's action text, and the
        // click follows the same split between update and send.
        requireView().findViewById<Button>(R.id.btn_button_action).setOnClickListener {
            // A fresh body on each click, so values from an earlier failed attempt do not linger.
            apptPostBody = ApptPostBody()
            apptPostBody.apply {
                lastname = requireView().findViewById<EditText>(R.id.et_add_pat_lastName).text.toString().trim()
                firstname = requireView().findViewById<EditText>(R.id.et_add_pat_firstName).text.toString().trim()
                dob = requireView().findViewById<TextView>(R.id.tv_add_pat_dob).text.toString().trim()
                contact1 = checkPhoneNumber(requireView().findViewById<EditText>(R.id.et_add_pat_contact).text.toString().trim())
                email = requireView().findViewById<EditText>(R.id.et_pat_email).text.toString().trim()
                // Date, facility, physician, type and provider come from TeleMainActivity's shared
                // fields, not from this fragment.
                appDateTime = TeleMainActivity.apptDate
                preContact = this@NewPatientFrag.preContact
                facilityID = TeleMainActivity.facilityId
                schedulerID = TeleMainActivity.schedulerId
                encounterTypeId = TeleMainActivity.encounterTypeId
                providerId = TeleMainActivity.providerId
                // visitTypeId carries the same appointment type id as encounterTypeId.
                visitTypeId = TeleMainActivity.encounterTypeId
                appointmentId = this@NewPatientFrag.appointmentId
                patientId = this@NewPatientFrag.patientId
                // Drops the trailing ';' that each added slot leaves.
                appTime = apptTimes.dropLastWhile { it == ';' }
            }
            // first says whether the form passed; second is the message, empty for checks that
            // have no specific text.
            val pair = checkAllFields()
            if (pair.first) {
                // sendAppointment and updateAppointment take no arguments, so the body is placed
                // on the activity first.
                teleMainActivity?.apptPostBody = apptPostBody
                if (teleMainActivity?.action == "Edit") {
                    teleMainActivity?.updateAppointment()
                } else {
                    teleMainActivity?.sendAppointment()
                }
            } else {
                if (pair.second.isEmpty()) {
                    UiUtils.showAdvanceAlert(
                        "Alert", R.color.red, true, R.color.black,
                        "Please fill all Valid fields to Save Appointment", "OK", activity!! ) {}
                } else {
                    UiUtils.showAdvanceAlert(
                        "Alert", R.color.red, true, R.color.black,
                        pair.second, "OK", activity!! ) {}
                }
            }
        }

        //Click Listeners
        requireView().findViewById<TextView>(R.id.tv_add_pat_dob).setOnClickListener {
            // The returnDate callback does nothing here, so picking a date of birth triggers no
            // other change.
            UiUtils.datePicker(
                activity!!,
                requireView().findViewById(R.id.tv_add_pat_dob),
                true,
                true, returnDate = {})
        }

        requireView().findViewById<TextView>(R.id.select_date).setOnClickListener {
            // ApptDateSelectedHandler stores the picked date and clears the slot choice made for
            // the old date.
            UiUtils.datePicker(activity!!, requireView().findViewById(R.id.select_date),
                true, false, returnDate = ApptDateSelectedHandler(this))
        }

        requireView().findViewById<TextView>(R.id.select_slots).setOnClickListener {
            // An empty range means no start slot is chosen. Otherwise the bottom sheet offers slot
            // counts under the "noOfSlots" tag, one of bindData's cases.
            if (!TeleMainActivity.range.isEmpty()) {
                teleMainActivity?.bottomSheetDialog?.show()
                teleMainActivity?.rv_reports_selection?.adapter =
                    AppointmentSelectAdapter("noOfSlots", this@NewPatientFrag)
            } else {
                UiUtils.showAdvanceAlert(
                    "", 0, false, R.color.black,
                    "Please select appointments", "OK", activity!! ) {}
            }
        }

        requireView().findViewById<TextView>(R.id.tv_select_physician).setOnClickListener {
            // Physicians depend on the facility, so the popup opens only after a facility is
            // chosen, with only its physician section visible.
            if (TeleMainActivity.facilityId > 0) {
                teleMainActivity?.ll_select_facilities?.visibility = View.GONE
                teleMainActivity?.ll_select_appt_time?.visibility = View.GONE
                teleMainActivity?.ll_select_appointment_type?.visibility = View.GONE
                teleMainActivity?.ll_select_physicians?.visibility = View.VISIBLE
                teleMainActivity?.tv_popup_heading?.text = "Select a Physician"
                teleMainActivity?.showPopup()
                teleMainActivity?.rv_schedulars?.adapter = AppointmentSelectAdapter("schedulers", this@NewPatientFrag)
            } else {
                UiUtils.showAdvanceAlert(
                    "", 0, false, R.color.black,
                    "Please Select Facility", "OK", activity!! ) {}
            }
        }

        requireView().findViewById<TextView>(R.id.tv_appt_type).setOnClickListener {
            // Appointment types need both a facility and a physician.
            if (TeleMainActivity.facilityId > 0 && TeleMainActivity.schedulerId > 0) {
                teleMainActivity?.ll_select_facilities?.visibility = View.GONE
                teleMainActivity?.ll_select_appt_time?.visibility = View.GONE
                teleMainActivity?.ll_select_appointment_type?.visibility = View.VISIBLE
                teleMainActivity?.ll_select_physicians?.visibility = View.GONE
                teleMainActivity?.tv_popup_heading?.text = "Select a Appointments Slots"
                teleMainActivity?.showPopup()
                teleMainActivity?.rv_appointment_type?.adapter = AppointmentSelectAdapter("appointmentTypes", this@NewPatientFrag)
            } else {
                UiUtils.showAdvanceAlert(
                    "", 0, false, R.color.black,
                    "Please Select Physician", "OK", activity!! ) {}
            }
        }

        requireView().findViewById<TextView>(R.id.tv_appt_time).setOnClickListener {
            // The activity loads timings only once facility and physician are both chosen.
            if (TeleMainActivity.schedulerId > 0 && TeleMainActivity.facilityId > 0) {
                (activity as TeleMainActivity).callSchedulerTimings()
            } else {
                UiUtils.showAdvanceAlert(
                    "", 0, false, R.color.black,
                    "Please Select Physician", "OK", activity!! ) {}
            }
        }

        // Choosing a facility has no precondition; it is the first step of the chain.
        requireView().findViewById<TextView>(R.id.tv_select_facility).setOnClickListener {
            teleMainActivity?.ll_select_facilities?.visibility = View.VISIBLE
            teleMainActivity?.ll_select_physicians?.visibility = View.GONE
            teleMainActivity?.ll_select_appointment_type?.visibility = View.GONE
            teleMainActivity?.ll_select_appt_time?.visibility = View.GONE
            teleMainActivity?.tv_popup_heading?.text = "Select a Facility"
            teleMainActivity?.showPopup()
            teleMainActivity?.rv_facilities?.adapter = AppointmentSelectAdapter("facilities", this@NewPatientFrag)
        }

        // When ReturnIt.isCariee() is true, the Phone and Declined options show and the label
        // reads "Remind By". checkAllFields quotes this label when no contact type is chosen.
        if (ReturnIt.isCariee()) {
            requireView().findViewById<RadioButton>(R.id.rb_Decline).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_phone).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_invited_by).text = "Remind By"
        } else {
            requireView().findViewById<RadioButton>(R.id.rb_Decline).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_phone).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_invited_by).text = "Invite By"
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes any keyboard left open when the tab comes back.
        ScreenUtils.hideKeyboard(activity!!)
    }

    /**
     * Fills the form from the appointment to edit: patient, contact type, facility, physician,
     * type and its slots. The slots of the day are then loaded once without the popup, so that
     * TeleMainActivity preselects the appointment's own slots.
     */
    fun editApptData(getSchedulerResponseData: GetSchedulerResponse.GetSchedulerResponseData) {
        // calenderId becomes the appointmentId sent with the update; missing ids are 0.
        appointmentId = getSchedulerResponseData.calenderId ?: 0
        patientId = getSchedulerResponseData.patientId ?: 0
        // patientName reads "Lastname, Firstname".
        val names = (getSchedulerResponseData.patientName ?: "").split(",")
        // Text before the first comma is the last name and text after it the first name. With no
        // comma the first name is empty, and text after a second comma is dropped.
        requireView().findViewById<EditText>(R.id.et_add_pat_lastName).setText(names[0].trim())
        requireView().findViewById<EditText>(R.id.et_add_pat_firstName).setText(names.getOrElse(1) { "" }.trim())
        requireView().findViewById<TextView>(R.id.tv_add_pat_dob).text = getSchedulerResponseData.dateOfBirth ?: ""
        requireView().findViewById<EditText>(R.id.et_add_pat_contact).setText(getSchedulerResponseData.contact1 ?: "")
        requireView().findViewById<EditText>(R.id.et_pat_email).setText(getSchedulerResponseData.email ?: "")
        // Checking the radio fires the group listener from onViewCreated, which sets preContact;
        // an unknown value checks nothing.
        when (getSchedulerResponseData.preferredContact) {
            "TextMsg" -> requireView().findViewById<RadioButton>(R.id.rb_text).isChecked = true
            "By E-Mail" -> requireView().findViewById<RadioButton>(R.id.rb_email).isChecked = true
            "By Phone" -> requireView().findViewById<RadioButton>(R.id.rb_phone).isChecked = true
            "Patient Declined" -> requireView().findViewById<RadioButton>(R.id.rb_Decline).isChecked = true
        }

        // Sets the shared ids directly, as bindData would after the same three picks.
        TeleMainActivity.facilityId = getSchedulerResponseData.facilityId ?: 0
        TeleMainActivity.schedulerId = getSchedulerResponseData.schedulerId ?: 0
        TeleMainActivity.encounterTypeId = getSchedulerResponseData.appTypeId ?: 0
        val facility = TeleMainActivity.facilityList?.firstOrNull { it.facilityID == TeleMainActivity.facilityId }
        // The filtered lists are rebuilt the way bindData builds them, so later popups offer only
        // this facility's physicians and this specialty's types.
        TeleMainActivity.schedularTempList = ArrayList(TeleMainActivity.schedularList?.filter { it.facilityID == TeleMainActivity.facilityId } ?: listOf())
        val scheduler = TeleMainActivity.schedularList?.firstOrNull { it.schedulerID == TeleMainActivity.schedulerId }
        // The provider and specialty come from the matched scheduler; an unmatched schedulerId
        // leaves providerId and specialtyId at 0.
        TeleMainActivity.providerId = scheduler?.providerID ?: 0
        specialtyId = scheduler?.specialtyID ?: 0
        TeleMainActivity.apptTypeTempList = ArrayList(TeleMainActivity.apptTypeList?.filter { it.specialtyID == specialtyId } ?: listOf())
        val appointmentType = TeleMainActivity.apptTypeList?.firstOrNull { it.encounterTypeID == TeleMainActivity.encounterTypeId }
        // Missing facility or physician names show as "Select".
        autoBindFields(facility?.facilityLookupName ?: "", scheduler?.fullName ?: "", appointmentType?.description ?: "Select")

        apptTimes = getSchedulerResponseData.appSlotTime ?: ""
        // Shows the first stored slot time ("A;B" shows "A"), or "Select" when there are none.
        requireView().findViewById<TextView>(R.id.tv_appt_time).text = apptTimes.split(";").first().ifEmpty { "Select" }
        requireView().findViewById<TextView>(R.id.select_slots).text = getSchedulerResponseData.noOfSlots ?: "None"
        teleMainActivity?.callSchedulerTimings()
    }

    /**
     * Clears the range and deselects the timing items but keeps schedularTimeList itself.
     */
    fun clearAllFieldsInNewPatFrag() {
        // Empties the patient fields and the time and slot choice; facility, physician and type
        // stay selected.
        requireView().findViewById<EditText>(R.id.et_add_pat_firstName).setText("")
        requireView().findViewById<EditText>(R.id.et_add_pat_lastName).setText("")
        requireView().findViewById<EditText>(R.id.et_add_pat_contact).setText("")
        requireView().findViewById<TextView>(R.id.tv_add_pat_dob).text = ""
        requireView().findViewById<EditText>(R.id.et_pat_email).setText("")
        requireView().findViewById<TextView>(R.id.tv_appt_time).text = "Select"
        requireView().findViewById<TextView>(R.id.select_slots).text = "None"
        apptTimes = ""
        // With an empty range, the slot-count sheet refuses to open until a time is chosen again.
        TeleMainActivity.range = 0..-1
        TeleMainActivity.schedularTimeList?.forEach {
            it.isSelected = false
        }
    }

    /**
     * Facility and physician show "Select" when empty; the type name is shown as given.
     */
    fun autoBindFields(facName: String, phyName: String, apptTypeName: String) {
        requireView().findViewById<TextView>(R.id.tv_select_facility).text = facName.isDataEmpty()
        requireView().findViewById<TextView>(R.id.tv_select_physician).text = phyName.isDataEmpty()
        requireView().findViewById<TextView>(R.id.tv_appt_type).text = apptTypeName
    }

    /**
     * Same tags and models as ExistingPatientFrag.bindData: each choice clears the selections that
     * depend on it.
     */
    fun bindData(any: Any?, type: String) {
        // Every pick first closes the popup it came from.
        teleMainActivity?.popupWindow?.dismiss()
        when (type) {
            "facilities" -> {
                // A new facility clears everything that depends on it: physician, provider,
                // specialty, type, time, slots and the loaded timings.
                apptTimes = ""
                specialtyId = 0
                requireView().findViewById<TextView>(R.id.tv_select_physician).text = "Select"
                requireView().findViewById<TextView>(R.id.tv_appt_time).text = "Select"
                requireView().findViewById<TextView>(R.id.tv_appt_type).text = "Select"
                TeleMainActivity.range = 0..-1
                // Discards the timings loaded for the previous facility.
                TeleMainActivity.schedularTimeList = ArrayList()
                requireView().findViewById<TextView>(R.id.select_slots).text = "None"
                TeleMainActivity.schedulerId = 0
                TeleMainActivity.encounterTypeId = 0
                TeleMainActivity.providerId = 0
                val facility = any as ApptMasterDataResponse.Facility
                requireView().findViewById<TextView>(R.id.tv_select_facility).text =
                    facility.facilityLookupName
                TeleMainActivity.facilityId = facility.facilityID ?: 0

                // The facility's physicians are kept in schedularTempList, as editApptData also
                // does.
                val list = arrayListOf<ApptMasterDataResponse.Scheduler>()
                TeleMainActivity.schedularList?.forEach {
                    if (it.facilityID == TeleMainActivity.facilityId) {
                        list.add(it)
                    }
                }
                TeleMainActivity.schedularTempList = list
                // Exactly one physician is chosen automatically, and then exactly one fitting type
                // as well. A facility with one physician whose specialty has one type fills all
                // three fields in one tap; with two or more, the fields stay at "Select".
                if (list.size == 1) {
                    TeleMainActivity.schedulerId = list[0].schedulerID ?: 0
                    requireView().findViewById<TextView>(R.id.tv_select_physician).text =
                        list[0].fullName
                    specialtyId = list[0].specialtyID ?: 0
                    TeleMainActivity.providerId = list[0].providerID ?: 0

                    val types = arrayListOf<ApptMasterDataResponse.AppointmentType>()
                    TeleMainActivity.apptTypeList?.forEach {
                        if (it.specialtyID == specialtyId) {
                            types.add(it)
                        }
                    }
                    TeleMainActivity.apptTypeTempList = types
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
                // A new physician keeps the facility but clears the type, time, slots and loaded
                // timings.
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
                // The specialty decides which appointment types fit this physician.
                specialtyId = scheduler.specialtyID ?: 0

                val list = arrayListOf<ApptMasterDataResponse.AppointmentType>()
                TeleMainActivity.apptTypeList?.forEach {
                    if (it.specialtyID == specialtyId) {
                        list.add(it)
                    }
                }
                TeleMainActivity.apptTypeTempList = list
                // A single fitting type is chosen automatically, as for the facility.
                if (list.size == 1) {
                    requireView().findViewById<TextView>(R.id.tv_appt_time).text = "Select"
                    requireView().findViewById<TextView>(R.id.select_slots).text = "None"
                    TeleMainActivity.range = 0..-1
                    requireView().findViewById<TextView>(R.id.tv_appt_type).text = list[0].description
                    TeleMainActivity.encounterTypeId = list[0].encounterTypeID ?: 0
                }
            }
            "appointmentTypes" -> {
                // A new type leaves the chosen time and slots as they are.
                val appointmentType = any as ApptMasterDataResponse.AppointmentType
                requireView().findViewById<TextView>(R.id.tv_appt_type).text = appointmentType.description
                TeleMainActivity.encounterTypeId = appointmentType.encounterTypeID ?: 0
            }
            "schedulerTimings" -> {
                // The shown time is the range's first slot, and the count is last - first + 1, so
                // range 3..5 shows 3. apptTimes is rebuilt from every index in the range.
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
                // any is the picked count as text; toInt turns it into a number and throws on
                // anything else. Only the first that many indexes of range are kept: range 4..9
                // with "2" stores slots 4 and 5, while range itself is unchanged.
                teleMainActivity?.bottomSheetDialog?.dismiss()
                requireView().findViewById<TextView>(R.id.select_slots).text = any.toString()
                apptTimes = ""
                val slots = (any as String).toInt()
                for ((count, i) in TeleMainActivity.range.withIndex()) {
                    if (count == slots) break
                    apptTimes +="${TeleMainActivity.schedularTimeList?.get(i)?.apptDateTime};"
                }
            }
        }
    }

    /**
     * Turns an empty name into the "Select" placeholder.
     */
    private fun String.isDataEmpty() : String {
        return if (this.isEmpty()) "Select" else this
    }

    /**
     * As in ExistingPatientFrag, less the patient id: a new patient has none yet.
     */
    private fun checkAllFields() : Pair<Boolean, String> {
        // Checks run in order and return the first failure's message, so an empty last name is
        // reported before a bad email.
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
        // Email is required here, in whatever form RegexUtils.isValidEmail accepts.
        if (!RegexUtils.isValidEmail(email.trim())) {
            return  Pair(false, "Please Enter Valid Email")
        }
        // PhoneNumberCleaner removes only its listed characters, so a '+' or a letter survives and
        // counts toward the required length of 10.
        val phoneNumber = checkPhoneNumber(requireView().findViewById<EditText>(R.id.et_add_pat_contact).text.toString())
        if (phoneNumber.length != 10) {
            return Pair(false, "Please Enter a Valid Phone number")
        }
        // These three checks fail only on an empty string; a null value passes them.
        if (apptPostBody.appDateTime?.isEmpty() == true) {
            // An empty message makes the click handler show its general alert.
            return Pair(false, "")
        }
        if (apptPostBody.preContact?.isEmpty() == true) {
            return Pair(false, "Please Select ${requireView().findViewById<TextView>(R.id.tv_invited_by).text}")
        }
        if (apptPostBody.appTime?.isEmpty() == true) {
            return Pair(false, "Please Select Appointment Times")
        }
        if ((apptPostBody.facilityID ?: 0) <= 0) {
            return Pair(false, "Please Select Facility")
        }
        if ((apptPostBody.schedulerID ?: 0) <= 0) {
            return Pair(false, "Please Select Physician")
        }
        // A physician without a providerID also leads to the general alert.
        if ((apptPostBody.providerId ?: 0) <= 0) {
            return Pair(false, "")
        }
        if ((apptPostBody.encounterTypeId ?: 0) <= 0) {
            return Pair(false, "Please Select Appointment Type")
        }
        return Pair(true, "")
    }
}

/**
 * Removes spaces, slashes, dashes, underscores and parentheses: "(555) 123-4567" becomes
 * "5551234567".
 */
private object PhoneNumberCleaner: (String) -> String {
    /**
     * Each replace removes every occurrence; dots, plus signs and letters are kept.
     */
    override fun invoke(x: String) = x.replace(
        " ",
        ""
    ).replace("/", "").replace("-", "").replace(
        "_",
        ""
    ).replace("(", "").replace(")", "")
}

/**
 * Stores the picked date, converted from MM-dd-yyyy to yyyy-MM-dd, and clears the earlier slot
 * choice.
 */
private class ApptDateSelectedHandler(private val frag: NewPatientFrag) : (String) -> Unit {

    /**
     * The picker hands back MM-dd-yyyy text; the shared apptDate is kept as yyyy-MM-dd.
     */
    override fun invoke(it: String) {
        TeleMainActivity.apptDate = DateConvert.convertStringToDate(
            it,
            "MM-dd-yyyy",
            "yyyy-MM-dd"
        )
        // The !! throws if the fragment has no view when a date is picked.
        frag.view?.findViewById<TextView>(R.id.select_slots)!!.text = "None"
        frag.view?.findViewById<TextView>(R.id.tv_appt_time)!!.text = "Select"

        // IntRange(0, -1) is empty, so no slot index stays selected.
        TeleMainActivity.range = IntRange(0, -1)
        // Timings loaded for the old date are discarded, so they cannot be picked for the new one.
        TeleMainActivity.schedularTimeList = ArrayList()
        // With apptTimes empty, submitting before a new time is chosen fails the appointment-time
        // check.
        frag.apptTimes = ""
    }
}
