/*
 * Shows a patient's encounters and a grid of log buttons that add new encounters, acting as the
 * view for the presenter created in onCreate. onCreate reads the PREVIOUS_ACTIVITY extra to choose
 * which intent extras fill the title, place of service, admission id and patient id, then asks the
 * presenter for the encounter list and the log buttons. Before a presenter call, the call methods
 * check the network and compare the current time with the token expiry in minutes; past that check
 * they either call the presenter or pass the same tag to RefreshToken. Presenter callbacks fill
 * the list or the empty message, build the buttons, and reload the list after an add, delete or
 * save. A tapped button opens the advanced view or discharge screen, or builds a request that is
 * stored in a field before the matching call method reads it.
 */
package com.fenleza.cariee.encounterList

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.addOrEditAdmissionDetails.AddOrEditAdmissionDetails
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.advancedView.AdvancedViewActivity
import com.fenleza.cariee.appointmentDetails.AppointmentDetailsActivity
import com.fenleza.cariee.discharge.DischargeActivity
import com.fenleza.cariee.encounterList.adapter.EncounterListAdapter
import com.fenleza.cariee.encounterList.encounterUtils.EncountersLogBurronUtility
import com.fenleza.cariee.encounterList.models.AddNewEncounterRequest
import com.fenleza.cariee.encounterList.models.GetAddEncounterResponse
import com.fenleza.cariee.encounterList.models.GetDeleteEncounterResponse
import com.fenleza.cariee.encounterList.models.GetEncounterDeleteRequest
import com.fenleza.cariee.encounterList.models.GetEncounterListResponse
import com.fenleza.cariee.encounterList.models.GetEncounterLogButtons
import com.fenleza.cariee.encounterList.models.SaveAppointmentProcedureCodesRequest
import com.fenleza.cariee.encounterList.models.SaveAppointmentProcedureCodesResponse
import com.fenleza.cariee.patientAdmissionsList.PatientAdmissionsListActivity
import com.fenleza.cariee.patientAppointmentsList.PatientAppointmentsListActivity
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import com.fenleza.cariee.reports.adapter.SelectionAdapter
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import kotlin.collections.isNullOrEmpty
import kotlin.text.contains

/**
 * Implements IEncounterListView, so the presenter built in onCreate with this activity calls back
 * into the onSuccess and onFailure methods below.
 */
class EncountersListActivity : BaseActivity(), IEncounterListView {
    /**
     * Toolbar title, returned by getTitleToShow; taken from the patientName extra and left empty
     * when that extra is absent.
     */
    var title: String = ""
    /**
     * Starts as an empty string but can become null when the admissionId extra is missing. When
     * launched from AppointmentDetailsActivity it holds the appointment id as text, "-1" if that
     * extra is absent.
     */
    var admissionId: String? = ""
    /**
     * onCreate first sets this to the int extra as text, giving "0" when the extra is absent or is
     * not an int. Most branches then replace it with the string extra, which can be null; the list
     * calls send "" in that case.
     */
    var patientId: String? = null
    /**
     * Created once in onCreate before any call method runs; every call method checks it for null
     * before use.
     */
    var iEncounterPresenter: IEncounterPresenter? = null
    var bottomSheetDilog: BottomSheetDialog? = null
    var rv_allFacilities: RecyclerView? = null
    /**
     * Built by addEncounter for appointment sources and read with !! by callSaveAppointmentCode,
     * so it must be set before that call.
     */
    var saveAppointmentProcedureCodesRequest: SaveAppointmentProcedureCodesRequest? = null
    /**
     * Built by addEncounter for admission sources and read with !! by callAddEncounter.
     */
    var addNewEncounterRequest: AddNewEncounterRequest? = null
    /**
     * Set by deleteEncounter just before callDeleteEncounter reads it with !!.
     */
    var deleteRequestGet: GetEncounterDeleteRequest? = null
    /**
     * Button labels in display order, produced by EncountersLogBurronUtility from the log-button
     * response and laid out by renderEncounterButtons.
     */
    var buttonsArray: ArrayList<String>? = null
    /**
     * Raw log-button response, kept so a tapped label can be mapped back to its serviceCode and
     * passed on to the advanced view.
     */
    var getEncountersLogButtons: GetEncounterLogButtons? = null
    /**
     * Defaults to 0 and becomes null only when a FacilityId string extra is absent. addEncounter
     * uses the intent value only while this is null.
     */
    var facilityId: Int? = 0
    /**
     * Name of the launching screen, "" when none; buttonClicked and addEncounter use it to choose
     * between the appointment and admission paths.
     */
    var previousActivity: String = ""
    var dateBottomSheet: BottomSheetDialog? = null
    /**
     * Date of service sent with new encounters; addEncounter reads it again from the DOS view each
     * time.
     */
    var procedureDate: String? = null
    /**
     * Compared with the resultCode, not the requestCode, in onActivityResult.
     */
    val ADMISSION_DETAILS_RESULT_CODE = 5000
    /**
     * Any started activity that finishes with this result code makes onActivityResult reload the
     * encounter list.
     */
    val ENCOUNTER_RESULT_CODE = 600
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item sets the shared homePressed flag, then returns to the patient list.
        // CLEAR_TOP removes the activities above an existing PatientListActivity in the task, and
        // this screen also finishes. The super call still runs for every item.
        if (item.itemId == R.id.enc_home) {
            CConstants.homePressed = true
            val intent = Intent(this, PatientListActivity::class.java)
            intent.putExtra("PREVIOUS_ACTIVITY", EncountersListActivity::class.java.simpleName)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be built before callEncounterList and callEncounerLogButtons run at the end of
        // onCreate, since both use it.
        iEncounterPresenter = EncounterPresenterImpl(this, this)
        previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
        // Default taken from the int extra; the source branches below overwrite it when they read
        // patientId as a string.
        patientId =
            intent.getIntExtra("patientId", 0).toString()
        // Each branch matches the simple class name of the launching screen, which the caller puts
        // in PREVIOUS_ACTIVITY. Branches that use !! on FacilityName require that extra, or
        // onCreate throws. Any other PREVIOUS_ACTIVITY value skips all branches and keeps the
        // defaults.
        if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AdmissionDetailsActivity::class.java.simpleName) {
            previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            findViewById<TextView>(R.id.tv_enc_btm_pos).text =
                intent.getStringExtra("FacilityName")!!
            title=intent.getStringExtra("patientName")?:""
            findViewById<Toolbar>(R.id.toolbar).title= getTitleToShow()
            admissionId = intent.getStringExtra("admissionId")
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AppointmentDetailsActivity::class.java.simpleName) {
            previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            findViewById<TextView>(R.id.tv_enc_btm_pos).text =
                intent.getStringExtra("FacilityName")!!
            title=intent.getStringExtra("patientName")?:""
            // This source stores the appointment id in admissionId as text, so -1 becomes "-1"
            // when it is absent.
            admissionId = intent.getIntExtra("appointmentId", -1).toString()
            patientId = intent.getStringExtra("patientId")
            findViewById<Toolbar>(R.id.toolbar).title= getTitleToShow()
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAdmissionsListActivity::class.java.simpleName) {
            previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            findViewById<TextView>(R.id.tv_enc_btm_pos).text =
                intent.getStringExtra("FacilityName")!!
            title=intent.getStringExtra("patientName")?:""
            admissionId = intent.getStringExtra("admissionId")
            findViewById<Toolbar>(R.id.toolbar).title= getTitleToShow()
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientProfileActivity::class.java.simpleName) {
            previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            patientId = intent.getStringExtra("patientId")
            title=intent.getStringExtra("patientName")?:""
            findViewById<Toolbar>(R.id.toolbar).title= getTitleToShow()
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAppointmentsListActivity::class.java.simpleName) {
            previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            title=intent.getStringExtra("patientName")?:""
            // toInt throws NumberFormatException if the extra is not a whole number; a missing
            // extra gives null rather than 0.
            facilityId = intent.getStringExtra("FacilityId")?.toInt()
            patientId = intent.getStringExtra("patientId")
            findViewById<TextView>(R.id.tv_enc_btm_pos).text =
                intent.getStringExtra("FacilityName")!!
            findViewById<Toolbar>(R.id.toolbar).title= getTitleToShow()
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AdvancedViewActivity::class.java.simpleName) {
            previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            facilityId = intent.getStringExtra("FacilityId")?.toInt()
            patientId = intent.getStringExtra("patientId")
            // This branch reads the lowercase facilityName key, unlike the FacilityName key read
            // by the branches above.
            findViewById<TextView>(R.id.tv_enc_btm_pos).text = intent.getStringExtra("facilityName")
            admissionId = intent.getStringExtra("admissionId")
            title=intent.getStringExtra("patientName")?:""
            findViewById<Toolbar>(R.id.toolbar).title= getTitleToShow()
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AddOrEditAdmissionDetails::class.java.simpleName) {
            previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            patientId = intent.getStringExtra("patientId")
            // This source sends FacilityId as an int extra, read with 0 as the default, while the
            // other sources send it as a string.
            facilityId = intent.getIntExtra("FacilityId", 0)
            admissionId = intent.getStringExtra("admissionId")
            title=intent.getStringExtra("patientName")?:""
            findViewById<TextView>(R.id.tv_enc_btm_pos).text = intent.getStringExtra("facilityName")
            findViewById<Toolbar>(R.id.toolbar).title= getTitleToShow()

        }

        // Both requests go out before the DOS and POS placeholders are set and before buttonsArray
        // is reset below. Their views are filled when the presenter calls back.
        callEncounterList()
        callEncounerLogButtons()
        // The date chosen on another screen is kept in the shared SELECTED_DATE; an empty value
        // falls back to the prompt text.
        findViewById<TextView>(R.id.tv_enc_btm_dos).text = CConstants.SELECTED_DATE
        if (findViewById<TextView>(R.id.tv_enc_btm_dos).text.isEmpty()) {
            findViewById<TextView>(R.id.tv_enc_btm_dos).text = "Select a DOS"
        }
        if (findViewById<TextView>(R.id.tv_enc_btm_pos).text.isEmpty()) {
            findViewById<TextView>(R.id.tv_enc_btm_pos).text = "Select a POS"
        }
        buttonsArray = ArrayList()
        val activity = this
        // The date picker writes the chosen date straight into the DOS view, and addEncounter
        // reads it from there.
        findViewById<TextView>(R.id.tv_enc_btm_dos).setOnClickListener {
            UiUtils.datePicker(
                activity,
                findViewById<TextView>(R.id.tv_enc_btm_dos),
                true,
                true,
                true,
                true
            ) {}
        }
        findViewById<TextView>(R.id.tv_enc_btm_dostf).setOnClickListener {
        }
        // procedureDate is read once here, so it can hold the "Select a DOS" prompt. Both paths of
        // addEncounter read the DOS view again.
        procedureDate = findViewById<TextView>(R.id.tv_enc_btm_dos).text as String
        // The facility sheet opens only when the shared facility list has entries; otherwise an
        // alert says none are available.
        findViewById<TextView>(R.id.tv_enc_btm_pos).setOnClickListener {
            if (!CConstants.allFacilities
                    .isNullOrEmpty()
            ) setOnClickView(findViewById(R.id.tv_enc_btm_pos))
            else UiUtils.showAdvanceAlert("", 0, false,
                R.color.black, "No Facilities available", "OK", activity) {
            }
        }

        // The tab row is shown for admission details and hidden for the patient profile; for other
        // sources it keeps its layout visibility.
        if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AdmissionDetailsActivity::class.java.simpleName) {
            findViewById<LinearLayout>(R.id.ll_enc_btm_tabs).visibility = View.VISIBLE
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientProfileActivity::class.java.simpleName) {
            findViewById<LinearLayout>(R.id.ll_enc_btm_tabs).visibility = View.GONE
        }
    }

    /**
     * Only the result code is checked, so any child activity, including the advanced view started
     * with request code 250, triggers a reload by returning ENCOUNTER_RESULT_CODE.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode== ENCOUNTER_RESULT_CODE){
            callEncounterList()
        }
        if (resultCode==ADMISSION_DETAILS_RESULT_CODE){
            data?.getStringExtra("appointmentId")
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_encounters_list
    }

    override fun getTitleToShow(): String {
        return title
    }

    override fun getMenuLayout(): Int {
        return R.menu.encounter_menu
    }

    /**
     * Sends the request stored in addNewEncounterRequest. The presenter is called only when the
     * minute difference between the current time and the token expiry time is above 2. Otherwise
     * RefreshToken gets the ADD_ENCOUNTER tag. If the network check fails, nothing else happens
     * here.
     */
    override fun callAddEncounter() {
        if (UiUtils.checkNetwork(this, "ADD_ENCOUNTER")) {
            UiUtils.dialog?.dismiss()

            // Call the service while the token is still valid for more than two minutes, otherwise refresh it first
            if (DateConvert.convertStringToDate(
                    DateConvert.currDateAndTime,
                    "yyyy-MM-dd hh:mm:ss a"
                )!!.time
                    .let {
                        DateConvert.convertStringToDate(
                            DateConvert.tokenExpireTime(this),
                            "yyyy-MM-dd hh:mm:ss a"
                        )!!.time.let { it1 ->
                            DateConvert.dateTimeDifference(it,
                                it1, DateConvert.TimeDifference.MINUTE
                            )
                        }
                    } > 2
            ) {
                if (iEncounterPresenter != null)
                    iEncounterPresenter!!.callAddEncounterServie(addNewEncounterRequest!!)
            } else
                RefreshToken("ADD_ENCOUNTER", this)
        }
    }

    /**
     * Uses the same network check and minute test as callAddEncounter, but sends deleteRequestGet
     * under the DEL_ENCOUNTER tag.
     */
    override fun callDeleteEncounter() {
        if (UiUtils.checkNetwork(this, "DEL_ENCOUNTER")) {
            UiUtils.dialog?.dismiss()

            if (DateConvert.convertStringToDate(
                    DateConvert.currDateAndTime,
                    "yyyy-MM-dd hh:mm:ss a"
                )!!.time.let {
                        DateConvert.convertStringToDate(
                            DateConvert.tokenExpireTime(this),
                            "yyyy-MM-dd hh:mm:ss a"
                        )!!.time.let { it1 ->
                            DateConvert.dateTimeDifference(
                                it, it1,
                                DateConvert.TimeDifference.MINUTE
                            )
                        }
                    } > 2
            ) {
                if (iEncounterPresenter != null)
                    iEncounterPresenter!!.callEncounerDeleteService(
                        deleteRequestGet!!
                    )
            } else RefreshToken("DEL_ENCOUNTER", this)
        }
    }

    /**
     * Requests the log buttons. The response reaches onSuccessEncounterLogButtons, which builds
     * and draws the button rows.
     */
    override fun callEncounerLogButtons() {
        if (UiUtils.checkNetwork(this, "ENCOUNTERS_LOG_BUTTONS")) {
            UiUtils.dialog?.dismiss()

            if (DateConvert.convertStringToDate(
                    DateConvert.currDateAndTime,
                    "yyyy-MM-dd hh:mm:ss a"
                )!!.time
                    .let {
                        DateConvert.convertStringToDate(
                            DateConvert.tokenExpireTime(this),
                            "yyyy-MM-dd hh:mm:ss a"
                        )!!.time.let { it1 ->
                            DateConvert.dateTimeDifference(it,
                                it1, DateConvert.TimeDifference.MINUTE
                            )
                        }
                    } > 2
            ) {
                iEncounterPresenter?.callEncounterLogButtons()
            } else
                RefreshToken("ENCOUNTERS_LOG_BUTTONS", this)
        }
    }

    /**
     * The presenter call depends on the launching screen. Admission sources load by admissionId
     * through callCarieePatientEncounters, and appointment and profile sources load by patientId
     * through callEncounterlistService. A null id is sent as "".
     */
    override fun callEncounterList() {
        // fromView is shared state. It is set only when null or empty, so it keeps the first
        // screen that opened the encounter list, even when this activity is later reopened from
        // AdvancedViewActivity or DischargeActivity.
        if(CConstants.fromView == null || CConstants.fromView?.isEmpty() == true){
            CConstants.fromView = intent.getStringExtra("PREVIOUS_ACTIVITY")
        }
        // An AddOrEditAdmissionDetails source loads by admissionId, the same as
        // AdmissionDetailsActivity.
        if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AddOrEditAdmissionDetails::class.java.simpleName) {
            if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                UiUtils.dialog?.dismiss()
                if (DateConvert.convertStringToDate(
                        DateConvert.currDateAndTime,
                        "yyyy-MM-dd hh:mm:ss a"
                    )!!.time
                        .let {
                            DateConvert.convertStringToDate(
                                DateConvert.tokenExpireTime(this),
                                "yyyy-MM-dd hh:mm:ss a"
                            )!!.time?.let { it1 ->
                                DateConvert.dateTimeDifference(it, it1, DateConvert.TimeDifference.MINUTE)
                            }
                        }!! > 2
                ) {
                    iEncounterPresenter?.callCarieePatientEncounters(
                        admissionId ?: ""
                    )
                } else
                    RefreshToken("ENCOUNTER_LIST", this)
            }
        }else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AdmissionDetailsActivity::class.java.simpleName) {
            if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                UiUtils.dialog?.dismiss()
                if (DateConvert.convertStringToDate(
                        DateConvert.currDateAndTime,
                        "yyyy-MM-dd hh:mm:ss a"
                    )!!.time
                        .let {
                            DateConvert.convertStringToDate(
                                DateConvert.tokenExpireTime(this),
                                "yyyy-MM-dd hh:mm:ss a"
                            )!!.time?.let { it1 ->
                                DateConvert.dateTimeDifference(it, it1, DateConvert.TimeDifference.MINUTE)
                            }
                        }!! > 2
                ) {
                    iEncounterPresenter?.callCarieePatientEncounters(
                        admissionId ?: ""
                    )
                } else
                    RefreshToken("ENCOUNTER_LIST", this)
            }
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AppointmentDetailsActivity::class.java.simpleName) {
            if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                UiUtils.dialog?.dismiss()
                if (DateConvert.convertStringToDate(
                        DateConvert.currDateAndTime,
                        "yyyy-MM-dd hh:mm:ss a"
                    )!!.time
                        .let {
                            DateConvert.convertStringToDate(
                                DateConvert.tokenExpireTime(this),
                                "yyyy-MM-dd hh:mm:ss a"
                            )!!.time?.let { it1 ->
                                DateConvert.dateTimeDifference(it, it1, DateConvert.TimeDifference.MINUTE)
                            }
                        }!! > 2
                ) {
                    iEncounterPresenter?.callEncounterlistService(
                        patientId ?: ""
                    )
                } else
                    RefreshToken("ENCOUNTER_LIST", this)
            }
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAdmissionsListActivity::class.java.simpleName) {
            if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                UiUtils.dialog?.dismiss()
                if (DateConvert.convertStringToDate(
                        DateConvert.currDateAndTime,
                        "yyyy-MM-dd hh:mm:ss a"
                    )!!.time
                        .let {
                            DateConvert.convertStringToDate(
                                DateConvert.tokenExpireTime(this),
                                "yyyy-MM-dd hh:mm:ss a"
                            )!!.time?.let { it1 ->
                                DateConvert.dateTimeDifference(it, it1, DateConvert.TimeDifference.MINUTE)
                            }
                        }!! > 2
                ) {
                    iEncounterPresenter?.callCarieePatientEncounters(
                        admissionId ?: ""
                    )
                } else
                    RefreshToken("ENCOUNTER_LIST", this)
            }
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY")== PatientProfileActivity::class.java.simpleName){
            if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                UiUtils.dialog?.dismiss()
                if (DateConvert.convertStringToDate(
                        DateConvert.currDateAndTime,
                        "yyyy-MM-dd hh:mm:ss a"
                    )!!.time
                        .let {
                            DateConvert.convertStringToDate(
                                DateConvert.tokenExpireTime(this),
                                "yyyy-MM-dd hh:mm:ss a"
                            )!!.time?.let { it1 ->
                                DateConvert.dateTimeDifference(it, it1, DateConvert.TimeDifference.MINUTE)
                            }
                        }!! > 2
                ) {
                    iEncounterPresenter?.callEncounterlistService(
                        patientId ?: ""
                    )
                } else
                    RefreshToken("ENCOUNTER_LIST", this)
            }
        }else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAppointmentsListActivity::class.java.simpleName) {
            if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                UiUtils.dialog?.dismiss()
                if (DateConvert.convertStringToDate(
                        DateConvert.currDateAndTime,
                        "yyyy-MM-dd hh:mm:ss a"
                    )!!.time
                        .let {
                            DateConvert.convertStringToDate(
                                DateConvert.tokenExpireTime(this),
                                "yyyy-MM-dd hh:mm:ss a"
                            )!!.time?.let { it1 ->
                                DateConvert.dateTimeDifference(it, it1, DateConvert.TimeDifference.MINUTE)
                            }
                        }!! > 2
                ) {
                    iEncounterPresenter?.callEncounterlistService(
                        patientId ?: ""
                    )
                } else
                    RefreshToken("ENCOUNTER_LIST", this)
            }
        }else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == DischargeActivity::class.java.simpleName) {
            if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                UiUtils.dialog?.dismiss()
                if(CConstants.fromView==PatientAppointmentsListActivity::class.java.simpleName) {
                    iEncounterPresenter?.callEncounterlistService(
                        patientId ?: ""
                    )
                }else if(CConstants.fromView==AdmissionDetailsActivity::class.java.simpleName || CConstants.fromView==PatientAdmissionsListActivity::class.java.simpleName) {
                    iEncounterPresenter?.callCarieePatientEncounters(
                        admissionId ?: ""
                    )
                }
            }
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AdvancedViewActivity::class.java.simpleName){
            if (CConstants.fromView == AdmissionDetailsActivity::class.java.simpleName) {
                if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                    UiUtils.dialog?.dismiss()
                    if (DateConvert.convertStringToDate(
                            DateConvert.currDateAndTime,
                            "yyyy-MM-dd hh:mm:ss a"
                        )!!.time
                            .let {
                                DateConvert.convertStringToDate(
                                    DateConvert.tokenExpireTime(this),
                                    "yyyy-MM-dd hh:mm:ss a"
                                )!!.time?.let { it1 ->
                                    DateConvert.dateTimeDifference(it, it1, DateConvert.TimeDifference.MINUTE)
                                }
                            }!! > 2
                    ) {
                        iEncounterPresenter?.callCarieePatientEncounters(
                            admissionId ?: ""
                        )
                    } else
                        RefreshToken("ENCOUNTER_LIST", this)
                }
            } else if (CConstants.fromView== AppointmentDetailsActivity::class.java.simpleName) {
                if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                    UiUtils.dialog?.dismiss()
                    if (DateConvert.convertStringToDate(
                            DateConvert.currDateAndTime,
                            "yyyy-MM-dd hh:mm:ss a"
                        )!!.time
                            .let {
                                DateConvert.convertStringToDate(
                                    DateConvert.tokenExpireTime(this),
                                    "yyyy-MM-dd hh:mm:ss a"
                                )!!.time?.let { it1 ->
                                    DateConvert.dateTimeDifference(it, it1, DateConvert.TimeDifference.MINUTE)
                                }
                            }!! > 2
                    ) {
                        iEncounterPresenter?.callEncounterlistService(
                            patientId ?: ""
                        )
                    } else
                        RefreshToken("ENCOUNTER_LIST", this)
                }
            } else if (CConstants.fromView== PatientAdmissionsListActivity::class.java.simpleName) {
                if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                    UiUtils.dialog?.dismiss()
                    if (DateConvert.convertStringToDate(
                            DateConvert.currDateAndTime,
                            "yyyy-MM-dd hh:mm:ss a"
                        )!!.time
                            .let {
                                DateConvert.convertStringToDate(
                                    DateConvert.tokenExpireTime(this),
                                    "yyyy-MM-dd hh:mm:ss a"
                                )!!.time?.let { it1 ->
                                    DateConvert.dateTimeDifference(it, it1, DateConvert.TimeDifference.MINUTE)
                                }
                            }!! > 2
                    ) {
                        iEncounterPresenter?.callCarieePatientEncounters(
                            admissionId ?: ""
                        )
                    } else
                        RefreshToken("ENCOUNTER_LIST", this)
                }
            }else if (CConstants.fromView== PatientProfileActivity::class.java.simpleName) {
                if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                    UiUtils.dialog?.dismiss()
                    if (DateConvert.convertStringToDate(
                            DateConvert.currDateAndTime,
                            "yyyy-MM-dd hh:mm:ss a"
                        )!!.time
                            .let {
                                DateConvert.convertStringToDate(
                                    DateConvert.tokenExpireTime(this),
                                    "yyyy-MM-dd hh:mm:ss a"
                                )!!.time?.let { it1 ->
                                    DateConvert.dateTimeDifference(it, it1, DateConvert.TimeDifference.MINUTE)
                                }
                            }!! > 2
                    ) {
                        iEncounterPresenter?.callEncounterlistService(
                            patientId ?: ""
                        )
                    } else
                        RefreshToken("ENCOUNTER_LIST", this)
                }
            }else if (CConstants.fromView== PatientAppointmentsListActivity::class.java.simpleName) {
                if (UiUtils.checkNetwork(this, "ENCOUNTER_LIST")) {
                    UiUtils.dialog?.dismiss()
                    if (DateConvert.convertStringToDate(
                            DateConvert.currDateAndTime,
                            "yyyy-MM-dd hh:mm:ss a"
                        )!!.time
                            .let {
                                DateConvert.convertStringToDate(
                                    DateConvert.tokenExpireTime(this),
                                    "yyyy-MM-dd hh:mm:ss a"
                                )!!.time?.let { it1 ->
                                    DateConvert.dateTimeDifference(it, it1, DateConvert.TimeDifference.MINUTE)
                                }
                            }!! > 2
                    ) {
                        iEncounterPresenter?.callEncounterlistService(
                            patientId ?: ""
                        )
                    } else
                        RefreshToken("ENCOUNTER_LIST", this)
                }
            }
        }
    }

    /**
     * Sends saveAppointmentProcedureCodesRequest, which addEncounter builds for appointment
     * sources, after the same network and token checks, under the SAVE_APPOINTMENT_PROCEDURE tag.
     */
    override fun callSaveAppointmentCode() {
        if (UiUtils.checkNetwork(this, "SAVE_APPOINTMENT_PROCEDURE")) {
            UiUtils.dialog?.dismiss()

            if (DateConvert.convertStringToDate(
                    DateConvert.currDateAndTime,
                    "yyyy-MM-dd hh:mm:ss a"
                )!!.time
                    .let {
                        DateConvert.convertStringToDate(
                            DateConvert.tokenExpireTime(this),
                            "yyyy-MM-dd hh:mm:ss a"
                        )!!.time.let { it1 ->
                            DateConvert.dateTimeDifference(it,
                                it1, DateConvert.TimeDifference.MINUTE
                            )
                        }
                    } > 2
            ) {
                if (iEncounterPresenter != null)
                    iEncounterPresenter!!.callSaveAppointmentCode(saveAppointmentProcedureCodesRequest!!)
            } else RefreshToken("SAVE_APPOINTMENT_PROCEDURE", this)
        }
    }

    /**
     * Fills the list from the patient-id service. A null data list also passes the test, because
     * null compared with 0 is not equal, so only a list of size 0 shows the no-encounters text.
     */
    override fun onSuccessEncounterListResponse(
        getEncounterListResponse: GetEncounterListResponse
    ) {
        if (getEncounterListResponse.encounterListResponseData?.size != 0) {
            findViewById<TextView>(R.id.tv_no_enc).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_encounters).visibility = View.VISIBLE
            // A new adapter is built on every reload, so the list always shows the latest
            // response.
            val encountersAdapter =
                EncounterListAdapter(getEncounterListResponse, this)
            findViewById<RecyclerView>(R.id.rv_encounters).adapter = encountersAdapter
        } else {
            findViewById<TextView>(R.id.tv_no_enc).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_encounters).visibility = View.GONE
        }
    }

    /**
     * On failure the no-encounters text is shown and the list is hidden; the reason is not
     * displayed.
     */
    override fun onFailureEncounterListResponse(reason: String) {
        findViewById<TextView>(R.id.tv_no_enc).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_encounters)?.visibility = View.GONE
    }

    /**
     * A description containing "Time" is shown in a blocking alert, and any other text in a toast.
     * A null description shows the default success text.
     */
    override fun onSuccessDeleteEncounter(
        getDeleteEncounterResponse: GetDeleteEncounterResponse
    ) {
        if (getDeleteEncounterResponse.errorDescription
                ?.contains("Time") == true
        ) UiUtils.showAdvanceAlert("", "", false,
            getDeleteEncounterResponse.errorDescription.toString(),
            "Ok", this
        )
        else UiUtils.centerToast(
            getDeleteEncounterResponse.errorDescription
                ?: "Encounter deleted successfully", this)
        // The list is reloaded whichever message was shown.
        callEncounterList()
    }

    override fun onFailureDelEncounter(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020", true, "Failed To Delete Encounter.", "Ok", this
        )
    }

    /**
     * Keeps the response for later lookups and turns it into the ordered labels. Drawing waits for
     * the first row to be laid out, because renderEncounterButtons sizes every button from that
     * row's width and height.
     */
    override fun onSuccessEncounterLogButtons(
        getEncountersLogButtons: GetEncounterLogButtons
    ) {
        this.getEncountersLogButtons = getEncountersLogButtons
        buttonsArray = EncountersLogBurronUtility().calculateButtonsLogic(getEncountersLogButtons)
        // The buttons are sized from the first row, so they are rendered after it has been laid out.
        findViewById<LinearLayout>(R.id.ll_enc_btm_fst).doOnLayout { it.post { renderEncounterButtons() } }
    }

    override fun onFailureEncounterLogButtons(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020", true, "Failed To Get Encounter Log Buttons.", "Ok", this
        )
    }

    /**
     * The description is shown as returned, then the list is reloaded so the new encounter
     * appears.
     */
    override fun onSuccessAddEncounter(
        getAddEncounterResponse: GetAddEncounterResponse
    ) {
        UiUtils.centerToast(
            getAddEncounterResponse.errorDescription.toString(), this)
        callEncounterList()
    }

    override fun onFailureAddEncoutner(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020", true, "Failed To Add Encoutner.", "Ok", this
        )
    }

    /**
     * A null description falls back to the default text before the list is reloaded.
     */
    override fun onSuccessSaveAppointmentCode(
        saveAppointmentProcedureCodesResponse: SaveAppointmentProcedureCodesResponse
    ) {
        UiUtils.centerToast(
            saveAppointmentProcedureCodesResponse.errorDescription
                ?: "Appointment Code added successfully", this)
        callEncounterList()
    }

    /**
     * Same handling as onSuccessEncounterListResponse, for the admission-id service: size 0 shows
     * the empty text, and a null data list still gets an adapter.
     */
    override fun onSuccessCarieePatientEncounters(
        getEncounterListResponse: GetEncounterListResponse
    ) {
        if (getEncounterListResponse.encounterListResponseData?.size != 0) {
            findViewById<TextView>(R.id.tv_no_enc).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_encounters)?.visibility = View.VISIBLE
            val encountersAdapter =
                EncounterListAdapter(getEncounterListResponse, this)
            findViewById<RecyclerView>(R.id.rv_encounters)?.adapter =
                encountersAdapter
        } else {
            findViewById<TextView>(R.id.tv_no_enc).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_encounters)?.visibility = View.GONE
        }
    }

    override fun onFailureSaveAppointmentCode(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020", true, "Failed To Save Appointment Code.", "Ok", this
        )
    }

    /**
     * Shows a generic alert for any response failure reported by the presenter; the reason text is
     * not shown.
     */
    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020", true, "Response Failed.", "Ok", this
        )
    }

    /**
     * Same empty-state handling as onFailureEncounterListResponse.
     */
    override fun onFailureCarieePatientEncounters(reason: String) {
        findViewById<TextView>(R.id.tv_no_enc).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_encounters)?.visibility = View.GONE
    }

    /**
     * Despite its name, this stores the id passed in; addEncounter then uses it in place of the
     * intent's FacilityId.
     */
    fun getSelectedFacilityId(facilityId: Int) {
        this.facilityId = facilityId
    }

    /**
     * Stores the request first, because callDeleteEncounter reads deleteRequestGet with !!.
     */
    fun deleteEncounter(deleteRequestGet: GetEncounterDeleteRequest) {
        this.deleteRequestGet = deleteRequestGet
        callDeleteEncounter()
    }

    /**
     * Builds a new bottom sheet on each tap. The title and facility adapter are set only when the
     * passed view is the same instance as the POS view (checked with ===); any other view gets a
     * sheet without them.
     */
    fun setOnClickView(selectedId: TextView) {
        val viewGroup = layoutInflater.inflate(R.layout.selection_list_view, null)
        bottomSheetDilog = BottomSheetDialog(this)
        bottomSheetDilog?.setContentView(viewGroup)
        // The recycler id comes from the com.fenleza.teleHealth R class, not from this module's R.
        rv_allFacilities = viewGroup.findViewById(com.fenleza.teleHealth.R.id.rv_reports_selection)
        val tv_sel_list_sldType = viewGroup.findViewById<TextView>(R.id.tv_sel_list_sldType)
        if (selectedId === findViewById<TextView>(R.id.tv_enc_btm_pos)) {
            tv_sel_list_sldType.text = "Select A Facility"
            rv_allFacilities?.adapter =
                SelectionAdapter(this, "Facility")
        }
        val activity = this
        // Cancel only dismisses the sheet; the POS text and facilityId stay as they were.
        viewGroup.findViewById<TextView>(R.id.tv_sel_list_cancel)
            .setOnClickListener { view -> activity.bottomSheetDilog?.dismiss() }
        bottomSheetDilog?.show()
    }

    /**
     * Selection callback: for the Facility type it writes the chosen name into the POS view. The
     * sheet is dismissed for every type.
     */
    fun selectedName(name: String, selectedType: String) {
        if (selectedType == "Facility") {
            findViewById<TextView>(R.id.tv_enc_btm_pos).text =
                name
        }
        bottomSheetDilog?.dismiss()
    }

    // Lays the log buttons out over up to three rows
    private fun renderEncounterButtons() {
        // i is the number of buttons per row, the button count divided by 3 rounded up. For 7
        // buttons, 7 / 3 = 2 and 6 < 7, so i becomes 3.
        var i = (buttonsArray?.size ?: 0) / 3
        if (i * 3 < (buttonsArray?.size ?: 0)) {
            i++
        }
        // x is the number of rows in use, the count divided by i rounded up. For 7 buttons, 7 / 3
        // = 2 with remainder 1, so x becomes 3. For 4 buttons, i = 2 and x = 2, so the third row
        // is hidden.
        var x=(buttonsArray?.size ?: 1) / i
        var y=(buttonsArray?.size ?: 0) % i
        if (y>0 && x<3){
            x += 1;
        }
        if (x<3){
            findViewById<LinearLayout>(R.id.ll_enc_btm_trd)?.visibility=View.GONE
        }
        // Each button gets an equal share of the first row's width, less the 10 px spacer that
        // follows it. For example, a 600 px row with i = 3 gives 190 px buttons. All rows use the
        // first row's width and height.
        val width: Int = (findViewById<LinearLayout>(R.id.ll_enc_btm_fst).width / i) - 10
        val height: Int = findViewById<LinearLayout>(R.id.ll_enc_btm_fst).height
        // Buttons fill the rows in order: indices below i go to the first row, below 2i to the
        // second, and the rest to the third.
        for (index in buttonsArray?.indices ?: 0..0) {
            val button = TextView(context)
            button.setText(buttonsArray?.get(index))
            button.setGravity(Gravity.CENTER)
            button.setTextSize(18f)
            // The tapped label is passed to buttonClicked, which maps it to ADV, DIS or a service
            // code.
            button.setOnClickListener { buttonClicked(button.text as String) }
            button.setTextColor(ContextCompat.getColor(context, R.color.white))
            button.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            // A white 10 px spacer with the row's height separates neighbouring buttons. A new
            // spacer is made for each button because a view can have only one parent.
            val viewForWrap = TextView(context)
            viewForWrap.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            viewForWrap.width = 10
            viewForWrap.height = height
            if (index < i) {
                button.width = width
                button.height = height
                // i equals size / 3 only when the count is a multiple of 3. In that case the last
                // button of each row, which has no gap after it, gets back the 10 px. For example,
                // 6 buttons in a 610 px row give widths 295 and 305.
                if(buttonsArray?.size!=null && i==(buttonsArray?.size ?: 0)/3 && index==i-1) {
                    button.width=width+10
                    findViewById<LinearLayout>(R.id.ll_enc_btm_fst).addView(button)
                }
                else{
                    findViewById<LinearLayout>(R.id.ll_enc_btm_fst).addView(button)
                }
                // No spacer is added after the last slot of a row. A short last row, such as index
                // 6 of 7 with i = 3, still gets one after its only button.
                if(index<i-1) {
                    findViewById<LinearLayout>(R.id.ll_enc_btm_fst).addView(viewForWrap)
                }
            } else if (index < i * 2) {
                button.width = width
                button.height = height
                if(buttonsArray?.size!=null && i==(buttonsArray?.size ?: 0)/3 && index==(i*2)-1){
                    button.width=width+10
                    findViewById<LinearLayout>(R.id.ll_enc_btm_sec).addView(button)
                }
                else{
                    findViewById<LinearLayout>(R.id.ll_enc_btm_sec).addView(button)
                }
                if(index<(i*2)-1) {
                    findViewById<LinearLayout>(R.id.ll_enc_btm_sec).addView(viewForWrap)
                }
            } else {
                button.width = width
                button.height = height
                if(buttonsArray?.size!=null && i==(buttonsArray?.size ?: 0)/3 && index==(i*3)-1){
                    button.width=width+10
                    findViewById<LinearLayout>(R.id.ll_enc_btm_trd).addView(button)
                }
                else{
                    findViewById<LinearLayout>(R.id.ll_enc_btm_trd).addView(button)
                }
                if(index<(i*3)-1) {
                    findViewById<LinearLayout>(R.id.ll_enc_btm_trd).addView(viewForWrap)
                }
            }
        }
    }

    /**
     * ADV and DIS open other screens. Any other label is treated as a log button and turned into
     * an encounter request.
     */
    fun buttonClicked(button_text: String) {
        if(button_text == "ADV") {
            val intent = Intent(this, AdvancedViewActivity::class.java)

            // Appointment sources send the appointment id read from the int extra, defaulting to
            // 0. All other sources send admissionId, and the extra named
            // saveEncounerForAdmissionOrAppointment tells the advanced view which of the two it
            // is.
            if(previousActivity == AppointmentDetailsActivity::class.java.simpleName || previousActivity == PatientAppointmentsListActivity::class.java.simpleName) {
                intent.putExtra("appointmentId", getIntent().getIntExtra("appointmentId", 0).toString())
                intent.putExtra("saveEncounerForAdmissionOrAppointment", "saveEncounterForAppointment")
            } else {
                intent.putExtra("admissionId", admissionId)
                intent.putExtra("saveEncounerForAdmissionOrAppointment", "saveEncounterForAdmission")
            }

            // True when any log button has the text CC30. It is null if the log buttons have not
            // arrived yet.
            val showCC30Btn = getEncountersLogButtons?.getEncounterLogButtonsData?.any {
                "CC30" == it.text
            }

            intent.putExtra("fromView", getIntent().getStringExtra("PREVIOUS_ACTIVITY"))
            intent.putExtra("showCC30Btn", showCC30Btn as Serializable?)
            intent.putExtra("getEncountersLogButtons", getEncountersLogButtons)
            // procedureDate is sent next to the current DOS text, and both can differ when no
            // encounter has been added since onCreate.
            intent.putExtra("procedureDate", procedureDate)
            intent.putExtra("DOS", findViewById<TextView>(R.id.tv_enc_btm_dos).text.toString());
            intent.putExtra("POS", findViewById<TextView>(R.id.tv_enc_btm_pos).text.toString());
            intent.putExtra("FacilityId", facilityId.toString())
            intent.putExtra("PatientName", getIntent().getStringExtra("PatientName"))
            intent.putExtra("patientId", patientId)
            intent.putExtra("PREVIOUS_ACTIVITY", EncountersListActivity::class.java.simpleName)
            // Request code 250 is not checked in onActivityResult; only the result code decides
            // whether the list reloads.
            startActivityForResult(intent,250)
        } else if(button_text == "DIS") {
            val intent = Intent(this, DischargeActivity::class.java)
            intent.putExtra("PREVIOUS_ACTIVITY", EncountersListActivity::class.java.simpleName)
            // FROM_ACTIVITY carries the screen that first opened this list. The discharge screen
            // reopens this activity with PREVIOUS_ACTIVITY set to DischargeActivity, and
            // callEncounterList then relies on fromView.
            intent.putExtra("FROM_ACTIVITY", getIntent().getStringExtra("PREVIOUS_ACTIVITY"))
            if(getIntent().getStringExtra("PREVIOUS_ACTIVITY") == AppointmentDetailsActivity::class.java.simpleName || getIntent().getStringExtra("PREVIOUS_ACTIVITY") == PatientAppointmentsListActivity::class.java.simpleName) {
                intent.putExtra("appointmentId", getIntent().getIntExtra("appointmentId", 0).toString())
                intent.putExtra("dischargeAppointment", "dischargeAppointment")
            } else if(getIntent().getStringExtra("PREVIOUS_ACTIVITY") == AdmissionDetailsActivity::class.java.simpleName) {
                // toInt requires admissionId to hold a whole number; a null admissionId sends a
                // null extra.
                intent.putExtra("admissionId",admissionId?.toInt());
            }

            // These puts change this activity's own launching intent, not the discharge intent.
            // Later getIntent reads in this activity see them, and a null FacilityName or
            // FacilityId becomes the text "null".
            getIntent().putExtra("patientId",patientId)
            getIntent().putExtra("FacilityName",getIntent().getStringExtra("FacilityName").toString())
            getIntent().putExtra("FacilityId",getIntent().getStringExtra("FacilityId").toString())

            startActivity(intent)
        } else {
            // single needs exactly one log button with this text, otherwise it throws. A missing
            // response gives an empty service code.
            val serviceCode = getEncountersLogButtons?.getEncounterLogButtonsData
                ?.single { button_text == it.text }
                ?.serviceCode ?: ""
            addEncounter(serviceCode)
        }
    }

    /**
     * Appointment sources save a procedure code on the appointment; all others add an encounter on
     * the admission. Each path stores its request in a field before calling the method that sends
     * it.
     */
    fun addEncounter(serviceCode: String) {
        if(previousActivity == AppointmentDetailsActivity::class.java.simpleName || previousActivity == PatientAppointmentsListActivity::class.java.simpleName) {
            // The appointment id comes from the int extra, so a source that sends it as a string,
            // or not at all, gives 0.
            val appointmentId: Int = intent.getIntExtra("appointmentId", 0)
            procedureDate = findViewById<TextView>(R.id.tv_enc_btm_dos).text.toString()
            saveAppointmentProcedureCodesRequest = SaveAppointmentProcedureCodesRequest(
                appointmentId,
                serviceCode,
                1,
                "",
                "",
                "",
                procedureDate ?: "",
                ""
            )
            callSaveAppointmentCode()
        } else {
            // The intent's FacilityId is used only when the field is null. For example, a field
            // value of 0 sends "0" and never reads the intent.
            val facilityId = facilityId?.toString()
                ?: if (!this.getIntent().getStringExtra("FacilityId").isNullOrEmpty())
                    this.getIntent().getStringExtra("FacilityId")
                else
                    ""

            procedureDate = findViewById<TextView>(R.id.tv_enc_btm_dos).text.toString();

            // A non-empty admissionId extra replaces the field, overriding a value set in
            // onCreate.
            if (!this.getIntent().getStringExtra("admissionId").isNullOrEmpty())
                admissionId = this.getIntent().getStringExtra("admissionId")
            // toInt on admissionId or facilityId throws if the text is not a whole number, such as
            // an empty string; null admissionId falls back to 0.
            addNewEncounterRequest = AddNewEncounterRequest(
                admissionId?.toInt() ?: 0,
                serviceCode,
                procedureDate ?: "",
                ",",
                "",
                facilityId?.toInt() ?: 0
            )
            callAddEncounter()
        }
    }
}
