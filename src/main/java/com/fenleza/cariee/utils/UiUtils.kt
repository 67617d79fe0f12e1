/*
 * Groups the screen helpers the app shares: short messages (toasts and snackbars), a connectivity
 * check that opens a retry dialog, date pickers that write the chosen date into a TextView, custom
 * alert dialogs built from inflated layouts, and phone number formatting. Connectivity starts in
 * checkNetwork, which tests the active transport and, when none fits, calls the matching
 * showNetworkAlert. In the activity version of that alert, the Retry button maps the serviceName
 * string to a method on the activity that ran the check. The only state is the two dialog fields
 * of this singleton, which each network alert overwrites with its newest dialog. Every date picker
 * and custom alert builds its own dialog, fills it and shows it last, so nothing else is kept
 * between calls.
 */
package com.fenleza.cariee.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenleza.cariee.R
import com.fenleza.cariee.addDocument.AddDocumentActivity
import com.fenleza.cariee.addOrEditAdmissionDetails.AddOrEditAdmissionDetails
import com.fenleza.cariee.addPatient.AddPatientActivity
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.advancedView.AdvancedViewActivity
import com.fenleza.cariee.appointmentDetails.AppointmentDetailsActivity
import com.fenleza.cariee.callScheduler.CallSchedulerActivity
import com.fenleza.cariee.census.CensusActivity
import com.fenleza.cariee.discharge.DischargeActivity
import com.fenleza.cariee.documents.DocumentsActivity
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.login.LoginActivity
import com.fenleza.cariee.patientAdmissionsList.PatientAdmissionsListActivity
import com.fenleza.cariee.patientAppointmentsList.PatientAppointmentsListActivity
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import com.fenleza.cariee.reports.ReportsActivity
import com.fenleza.cariee.scheduler.SchedulerActivity
import com.fenleza.cariee.searchPatient.SearchPatientActivity
import com.fenleza.cariee.secureMessageList.SecureMessageListActivity
import com.fenleza.cariee.secureMessaging.SecureMessagingActivity
import com.fenleza.cariee.standByPatients.StandByPateintsActivity
import com.fenleza.cariee.teleMain.TeleMainActivity
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import java.util.TimeZone

/**
 * Kotlin object, so every caller shares one instance and the dialog fields below are shared by the
 * whole app process.
 */
object UiUtils {
    /**
     * The JVM accessors are renamed to dialogValue because a Kotlin property named dialog would
     * otherwise generate a getDialog() accessor that clashes with the explicit getDialog()
     * function below.
     */
    @get:JvmName("dialogValue") @set:JvmName("dialogValue")
    var dialog: AlertDialog? = null
    /**
     * Returns the last dialog opened by the activity overload of showNetworkAlert, or null before
     * the first one. From Java this is the getDialog() call, while the property itself is reached
     * through dialogValue.
     */
    fun getDialog() = dialog
    /**
     * Holds the last dialog opened by the fragment overload of showNetworkAlert. It is kept apart
     * from dialog, so the two overloads never replace each other's reference.
     */
    var fragmentDialog: AlertDialog? = null
    /**
     * Shows the text for the short duration; context is used only to create the toast.
     */
    fun toast(toast: String, context: Context) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
    }

    /**
     * Long-duration toast placed at the screen centre with no offset, unlike toast, which keeps
     * the default position.
     */
    fun centerToast(toastMsg: String, context: Context) {
        val toast = Toast.makeText(context, toastMsg, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun snackbar(activity: Activity, msg: String) {
        // android.R.id.content is the root that holds the activity's own layout, so the snackbar
        // attaches to the content area without the caller passing a view.
        val view = activity.window.decorView.findViewById<View>(android.R.id.content)
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Takes the anchor view from the caller, so a snackbar can be raised from any view, such as
     * one inside a popup, instead of from the activity content root.
     */
    fun snackbarForPopup(view: View, msg: String) {

        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Opens a "Connection Lost" dialog whose Retry button re-issues the request named by
     * serviceName. The string is matched exactly against the keys in the when block, so a caller
     * must pass one of those keys together with an activity of the class paired with it. With a
     * mismatched class, the cast throws ClassCastException when Retry is pressed. Unknown keys
     * fall into the empty else branch, so Retry then only closes the dialog.
     */
    fun showNetworkAlert(activity: Activity, serviceName: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Connection Lost")
        builder.setMessage("Do you want to Retry")
        // Some keys lead to the same method: DOC_DETAILS and DOC_DETAILS_PATH both call
        // callDocumentResponse, and CARIEE_PATIENT_ENCOUNTERS and ENCOUNTER_LIST both call
        // callEncounterList, so either name may be passed. The dialog and which parameters are
        // unused; the dialog closes after the click, as with any AlertDialog button.
        builder.setPositiveButton("Retry") { dialog: DialogInterface?, which: Int ->
            when (serviceName) {
                "PATIENT_lIST" -> (activity as PatientListActivity).callPatientList()
                "ALL_PROVIDERS" -> (activity as PatientListActivity).callAllProviders()
                "ALL_FACILITIES" -> (activity as PatientListActivity).callAllFacilities()
                "ALL_REPORTS" -> (activity as ReportsActivity).callProviderReports()

                "DISCHARGE_ADMISSION" -> (activity as DischargeActivity).callDischargeAdmission()
                "ALL_CENSUS_DOCS" -> (activity as CensusActivity).callAllDocList()
                "DISCHARGE_APPOINTMENT" -> (activity as DischargeActivity).callDischargeAppointment()

                "CALL_SCHEDULER" -> (activity as CallSchedulerActivity).callCallScheduler()

                "TWILLO_TOKEN" -> (activity as AppointmentDetailsActivity).callTwilloToken()

                "CARIEE_PATIENT_ENCOUNTERS" -> (activity as EncountersListActivity).callEncounterList()

                "PAT_COM_READ_STATUS" -> (activity as SecureMessageListActivity).callPatComReadStatus()
                "MAKE_ADMISSION_ACTIVE" -> (activity as PatientAdmissionsListActivity).callMakeAdmissionStatusActive()

                "REPLAY_FOR_PATIENT_COMMUNICATION" -> (activity as SecureMessagingActivity).callReplayForPatientCommuncation()

                "SIGNED_OFF_ADMISSION" -> (activity as AdmissionDetailsActivity).callSignedOffAdmission()
                "CENSUS_DOCS_DATE" -> (activity as CensusActivity).callDocByDate()
                "CENSUS_DOCUMENT" -> (activity as CensusActivity).getDocument()

                "DOC_DETAILS" -> (activity as DocumentsActivity).callDocumentResponse()

                "ADD_APPOINTMENT" -> (activity as TeleMainActivity).sendAppointment()
                "PATIENT_APPOINTMENT_LIST" -> (activity as PatientAppointmentsListActivity).callPatientAppointments()
                "UPDATE_APPOINTMENT" -> (activity as TeleMainActivity).updateAppointment()
                "APPT_REQ_MASTER_DATA" -> (activity as TeleMainActivity).callApptMasterData()
                "SCHEDULER" -> (activity as SchedulerActivity).callSchudlerResponse()

                "ADD_APPT_PATIENT" -> (activity as AppointmentDetailsActivity).callAddApptPatient()
                "SCHEDULER_TIMINGS_RESPONSE" -> (activity as TeleMainActivity).callSchedulerTimings()


                "DOC_DETAILS_PATH" -> (activity as DocumentsActivity).callDocumentResponse()
                "ADD_PATIENT_DOCUMENT" -> (activity as AddDocumentActivity).callAddPatientDocment()
                "ADD_PATIENT_SIMILAR_DETAILS" -> (activity as AddPatientActivity).callAddPatientDetailsSearch()
                "PROFILE_IMG" -> (activity as PatientProfileActivity).callPatientProfileImageUpload()

                "PATIENT_ADMISSIONS_LIST" -> (activity as PatientAdmissionsListActivity).callPatinetAdmissionList()

                "PATIENT_PROFILE" -> (activity as PatientProfileActivity).callPatientProfile()
                "SECURE_MESSAGING" -> (activity as SecureMessagingActivity).callSecureMessages()

                "SECURE_MESSAGE_LIST" -> (activity as SecureMessageListActivity).callSecureMessageList()
                "ARCHIVE_PATIENT_COMMUNICATION" -> (activity as SecureMessageListActivity).callAchivePatientCommunication()
                "ACTIVE_USERS" -> (activity as SecureMessagingActivity).callActiveUsers()

                "ADMISSION_FROM_APPOINTMENT" -> (activity as AppointmentDetailsActivity).callCreateAdmissionFromAppointment()
                "STAND_BY_PATIENTS" -> (activity as StandByPateintsActivity).callStandByPatient()
                "DEL_ENCOUNTER" -> (activity as EncountersListActivity).callDeleteEncounter()
                "SAVE_APPOINTMENT_PROCEDURE" -> (activity as EncountersListActivity).callSaveAppointmentCode()
                "UPLOAD_CENSUS_DOC" -> (activity as CensusActivity).uploadCensusDoc()
                "ADD_ENCOUNTER" -> (activity as EncountersListActivity).callAddEncounter()

                "MODIFIERS" -> (activity as AdvancedViewActivity).callModifiers()
                "ICD_CODES" -> (activity as AdvancedViewActivity).callICDCodes()
                "ER_CODES" -> (activity as AdvancedViewActivity).callERCodes()

                "DEVICE_TOKEN" -> (activity as LoginActivity).callPostDeviceToken()

                "ADD_NEW_ADMISSION" -> (activity as AddOrEditAdmissionDetails).callAddNewAdmission()

                "UPDATE_ADMISSION" -> (activity as AddOrEditAdmissionDetails).callUpdateAdmission()

                "ADMISSION_DETAILS" -> (activity as AdmissionDetailsActivity).callAdmissionDetails()

                "SAVE_APPOINTMENT_PROCEDURE_CODES_FACILITYID" -> (activity as AdvancedViewActivity).callSaveAppointmentProcedureCodeFacilityIdRequest()
                "PATIENT_COMMUNICATION_READ_STATUS" -> (activity as SecureMessagingActivity).callPatientCommunicationReadStatus()
                "ADD_NEW_ENCOUNTER_FOLLOWUP" -> (activity as AdmissionDetailsActivity).callEncountersFollowUp()
                "ADD_NEW_ENCOUNTER_FOLLOWUP_MODIFIER_FACILITY" -> (activity as AdvancedViewActivity).callAddNewEncounterFollowupModifierFacility()
                "ADD_NEW_PATIENT_COMMUNICATION" -> (activity as SecureMessagingActivity).callAddNewPatientCommuncation()
                "PATIENT_COMMUNICATION_FORWARD" -> (activity as SecureMessagingActivity).callForwardCommuncation()
                "ENCOUNTERS_LOG_BUTTONS" -> (activity as EncountersListActivity).callEncounerLogButtons()

                "ADD_PATIENT" -> (activity as AddPatientActivity).callAddPatient()
                "LOGIN_REQUEST" -> (activity as LoginActivity).callLoginService()
                "USER_DETAILS" -> (activity as LoginActivity).callUserDetails()

                "CPT_CODE" -> (activity as AdvancedViewActivity).callCPTCodes()
                "DIFFERED_ADMISSION_SERVICE" -> (activity as AdvancedViewActivity).callDifferedAdmissionService()
                "ENCOUNTER_LIST" -> (activity as EncountersListActivity).callEncounterList()
                "UPDATE_PATIENT" -> (activity as AddPatientActivity).callUpdatePatient()

                "PATIENT_SEARCH" -> (activity as TeleMainActivity).searchPatient()
                "SEARCH_PATIENT" -> (activity as SearchPatientActivity).callSearch()
                "DOCUMENTS" -> (activity as DocumentsActivity).callPdfDoc()
                "DOC_TYPE" -> (activity as AddDocumentActivity).callSearchDocCat()

                else -> {
                }
            }
        }
        // Stores the new dialog in the shared field, replacing any reference kept from an earlier
        // alert; callers reach it through getDialog().
        dialog = builder.create()
        // Only touches outside the dialog are blocked. The back key can still cancel it, since
        // setCancelable is not called here.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * Returns whether the active network runs over Wi-Fi or cellular. When it does not, it opens
     * the retry alert for serviceName before returning false, so callers should send the request
     * only on a true result and leave the retry to the dialog. A network that uses any other
     * transport alone, such as Ethernet, counts as unavailable here.
     */
    fun checkNetwork(activity: Activity, serviceName: String): Boolean {
        var isAvailable = false
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // API 23 added ConnectivityManager.activeNetwork, so older releases fall back to the
        // NetworkInfo of the active network and its type constants.
        if (Build.VERSION.SDK_INT < 23) {
            val ni = connectivityManager.activeNetworkInfo
            // Both a live connection and a Wi-Fi or mobile type are needed. A NetworkInfo that
            // exists but is still connecting leaves isAvailable false.
            if (ni != null && ni.isConnected &&
                (ni.type == ConnectivityManager.TYPE_WIFI || ni.type == ConnectivityManager.TYPE_MOBILE)
            ) {
                isAvailable = true
            }
        } else {
            val network = connectivityManager.activeNetwork
            // No active network leaves isAvailable false, which leads to the alert below.
            if (network != null) {
                val activeNetwork = connectivityManager.getNetworkCapabilities(network)!!
                // Only the transport is checked, not whether the network has validated internet
                // access, so a connected Wi-Fi without working internet still counts as available.
                isAvailable = (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            }
        }

        // The alert is raised inside the check itself, so callers need no offline message of their
        // own.
        if (!isAvailable) {
            showNetworkAlert(activity, serviceName)
        }

        return isAvailable

    }

    /**
     * Same check as the activity overload, but the alert goes to the fragment overload of
     * showNetworkAlert and is stored in fragmentDialog. The fragment must be attached, because the
     * system service is looked up through fragment.activity and a null activity cannot pass the
     * cast to ConnectivityManager.
     */
    fun checkNetwork(fragment: Fragment, serviceName: String): Boolean {
        var isAvailable = false
        val connectivityManager = fragment.activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT < 23) {
            val ni = connectivityManager.activeNetworkInfo
            if (ni != null && ni.isConnected &&
                (ni.type == ConnectivityManager.TYPE_WIFI || ni.type == ConnectivityManager.TYPE_MOBILE)
            ) {
                isAvailable = true
            }
        } else {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val activeNetwork = connectivityManager.getNetworkCapabilities(network)!!
                isAvailable = (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            }
        }

        if (!isAvailable) {
            showNetworkAlert(fragment, serviceName)
        }

        return isAvailable

    }

    /**
     * Builds the same Connection Lost dialog on the fragment's context and keeps it in
     * fragmentDialog, apart from the activity dialog field.
     */
    fun showNetworkAlert(fragment: Fragment, serviceName: String) {
        val builder = AlertDialog.Builder(fragment.context)
        builder.setTitle("Connection Lost")
        builder.setMessage("Do you want to Retry")
        builder.setPositiveButton("Retry") { dialog: DialogInterface?, which: Int ->
            // No retry action is wired up for fragments
            when (serviceName) {

            }
        }
        fragmentDialog = builder.create()
        // As with the activity alert, outside touches are ignored, but the back key can still
        // cancel the dialog.
        fragmentDialog?.setCanceledOnTouchOutside(false)
        fragmentDialog?.show()
    }

    /**
     * Opens a date picker on today's date, as seen in the Asia/Kolkata zone, and writes the picked
     * date into assignTextView. The selectDate parameter is not read. Future days cannot be picked
     * because maxDate is set to the current time.
     */
    fun assignSelectedDateToTextView(
        assignTextView: TextView, activity: Activity, selectDate: String
    ) {
        val calender = Calendar.getInstance()
        // The zone is set before the fields are read, so year, month and day are those of
        // Asia/Kolkata rather than the device zone; near midnight the two can differ by a day.
        calender.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        val mYear = calender.get(Calendar.YEAR)
        val mMonth = calender.get(Calendar.MONTH)
        val mDay = calender.get(Calendar.DAY_OF_MONTH)
        val dialog =
            DatePickerDialog(activity, { datePicker, year, monthOfYear, dayOfMonth ->
                val monthAdd = monthOfYear + 1
                // The picker reports a zero-based month, hence monthAdd. Only the month gets a
                // leading zero; the day is never padded. With Y as the picked year, month index 2
                // and day 5 give the raw text 03-5-Y, and month index 10 and day 5 give 11-5-Y.
                if (monthAdd < 10) {
                    // The screen is told apart by comparing simple class names. Only
                    // EncountersListActivity receives the raw text; every other activity gets it
                    // passed through DateTimeUtil.getReceivedMMDDYYYYFormattedDateWithWeekDay.
                    if (activity.javaClass.simpleName == EncountersListActivity::class.java.simpleName)
                        assignTextView.text =
                            "0" + monthAdd + "-" + dayOfMonth + "-" + year

                    else
                        assignTextView.text =
                            com.fenleza.cariee.utils.DateTimeUtil.getReceivedMMDDYYYYFormattedDateWithWeekDay(
                                ("0" + monthAdd).toString() + "-" + dayOfMonth + "-" + year
                            )


                }
                else
                {
                    // Same split for two-digit months, which are written without a leading zero.
                    if (activity.javaClass.simpleName== EncountersListActivity::class.java.simpleName)
                        assignTextView.text =
                            monthAdd.toString() + "-" + dayOfMonth + "-" + year

                    else
                        assignTextView.text =
                            com.fenleza.cariee.utils.DateTimeUtil.getReceivedMMDDYYYYFormattedDateWithWeekDay(
                                monthAdd.toString() + "-" + dayOfMonth + "-" + year
                            )
                }

            }, mYear, mMonth, mDay)
        // Set before show, this caps the picker at the current moment, so no future day can be
        // selected.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()

    }
    /**
     * Opens a date picker on today's date in the device zone and writes the picked date into
     * textView, as MM-dd-yyyy or in outputFormat when changeToReqFormat is true. With
     * hideForPdates, isPast limits the choice to today and earlier, and its absence limits it to
     * today and later. defalutDisplay starts the picker on the date already shown in textView,
     * read with inputFormat. A null textView is allowed; the picked date is then not written
     * anywhere.
     */
    fun datePicker(
        activity: Activity,
        textView: TextView?,
        hideForPdates: Boolean = false,
        isPast: Boolean = false,
        defalutDisplay: Boolean = false,
        changeToReqFormat: Boolean = false,
        inputFormat:String = "MM-dd-yyyy",
        outputFormat:String = "MM-dd-yyyy"
    ) {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getDefault()
        val mYear = calendar.get(Calendar.YEAR)
        val mMonth = calendar.get(Calendar.MONTH)
        val mDay = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog =
            DatePickerDialog(activity, { datePicker, year, monthOfYear, dayOfMonth ->
                val monthAdd = monthOfYear + 1
                // Both parts are zero-padded, so month index 2 and day 5 give 03-05-Y, the
                // MM-dd-yyyy pattern that the conversion below reads.
                val date: String =
                    addZeroMonth(monthAdd) + "-" + addZerodate(dayOfMonth) + "-" + year

                // The padded string is converted from MM-dd-yyyy into outputFormat; with the
                // default outputFormat the text keeps the same pattern.
                if (changeToReqFormat) {
                    textView?.text =
                        DateConvert.convertStringToDate(date, "MM-dd-yyyy", outputFormat)
                }
                else {

                    textView?.text = date
                }
            }, mYear, mMonth, mDay)
        // isPast matters only when hideForPdates is true; otherwise every date stays selectable.
        if (hideForPdates) {
            if (isPast)
                dialog.datePicker.maxDate = System.currentTimeMillis()
            else
                 dialog.datePicker.minDate = System.currentTimeMillis()
        }

        // This runs after the limits are set and before show, so the dialog opens on the date
        // already in the field.
        if (defalutDisplay) {
            val displayDate = textView?.text.toString()

            // Slashes become dashes before parsing, so the text is matched against inputFormat in
            // its dashed form. For example, 03/05/Y read with the default format becomes 03-05-Y.
            val refineDate =
                displayDate.trim().replace("/", "-")

            // The text is converted into MM-dd-yyyy so its parts can be split in a known order; an
            // empty or null result leaves the picker on today.
            if (DateConvert.convertStringToDate(refineDate,inputFormat,"MM-dd-yyyy")?.isNotEmpty() == true) {
                val dateSelected =
                    DateConvert.convertStringToDate(refineDate, inputFormat, "MM-dd-yyyy")
                        ?.split("-")

                // The picker takes the year, a zero-based month and the day, so 03-05-Y gives
                // updateDate(Y, 2, 5). A result that does not split into exactly three parts is
                // ignored.
                if (!dateSelected.isNullOrEmpty() && dateSelected.size == 3)
                    dialog.datePicker.updateDate(
                        dateSelected[2].toInt(),
                        dateSelected[0].toInt() - 1,
                        dateSelected[1].toInt()
                    )
            }
        }
        dialog.show()

    }

    /**
     * Pads a one-digit value with a leading zero for two-digit date fields: 7 gives 07 and 12
     * stays 12. Despite the parameter name, callers here pass the month.
     */
    fun addZeroMonth(dayOfMonth: Int) = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()

    /**
     * Same padding for the day of the month: 5 gives 05.
     */
    fun addZerodate(dayOfDate: Int) = if (dayOfDate < 10) "0$dayOfDate" else dayOfDate.toString()

    /**
     * Shows a one-button message dialog from the alert_dilog layout, whose OK button only closes
     * it. titleColor is a colour string read by Color.parseColor, such as a #RRGGBB value, and is
     * parsed only when reqTitle is true. A string that parseColor cannot read throws
     * IllegalArgumentException.
     */
    fun showAdvanceAlert(
        title: String,
        titleColor: String,
        reqTitle: Boolean,
        message: String,
        okBtnTxt: String,
        activity: Activity
    ) {
        // The dialog is created before its content is filled, so the custom view is attached later
        // with setView.
        val alertDialog = AlertDialog.Builder(activity).create()
        val convertView = LayoutInflater.from(activity).inflate(R.layout.alert_dilog, null)
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame behind it.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        alertDialog?.setCanceledOnTouchOutside(false)

        val tv_okbtn = convertView.findViewById<TextView>(R.id.tv_alt_dlg_ok)
        tv_okbtn.text = okBtnTxt
        tv_okbtn.setOnClickListener {
            alertDialog?.dismiss()
        }

        // Hiding the cancel button and its divider turns the two-button layout into a single OK
        // button.
        convertView.findViewById<TextView>(R.id.tv_alt_dlg_cancel).visibility = View.GONE
        convertView.findViewById<View>(R.id.view_line).visibility = View.GONE

        val tv_title = convertView.findViewById<TextView>(R.id.tv_alt_dlg_title)
        if (reqTitle) {
            tv_title.text = title
            tv_title.setTextColor(Color.parseColor(titleColor))
        } else {
            tv_title.visibility = View.GONE
        }

        val tv_msg = convertView.findViewById<TextView>(R.id.tv_alt_dlg_msg)
        tv_msg.text = message
        // The message is centred here, while the two- and three-button alerts keep the layout's
        // own gravity.
        tv_msg.gravity = Gravity.CENTER

        // The back key can still cancel this dialog, since only outside touches are blocked.
        alertDialog?.setView(convertView)
        alertDialog?.show()

    }

    /**
     * Same one-button dialog as the string-colour showAdvanceAlert, except that pressing OK also
     * runs OkButtonCallback.
     */
    fun showAdvanceAlertAction(
        title: String,
        titleColor: String,
        reqTitle: Boolean,
        message: String,
        okBtnTxt: String,
        activity: Activity,
        OkButtonCallback: () -> Unit
    ) {
        val alertDialog = AlertDialog.Builder(activity).create()
        val convertView = LayoutInflater.from(activity).inflate(R.layout.alert_dilog, null)
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        alertDialog?.setCanceledOnTouchOutside(false)

        val tv_okbtn = convertView.findViewById<TextView>(R.id.tv_alt_dlg_ok)
        tv_okbtn.text = okBtnTxt
        tv_okbtn.setOnClickListener {
            // The dialog is dismissed first, so the callback runs with this dialog already
            // closing.
            alertDialog?.dismiss()
            OkButtonCallback()
        }

        convertView.findViewById<TextView>(R.id.tv_alt_dlg_cancel).visibility = View.GONE
        convertView.findViewById<View>(R.id.view_line).visibility = View.GONE

        val tv_title = convertView.findViewById<TextView>(R.id.tv_alt_dlg_title)
        if (reqTitle) {
            tv_title.text = title
            tv_title.setTextColor(Color.parseColor(titleColor))
        } else {
            tv_title.visibility = View.GONE
        }

        val tv_msg = convertView.findViewById<TextView>(R.id.tv_alt_dlg_msg)
        tv_msg.text = message
        tv_msg.gravity = Gravity.CENTER

        alertDialog?.setView(convertView)
        alertDialog?.show()

    }


    /**
     * Two-button dialog on alert_dilog. Each button closes the dialog and then calls its callback
     * with a fixed label: ok for okCallback and cancel for cancelCallback. The divider stays
     * visible between the buttons, and titleColor is again a string for Color.parseColor.
     */
    fun showAdvanceAlertWithTwoBtns(
        title: String,
        titleColor: String,
        reqTitle: Boolean,
        message: String,
        okBtnTxt: String,
        cancelBtnText: String,
        activity: Activity,
        okCallback: (String) -> Unit,
        cancelCallback: (String) -> Unit
    ) {
        val mAlertDialog = AlertDialog.Builder(activity).create()
        val inflater = LayoutInflater.from(activity)
        val convertView = inflater.inflate(R.layout.alert_dilog, null)
        mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        mAlertDialog?.setCanceledOnTouchOutside(false)

        convertView.findViewById<TextView>(R.id.tv_alt_dlg_ok).text = okBtnTxt
        convertView.findViewById<TextView>(R.id.tv_alt_dlg_ok).setOnClickListener {
            mAlertDialog?.dismiss()
            okCallback("ok")
        }


        convertView.findViewById<TextView>(R.id.tv_alt_dlg_cancel).text = cancelBtnText
        convertView.findViewById<TextView>(R.id.tv_alt_dlg_cancel).setOnClickListener {
            mAlertDialog?.dismiss()
            cancelCallback("cancel")
        }

        convertView.findViewById<TextView>(R.id.tv_alt_dlg_msg).text = message
        if (reqTitle) {
            convertView.findViewById<TextView>(R.id.tv_alt_dlg_title).text = title
            convertView.findViewById<TextView>(R.id.tv_alt_dlg_title)
                .setTextColor(Color.parseColor(titleColor))
        } else {
            convertView.findViewById<TextView>(R.id.tv_alt_dlg_title).visibility = View.GONE
        }

        mAlertDialog?.setView(convertView)
        mAlertDialog?.show()

    }

    /**
     * Three-button dialog. vertical picks alert_three_vertical, and otherwise
     * alert_threebtns_dailog is used, so both layouts must contain tv_left, tv_middle, tv_right,
     * tv_alt_dlg_msg and tv_alt_dlg_title. Each button closes the dialog and passes left, middle
     * or right to its own callback.
     */
    fun showAdvanceAlertWithThreeBtns(
        vertical: Boolean,
        title: String,
        titleColor: Int,
        reqTitle: Boolean,
        message: String,
        leftBtnText: String,
        middleBtnText: String,
        rightBtnText: String,
        activity: Activity,
        leftCallback: (String) -> Unit,
        middleCallBack: (String) -> Unit,
        rightCallback: (String) -> Unit

    ) {
        val mAlertDialog = AlertDialog.Builder(activity).create()
        val inflater = LayoutInflater.from(activity)
        val convertView = if (vertical)
            inflater.inflate(R.layout.alert_three_vertical, null)
        else
            inflater.inflate(R.layout.alert_threebtns_dailog, null)
        mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        mAlertDialog?.setCanceledOnTouchOutside(false)

        convertView.findViewById<TextView>(R.id.tv_left).text = leftBtnText
        convertView.findViewById<TextView>(R.id.tv_left).setOnClickListener {
            mAlertDialog?.dismiss()
            leftCallback("left")
        }
        convertView.findViewById<TextView>(R.id.tv_middle).text = middleBtnText
        convertView.findViewById<TextView>(R.id.tv_middle).setOnClickListener {
            mAlertDialog?.dismiss()
            middleCallBack("middle")
        }
        convertView.findViewById<TextView>(R.id.tv_right).text = rightBtnText
        convertView.findViewById<TextView>(R.id.tv_right).setOnClickListener {
            mAlertDialog?.dismiss()
            rightCallback("right")
        }

        convertView.findViewById<TextView>(R.id.tv_alt_dlg_msg).text = message
        // titleColor is used here as a colour value itself, not as a resource id; the Int
        // overloads of showAdvanceAlert resolve theirs with ContextCompat.getColor instead.
        if (reqTitle) {
            convertView.findViewById<TextView>(R.id.tv_alt_dlg_title).text = title
            convertView.findViewById<TextView>(R.id.tv_alt_dlg_title)
                .setTextColor(titleColor)
        } else {
            convertView.findViewById<TextView>(R.id.tv_alt_dlg_title).visibility = View.GONE
        }
        mAlertDialog?.setView(convertView)
        mAlertDialog?.show()
    }

    /**
     * One-button dialog in which titleColor and messageColor are colour resource ids resolved
     * through ContextCompat.getColor, so a raw colour value passed here fails as an unknown
     * resource. Pressing OK closes the dialog and calls callbacks with Ok.
     */
    fun showAdvanceAlert(
        title: String,
        titleColor: Int,
        reqTitle: Boolean,
        messageColor: Int,
        message: String,
        okBtnTxt: String,
        activity: Activity,
        callbacks: (String) -> Unit
    ) {
        val mAlertDialog = AlertDialog.Builder(activity).create()
        val inflater = LayoutInflater.from(activity)
        val convertView = inflater.inflate(R.layout.alert_dilog, null)
        mAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        mAlertDialog?.setCanceledOnTouchOutside(false)

        val tv_okBtn = convertView.findViewById<TextView>(R.id.tv_alt_dlg_ok)

        convertView.findViewById<View>(R.id.view_line).visibility = View.GONE

        tv_okBtn.text = okBtnTxt
        tv_okBtn.setOnClickListener {
            mAlertDialog?.dismiss()
            callbacks("Ok")
        }

        convertView.findViewById<TextView>(R.id.tv_alt_dlg_cancel).visibility = View.GONE

        val tv_title = convertView.findViewById<TextView>(R.id.tv_alt_dlg_title)
        if (reqTitle) {
            tv_title.text = title
            tv_title.setTextColor(ContextCompat.getColor(activity, titleColor))
        } else {
            tv_title.visibility = View.GONE
        }

        val tv_msg = convertView.findViewById<TextView>(R.id.tv_alt_dlg_msg)
        tv_msg.text = message
        tv_msg.setTextColor(ContextCompat.getColor(activity, messageColor))

        mAlertDialog?.setView(convertView)
        // setCancelable(false) also blocks the back key, so the OK button is the only way the user
        // can close this dialog.
        mAlertDialog.setCancelable(false)
        mAlertDialog?.show()
    }

    /**
     * Uses the alert_advance_dilog layout with an OK button and a second button, tv_alert_retry,
     * shown only when showTwo is true. After dismissing the dialog, OK calls callbacks with Ok and
     * the second button calls retryCallBack with Retry. Colours are resource ids, as in the other
     * Int overload.
     */
    fun showAdvanceAlert(
        showTwo: Boolean,
        title: String,
        titleColor: Int,
        reqTitle: Boolean,
        messageColor: Int,
        message: String,
        okBtnTxt: String,
        retryBtnTxt: String,
        activity: Activity,
        callbacks: (String) -> Unit,
        retryCallBack: (String) -> Unit
    ) {
        val mAlertDialog = AlertDialog.Builder(activity).create()
        val inflater = LayoutInflater.from(activity)
        val convertView = inflater.inflate(R.layout.alert_advance_dilog, null)
        mAlertDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        mAlertDialog.setCanceledOnTouchOutside(false)


        val tv_okBtn = convertView.findViewById<TextView>(R.id.tv_alt_dlg_ok)
        val tv_retry = convertView.findViewById<TextView>(R.id.tv_alert_retry)
        tv_okBtn.text = okBtnTxt
        tv_retry.text = retryBtnTxt

        tv_okBtn.setOnClickListener {
            mAlertDialog.dismiss()
            callbacks("Ok")
        }

        // When showTwo is false, the retry view is hidden and gets no listener, so retryCallBack
        // is never called.
        if (showTwo) {
            tv_retry.visibility = View.VISIBLE
            tv_retry.setOnClickListener {
                mAlertDialog.dismiss()
                retryCallBack("Retry")
            }
        } else {
            tv_retry.visibility = View.GONE
        }


        val tv_title = convertView.findViewById<TextView>(R.id.tv_alt_dlg_title)
        if (reqTitle) {
            tv_title.text = title
            tv_title.setTextColor(ContextCompat.getColor(activity, titleColor))
        } else {
            tv_title.visibility = View.GONE
        }


        val tv_msg = convertView.findViewById<TextView>(R.id.tv_alt_dlg_msg)
        tv_msg.text = message
        tv_msg.setTextColor(ContextCompat.getColor(activity, messageColor))


        mAlertDialog?.setView(convertView)
        // As in the other Int overload, the back key is disabled, so only the buttons close this
        // dialog.
        mAlertDialog.setCancelable(false)
        mAlertDialog?.show()
    }


    /**
     * Same picker as the other datePicker overload, with wantToHideDates in place of
     * hideForPdates. Every pick is also handed to returnDate as the same text written into
     * textView, so a caller with a null textView still receives the date.
     */
    fun datePicker(
        activity: Activity,
        textView: TextView?,
        wantToHideDates: Boolean = false,
        isPast: Boolean = false,
        defalutDisplay: Boolean = false,
        changeToReqFormat: Boolean = false,
        inputFormat: String = "MM-dd-yyyy",
        outputFormat: String = "MM-dd-yyyy", returnDate: (String) -> Unit
    ) {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getDefault()
        val mYear = calendar.get(Calendar.YEAR)
        val mMonth = calendar.get(Calendar.MONTH)
        val mDay = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog =
            DatePickerDialog(activity, { datePicker, year, monthOfYear, dayOfMonth ->
                val monthAdd = monthOfYear + 1
                val date: String =
                    addZeroMonth(monthAdd) + "-" + addZerodate(dayOfMonth) + "-" + year

                // DateConvert is called twice with the same arguments, once for the text and once
                // for the callback, so both receive the same converted string.
                if (changeToReqFormat) {
                    textView?.text =
                        DateConvert.convertStringToDate(date, "MM-dd-yyyy", outputFormat)
                    returnDate(DateConvert.convertStringToDate(date, "MM-dd-yyyy", outputFormat))
                } else {
                    textView?.text = date
                    returnDate(date)
                }
            }, mYear, mMonth, mDay)
        if (wantToHideDates) {
            if (isPast)
                dialog.datePicker.maxDate = System.currentTimeMillis()
            else
                dialog.datePicker.minDate = System.currentTimeMillis()
        }

        if (defalutDisplay) {
            val displayDate = textView?.text.toString()

            val refineDate =
                displayDate.trim().replace("/", "-")

            // When defalutDisplay is true, the text in textView must convert under inputFormat,
            // since the result is asserted non-null. It then splits as in the other overload:
            // 03-05-Y gives updateDate(Y, 2, 5).
            if (DateConvert.convertStringToDate(refineDate,inputFormat,"MM-dd-yyyy")!!.isNotEmpty()) {
                val dateSelected =
                    DateConvert.convertStringToDate(refineDate, inputFormat, "MM-dd-yyyy")!!
                        .split("-")


                if (dateSelected.size == 3)
                    dialog.datePicker.updateDate(
                        dateSelected[2].toInt(),
                        dateSelected[0].toInt() - 1,
                        dateSelected[1].toInt()
                    )
            }
        }
        dialog.show()

    }

    /**
     * Formats the number in US style only when the trimmed input passes
     * PhoneNumberUtils.isGlobalPhoneNumber; otherwise the input is returned unchanged.
     */
    fun formatPhoneNumber(phoneNumber: String): String {

        var number: String = phoneNumber
        if (PhoneNumberUtils.isGlobalPhoneNumber(
                phoneNumber.trim()
            )
        ) {
            // The untrimmed string is what gets formatted. If formatNumber returns null because it
            // cannot format the number, the original text is returned.
            number = PhoneNumberUtils.formatNumber(
                phoneNumber, "US"
            ) ?: phoneNumber
        }

        return number
    }
}
