/*
 * Shows one admission's details and acts on it. It reads the admission id from the launching
 * intent, asks the presenter for details, fills the screen, and keeps the first record for the
 * edit, discharge, encounter, profile and document screens it opens. Loading details, the standby
 * follow-up and sign-off all pass the same gate: a network check, then a token-expiry check that
 * either calls the presenter or creates a RefreshToken with that action's tag. The presenter
 * answers through the IAdmissionDetailView callbacks, which store fields or show alerts and
 * toasts. Details are fetched again after a successful edit result and when the update broadcast
 * arrives.
 */
package com.fenleza.cariee.admissionDetails

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.addOrEditAdmissionDetails.AddOrEditAdmissionDetails
import com.fenleza.cariee.addOrEditAdmissionDetails.model.EmptyAddOrEditAdmissionDetails
import com.fenleza.cariee.admissionDetails.model.AddNewEncounterFollowUpResponse
import com.fenleza.cariee.admissionDetails.model.AddNewEncounterFollowupModifierFacilityRequest
import com.fenleza.cariee.admissionDetails.model.GetAdmissionDetailsResponse
import com.fenleza.cariee.admissionDetails.model.SignedOffAdmissionRequest
import com.fenleza.cariee.admissionDetails.model.SignedOffAdmissionRequestResponse
import com.fenleza.cariee.discharge.DischargeActivity
import com.fenleza.cariee.documents.DocumentsActivity
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.patientAdmissionsList.PatientAdmissionsListActivity
import com.fenleza.cariee.patientAdmissionsList.model.GetPatientAdmissionsListResponse.PatientAdmissionListResponseData
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import com.fenleza.cariee.reports.adapter.SelectionAdapter
import com.fenleza.cariee.standByPatients.StandByPateintsActivity
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.activity_admission_details.*

class AdmissionDetailsActivity : BaseActivity(), IAdmissionDetailView{
    //presenter object
    var iAdmisssionDetailsPresenter: IAdmisssionDetailsPresenter? = null
    // Last response whose data list was not empty; null until onAdmissionDetailsResponseSuccess
    // stores it. The discharge button reads the first record's ids from here, so pressing it
    // before details load sends nulls.
    var getAdmissionDetailsResponse: GetAdmissionDetailsResponse? = null
    // Provider chosen in the sign-off sheet, set only through getSelectedProviderId. It stays 0 if
    // none was picked, and that 0 then goes into both the sign-off request and the discharge
    // extras.
    var providerId: Int? = 0

    // Admission id kept as a string in whatever form the launching screen passed it. The standby,
    // discharge and sign-off paths parse it with toInt, so it must hold digits by then. It stays
    // "" if onCreate matched no launching screen.
    var admissionId: String? = ""

    //object for send_activity data
    var getPatientAdmissionsListResponseData: PatientAdmissionListResponseData? = null

    // facilityName, patientId and facilityId are copied from the first details record. Until then
    // they keep these initial values, and the buttons that forward them send those values.
    var facilityName: String = ""
    var patientId: String? = ""
    var facilityId: String = ""
    // Set from the launching intent in onCreate; onBackPressed checks it to decide whether to
    // return result 102.
    var previousActivity: String = ""

    // Built by the standby button just before callEncountersFollowUp, which reads it with !!, so
    // it must be assigned before that call runs.
    var addNewEncounterFollowupModifierFacilityRequest: AddNewEncounterFollowupModifierFacilityRequest? = null
    // Holds a SignedOffAdmissionRequest built in the sign-off confirmation just before
    // callSignedOffAdmission, which also reads it with !!.
    var signedOffAdmissionRequestResponse: SignedOffAdmissionRequest? = null

    // Kept as fields so that selectedName can dismiss the sheet that selectProvider opened.
    var bottomSheetDilog: BottomSheetDialog? = null
    var rv_selection: RecyclerView? = null

    override fun getContentLayout(): Int {
        return R.layout.activity_admission_details
    }

    override fun getTitleToShow(): String {
        return "Adm. Details"
    }

    // Payload handed to the edit screen. It is null until details load, so choosing edit before
    // that passes null.
    var emptyAddOrEditAdmissionDetails: EmptyAddOrEditAdmissionDetails? = null

    //menu layout of this screen
    override fun getMenuLayout(): Int {
        return R.menu.admission_details
    }

    // Request code for the edit screen. onActivityResult reloads details only when this code comes
    // back together with AddOrEditAdmissionDetails.UPDATE_RESULT_CODE.
    var EDIT_REQUEST_CODE = 110

    // Matches only the update action and is used with admissionDetRegister below.
    var admissionDetFilter = IntentFilter(CConstants.ACTION_UPDATE_ADMISSION_DET)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter gets this as both its context and its view, so its answers arrive in the
        // on...Success and on...Failure methods below.
        iAdmisssionDetailsPresenter = AdmisssionDetailsPresenterImpl(this, this)

        //get data from previous activity
        var previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY")
        // The branch is chosen by the launching screen's class name, and each branch reads the
        // admission id from a different extra and type. If no branch matches, no details request
        // is made here and admissionId stays "".
        if (previousActivity == PatientListActivity::class.java.simpleName) {
            this.previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            // From the patient list and standby screens the admission id arrives in the
            // "facilityId" extra. The !! throws if that extra is absent.
            this.admissionId = intent.getStringExtra("facilityId")!!
            //1.call adm details
            callAdmissionDetails()
        } else if (previousActivity == StandByPateintsActivity::class.java.simpleName) {
            this.previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            this.admissionId = intent.getStringExtra("facilityId")!!
            //1.call adm details
            callAdmissionDetails()
        } else if (previousActivity == DischargeActivity::class.java.simpleName) {
            this.previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            // The discharge screen passes an Int; a missing extra becomes 0, so admissionId
            // becomes "0".
            this.admissionId = intent.getIntExtra("admissionId", 0).toString()
            //1.call adm details
            callAdmissionDetails()
        } else if (previousActivity == AddOrEditAdmissionDetails::class.java.simpleName) {
            this.previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            // This can be null here, in which case callAdmissionDetails sends "".
            this.admissionId = intent.getStringExtra("admissionId")
            //1.call adm details
            callAdmissionDetails()
        } else if (previousActivity == PatientAdmissionsListActivity::class.java.simpleName) {
            this.previousActivity = intent.getStringExtra("PREVIOUS_ACTIVITY") ?: ""
            // The non-null cast throws if the serialized record is missing or is of another type.
            this.getPatientAdmissionsListResponseData = intent.getSerializableExtra("getPatientAdmissionsListResponseData") as PatientAdmissionListResponseData
            this.admissionId = getPatientAdmissionsListResponseData?.carieeAdmitionId.toString()
            //1.call adm details
            callAdmissionDetails()
        }

        // Forwards values taken from the loaded details; before details load, patientId,
        // facilityName and facilityId are all "".
        tv_admis_dtl_encounters.setOnClickListener {
            val encounterListActivity = Intent(applicationContext, EncountersListActivity::class.java)

            encounterListActivity.putExtra("patientId", patientId)
            encounterListActivity.putExtra("patientName", tv_admis_dtl_name.text.toString())
            encounterListActivity.putExtra("FacilityName", facilityName)
            encounterListActivity.putExtra("FacilityId", facilityId)
            encounterListActivity.putExtra("admissionId", admissionId)
            encounterListActivity.putExtra("PREVIOUS_ACTIVITY", AdmissionDetailsActivity::class.java.simpleName)
            startActivity(encounterListActivity)

        }

        tv_admis_dtl_profile.setOnClickListener {

            val patientProfileActivity = Intent(this, PatientProfileActivity::class.java)
            patientProfileActivity.putExtra("patientId", patientId)
            patientProfileActivity.putExtra("PREVIOUS_ACTIVITY", AdmissionDetailsActivity::class.java.simpleName)
            startActivity(patientProfileActivity)

        }

        // Request code 147 is not handled in onActivityResult, so coming back from discharge does
        // not reload the details by itself.
        tv_admis_dtl_discharge.setOnClickListener {
            val dischargeActivity = Intent(this, DischargeActivity::class.java)

            // This tests the launching intent, not this.previousActivity. From the admissions list
            // it passes admissionId as an Int and the provider picked for sign-off, which is 0 if
            // none was picked. Otherwise both ids come from the loaded response and are null
            // before it loads.
            if (intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAdmissionsListActivity::class.java.simpleName) {

                // toInt throws on a non-numeric id; for example "42" is sent as the Int 42.
                dischargeActivity.putExtra("admissionId", admissionId?.toInt())
                dischargeActivity.putExtra("providerId", providerId)
                dischargeActivity.putExtra("PREVIOUS_ACTIVITY", AdmissionDetailsActivity::class.java.simpleName)
            }
            else {
                dischargeActivity.putExtra("admissionId", getAdmissionDetailsResponse?.getAdmissionDetailsResponseData?.get(0)?.admId)
                dischargeActivity.putExtra("providerId", getAdmissionDetailsResponse?.getAdmissionDetailsResponseData?.get(0)?.serviceProviderId)
                dischargeActivity.putExtra("PREVIOUS_ACTIVITY", AdmissionDetailsActivity::class.java.simpleName)
            }
            startActivityForResult(dischargeActivity, 147)

        }

        // Sign-off opens the provider sheet first; the request is sent only after the confirmation
        // in selectedName.
        tv_admis_dtl_signOff.setOnClickListener {
            selectProvider()
        }

        tv_admis_dtl_doc.setOnClickListener {
            val docActivity = Intent(this, DocumentsActivity::class.java)
            docActivity.putExtra("patientId", patientId)
            docActivity.putExtra("PREVIOUS_ACTIVITY", AdmissionDetailsActivity::class.java.simpleName)
            startActivity(docActivity)
        }

        tv_admis_dtl_standby.setOnClickListener {
            // The admission id is parsed with toInt, which throws on a non-numeric string. A
            // facilityId that is not numeric is sent as 0, like a missing admission id. facilityId
            // starts as "" and only gets a value once details have loaded.
            addNewEncounterFollowupModifierFacilityRequest = AddNewEncounterFollowupModifierFacilityRequest(
                admissionId?.toInt() ?: 0,
                "SGOFF",
                CConstants.PROVIDER_DATE,
                "",
                "",
                1,
                "",
                "",
                facilityId.toIntOrNull() ?: 0
            )
            // Runs only after the request field above has been assigned, which the !! inside this
            // call depends on.
            callEncountersFollowUp()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The edit screen gets the admission id and the payload from the last details, and its
        // result comes back to onActivityResult under EDIT_REQUEST_CODE.
        if (item.itemId == R.id.admis_del_edit) {
            val intentUpdateAdm = Intent(context, AddOrEditAdmissionDetails::class.java)
            intentUpdateAdm.putExtra("PREVIOUS_ACTIVITY", AdmissionDetailsActivity::class.java.simpleName)
            intentUpdateAdm.putExtra("admissionId", admissionId)
            intentUpdateAdm.putExtra("editAdmissionDetails", emptyAddOrEditAdmissionDetails)
            startActivityForResult(intentUpdateAdm, EDIT_REQUEST_CODE)
        }
        // Every item, including edit, still falls through to the base handler.
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other code or result, such as discharge's 147 or an edit closed without the update
        // code, is ignored.
        if (requestCode == EDIT_REQUEST_CODE && resultCode == AddOrEditAdmissionDetails.UPDATE_RESULT_CODE) {
            callAdmissionDetails()
        }
    }

    // This gate is shared with the two call methods below. Both times are parsed with the same
    // pattern and the !! throws if parsing gives null. The presenter is called only when
    // DateConvert reports more than 2 minutes between now and the token expiry.
    override fun callAdmissionDetails() {
        // If checkNetwork returns false, nothing more happens here.
        if (UiUtils.checkNetwork(this, "ADMISSION_DETAILS")) {
            UiUtils.dialog?.dismiss()
            //get Current Date
            val currDate =
                DateConvert.convertStringToDate(DateConvert.CurrDateAndTime, "yyyy-MM-dd hh:mm:ss a")!!.time
            //get Expire Time
            val logInTime =
                DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a")!!.time
            //check whether the token is expired or not
            if (DateConvert.dateTimeDifference(currDate, logInTime, DateConvert.TimeDifference.MINUTE) > 2) {

                UiUtils.dialog?.dismiss()

                //if not expired call Admission Details api
                iAdmisssionDetailsPresenter?.callAdmissionDetails(admissionId ?: "")
            } else {
                // With 2 minutes or less left, a RefreshToken is created with the same tag used
                // for the network check, instead of calling the presenter.
                RefreshToken("ADMISSION_DETAILS", this)
            }
        }
    }

    // Same gate as callAdmissionDetails, under the tag "ADD_NEW_ENCOUNTER_FOLLOWUP".
    override fun callEncountersFollowUp() {
        if (UiUtils.checkNetwork(this, "ADD_NEW_ENCOUNTER_FOLLOWUP")) {
            UiUtils.dialog?.dismiss()
            //get Current Date
            val currDate =
                DateConvert.convertStringToDate(DateConvert.CurrDateAndTime, "yyyy-MM-dd hh:mm:ss a")!!.time
            //get Expire Time
            val logInTime =
                DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a")!!.time
            //check whether the token is expired or not
            if (DateConvert.dateTimeDifference(currDate, logInTime, DateConvert.TimeDifference.MINUTE) > 2) {

                UiUtils.dialog?.dismiss()

                //if not expired call Add New Encounter Follow Up api
                iAdmisssionDetailsPresenter?.callAddNewEncounterFollowUp(addNewEncounterFollowupModifierFacilityRequest!!)
            } else {
                RefreshToken("ADD_NEW_ENCOUNTER_FOLLOWUP", this)
            }
        }

    }

    // Same gate under the tag "SIGNED_OFF_ADMISSION"; signedOffAdmissionRequestResponse must
    // already be set.
    override fun callSignedOffAdmission() {
        if (UiUtils.checkNetwork(this, "SIGNED_OFF_ADMISSION")) {
            UiUtils.dialog?.dismiss()
            //get Current Date
            val currDate =
                DateConvert.convertStringToDate(DateConvert.CurrDateAndTime, "yyyy-MM-dd hh:mm:ss a")!!.time
            //get Expire Time
            val logInTime =
                DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a")!!.time
            //check whether the token is expired or not
            if (DateConvert.dateTimeDifference(currDate, logInTime, DateConvert.TimeDifference.MINUTE) > 2) {

                UiUtils.dialog?.dismiss()

                //if not expired call Signed Off Admission api
                iAdmisssionDetailsPresenter?.callSignedOffAdmissionRequest(signedOffAdmissionRequestResponse!!)
            } else {
                RefreshToken("SIGNED_OFF_ADMISSION", this)
            }
        }
    }

    override fun onAdmissionDetailsResponseSuccess(getAdmissionDetailsResponse: GetAdmissionDetailsResponse) {
        try {
            // This probe makes get(0) throw on an empty list, and the catch returns before
            // anything is stored, so an empty result leaves the screen and fields unchanged. A
            // null list does not throw; the ?. calls then give null and every field below falls
            // back to "" or 0.
            var data = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)
        } catch (e: Exception) {
            return
        }
        // Stored only after the probe passes, so this field never holds a response with an empty
        // list.
        this.getAdmissionDetailsResponse = getAdmissionDetailsResponse

        // The header shows "Last, First"; for example lastName "Lee" with a null firstName gives
        // "Lee, ".
        this.tv_admis_dtl_name.text = "${getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.lastName ?: ""}, ${getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.firstName ?: ""}"
        this.tv_admis_dtl_dob.text = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.dob ?: ""
        this.tv_admis_dtl_fac.text = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.facilityName ?: ""
        this.facilityName = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.facilityName ?: ""
        // toString on a missing id gives the text "null", which the standby handler's toIntOrNull
        // turns into 0; an id of 7 becomes "7".
        this.facilityId = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.facilityId.toString()
        this.tv_admis_dtl_loc.text = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.location ?: ""
        this.tv_admis_dtl_adm_type.text = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.admissionStatus ?: ""
        this.tv_admis_dtl_pro.text = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.providerName ?: ""
        this.tv_admis_dtl_adm_date.text = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.admissionDate ?: ""
        this.tv_admis_dtl_pro_date.text = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.admissionDate ?: ""
        this.tv_admis_dtl_status.text = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.admissionStatus ?: ""
        this.tv_admis_dtl_notes.text = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.admissionNotes ?: ""
        // A null patientId likewise becomes the text "null", which is then forwarded to the
        // encounters, profile and documents screens.
        this.patientId = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.patientId.toString()

        // The edit payload writes the name as "First  Last", with two spaces and in the reverse
        // order of the header; missing numbers become 0.
        emptyAddOrEditAdmissionDetails = EmptyAddOrEditAdmissionDetails(
            admissionDate = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.admissionDate ?: "",
            admissionNotes = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.admissionNotes ?: "",
            facilityName = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.facilityName ?: "",
            facilityId = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.facilityId ?: 0,
            patientId = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.patientId ?: 0,
            patientName = "${getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.firstName 
                ?: ""}  ${getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.lastName 
                ?: ""}",
            providerName = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.providerName ?: "",
            providerID = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.providerId ?: 0,
            admissionID = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.admId ?: 0,
            location = getAdmissionDetailsResponse.getAdmissionDetailsResponseData?.get(0)?.location ?: ""
        )
    }

    // Each failure callback shows an alert with the presenter's reason plus a fixed line, and none
    // of them changes stored state.
    override fun onAdmissionDetailsFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Alert", "#B00020", true,
            "$reason\n Failed To Get Admission Details.", "Ok", this
        )
    }

    // On success the response's errorDescription is shown as a toast; toString turns a null value
    // into the text "null".
    override fun onAddNewEncounterFollowUpSuccess(addNewEncounterFollowUpResponse: AddNewEncounterFollowUpResponse) {
        UiUtils.centerToast(addNewEncounterFollowUpResponse.errorDescription.toString(), this)
    }

    override fun onAddNewEncounterFollowUpFailure(reason: String) {
        UiUtils.showAdvanceAlert("Alert", "#B00020", true, reason, "Ok", this)
    }

    // Works the same way as the follow-up success above, but for the sign-off response.
    override fun onSignedOffAdmissionSuccess(signedOffAdmissionRequestResponse: SignedOffAdmissionRequestResponse) {
        UiUtils.centerToast(signedOffAdmissionRequestResponse.errorDescription.toString(), this)
    }

    override fun onSignedOffAdmissionFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error", "#B00020", true,
            "$reason \n Failed To Signed Off Admission.", "Ok", this
        )
    }

    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error", "#B00020", true, "$reason \n Response Failed.",
            "Ok", this
        )
    }

    // A new sheet is built on each call and replaces the field, so selectedName dismisses the
    // latest one.
    private fun selectProvider() {
        val view = layoutInflater.inflate(R.layout.selection_list_view, null)
        bottomSheetDilog = BottomSheetDialog(this)
        bottomSheetDilog!!.setContentView(view)
        rv_selection = view.findViewById(com.fenleza.teleHealth.R.id.rv_reports_selection)

        val select_type_text = "Provider"

        //set the title
        view.findViewById<TextView>(R.id.tv_sel_list_sldType).text =
            "Please Select a $select_type_text to Sign Off"
        // selectedName acts only when its type argument equals this same "Provider" string.
        rv_selection?.adapter = SelectionAdapter(this, select_type_text)
        //click cancel to dismiss the bottom sheet dialog
        view.findViewById<TextView>(R.id.tv_sel_list_cancel).setOnClickListener {
            bottomSheetDilog?.dismiss()
        }
        //show the bottom sheet dialog
        bottomSheetDilog!!.show()
    }

    // Only the type "Provider" opens a Yes/No confirmation; any other type just closes the sheet.
    // On Yes, the request uses providerId as stored by getSelectedProviderId, which is 0 if it was
    // never set, and admissionId parsed with toInt, which throws if it is not numeric. No does
    // nothing.
    fun selectedName(name: String, selectedType: String) {
        if (selectedType == "Provider") {
            UiUtils.showAdvanceAlertWithTwoBtns(
                "",
                "",
                false,
                "Do you want to sign off to $name",
                "Yes",
                "No",
                this,
                { _ ->
                    this.signedOffAdmissionRequestResponse = SignedOffAdmissionRequest(
                        assignedToProviderID = providerId ?: 0,
                        admissionId = admissionId?.toInt() ?: 0
                    )
                    // Sent only after the request field has been assigned just above.
                    callSignedOffAdmission()
                },
                { _ ->

                }
            )
        }
        // The sheet closes at once, before the confirmation is answered.
        bottomSheetDilog?.dismiss()
    }

    //access id of selected provider
    fun getSelectedProviderId(providerId: Int) {
        // Overwritten on each pick; when the screen was launched from the admissions list, the
        // discharge extras also use this value.
        this.providerId = providerId
    }

    override fun onBackPressed() {
        // Result 102 is returned and the screen finishes only when the edit screen launched it;
        // otherwise back behaves as usual.
        if (this.previousActivity == AddOrEditAdmissionDetails::class.java.simpleName) {
            this.setResult(102)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(admissionDetRegister, admissionDetFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(admissionDetRegister)
    }

    // On the update action, reloads details through the same gated callAdmissionDetails, so the
    // network and token checks still apply.
    val admissionDetRegister = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == CConstants.ACTION_UPDATE_ADMISSION_DET) {
                callAdmissionDetails()
            }
        }
    }
}
