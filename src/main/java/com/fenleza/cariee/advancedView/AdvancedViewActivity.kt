/*
 * Lets a user bill one service for a patient: pick CPT or ER, ICD and modifier codes, the
 * facility, date, quantity and notes, then send either an appointment save or an admission save,
 * or defer the admission. On create it fires four fetches whose success callbacks fill the code
 * lists used by an inline search panel, and picks come back through onAdapterOnClick,
 * getSelectedFacilityId and selectedName. Submission first copies the form into fields such as
 * serviceCode, icdCode and quantity (through isValidDate or the CC30 button), and
 * addNewEncounterWithMod then builds a request from them and stores it where the matching call
 * method reads it. Each call method checks the network and the token expiry. It then either asks
 * the presenter or hands off to RefreshToken, and the presenter answers through the IAdvancedView
 * callbacks. A successful save asks whether to bill another service: Yes clears the code fields,
 * and No returns a result intent and finishes.
 */
package com.fenleza.cariee.advancedView

import android.app.ActionBar
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.advancedView.adapter.AdvancedViewAdapter
import com.fenleza.cariee.advancedView.model.AddNewEncounterFollowupModifierFacilityRequest
import com.fenleza.cariee.advancedView.model.AddNewEncounterFollowupModifierFacilityResponse
import com.fenleza.cariee.advancedView.model.DifferedAdmissionRequest
import com.fenleza.cariee.advancedView.model.DifferedAdmissionResponse
import com.fenleza.cariee.advancedView.model.GetAdavanceViewCPTCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewERCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewICDCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewModifiersResponse
import com.fenleza.cariee.advancedView.model.SaveAppointmentProcedureCodesFacilityIDRequest
import com.fenleza.cariee.advancedView.model.SaveAppointmentProcedureCodesFacilityIdResponse
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.encounterList.models.GetEncounterLogButtons
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.reports.adapter.SelectionAdapter
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.CConstants.updatePatientListAndAdmissionDet
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.DateTimeUtil
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.ScreenUtils.hideKeyboard
import com.fenleza.cariee.utils.ScreenUtils.showKeyboard
import com.fenleza.cariee.utils.UiUtils.assignSelectedDateToTextView
import com.fenleza.cariee.utils.UiUtils.checkNetwork
import com.fenleza.cariee.utils.UiUtils.getDialog
import com.fenleza.cariee.utils.UiUtils.showAdvanceAlert
import com.fenleza.cariee.utils.UiUtils.showAdvanceAlertWithTwoBtns
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.activity_advanced_view.*
import java.util.ArrayList

/**
 * Acts as the view for the presenter and also holds all form state between the user's picks, the
 * submit step and the network callbacks; the presenter is created with this activity for both of
 * its constructor arguments.
 */
class AdvancedViewActivity : BaseActivity(), IAdvancedView {

    /**
     * The list inside the open search panel; it is looked up again each time setOnClickView
     * inflates a new panel.
     */
    var rv_autoComp: RecyclerView? = null
    /**
     * The most recently inflated search panel. Cancel, IME done, an adapter pick and back press
     * all remove this view, so only the latest panel is tracked.
     */
    var view: View? = null
    /**
     * Set to ll_adv_view when the first search panel opens, so it is null until then;
     * onBackPressed reads its child count to tell whether a panel is showing.
     */
    var parentLayout: LinearLayout? = null
    var iAdvancedPresenter: IAdvancedPresenter? = null
    var rv_allFacilities: RecyclerView? = null
    /**
     * Full code lists from the four success callbacks; each stays null until its response arrives,
     * and setOnClickView passes an empty list in its place.
     */
    var getCPTCodesResponseData: ArrayList<GetAdavanceViewCPTCodesResponse.GetAdavanceViewCPTCodeResponseData>? = null
    var getERCodesResponseData: ArrayList<GetAdvancedViewERCodesResponse.GetAdvancedViewERCodesResponseData>? = null
    var getICDCodesResponseData: ArrayList<GetAdvancedViewICDCodesResponse.GetAdvancedViewICDCodeResponseData>? = null
    var getModifierResponseData: ArrayList<GetAdvancedViewModifiersResponse.GetAdvancedViewModifiersResponseData>? = null
    /**
     * Set to new empty lists each time a search panel opens.
     */
    var filterCPTCodesResponseData: ArrayList<GetAdavanceViewCPTCodesResponse.GetAdavanceViewCPTCodeResponseData>? = null
    var filterERCodesResponseData: ArrayList<GetAdvancedViewERCodesResponse.GetAdvancedViewERCodesResponseData>? = null
    var filterICDCodesResponseData: ArrayList<GetAdvancedViewICDCodesResponse.GetAdvancedViewICDCodeResponseData>? = null
    var filterModifierResponseData: ArrayList<GetAdvancedViewModifiersResponse.GetAdvancedViewModifiersResponseData>? = null
    /**
     * The facility picker; a new sheet is built on every open and selectedName dismisses it.
     */
    var bottomSheetDilog: BottomSheetDialog? = null
    /**
     * Starts at 0 and is overwritten by a numeric FacilityId extra, by a facility pick, and after
     * a successful save from the FacilityId extra when the caller was EncountersListActivity.
     */
    var facilityId: Int? = 0
    /**
     * Filled by isValidDate (an ER code wins over a CPT code) or by the CC30 button, and read by
     * addNewEncounterWithMod.
     */
    var serviceCode: String? = null
    var icdCode: String? = null
    var modifier1: String? = null
    var modifier2: String? = null
    var encounterNotes: String? = null
    /**
     * Defaults to 1; a non-empty quantity field replaces it, and text that is not an integer makes
     * toInt throw NumberFormatException.
     */
    var quantity = 1
    var patientName: String? = null
    /**
     * Chooses which request addNewEncounterWithMod builds.
     */
    var saveEncounerForAdmissionOrAppointment: String? = null
    /**
     * The three request fields are written just before their call method runs; two call methods
     * send a new empty request when theirs is null, while the deferral call requires its request
     * to be set.
     */
    var addNewEncounterFollowupModifierFacilityRequest: AddNewEncounterFollowupModifierFacilityRequest? = null
    var differedAdmissionRequest: DifferedAdmissionRequest? = null
    var saveAppointmentProcedureCodeFacilityIdRequest: SaveAppointmentProcedureCodesFacilityIDRequest? = null
    /**
     * Result code set by the two admission-side success callbacks; the appointment callback
     * returns 350 instead.
     */
    var ENCOUNTER_RESULT_CODE = 600
    /**
     * Read from a required extra; casting a missing extra to this non-null type throws.
     */
    var getEncountersLogButtons: GetEncounterLogButtons? = null
    /**
     * Passed back unchanged in every result intent.
     */
    var fromView: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clearing focus from the comments field and hiding the keyboard keep the screen from
        // opening with the keyboard up.
        ed_adv_comments.clearFocus()

        hideKeyboard(this, ll_adv_view)

        // Must exist before the fetches below, because each call method reaches the presenter
        // through a safe call and would silently send nothing if it were null.
        iAdvancedPresenter =
            AdvancedPresenterImpl(
                this,
                this
            )

        saveEncounerForAdmissionOrAppointment =
            intent.getStringExtra("saveEncounerForAdmissionOrAppointment")

        // The caller must supply this extra, since the cast fails on null.
        getEncountersLogButtons = intent.getSerializableExtra("getEncountersLogButtons") as GetEncounterLogButtons

        fromView = intent.getStringExtra("fromView")

        patientName = intent.getStringExtra("PatientName")

        // The quick CC30 button is hidden unless the caller passes showCC30Btn as true.
        if (intent.getBooleanExtra("showCC30Btn", false)) {
            tv_adv_cc30.visibility = View.VISIBLE
        } else {
            tv_adv_cc30.visibility = View.GONE
        }

        // The four fetches start together and finish in any order; a picker opened before its list
        // arrives shows an empty list.
        callCPTCodes()
        callERCodes()
        callICDCodes()
        callModifiers()
        // Reads any initial text in the quantity field; non-numeric text throws here.
        if (ed_adv_def.text.isNotEmpty()) {
            quantity = ed_adv_def.text.toString().toInt()
        }

        // POS and DOS extras are cast to String, so both must be present. A missing or non-numeric
        // FacilityId leaves facilityId at 0.
        tv_adv_fac.text = intent.getStringExtra("POS") as String
        intent.getStringExtra("FacilityId")?.toIntOrNull()?.let { facilityId = it }

        tv_adv_date.text = intent.getStringExtra("DOS") as String

        // Every code field opens the same search panel; setOnClickView picks the list and mode
        // from the view passed in.
        tv_adv_icdCode.setOnClickListener {
            this.setOnClickView(tv_adv_icdCode)
        }

        tv_adv_cptCode.setOnClickListener {
            this.setOnClickView(tv_adv_cptCode)
        }

        tv_adv_mod1.setOnClickListener {
            this.setOnClickView(tv_adv_mod1)
        }

        tv_adv_mod2.setOnClickListener {
            this.setOnClickView(tv_adv_mod2)
        }

        tv_adv_erCode.setOnClickListener {
            this.setOnClickView(tv_adv_erCode)
        }

        // The picked date is written back into tv_adv_date, and addNewEncounterWithMod converts
        // that text when it sends.
        tv_adv_date.setOnClickListener {
            hideKeyboard(this, ll_adv_view)
            assignSelectedDateToTextView(tv_adv_date, this, "")
        }

        // Opens the facility bottom sheet; the pick arrives through getSelectedFacilityId and
        // selectedName.
        tv_adv_fac.setOnClickListener {
            this.setOnClickFacility(tv_adv_fac)
        }

        // Quick billing: only the facility is checked, because serviceCode comes from the button's
        // label and not from the CPT or ER field.
        tv_adv_cc30.setOnClickListener {
            hideKeyboard(this, tv_adv_cc30)
            val selectedCC30Code = tv_adv_cc30.text
            // The facility label still holds its placeholder text, so no facility has been chosen.
            if (tv_adv_fac.text == "Select A Facility") {
                showAdvanceAlert(
                    "Error",
                    "#FF0000",
                    true,
                    "Please Select a Facility.", "Ok",
                    this
                )
            } else {
                // The button label without spaces is matched against the encounter log button texts
                (getEncountersLogButtons?.getEncounterLogButtonsData ?: ArrayList()).forEach {
                    // If several buttons match, the last one wins. If none match, serviceCode
                    // keeps whatever value it already had. This path skips isValidDate, so
                    // icdCode, modifiers, notes and quantity are copied from the fields below.
                    if (it.text == (selectedCC30Code as String).replace(" ", "")) {
                        serviceCode = it.serviceCode?.trim()
                    }
                }

                icdCode = tv_adv_icdCode.text.toString()
                modifier1 = tv_adv_mod1.text.toString()
                modifier2 = tv_adv_mod2.text.toString()
                encounterNotes = ed_adv_comments.text.toString()
                // A blank quantity field keeps the previous quantity, which is 1 unless an earlier
                // submit parsed another value.
                if (ed_adv_def.text.toString() != "") {
                    quantity = ed_adv_def.text.toString().toInt()
                }

                this.addNewEncounterWithMod()
            }
        }

        // Shows the cursor on touch down and then hands the event to the view's own onTouchEvent,
        // so normal editing still works and its result is returned.
        ed_adv_def.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                ed_adv_def.isCursorVisible = true
            }
            v?.onTouchEvent(event) ?: true
        }

        // A missing admissionId extra becomes 0, and a non-numeric one throws. The request is
        // stored before the call because callDifferedAdmissionService reads this field and
        // requires it to be non-null.
        tv_adv_defPat.setOnClickListener {
            differedAdmissionRequest =
                DifferedAdmissionRequest((intent.getStringExtra("admissionId") ?: "0").toInt())
            this.callDifferedAdmissionService()
        }

    }

    /**
     * Home returns to the patient list, and submit sends only after isValidDate passes; in both
     * cases the result of super is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.ad_home -> {
                // Sets the shared home flag before navigating away.
                CConstants.homePressed = true
                val intent = Intent(this, PatientListActivity::class.java)
                intent.putExtra("PREVIOUS_ACTIVITY", javaClass.simpleName)
                // With CLEAR_TOP, an existing PatientListActivity in the task is brought forward
                // and the activities above it are closed; finish also closes this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }

            R.id.ad_submit -> {
                if (isValidDate()) {
                    addNewEncounterWithMod()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Token check shared by every call method: the current time and the stored token expiry are
     * both parsed with the pattern yyyy-MM-dd hh:mm:ss a, and dateTimeDifference compares them in
     * minutes. A result above 2 sends the request through the presenter; for example, a difference
     * of 5 sends it, while exactly 2 takes the RefreshToken path.
     */
    fun callCPTCodes() {
        if (checkNetwork(this, "CPT_CODE")) {
            getDialog()?.dismiss()
            // Both strings must parse with this pattern, because a null parse result fails the
            // non-null assertion.
            val date = DateConvert.convertStringToDate(
                DateConvert.currDateAndTime,
                "yyyy-MM-dd hh:mm:ss a"
            )?.time!!
            val tokenExpTime =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )?.time!!
            if (DateConvert.dateTimeDifference(date, tokenExpTime, DateConvert.TimeDifference.MINUTE) > 2) {
                getDialog()?.dismiss()
                iAdvancedPresenter?.callCPTCodes()
            } else {
                // Close to expiry, the request is not sent here; RefreshToken receives a tag
                // naming this request.
                RefreshToken("CPT_CODE", this)
            }
        }
    }

    /**
     * Same token check as callCPTCodes, with the ER_CODES tag.
     */
    fun callERCodes() {
        if (checkNetwork(this, "ER_CODES")) {
            getDialog()?.dismiss()
            val date = DateConvert.convertStringToDate(
                DateConvert.currDateAndTime,
                "yyyy-MM-dd hh:mm:ss a"
            )?.time!!
            val tokenExpTime =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )?.time!!
            if (DateConvert.dateTimeDifference(date, tokenExpTime, DateConvert.TimeDifference.MINUTE) > 2) {
                getDialog()?.dismiss()
                iAdvancedPresenter?.callERCodes()
            } else {
                RefreshToken("ER_CODES", this)
            }
        }
    }

    /**
     * Same token check as callCPTCodes, with the ICD_CODES tag.
     */
    fun callICDCodes() {
        if (checkNetwork(this, "ICD_CODES")) {
            getDialog()?.dismiss()
            val date = DateConvert.convertStringToDate(
                DateConvert.currDateAndTime,
                "yyyy-MM-dd hh:mm:ss a"
            )?.time!!
            val tokenExpTime =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )?.time!!
            if (DateConvert.dateTimeDifference(date, tokenExpTime, DateConvert.TimeDifference.MINUTE) > 2) {
                iAdvancedPresenter?.callICDCodes()

            } else {
                RefreshToken("ICD_CODES", this)
            }
        }
    }

    /**
     * Same token check as callCPTCodes, with the MODIFIERS tag.
     */
    fun callModifiers() {
        if (checkNetwork(this, "MODIFIERS")) {
            val date = DateConvert.convertStringToDate(
                DateConvert.currDateAndTime,
                "yyyy-MM-dd hh:mm:ss a"
            )?.time!!
            val tokenExpTime =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )?.time!!
            if (DateConvert.dateTimeDifference(date, tokenExpTime, DateConvert.TimeDifference.MINUTE) > 2) {
                getDialog()?.dismiss()
                iAdvancedPresenter?.callModifiers()
            } else {
                RefreshToken("MODIFIERS", this)
            }
        }
    }

    /**
     * Sends the appointment request stored by addNewEncounterWithMod, or a new empty one if none
     * is stored, after the usual token check.
     */
    fun callSaveAppointmentProcedureCodeFacilityIdRequest() {
        if (checkNetwork(this, "SAVE_APPOINTMENT_PROCEDURE_CODES_FACILITYID")) {
            getDialog()?.dismiss()
            val date = DateConvert.convertStringToDate(
                DateConvert.currDateAndTime,
                "yyyy-MM-dd hh:mm:ss a"
            )?.time!!
            val tokenExpTime =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )?.time!!
            if (DateConvert.dateTimeDifference(date, tokenExpTime, DateConvert.TimeDifference.MINUTE) > 2) {
                iAdvancedPresenter?.callSaveAppointmentProcedureCodeFacilityIdRequest(
                    saveAppointmentProcedureCodeFacilityIdRequest ?: SaveAppointmentProcedureCodesFacilityIDRequest()
                )
            } else {
                RefreshToken(
                    "SAVE_APPOINTMENT_PROCEDURE_CODES_FACILITYID",
                    this
                )
            }
        }
    }

    /**
     * Sends the admission request stored by addNewEncounterWithMod, or a new empty one if none is
     * stored, after the usual token check.
     */
    fun callAddNewEncounterFollowupModifierFacility() {
        if (checkNetwork(this, "ADD_NEW_ENCOUNTER_FOLLOWUP_MODIFIER_FACILITY")) {
            getDialog()?.dismiss()
            val date = DateConvert.convertStringToDate(
                DateConvert.currDateAndTime,
                "yyyy-MM-dd hh:mm:ss a"
            )?.time!!
            val tokenExpTime =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )?.time!!
            if (DateConvert.dateTimeDifference(date, tokenExpTime, DateConvert.TimeDifference.MINUTE) > 2) {
                iAdvancedPresenter?.callAddNewEncounterFollowupModifierFacility(
                    addNewEncounterFollowupModifierFacilityRequest ?: AddNewEncounterFollowupModifierFacilityRequest()
                )
            } else {
                RefreshToken(
                    "ADD_NEW_ENCOUNTER_FOLLOWUP_MODIFIER_FACILITY",
                    this
                )
            }
        }
    }

    /**
     * Requires differedAdmissionRequest to be set first, as the deferral click handler does; a
     * null request fails the assertion.
     */
    fun callDifferedAdmissionService() {
        if (checkNetwork(this, "DIFFERED_ADMISSION_SERVICE")) {
            getDialog()?.dismiss()
            val date = DateConvert.convertStringToDate(
                DateConvert.currDateAndTime,
                "yyyy-MM-dd hh:mm:ss a"
            )?.time!!
            val tokenExpTime =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )?.time!!
            if (DateConvert.dateTimeDifference(date, tokenExpTime, DateConvert.TimeDifference.MINUTE) > 2) {
                iAdvancedPresenter?.callDifferedAdmissionService(differedAdmissionRequest!!)
            } else {
                RefreshToken("DIFFERED_ADMISSION_SERVICE", this)
            }
        }
    }

    /**
     * The response list must be an ArrayList or null for this cast; another List type would throw
     * ClassCastException. The same holds for the ER, ICD and modifier callbacks.
     */
    override fun onSuccessCPTCodesResponse(getAdavanceViewCPTCodesResponse: GetAdavanceViewCPTCodesResponse) {
        getCPTCodesResponseData = ArrayList()
        getCPTCodesResponseData =
            getAdavanceViewCPTCodesResponse.getAdavanceViewCPTCodeResponseData as ArrayList<GetAdavanceViewCPTCodesResponse.GetAdavanceViewCPTCodeResponseData>?
    }

    /**
     * Each fetch failure shows a fixed message; the reason text is not shown.
     */
    override fun onFailureCPTCodesResponse(reason: String) {
        showAdvanceAlert(
            "Error", "#B00020", true, "Failed To Get CPT Codes.", "Ok", this
        )
    }

    override fun onSuccessERCodesResponse(getAdvancedViewERCodesResponse: GetAdvancedViewERCodesResponse) {
        getERCodesResponseData = ArrayList()
        getERCodesResponseData =
            getAdvancedViewERCodesResponse.getAdvancedViewERCodesResponseData as ArrayList<GetAdvancedViewERCodesResponse.GetAdvancedViewERCodesResponseData>?
    }

    override fun onFailureERCodesResponse(reason: String) {
        showAdvanceAlert(
            "Error", "#B00020", true, "Failed To Get ER Codes.", "Ok", this
        )
    }

    override fun onSuccessICDCodesResponse(getAdvancedViewICDCodesResponse: GetAdvancedViewICDCodesResponse) {
        getICDCodesResponseData = ArrayList()
        getICDCodesResponseData =
            getAdvancedViewICDCodesResponse.getAdvancedViewICDCodeResponseData as ArrayList<GetAdvancedViewICDCodesResponse.GetAdvancedViewICDCodeResponseData>?
    }

    override fun onFailureICDCodeResponse(reason: String) {
        showAdvanceAlert(
            "Error", "#B00020", true, "Failed To Get ICD Codes.", "Ok", this
        )
    }

    override fun onSuccessModifiersResponse(getAdvancedViewModifiersResponse: GetAdvancedViewModifiersResponse) {
        getModifierResponseData = ArrayList()
        getModifierResponseData =
            getAdvancedViewModifiersResponse.getAdvancedViewModifiersResponseData as ArrayList<GetAdvancedViewModifiersResponse.GetAdvancedViewModifiersResponseData>?
    }

    override fun onFailureModifiersResponse(reason: String) {
        showAdvanceAlert(
            "Error", "#B00020", true, "Failed To Get Modifiers.", "Ok", this
        )
    }

    /**
     * Appointment save success: the shared patient list data are refreshed, and then the
     * response's errorDescription is shown with the question about billing another service.
     */
    override fun onSuccessSaveAppointmentProcedureCodeFacilityIdResponse(
        saveAppointmentProcedureCodesFacilityIdResponse: SaveAppointmentProcedureCodesFacilityIdResponse
    ) {
        updatePatientListAndAdmissionDet(applicationContext)
        // When opened from EncountersListActivity, facilityId goes back to the FacilityId extra. A
        // missing extra gives null, and a non-numeric one throws.
        if (intent.getStringExtra("PREVIOUS_ACTIVITY") == EncountersListActivity::class.java.simpleName) {
            facilityId = intent.getStringExtra("FacilityId")?.toInt()
        }
        showAdvanceAlertWithTwoBtns(
            "",
            "",
            false,
            "${saveAppointmentProcedureCodesFacilityIdResponse.errorDescription} " +
                    "Do you want bill for another service to this Patient?",
            "Yes",
            "No",
            this,
            {
                // Yes clears the quantity and the code fields for another entry; the facility, the
                // date and the comments keep their values.
                ed_adv_def.setText("")
                quantity = 1
                tv_adv_icdCode.text = ""
                tv_adv_cptCode.text = ""
                tv_adv_mod1.text = ""
                tv_adv_mod2.text = ""
                tv_adv_erCode.text = ""
            },
            {
                // No returns to the caller with the patient details. Here the name uses the key
                // patientName, while both admission callbacks use PatientName.
                val intent = Intent(
                    this,
                    EncountersListActivity::class.java
                )
                intent.putExtra("PREVIOUS_ACTIVITY", javaClass.simpleName)
                intent.putExtra("admissionId", this.intent.getStringExtra("admissionId"))
                intent.putExtra("patientId", this.intent.getStringExtra("patientId"))
                intent.putExtra("facilityName", tv_adv_fac.text)
                intent.putExtra("FacilityId", this.intent.getStringExtra("FacilityId"))
                intent.putExtra("fromView", fromView)
                intent.putExtra("patientName", this.intent.getStringExtra("PatientName"))
                // Result code 350, not ENCOUNTER_RESULT_CODE.
                setResult(350, intent)
                finish()
            })
    }

    override fun onFailureSaveAppointmentProcedureCodeFacilityIdResponse(reason: String) {
        showAdvanceAlert(
            "Error", "#B00020", true, "Failed To  Save Appointment Procedure Code.", "Ok", this
        )
    }

    /**
     * Admission save response: only an errorType of exactly SUCCESS counts as success. Unlike the
     * appointment and deferral callbacks, this one does not refresh the patient list data.
     */
    override fun onSuccessAddNewEncounterFollowupModifierFacility(
        addNewEncounterFollowupModifierFacilityResponse: AddNewEncounterFollowupModifierFacilityResponse
    ) {
        if (addNewEncounterFollowupModifierFacilityResponse.errorType == "SUCCESS") {
            if (intent.getStringExtra("PREVIOUS_ACTIVITY") == EncountersListActivity::class.java.simpleName) {
                facilityId = intent.getStringExtra("FacilityId")?.toInt()
            }
            // On success, the response description appears both as the red title and before the
            // question.
            showAdvanceAlertWithTwoBtns(
                "${addNewEncounterFollowupModifierFacilityResponse.errorDescription}",
                "#FF0000",
                true,
                "${addNewEncounterFollowupModifierFacilityResponse.errorDescription} " +
                        "Do you want bill for another service to this Patient?",
                "Yes",
                "No",
                this,
                {
                    ed_adv_def.setText("")
                    quantity = 1
                    tv_adv_icdCode.text = ""
                    tv_adv_cptCode.text = ""
                    tv_adv_mod1.text = ""
                    tv_adv_mod2.text = ""
                    tv_adv_erCode.text = ""
                },
                {
                    val intent = Intent(
                        this,
                        EncountersListActivity::class.java
                    )
                    intent.putExtra("PREVIOUS_ACTIVITY", javaClass.simpleName)
                    intent.putExtra("admissionId", this.intent.getStringExtra("admissionId"))
                    intent.putExtra("patientId", this.intent.getStringExtra("patientId"))
                    intent.putExtra("facilityName", tv_adv_fac.text)
                    intent.putExtra("fromView", fromView)
                    intent.putExtra("FacilityId", this.intent.getStringExtra("FacilityId"))
                    intent.putExtra("PatientName", patientName)
                    setResult(ENCOUNTER_RESULT_CODE, intent)
                    finish()
                })
        } else {
            // Any other errorType shows its description, or an empty message when the description
            // is null.
            showAdvanceAlert(
                "",
                "",
                false,
                addNewEncounterFollowupModifierFacilityResponse.errorDescription ?: "",
                "Ok",
                this
            )
        }
    }

    override fun onFailureAddNewEncounterFollowupModifierFacility(reason: String) {
        showAdvanceAlert(
            "Error", "#B00020", true, "Failed To  Add New Encounter Followup Modifier.", "Ok", this
        )

    }

    /**
     * The patient list data are refreshed before errorType is checked, so the refresh runs on any
     * answer from the server.
     */
    override fun onSuccessDifferedAdmissionService(differedAdmissionResponse: DifferedAdmissionResponse) {
        updatePatientListAndAdmissionDet(applicationContext)
        if (differedAdmissionResponse.errorType == "SUCCESS") {
            if (intent.getStringExtra("PREVIOUS_ACTIVITY") == EncountersListActivity::class.java.simpleName) {
                facilityId = intent.getStringExtra("FacilityId")?.toInt()
            }
            showAdvanceAlertWithTwoBtns(
                "${differedAdmissionResponse.errorDescription}",
                "#FF0000",
                true,
                "${differedAdmissionResponse.errorDescription} " +
                        "Do you want bill for another service to this Patient?",
                "Yes",
                "No",
                this,
                {
                    ed_adv_def.setText("")
                    quantity = 1
                    tv_adv_icdCode.text = ""
                    tv_adv_cptCode.text = ""
                    tv_adv_mod1.text = ""
                    tv_adv_mod2.text = ""
                    tv_adv_erCode.text = ""
                },
                {
                    val intent = Intent(
                        this,
                        EncountersListActivity::class.java
                    )
                    intent.putExtra("PREVIOUS_ACTIVITY", javaClass.simpleName)
                    intent.putExtra("admissionId", this.intent.getStringExtra("admissionId"))
                    intent.putExtra("patientId", this.intent.getStringExtra("patientId"))
                    intent.putExtra("facilityName", tv_adv_fac.text)
                    intent.putExtra("fromView", fromView)
                    intent.putExtra("FacilityId", this.intent.getStringExtra("FacilityId"))
                    intent.putExtra("PatientName", this.intent.getStringExtra("PatientName"))
                    setResult(ENCOUNTER_RESULT_CODE, intent)
                    finish()
                })
        } else {
            showAdvanceAlert(
                "",
                "",
                false,
                differedAdmissionResponse.errorDescription ?: "",
                "Ok",
                this
            )
        }
    }

    /**
     * Hides the keyboard each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        hideKeyboard(this)
    }

    override fun onFailureDifferedAdmissionService(reason: String) {
        showAdvanceAlert(
            "Error", "#B00020", true, "Failed To Get Differed Admission Service.", "Ok", this
        )
    }

    /**
     * Generic failure with a fixed message; the reason text is not shown.
     */
    override fun onResponseFailure(reason: String) {
        showAdvanceAlert("Error", "#B00020", true, "Response Failed.", "Ok", this)
    }

    /**
     * Opens an inline search panel in place of the form. It hides ll_adv_view_inner, inflates the
     * panel and appends it to ll_adv_view. The adapter's mode is set from the tapped field, and
     * the panel closes again on IME done, cancel, an adapter pick or back.
     */
    fun setOnClickView(selection: TextView) {
        hideKeyboard(this, ll_adv_view)
        // Each panel starts with fresh, empty filter lists.
        filterCPTCodesResponseData = ArrayList()
        filterERCodesResponseData = ArrayList()
        filterICDCodesResponseData = ArrayList()
        filterModifierResponseData = ArrayList()
        // Hidden until the panel is removed again; every close path sets it back to visible.
        ll_adv_view_inner.visibility = View.GONE
        val inflater = LayoutInflater.from(this)
        view =
            inflater.inflate(R.layout.search_document_category, null)

        rv_autoComp = view?.findViewById(R.id.rv_autoCom_sel)
        val edDocCategory =
            view?.findViewById<EditText>(R.id.ed_sr_doc_cat)
        // Posted 500 ms later, so it runs after this method has returned and the panel has been
        // added to the layout below.
        val handler = Handler()
        handler.postDelayed({
            showKeyboard(edDocCategory, this)
        }, 500)
        edDocCategory?.requestFocus()

        // Returns false, so the editor's default handling of the action still runs after this
        // listener.
        edDocCategory?.setOnEditorActionListener { v, actionId, event ->

            when (actionId) {

                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard(this, ll_adv_view)
                    // Only a field whose hint is ICD Code (any case) or exactly CPT Code takes the
                    // typed text directly; the modifier and ER fields can only be filled by
                    // picking from the list.
                    if (selection.hint.toString().equals("ICD Code", true) || selection.hint.toString() == "CPT Code") {
                        selection.setText(edDocCategory.text.toString())
                    }
                    parentLayout?.removeViewInLayout(view)
                    ll_adv_view_inner.visibility = View.VISIBLE
                }
            }

            false
        }

        // The mode string given to the adapter must match a case in onAdapterOnClick. Every mode
        // gets all four lists, each empty when its fetch has not finished, and an unlisted view
        // gets no adapter.
        if (selection == tv_adv_icdCode) {
            edDocCategory?.hint = "Search ICD Code"
            rv_autoComp?.adapter = AdvancedViewAdapter(
                this,
                "ICDCodes",
                getCPTCodesResponseData ?: ArrayList(),
                getERCodesResponseData ?: ArrayList(),
                getICDCodesResponseData ?: ArrayList(),
                getModifierResponseData ?: ArrayList()
            )
        } else if (selection == tv_adv_cptCode) {
            edDocCategory?.hint = "Search CPT Code"
            rv_autoComp?.adapter = AdvancedViewAdapter(
                this,
                "CPTCodes",
                getCPTCodesResponseData ?: ArrayList(),
                getERCodesResponseData ?: ArrayList(),
                getICDCodesResponseData ?: ArrayList(),
                getModifierResponseData ?: ArrayList()
            )
        } else if (selection == tv_adv_mod1) {
            edDocCategory?.hint = "Search Modifier 1"
            rv_autoComp?.adapter = AdvancedViewAdapter(
                this,
                "Modifier1",
                getCPTCodesResponseData ?: ArrayList(),
                getERCodesResponseData ?: ArrayList(),
                getICDCodesResponseData ?: ArrayList(),
                getModifierResponseData ?: ArrayList()
            )
        } else if (selection == tv_adv_mod2) {
            edDocCategory?.hint = "Search Modifier 2"
            rv_autoComp?.adapter = AdvancedViewAdapter(
                this,
                "Modifier2",
                getCPTCodesResponseData ?: ArrayList(),
                getERCodesResponseData ?: ArrayList(),
                getICDCodesResponseData ?: ArrayList(),
                getModifierResponseData ?: ArrayList()
            )
        } else if (selection == tv_adv_erCode) {
            edDocCategory?.hint = "Search Er Code"
            rv_autoComp?.adapter = AdvancedViewAdapter(
                this,
                "ERCodes",
                getCPTCodesResponseData ?: ArrayList(),
                getERCodesResponseData ?: ArrayList(),
                getICDCodesResponseData ?: ArrayList(),
                getModifierResponseData ?: ArrayList()
            )
        }

        // The watcher receives the tapped field and this activity and is attached after the
        // adapter has been set.
        edDocCategory?.addTextChangedListener(SearchTextWatcher(selection, this))
        // The panel's container is looked up on every open; this is what makes parentLayout
        // non-null.
        parentLayout = findViewById<View>(com.fenleza.teleHealth.R.id.ll_adv_view) as LinearLayout

        val cancel = view?.findViewById<TextView>(R.id.tv_sr_doc_cancel)
        cancel?.setOnClickListener {
            hideKeyboard(this, cancel)
            parentLayout?.removeViewInLayout(view)
            ll_adv_view_inner.visibility = View.VISIBLE
        }
        val layoutParams = ActionBar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.WRAP_CONTENT
        )

        val autocompleteTextView = LinearLayout(this)
        autocompleteTextView.layoutParams = layoutParams
        // Appends the panel after the existing children. Starting with one child, it goes in at
        // index 1 and the count becomes 2, which is what onBackPressed checks.
        parentLayout?.addView(view, parentLayout?.childCount ?: -1)

    }

    /**
     * Because parentLayout is null until the first panel opens, back always leaves the screen
     * before then.
     */
    override fun onBackPressed() {
        // A second child means the search panel is open; close it instead of leaving
        if (parentLayout?.childCount == 2) {
            parentLayout?.removeViewInLayout(view)
            ll_adv_view_inner.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called with the picked value and the panel's mode string. An unknown mode changes nothing
     * and leaves the panel open.
     */
    fun onAdapterOnClick(value: String, selection: String) {
        hideKeyboard(this, ll_adv_view)
        when (selection) {
            "CPTCodes" -> {
                tv_adv_cptCode.text = value
                parentLayout?.removeViewInLayout(view)
                ll_adv_view_inner.visibility = View.VISIBLE
                // CPT and ER picks cancel each other, so isValidDate finds at most one of them set
                // when both came from the list.
                tv_adv_erCode.text = ""
            }
            "ERCodes" -> {
                tv_adv_erCode.text = value
                parentLayout?.removeViewInLayout(view)
                ll_adv_view_inner.visibility = View.VISIBLE
                // Clears the CPT code for the same reason.
                tv_adv_cptCode.text = ""
            }
            "ICDCodes" -> {
                tv_adv_icdCode.text = value
                parentLayout?.removeViewInLayout(view)
                ll_adv_view_inner.visibility = View.VISIBLE
            }
            "Modifier1" -> {
                tv_adv_mod1.text = value
                parentLayout?.removeViewInLayout(view)
                ll_adv_view_inner.visibility = View.VISIBLE
            }
            "Modifier2" -> {
                tv_adv_mod2.text = value
                parentLayout?.removeViewInLayout(view)
                ll_adv_view_inner.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds a new bottom sheet on every tap. Only tv_adv_fac gets a title and a Facility mode
     * adapter; any other view gets a sheet with neither.
     */
    fun setOnClickFacility(selectedId: TextView) {
        hideKeyboard(this, ll_adv_view)
        val view = layoutInflater.inflate(R.layout.selection_list_view, null)
        bottomSheetDilog = BottomSheetDialog(this)
        bottomSheetDilog?.setContentView(view)

        rv_allFacilities = view.findViewById(com.fenleza.teleHealth.R.id.rv_reports_selection)
        val tvSLST = view.findViewById<TextView>(R.id.tv_sel_list_sldType)

        if (selectedId == tv_adv_fac) {
            tvSLST.text = "Select A Facility"
            rv_allFacilities?.adapter = SelectionAdapter(
                this,
                "Facility"
            )
        }

        view.findViewById<TextView>(R.id.tv_sel_list_cancel).setOnClickListener {
            bottomSheetDilog?.dismiss()
        }

        bottomSheetDilog?.show()
    }

    /**
     * Stores the picked facility's id, which addNewEncounterWithMod sends.
     */
    fun getSelectedFacilityId(i: Int) {
        hideKeyboard(this, ll_adv_view)
        facilityId = i
    }

    /**
     * Only the Facility type updates the label; the sheet is dismissed for any type.
     */
    fun selectedName(name: String, selectedType: String) {
        hideKeyboard(this, ll_adv_view)
        if (selectedType == "Facility") {
            tv_adv_fac.text = name
        }
        bottomSheetDilog?.dismiss()
    }

    /**
     * Checks the form rather than the date: it copies the fields into state, sets serviceCode, and
     * fails when both codes are empty or no facility is chosen. The fields are copied before the
     * check, so a failing call still updates them.
     */
    fun isValidDate(): Boolean {

        icdCode = tv_adv_icdCode.text.toString()
        modifier1 = tv_adv_mod1.text.toString()
        modifier2 = tv_adv_mod2.text.toString()
        encounterNotes = ed_adv_comments.text.toString()

        if (ed_adv_def.text.toString() != "") {
            quantity = ed_adv_def.text.toString().toInt()
        }
        if (tv_adv_cptCode.text.toString() != "") {
            serviceCode = tv_adv_cptCode.text.toString()
        }

        // When both fields hold text, the ER code replaces the CPT code.
        if (tv_adv_erCode.text.toString() != "") {
            serviceCode = tv_adv_erCode.text.toString()
        }

        // With no code and no facility, the two messages join into "Please Enter CPT Code / ER
        // Code, and Select a Facility."; with only one problem, just that message appears.
        if ((tv_adv_cptCode.text == "" && tv_adv_erCode.text == "") || tv_adv_fac.text.toString() == "Select A Facility") {
            var errorMsg = ""
            if (tv_adv_cptCode.text == "" && tv_adv_erCode.text == "") {
                errorMsg = "Please Enter CPT Code / ER Code"
            }
            if (tv_adv_fac.text.toString() == "Select A Facility") {
                errorMsg = if (errorMsg != "") {
                    "$errorMsg, and Select a Facility."
                } else {
                    "Please Select a Facility."
                }
            }
            showAdvanceAlert(
                "Error",
                "#FF0000",
                true,
                errorMsg,
                "Ok",
                this
            )
            return false
        }
        return true
    }

    fun addNewEncounterWithMod() {
        // Only the exact value "saveEncounterForAppointment" selects the appointment request. Any
        // other value, including a missing extra, builds the admission request.
        // A date picked here shows with its weekday; it is sent in the MM-dd-yyyy form of the DOS extra.
        val procedureDate = DateTimeUtil.getReceivedEEEddMMMyyyyFormattedDateWithNormalDate(tv_adv_date.text.toString())
            .ifEmpty { tv_adv_date.text.toString() }
        if (saveEncounerForAdmissionOrAppointment == "saveEncounterForAppointment") {

            // Appointment path: every field comes from state set by isValidDate or the CC30
            // button, with nulls sent as empty strings.
            val addNewEncounterForDictation = SaveAppointmentProcedureCodesFacilityIDRequest()
            // A missing appointmentId extra sends 0, and a non-numeric one throws.
            addNewEncounterForDictation.appointmentId = intent.getStringExtra("appointmentId")?.toInt() ?: 0
            addNewEncounterForDictation.cptCode = serviceCode ?: ""
            addNewEncounterForDictation.quantity = quantity.toString()
            addNewEncounterForDictation.ICDCodes = icdCode ?: ""
            addNewEncounterForDictation.modifier1 = modifier1 ?: ""
            addNewEncounterForDictation.modifier2 = modifier2 ?: ""
            addNewEncounterForDictation.procedureDate = procedureDate
            addNewEncounterForDictation.procedureNotes = encounterNotes ?: ""
            // A null facilityId is sent as 0 here, while the admission branch below sends 1.
            addNewEncounterForDictation.facilityId = facilityId ?: 0

            // Stored first because the call method reads it from this field.
            saveAppointmentProcedureCodeFacilityIdRequest = addNewEncounterForDictation
            this.callSaveAppointmentProcedureCodeFacilityIdRequest()
        } else {
            // Admission path: a missing admissionId extra sends 0, and a non-numeric one throws.
            val addNewEncounterFollowupModifier = AddNewEncounterFollowupModifierFacilityRequest()
            addNewEncounterFollowupModifier.AdmissionID = intent.getStringExtra("admissionId")?.toInt() ?: 0
            addNewEncounterFollowupModifier.ServiceCode = serviceCode ?: ""
            addNewEncounterFollowupModifier.ProcedureDate = procedureDate
            addNewEncounterFollowupModifier.ICDCodes = icdCode ?: ""
            addNewEncounterFollowupModifier.Notes = encounterNotes ?: ""
            addNewEncounterFollowupModifier.Quantity = quantity.toString()
            addNewEncounterFollowupModifier.M1 = modifier1 ?: ""
            addNewEncounterFollowupModifier.M2 = modifier2 ?: ""
            // A null facilityId is sent as 1 on this path.
            addNewEncounterFollowupModifier.FacilityID = facilityId ?: 1

            // Stored first because the call method reads it from this field.
            addNewEncounterFollowupModifierFacilityRequest = addNewEncounterFollowupModifier
            this.callAddNewEncounterFollowupModifierFacility()

        }
    }

    /**
     * Supplies this screen's layout, menu and title to BaseActivity.
     */
    override fun getContentLayout(): Int {
        return R.layout.activity_advanced_view
    }

    override fun getMenuLayout(): Int {
        return R.menu.advance_menu
    }

    override fun getTitleToShow(): String {
        return "Advanced"
    }

}
