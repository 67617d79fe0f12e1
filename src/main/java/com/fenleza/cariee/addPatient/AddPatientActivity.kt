/*
 * Fills a patient form from the screen that opened it, requires first name, last name, date of
 * birth and gender, and then either updates the profile's patient or adds a new one through
 * IAddPatientPresenter. Each server call checks the network first, then whether the token is far
 * enough from expiry, and otherwise hands over to RefreshToken with a tag naming that call. An add
 * first asks for patients with similar details. An empty answer adds the patient at once, and a
 * non-empty one lists them in a popup. Results arrive in the success and failure callbacks, which
 * show an alert, open the next screen or close this one with a result code.
 */
package com.fenleza.cariee.addPatient

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.ReturnIt
import com.fenleza.cariee.addOrEditAdmissionDetails.AddOrEditAdmissionDetails
import com.fenleza.cariee.addPatient.adapter.AddPatientSimilarDetailsAdapter
import com.fenleza.cariee.addPatient.model.AddPatientData
import com.fenleza.cariee.addPatient.model.AddPatientPopUpResponse
import com.fenleza.cariee.addPatient.model.AddPatientResponse
import com.fenleza.cariee.addPatient.model.GetUpdatePateintDetailsResponse
import com.fenleza.cariee.addPatient.model.UpdatePatientDetails
import com.fenleza.cariee.appointmentDetails.AppointmentDetailsActivity
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import com.fenleza.cariee.patientProfile.model.GetPatientProfileResponse
import com.fenleza.cariee.scheduler.model.GetSchedulerResponse
import com.fenleza.cariee.searchPatient.SearchPatientActivity
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.DateTimeUtil
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.ScreenUtils
import com.fenleza.cariee.utils.UiUtils

import kotlinx.android.synthetic.main.activity_add_patient.*
import kotlinx.android.synthetic.main.activity_add_patient_similar_details.view.*
import kotlinx.android.synthetic.main.app_bar_base.*

/**
 * Adds a patient after a check for patients with similar details, or, opened from the profile,
 * edits one. From an appointment the patient goes back with result 512; otherwise a new patient
 * opens the profile and a similar patient picked in the popup opens a new admission.
 */
class AddPatientActivity : BaseActivity(), IAddPatientView {

    companion object {
        /**
         * Result code set after a successful update; the screen closes right after and sends no
         * extras with it.
         */
        const val EDIT_RESULT_CODE = 300
        /**
         * Result code that returns a patient id, as the string extra "patientId", to the
         * appointment screen that opened this one.
         */
        const val APPOINTMENT_RESULT_CODE = 512
    }

    // Created in onCreate before any listener is set, so every click handler finds it in place.
    var iAddPatientPresenter: IAddPatientPresenter? = null
    // Simple class name of the opening screen. When the extra is absent it is empty, which matches
    // no branch in onCreate and sends a new patient to the profile screen.
    var PREVIOUS_ACTIVITY = ""
    // Set to "M", "F" or "U" by the labels, or to whatever the opening screen supplied. While it
    // is empty, savePatient refuses to send.
    var gender = ""
    // Non-null only when the profile screen passed a readable response, and its presence alone
    // makes savePatient update rather than add.
    var getPatientProfileResponse: GetPatientProfileResponse? = null
    // Kept in a field so that both a pick from the list and the re-enter button can dismiss the
    // same popup.
    var similarDetailsDialog: AlertDialog? = null

    override fun getContentLayout(): Int = R.layout.activity_add_patient

    override fun getMenuLayout(): Int = -1

    // The title is read from the intent each time it is asked for, and it is "Edit Patient" only
    // when the profile screen opened this one.
    override fun getTitleToShow(): String =
        if (intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientProfileActivity::class.java.simpleName) "Edit Patient" else "Add Patient"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iAddPatientPresenter = AddPatientPresenterImpl(this, this)
        // The fallback of "" keeps the when below from matching any branch when no caller name was
        // sent.
        PREVIOUS_ACTIVITY = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
        // SearchPatient -> AddPatient (firstName, lastName, dob as "EEE dd MMM yyyy")
        // PatientProfile -> AddPatient (getPatientProfileResponse), edit
        // AppointmentDetails -> AddPatient (getSchedulerResponseData, patientName "Last, First")
        when (PREVIOUS_ACTIVITY) {
            SearchPatientActivity::class.java.simpleName -> {
                et_add_pat_firstName.setText(intent.getStringExtra("firstName") ?: "")
                et_add_pat_lastName.setText(intent.getStringExtra("lastName") ?: "")
                // Search sends the date already in the shown weekday form, so it is set as text
                // without conversion.
                tv_add_pat_dob.text = intent.getStringExtra("dob") ?: ""
            }
            PatientProfileActivity::class.java.simpleName -> {
                // The safe cast leaves the field null when the extra is missing or of another
                // type, and the screen then stays in add mode.
                getPatientProfileResponse = intent.getSerializableExtra("getPatientProfileResponse") as? GetPatientProfileResponse
                // Only the first profile entry is used. An empty list leaves the fields blank,
                // although the button still reads Update Patient.
                getPatientProfileResponse?.getPatientProfileResponseData?.firstOrNull()?.let {
                    et_add_pat_firstName.setText(it.firstName ?: "")
                    et_add_pat_lastName.setText(it.lastName ?: "")
                    // The server date is turned into the weekday form that the picker shows and
                    // that dob() turns back when a request is sent.
                    tv_add_pat_dob.text = DateTimeUtil.getReceivedMMDDYYYYFormattedDateWithWeekDay(it.dob ?: "")
                    selectGender(it.gender ?: "")
                }
                btn_add_pat_addPatient.text = "Update Patient"
            }
            AppointmentDetailsActivity::class.java.simpleName -> {
                (intent.getSerializableExtra("getSchedulerResponseData") as? GetSchedulerResponse.GetSchedulerResponseData)?.let {
                    // A name such as "Lee, Ann" splits into "Lee" and " Ann", so the last name is
                    // Lee and the first name is Ann. A name with no comma, or with more than one,
                    // leaves both name fields empty.
                    val names = (it.patientName ?: "").split(",")
                    if (names.size == 2) {
                        et_add_pat_lastName.setText(names[0].trim())
                        et_add_pat_firstName.setText(names[1].trim())
                    }
                    tv_add_pat_dob.text = DateTimeUtil.getReceivedMMDDYYYYFormattedDateWithWeekDay(it.dateOfBirth ?: "")
                    selectGender(it.gender ?: "")
                }
            }
        }

        tv_add_pat_dob.setOnClickListener {
            // The keyboard is hidden before the picker opens; the picker writes the chosen date
            // into tv_add_pat_dob.
            ScreenUtils.hideKeyboard(this)
            UiUtils.assignSelectedDateToTextView(tv_add_pat_dob, this, "")
        }
        tv_add_pat_male.setOnClickListener { selectGender("M") }
        tv_add_pat_female.setOnClickListener { selectGender("F") }
        tv_add_pat_unknown.setOnClickListener { selectGender("U") }
        // The button and the custom toolbar's save icon both run savePatient, so both go through
        // the same validation.
        btn_add_pat_addPatient.setOnClickListener { savePatient() }

        // outside cariee: hide the toolbar and drawer, show the own toolbar
        if (!ReturnIt.isCariee()) {
            toolbar.navigationIcon = null
            toolbar.visibility = View.GONE
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerLayout = null
            rl_add_pat_toolbar.visibility = View.VISIBLE
            iv_add_pat_back.setOnClickListener { super.onBackPressed() }
            iv_save_add_pat.setOnClickListener { savePatient() }
        }
    }

    // Colours the label whose code matches in colorPrimary and every other label white. A code
    // other than M, F or U, for example one from the server, is still stored but highlights no
    // label.
    private fun selectGender(selected: String) {
        gender = selected
        listOf("M" to tv_add_pat_male, "F" to tv_add_pat_female, "U" to tv_add_pat_unknown).forEach {
            it.second.setBackgroundColor(ContextCompat.getColor(this,
                if (it.first == selected) R.color.colorPrimary else R.color.white))
        }
    }

    /**
     * Edit updates at once; add first looks for patients with similar details.
     */
    private fun savePatient() {
        ScreenUtils.hideKeyboard(this)
        // Name fields are checked after trimming, so a name made only of spaces is rejected. The
        // date and gender only have to be non-empty.
        if (et_add_pat_firstName.text.toString().trim().isEmpty() || et_add_pat_lastName.text.toString().trim().isEmpty()
            || tv_add_pat_dob.text.isNullOrEmpty() || gender.isEmpty()) {
            UiUtils.showAdvanceAlert("Error", "#FF0000", true,
                "Please Enter first name, Last name, DOB and Gender", "Ok", this)
        } else if (getPatientProfileResponse != null) {
            callUpdatePatient()
        } else {
            callAddPatientDetailsSearch()
        }
    }

    // Turns the shown date text back into the form the requests carry; every request builds its
    // date through this method.
    private fun dob(): String =
        DateTimeUtil.getReceivedEEEddMMMyyyyFormattedDateWithNormalDate(tv_add_pat_dob.text.toString())

    // Both times are parsed with the same pattern and compared in minutes, and the request goes
    // ahead only when the difference is more than 2. For example, 5 minutes sends the request,
    // while exactly 2 goes to RefreshToken. A string that does not parse throws at the !!.
    private fun tokenValid(): Boolean = DateConvert.dateTimeDifference(
        DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(), "yyyy-MM-dd hh:mm:ss a")!!.time,
        DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a")!!.time,
        DateConvert.TimeDifference.MINUTE) > 2

    override fun callAddPatientDetailsSearch() {
        if (UiUtils.checkNetwork(this, "ADD_PATIENT_SIMILAR_DETAILS")) {
            // Closes the dialog shared through UiUtils before a new request starts.
            UiUtils.dialog?.dismiss()
            if (tokenValid()) {
                iAddPatientPresenter?.getPatientDetails(et_add_pat_firstName.text.toString().trim(),
                    et_add_pat_lastName.text.toString().trim(), dob(), AddPatientPopUpResponse())
            } else
                RefreshToken("ADD_PATIENT_SIMILAR_DETAILS", this)
        }
    }

    override fun callAddPatient() {
        if (UiUtils.checkNetwork(this, "ADD_PATIENT")) {
            UiUtils.dialog?.dismiss()
            if (tokenValid()) {
                // The middle name is optional and is sent as an empty string when left blank.
                iAddPatientPresenter?.addNewPatient(AddPatientData(et_add_pat_firstName.text.toString().trim(),
                    et_add_pat_lastName.text.toString().trim(), ed_add_pat_midName.text.toString().trim(), dob(), gender))
            } else
                RefreshToken("ADD_PATIENT", this)
        }
    }

    override fun callUpdatePatient() {
        if (UiUtils.checkNetwork(this, "UPDATE_PATIENT")) {
            UiUtils.dialog?.dismiss()
            if (tokenValid()) {
                // The id comes from the first profile entry. Kotlin's toString on a null value
                // gives the text "null".
                iAddPatientPresenter?.updateExistencePateintDetails(UpdatePatientDetails(
                    et_add_pat_firstName.text.toString().trim(), et_add_pat_lastName.text.toString().trim(),
                    ed_add_pat_midName.text.toString().trim(), dob(), gender,
                    getPatientProfileResponse?.getPatientProfileResponseData?.firstOrNull()?.patientId.toString()))
            } else
                RefreshToken("UPDATE_PATIENT", this)
        }
    }

    /**
     * No similar patient: the patient is added. Otherwise the popup lists them to pick one, or to
     * re-enter the details.
     */
    override fun onAddPatientDetailsSuccess(addPatientPopUpResponse: AddPatientPopUpResponse) {
        // A null or empty list of matches skips the popup and adds the patient straight away.
        if (addPatientPopUpResponse.addPatientPopUpData.isNullOrEmpty()) {
            callAddPatient()
            return
        }
        val view = LayoutInflater.from(this).inflate(R.layout.activity_add_patient_similar_details, null)
        // The adapter gets the activity, so a row in the list can reach this screen's public
        // methods.
        view.rv_add_pat_details.adapter = AddPatientSimilarDetailsAdapter(addPatientPopUpResponse, this)
        similarDetailsDialog = AlertDialog.Builder(this).setView(view).create()
        // Re-enter only closes the popup and leaves the form filled, so the user can edit it and
        // save again.
        view.tv_add_pat_reEnter.setOnClickListener { similarDetailsDialog?.dismiss() }
        similarDetailsDialog?.show()
    }

    // Public, because the popup's list is where a listed patient is picked. It dismisses the popup
    // before leaving.
    fun sendToAdmissionDetails(addNewPatientResponseData: AddPatientPopUpResponse.AddNewPatientResponseData) {
        similarDetailsDialog?.dismiss()
        if (PREVIOUS_ACTIVITY == AppointmentDetailsActivity::class.java.simpleName) {
            // A null id becomes 0 here, which sendToAppointment sends back as "0".
            sendToAppointment(addNewPatientResponseData.patientId ?: 0)
        } else {
            Intent(this, AddOrEditAdmissionDetails::class.java).apply {
                putExtra("PREVIOUS_ACTIVITY", AddPatientActivity::class.java.simpleName)
                putExtra("patientId", addNewPatientResponseData.patientId.toString())
                // The name is built as "Last, First", the same order that onCreate splits for the
                // appointment screen.
                putExtra("patientName", "${addNewPatientResponseData.lastName}, ${addNewPatientResponseData.firstName}")
                startActivity(this)
            }
            // Closing the screen keeps the back button from returning to the filled-in form.
            finish()
        }
    }

    private fun sendToAppointment(patientId: Int) {
        setResult(APPOINTMENT_RESULT_CODE, Intent().putExtra("patientId", patientId.toString()))
        finish()
    }

    override fun onAddPatientSuccess(addPatientResponse: AddPatientResponse) {
        // ResultData is the new patient's id.
        val patientId = addPatientResponse.resultData ?: 0
        // A missing, zero or negative id counts as a failure and shows the server's error
        // description. When that is null, a fixed message is shown.
        if (patientId <= 0) {
            onAddPatientFailure(addPatientResponse.errorDescription ?: "Something went wrong")
        } else if (PREVIOUS_ACTIVITY == AppointmentDetailsActivity::class.java.simpleName) {
            sendToAppointment(patientId)
        } else {
            Intent(this, PatientProfileActivity::class.java).apply {
                // Here the id is put as an Int extra, while sendToAdmissionDetails and
                // sendToAppointment put it as a String.
                putExtra("patientId", patientId)
                putExtra("PREVIOUS_ACTIVITY", AddPatientActivity::class.java.simpleName)
                startActivity(this)
            }
            finish()
        }
    }

    override fun onUpdatePateintSuccess(getPateintUpdatePateintDetailsResponse: GetUpdatePateintDetailsResponse) {
        UiUtils.centerToast("Patient updated successfully", this)
        setResult(EDIT_RESULT_CODE)
        finish()
    }

    override fun onResponseFailure(reason: String) {
        // The given reason is not shown; every response failure shows the same fixed text.
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Response Failed.", "Ok", this)
    }

    override fun onAddPatientFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, reason, "Ok", this)
    }

    override fun onAddPatientDetailsFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, reason, "Ok", this)
    }

    override fun onFailureUpdatePatient(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, reason, "Ok", this)
    }
}
