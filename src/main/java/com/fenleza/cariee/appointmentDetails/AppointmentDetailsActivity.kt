/*
 * Shows one appointment, taken from an intent extra sent either by a patient-appointment list or
 * by a scheduler, and lets the user go on to the profile, encounters, discharge, documents,
 * pre-admission, patient registration or a video call. onCreate picks the source object, fills the
 * views through bindValuesToView and wires the listeners; the PREVIOUS_ACTIVITY extra then decides
 * which of the two data fields each listener reads. Each network action checks connectivity and
 * the login token's remaining minutes before calling the presenter, whose results come back
 * through the on... callbacks. A video call runs in order: camera permission, microphone
 * permission, token fetch, then the room screen.
 */
package com.fenleza.cariee.appointmentDetails

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.ReturnIt
import com.fenleza.cariee.addPatient.AddPatientActivity
import com.fenleza.cariee.appointmentDetails.model.ApptLoginResponse
import com.fenleza.cariee.appointmentDetails.model.CretateAdmissionFromAppointmentRequest
import com.fenleza.cariee.appointmentDetails.model.CretateAdmissionFromAppointmentResponse
import com.fenleza.cariee.discharge.DischargeActivity
import com.fenleza.cariee.documents.DocumentsActivity
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.network.CommonReturnResponse
import com.fenleza.cariee.newTwilio.model.TwilioToken
import com.fenleza.cariee.newTwilio.ui.room.RoomActivity
import com.fenleza.cariee.patientAppointmentsList.PatientAppointmentsListActivity
import com.fenleza.cariee.patientAppointmentsList.model.GetPateintAppointmentsResponse
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import com.fenleza.cariee.scheduler.model.GetSchedulerResponse
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils
import kotlinx.android.synthetic.main.activity_appointment_details.*
import kotlinx.android.synthetic.main.app_bar_base.*

/**
 *This class deals with appointment details
 */

class AppointmentDetailsActivity : BaseActivity(), IAppointmentDetailsView {


    // Set only when the appointment came from a patient-appointment list; it stays null when the
    // scheduler extra was used. Listeners choose between this field and schedulerResponseData by
    // the PREVIOUS_ACTIVITY extra, not by which field is non-null.
    var getPatientListAppointmentsResponseData: GetPateintAppointmentsResponse.GetPateintListAppointmentsResponseData? =
        null
    // Set only from the scheduler extra. The tele-visit button, the patient-id based visibility of
    // the nav groups and every extra sent to RoomActivity read this field alone.
    var schedulerResponseData: GetSchedulerResponse.GetSchedulerResponseData? = null
    // Built by the pre-admit listener right before callCreateAdmissionFromAppointment, which
    // dereferences it with !!, so it must be assigned before that call.
    var createAdmissionFromAppointmentRequest: CretateAdmissionFromAppointmentRequest? =
        null
    // Created in onCreate; the ?. calls elsewhere skip the presenter while it is still null.
    var iAppointmentDetailsPresenter: IAppointmentDetailsPresenter? =
        null
    // Filled by bindValuesToView or onActivityResult. A null patient id from the source object
    // becomes the text "null", because toString on a null value returns "null".
    var patientId = ""
    // Request code matched in onRequestPermissionsResult to tell the camera answer apart.
    var REQUEST_CAMERA = 254
    // Request code matched in onRequestPermissionsResult to tell the microphone answer apart.
    var REQUEST_MIC = 258

    // Picks the appointment id to send, preferring the first argument: ("15", "42") gives "15",
    // ("", "42") gives "42", and two empty strings give "".
    var apptID = { schaptId: String, ApptId: String ->
        var id = ""
        if (schaptId.isNotEmpty()) {
            id = schaptId
        } else if (ApptId.isNotEmpty()) {
            id = ApptId
        }
        id
    }

    // Holds the last token response received in onTwilloTokenSucces.
    var apptLoginResponse: ApptLoginResponse = ApptLoginResponse()
    // Set once a registered patient has been linked to this appointment; onBackPressed then
    // returns result 200 instead of a plain back.
    var isPatUpdated = false
    override fun getContentLayout(): Int = R.layout.activity_appointment_details

    // The presenter is created before any listener can start a network call, and the data fields
    // are filled before the tele-visit and patient-id visibility checks further down, which depend
    // on them.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iAppointmentDetailsPresenter = AppointmentDetailsPresenterImpl(this, this)
        // The call button only starts the permission chain; the token fetch and room screen follow
        // once both permissions are held.
        twillo_appt_call.setOnClickListener(View.OnClickListener {
            requestCameraPermission()
        })

        // Coming from the appointment list, the list extra is cast without a null check, so that
        // caller must always supply it.
        if (intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAppointmentsListActivity::class.java.simpleName) {
            getPatientListAppointmentsResponseData =
                intent.getSerializableExtra("getPatientListAppointmentsResponseData") as GetPateintAppointmentsResponse.GetPateintListAppointmentsResponseData

            bindValuesToView()
        } else {
            // From any other caller the scheduler extra wins; the list extra is used only when the
            // scheduler one is absent.
            if (intent.getSerializableExtra("getSecheulerResponseData") != null) {
                schedulerResponseData =
                    intent.getSerializableExtra("getSecheulerResponseData") as GetSchedulerResponse.GetSchedulerResponseData?

                bindValuesToView()
            } else if (intent.getSerializableExtra("getPatientListAppointmentsResponseData") != null) {
                getPatientListAppointmentsResponseData =
                    intent.getSerializableExtra("getPatientListAppointmentsResponseData") as GetPateintAppointmentsResponse.GetPateintListAppointmentsResponseData
                bindValuesToView()
            }
        }

        // Uses the patientId set in bindValuesToView, or the one returned by registration.
        tv_apt_dtl_profile.setOnClickListener {

            val intent = Intent(this, PatientProfileActivity::class.java)
            intent.putExtra("PREVIOUS_ACTIVITY", AppointmentDetailsActivity::class.java.simpleName)
            intent.putExtra("patientId", patientId)
            startActivity(intent)

        }
        // The appointment, facility and patient extras are taken from the list data when the
        // caller was the list screen and from the scheduler data otherwise; a missing patient or
        // facility id is sent as "null".
        tv_apt_dtl_encounters.setOnClickListener {
            val intent = Intent(applicationContext, EncountersListActivity::class.java)
            intent.putExtra("PateintName", tv_apt_dtl_name.text)
            if (this.intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAppointmentsListActivity::class.java.simpleName) {
                intent.putExtra(
                    "patientId",
                    getPatientListAppointmentsResponseData?.patientId.toString()
                )
                intent.putExtra(
                    "FacilityId",
                    getPatientListAppointmentsResponseData?.facilityId.toString()
                )
                intent.putExtra(
                    "appointmentId",
                    getPatientListAppointmentsResponseData?.calenderId
                )
                intent.putExtra("FacilityName", getPatientListAppointmentsResponseData?.facilityName)
                intent.putExtra("patientName", getPatientListAppointmentsResponseData?.patientName)
            } else {

                intent.putExtra("patientId", schedulerResponseData?.patientId.toString())
                intent.putExtra("FacilityId", schedulerResponseData?.facilityId.toString())
                intent.putExtra("appointmentId", schedulerResponseData?.calenderId)
                intent.putExtra("FacilityName", schedulerResponseData?.facilityName)
                intent.putExtra("patientName", schedulerResponseData?.patientName)
            }
            intent.putExtra("PREVIOUS_ACTIVITY", AppointmentDetailsActivity::class.java.simpleName)
            startActivity(intent)
        }
        // Only the list path adds Back_ACTIVITY; both paths pass the whole source object under the
        // same key the receiving screen would send back here.
        tv_apt_dtl_discharge.setOnClickListener {
            val intent = Intent(this@AppointmentDetailsActivity, DischargeActivity::class.java)
            if (this.intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAppointmentsListActivity::class.java.simpleName) {
                intent.putExtra(
                    "appointmentId",
                    getPatientListAppointmentsResponseData?.calenderId
                )
                intent.putExtra(
                    "providerId",
                    getPatientListAppointmentsResponseData?.serviceProviderId
                )
                intent.putExtra(
                    "getPatientListAppointmentsResponseData",
                    getPatientListAppointmentsResponseData
                )
                intent.putExtra(
                    "Back_ACTIVITY",
                    PatientAppointmentsListActivity::class.java.simpleName
                )
            } else {
                intent.putExtra("appointmentId", schedulerResponseData?.calenderId)
                intent.putExtra(
                    "providerId",
                    schedulerResponseData?.serviceProviderId
                )
                intent.putExtra(
                    "getSecheulerResponseData",
                    schedulerResponseData
                )
            }
            intent.putExtra("PREVIOUS_ACTIVITY", AppointmentDetailsActivity::class.java.simpleName)
            startActivity(intent)


        }

        // The list data is used both for the list caller and for DischargeActivity; a missing
        // calendar id becomes 0 in the request.
        tv_apt_dtl_preAdmit.setOnClickListener {
            if (intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAppointmentsListActivity::class.java.simpleName ||
                intent.getStringExtra("PREVIOUS_ACTIVITY") == DischargeActivity::class.java.simpleName
            ) {
                createAdmissionFromAppointmentRequest =
                    CretateAdmissionFromAppointmentRequest(getPatientListAppointmentsResponseData?.calenderId ?: 0)

                callCreateAdmissionFromAppointment()
            } else {

                createAdmissionFromAppointmentRequest =
                    CretateAdmissionFromAppointmentRequest(schedulerResponseData?.calenderId ?: 0)

                callCreateAdmissionFromAppointment()
            }
        }

        // isTeleVisit is compared as the string "true", so only that exact text shows the call
        // button.
        if (schedulerResponseData?.isTeleVisit == "true") {
            twillo_appt_call.visibility = View.VISIBLE
        }

        // Dials whatever formatted number bindValuesToView placed in this view.
        tv_apt_dtl_contact.setOnClickListener {
            makeACall(phoneNumber = tv_apt_dtl_contact.text.toString())
        }

        // Outside Cariee mode the shared toolbar is hidden, the drawer is locked closed and
        // dropped, and this screen's own header with a back arrow is shown instead.
        if (!ReturnIt.isCariee()) {
            toolbar.navigationIcon = null
            toolbar.visibility = View.GONE
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerLayout = null
            rl_apt_details.visibility = View.VISIBLE
            iv_appt_det_back.setOnClickListener {
                onBackPressed()
            }
            // A scheduler patient id above 0 means a patient is already linked, so the tele nav
            // group is shown; otherwise the registration group appears. With list data only, the
            // scheduler field is null, so (null ?: 0) gives 0 and registration is shown.
            if ((schedulerResponseData?.patientId ?: 0) > 0) {
                ll_tele_navs.visibility = View.VISIBLE
            } else {
                ll_pat_register.visibility = View.VISIBLE
            }
        }
        else{
            // Same rule as the non-Cariee branch, but it shows the Cariee nav group when a patient
            // is linked.
            if ((schedulerResponseData?.patientId ?: 0) > 0) {
                ll_cariee_navs.visibility = View.VISIBLE
            }else{
                ll_pat_register.visibility = View.VISIBLE
            }
        }

        // Request code 126 ties the result of AddPatientActivity back to onActivityResult, which
        // links the new patient.
        btn_pat_register.setOnClickListener {
            val intent = Intent(this, AddPatientActivity::class.java)
            intent.putExtra("PREVIOUS_ACTIVITY", AppointmentDetailsActivity::class.simpleName)
            intent.putExtra("getSchedulerResponseData", schedulerResponseData)
            startActivityForResult(intent, 126)
        }

        // Opens the profile for the current patientId in the tele nav group.
        tv_apt_tele_profile.setOnClickListener {

            val intent = Intent(this, PatientProfileActivity::class.java)
            intent.putExtra("PREVIOUS_ACTIVITY", AppointmentDetailsActivity::class.java.simpleName)
            intent.putExtra("patientId", patientId)
            startActivity(intent)
        }
        // Opens documents for the current patientId.
        tv_apt_tele_documents.setOnClickListener {

            val intent = Intent(this, DocumentsActivity::class.java)
            intent.putExtra("patientId", patientId)
            intent.putExtra("PREVIOUS_ACTIVITY", AppointmentDetailsActivity::class.java.simpleName)
            startActivity(intent)
        }

    }

    // An empty number does nothing. ACTION_DIAL only opens a dialer with the number filled in, so
    // no call permission is needed; when no app can handle it, an alert is shown instead.
    private fun makeACall(phoneNumber: String) {
        if (phoneNumber.isNotEmpty()) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:$phoneNumber")
            try {
                startActivity(callIntent)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                UiUtils.showAdvanceAlert(
                    "Alert", R.color.red, true,
                    R.color.black, "Your phone does not have a Phone App.", "OK", this
                ) {

                }
            }


        }
    }

    // The home item clears the stack above PatientListActivity and finishes this screen; every
    // item is still passed on to the base class.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.apt_home) {
            val intent = Intent(this, PatientListActivity::class.java)
            intent.putExtra("PREVIOUS_ACTIVITY", this.javaClass.simpleName)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // The title is blank outside Cariee mode, where the toolbar is hidden.
    override fun getTitleToShow(): String {
        return if (ReturnIt.isCariee()) {
            "Appt. Details"
        } else {
            ""
        }


    }

    // Outside Cariee mode -1 is returned in place of a menu resource.
    override fun getMenuLayout(): Int {
        return if (ReturnIt.isCariee()) {
            R.menu.appointment_details
        } else {
            -1
        }
    }

    // Runs only when UiUtils.checkNetwork passes for this tag. It measures the minutes from now
    // until the stored token expires: with 10 minutes left the presenter is called, and with 2 or
    // fewer RefreshToken is started with the same tag instead. Both dates are parsed with !!, so a
    // string that fails to parse in that format throws.
    override fun callCreateAdmissionFromAppointment() {
        if(UiUtils.checkNetwork(this, "ADMISSION_FROM_APPOINTMENT")) {
            UiUtils.dialog?.dismiss()
            val currentTime = DateConvert.convertStringToDate(
                DateConvert.currDateAndTime,
                "yyyy-MM-dd hh:mm:ss a"
            )!!.getTime()
            val expireTime = DateConvert.convertStringToDate(
                DateConvert.tokenExpireTime(this),
                "yyyy-MM-dd hh:mm:ss a"
            )!!.getTime()
            val minute = DateConvert.dateTimeDifference(
                currentTime,
                expireTime,
                DateConvert.TimeDifference.MINUTE
            )
            if (minute > 2) {
                iAppointmentDetailsPresenter
                    ?.callCreateAdmissionFromAppointment(createAdmissionFromAppointmentRequest!!)
            } else {
                RefreshToken("ADMISSION_FROM_APPOINTMENT", this)
            }
        }
    }

    // Uses the same network and token-expiry gate as callCreateAdmissionFromAppointment. The
    // appointment id passed on prefers the scheduler calendar id and falls back to the list one
    // through apptID.
    fun callTwilloToken() {
        if (UiUtils.checkNetwork(this, "TWILLO_TOKEN")) {
            UiUtils.dialog?.dismiss()
            val currentTime = DateConvert.convertStringToDate(
                DateConvert.currDateAndTime,
                "yyyy-MM-dd hh:mm:ss a"
            )!!.getTime()
            val expireTime = DateConvert.convertStringToDate(
                DateConvert.tokenExpireTime(this),
                "yyyy-MM-dd hh:mm:ss a"
            )!!.getTime()
            val minute = DateConvert.dateTimeDifference(
                currentTime,
                expireTime,
                DateConvert.TimeDifference.MINUTE
            )
            if (minute > 2) {
                iAppointmentDetailsPresenter?.getTwilloToken(
                    apptID(
                        schedulerResponseData?.calenderId?.toString() ?: "",
                        getPatientListAppointmentsResponseData?.calenderId?.toString() ?: ""
                    )
                )
            } else {
                RefreshToken("TWILLO_TOKEN", this)
            }

        }
    }

    // Uses the same network and token-expiry gate, then asks the presenter to link patientId to
    // the appointment id chosen by apptID.
    fun callAddApptPatient() {
        if (UiUtils.checkNetwork(this, "ADD_APPT_PATIENT")) {
            UiUtils.dialog?.dismiss()
            val currentTime = DateConvert.convertStringToDate(
                DateConvert.currDateAndTime,
                "yyyy-MM-dd hh:mm:ss a"
            )!!.getTime()
            val expireTime = DateConvert.convertStringToDate(
                DateConvert.tokenExpireTime(this),
                "yyyy-MM-dd hh:mm:ss a"
            )!!.getTime()
            val minute = DateConvert.dateTimeDifference(
                currentTime,
                expireTime,
                DateConvert.TimeDifference.MINUTE
            )
            if (minute > 2) {
                iAppointmentDetailsPresenter?.callAddApptPatient(
                    patientId,
                    apptID(
                        schedulerResponseData?.calenderId?.toString() ?: "",
                        getPatientListAppointmentsResponseData?.calenderId?.toString() ?: ""
                    )
                )
            } else {
                RefreshToken("ADD_APPT_PATIENT", this)
            }
        }
    }

    // Shows the server's errorDescription when present; the default success text appears only when
    // that field is null.
    override fun onSuccessCreateAdmissionFromAppointment(
        createAdmissionFromAppointmentResponse:
        CretateAdmissionFromAppointmentResponse
    ) {
        UiUtils.centerToast(
            createAdmissionFromAppointmentResponse.errorDescription ?: "Admission created for appointment successfully",
            this
        )
    }

    // The reason is not shown; the user always sees the fixed failure text.
    override fun onFailureCreateAdmissionFromAppointment(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error", "#B00020", true,
            "Failed To Create Admission From Appointment.", "Ok", this
        )
    }

    // Shared failure callback; it also shows a fixed message rather than the reason.
    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020", true,
            "Response Failed.",
            "Ok", this
        )
    }

    // Builds the room data from the response, using "" for a missing token and 0 for a missing
    // calendar id. The room screen opens only when a room name came back; otherwise the server's
    // message, or "Unable to connect", is shown. Patient, appointment and doctor extras come from
    // the scheduler data only.
    override fun onTwilloTokenSucces(apptLoginResponse: ApptLoginResponse) {
        this.apptLoginResponse = apptLoginResponse
        val twilioToken = TwilioToken(
            apptLoginResponse.resultData?.roomName,
            apptLoginResponse.resultData?.token ?: "",
            schedulerResponseData?.calenderId ?: 0
        )
        val intent = Intent(this, RoomActivity::class.java)

        if (!apptLoginResponse.resultData?.roomName.isNullOrEmpty()) {
            intent.putExtra("roomName", apptLoginResponse.resultData?.roomName)
            intent.putExtra("patientId", schedulerResponseData?.patientId.toString())
            intent.putExtra("appointmentId", schedulerResponseData?.calenderId.toString())
            intent.putExtra(
                "patientName",
                tv_apt_dtl_name.text.toString().trim()
            )
            intent.putExtra("doctorName", schedulerResponseData?.providerName)
            intent.putExtra("twilioData", twilioToken)
            startActivity(intent)
        } else {
            UiUtils.showAdvanceAlert(
                "",
                0, false,
                R.color.black, apptLoginResponse.errorDescription ?: "Unable to connect", "OK", this
            ) {
            }
        }
    }

    // Unlike the other failure callbacks, this one shows the presenter's reason text.
    override fun onTwilloTokenFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020", true,
            reason,
            "Ok", this
        )
    }

    // Swaps the registration group for the nav group that matches the current mode and marks the
    // patient as updated for onBackPressed.
    override fun onAddApptPatientSuccess(commonReturnResponse: CommonReturnResponse) {
        ll_pat_register.visibility = View.GONE

        if (ReturnIt.isCariee()) {
            ll_cariee_navs.visibility = View.VISIBLE
        } else {
            ll_tele_navs.visibility = View.VISIBLE
        }

        isPatUpdated = true
    }

    // Shows the presenter's reason in a plain alert.
    override fun onAddApptPatientFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "",
            0, false,
            R.color.black, reason, "OK", this
        ) {
        }
    }

    // Chooses the source by which extra is in the intent, checking the list extra first, and fills
    // the same set of views either way; with neither extra nothing is filled and patientId stays
    // "".
    private fun bindValuesToView() {
        if (intent.getSerializableExtra("getPatientListAppointmentsResponseData") != null) {
            tv_apt_dtl_name.text = getPatientListAppointmentsResponseData?.patientName
            tv_apt_dtl_dob.text = getPatientListAppointmentsResponseData?.dateOfBirth
            tv_apt_dtl_facility.text = getPatientListAppointmentsResponseData?.facilityName
            tv_apt_dtl_status.text = getPatientListAppointmentsResponseData?.patientStatus
            tv_apt_dtl_prd.text = getPatientListAppointmentsResponseData?.providerName
            tv_apt_dtl_prdDate.text = getPatientListAppointmentsResponseData
                ?.procedureDate
            tv_apt_dtl_stTime.text = getPatientListAppointmentsResponseData
                ?.startTime

            tv_apt_dtl_note.text = getPatientListAppointmentsResponseData
                ?.procedureNotes


            // A missing contact is passed as "" to the phone formatter.
            tv_apt_dtl_contact.text = UiUtils.formatPhoneNumber(
                getPatientListAppointmentsResponseData
                    ?.contact1 ?: ""
            )
            patientId = getPatientListAppointmentsResponseData?.patientId.toString()
        } else if (intent.getSerializableExtra("getSecheulerResponseData") != null) {
            tv_apt_dtl_name.text = schedulerResponseData?.patientName
            tv_apt_dtl_dob.text = schedulerResponseData?.dateOfBirth
            tv_apt_dtl_facility.text = schedulerResponseData?.facilityName
            tv_apt_dtl_status.text = schedulerResponseData?.patientStatus
            tv_apt_dtl_prd.text = schedulerResponseData?.providerName
            tv_apt_dtl_prdDate.text = schedulerResponseData
                ?.procedureDate
            tv_apt_dtl_stTime.text = schedulerResponseData
                ?.startTime
            tv_apt_dtl_note.text = schedulerResponseData
                ?.procedureNotes
            tv_apt_dtl_contact.text = UiUtils.formatPhoneNumber(
                schedulerResponseData
                    ?.contact1 ?: ""
            )

            patientId = schedulerResponseData?.patientId.toString()
        }
    }

    // When the camera is not yet granted it asks for it and stops; onRequestPermissionsResult
    // continues the chain. When already granted it goes straight on to the microphone check.
    private fun requestCameraPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA
            );
            return false
        } else {
            requestMicrophonePermission()
            return true
        }

    }

    // When the microphone is not yet granted it asks for it and stops; when granted it fetches the
    // video token, which ends the chain.
    private fun requestMicrophonePermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_MIC
            );
            return false
        } else {
            callTwilloToken()
            return true
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 126 is the request code used when AddPatientActivity is opened. Only its result code
        // APPOINTMENT_RESULT_CODE links the returned patientId to the appointment. A missing extra
        // leaves patientId as "".
        if (requestCode == 126 && resultCode == AddPatientActivity.APPOINTMENT_RESULT_CODE) {
            patientId = data?.getStringExtra("patientId") ?: ""
            callAddApptPatient()
        }
        // The base class still receives every result, including 126.
        super.onActivityResult(requestCode, resultCode, data)
    }

    // A first result other than 0 (PERMISSION_GRANTED) means denied. When denied and no rationale
    // may be shown, the user has blocked further prompts, so an offer to open the app settings is
    // shown; a plain denial does nothing. A granted camera moves on to the microphone check, and a
    // granted microphone clicks the call button again, so the chain restarts and, with both
    // permissions held, reaches the token fetch.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            requestCode == REQUEST_CAMERA && grantResults.isNotEmpty() -> when {
                grantResults[0] != 0 -> for (i in permissions) {
                    val b = shouldShowRequestPermissionRationale(i)
                    if (!b) {
                        // user also CHECKED "never ask again";
                        // offer to open the app settings
                        UiUtils.showAdvanceAlertWithTwoBtns(
                            "",
                            "",
                            false,
                            "Require Camera permission \n Enable in settings",
                            "Yes",
                            "No", this,
                            {
                                // Opens this app's own details page in system settings, where the
                                // permission can be turned on.
                                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                i.data = Uri.fromParts("package", packageName, null)
                                startActivity(i)
                            }, {

                            }
                        )
                    }
                }
                else -> requestMicrophonePermission()
            }
            requestCode == REQUEST_MIC && grantResults.isNotEmpty() -> when {
                grantResults[0] != 0 -> for (i in permissions) {
                    val b = shouldShowRequestPermissionRationale(i)
                    if (!b) {
                        // user also CHECKED "never ask again";
                        // offer to open the app settings
                        UiUtils.showAdvanceAlertWithTwoBtns(
                            "",
                            "",
                            false,
                            "Require Microphone permission \n Enable in settings",
                            "Yes",
                            "No", this,
                            {
                                // Opens this app's own details page in system settings for the
                                // microphone permission.
                                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                i.data = Uri.fromParts("package", packageName, null)
                                startActivity(i)
                            }, {

                            }
                        )
                    }
                }
                else -> twillo_appt_call.performClick()
            }

        }
    }

    // Result 200 tells the caller that a patient was linked here; otherwise back behaves as usual.
    override fun onBackPressed() {
        if (isPatUpdated) {
            setResult(200)
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
