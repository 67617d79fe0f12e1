/*
 * Lets a user create a new patient admission or update an existing one. The mode comes from the
 * "PREVIOUS_ACTIVITY" extra. Coming from AdmissionDetailsActivity, the form is prefilled from a
 * serialized EmptyAddOrEditAdmissionDetails and saves as an update. Coming from AddPatientActivity
 * or PatientAdmissionsListActivity, it starts with today's date and the stored provider, and saves
 * as a new admission. Saving builds a request into a field; callAddNewAdmission or
 * callUpdateAdmission then checks the network and token expiry before passing that request to the
 * presenter, which answers through the view callbacks. The facility and provider pickers store
 * their choice through selectedName and the getSelected…Id setters, and the save step reads those
 * values back.
 */
package com.fenleza.cariee.addOrEditAdmissionDetails

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.ReturnIt
import com.fenleza.cariee.addOrEditAdmissionDetails.model.AddNewAdmissionRequest
import com.fenleza.cariee.addOrEditAdmissionDetails.model.AddNewAdmissionResponse
import com.fenleza.cariee.addOrEditAdmissionDetails.model.EmptyAddOrEditAdmissionDetails
import com.fenleza.cariee.addOrEditAdmissionDetails.model.UpdateAdmissionRequest
import com.fenleza.cariee.addOrEditAdmissionDetails.model.UpdateAdmissionResponse
import com.fenleza.cariee.addPatient.AddPatientActivity
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.patientAdmissionsList.PatientAdmissionsListActivity
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import com.fenleza.cariee.patientProfile.model.GetPatientProfileResponse
import com.fenleza.cariee.reports.adapter.SelectionAdapter
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.DateTimeUtil
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.ScreenUtils
import com.fenleza.cariee.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.activity_add_or_edit_admission_details.*
import kotlinx.android.synthetic.main.app_bar_base.*
import kotlinx.android.synthetic.main.selection_list_view.view.*

class AddOrEditAdmissionDetails : BaseActivity(), IAddOrEditAdmissionView {

    // Kept as a field so that selectedName can dismiss the sheet that setOnClickView opened.
    var bottomSheetDilog: BottomSheetDialog? = null
    var rv_selection: RecyclerView? = null
    // The ids start at 0 and are filled from the intent in onCreate or by the picker setters; a
    // null becomes 0 when a request is built.
    var facilityId: Int? = 0
    var providerId: Int? = 0
    var patientId: Int? = 0
    var admissionId: Int?=0
    var facilityid: String? = ""
    var iAddOrEditAdmissionPresenter: IAddOrEditAdmissionPresenter? = null
    var emptyAddOrEditAdmissionDetails: EmptyAddOrEditAdmissionDetails? = null
    var patientProfileResponse: GetPatientProfileResponse? = null
    // Each request is assigned in onOptionsItemSelected just before its call method runs, because
    // the call methods dereference it with !!.
    var addNewAdmissionRequest: AddNewAdmissionRequest? = null
    var updateAdmissionRequest: UpdateAdmissionRequest? = null
    // Holds the caller's simple class name; it decides the prefill branch, and the save path reads
    // the same extra again.
    var PREVIOUS_ACTIVITY: String = ""

    companion object {
        /**
         * Result code returned to the caller once an update is confirmed.
         */
        var UPDATE_RESULT_CODE = 115
    }


    override fun getContentLayout()
            = R.layout.activity_add_or_edit_admission_details


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In non-Cariee builds the navigation icon and drawer are removed, and the alternate
        // toolbar is shown with a blank title.
        if (!ReturnIt.isCariee()) {
            toolbar.navigationIcon = null
            drawerLayout = null
            rl_tele_toolbar.visibility = View.VISIBLE
            tv_toolbar_title.text = ""
        }
        iAddOrEditAdmissionPresenter =
            AddOrEditAdmissionDetailsPresenterImp(
                this,
                this
            )
        // A missing extra becomes an empty string, which matches no branch, so the fields keep
        // their defaults of 0 and the layout text.
        PREVIOUS_ACTIVITY = intent.getStringExtra("PREVIOUS_ACTIVITY")?:""
        if (PREVIOUS_ACTIVITY == AdmissionDetailsActivity::class.java.simpleName) {
            // This is a hard cast, so it throws if the extra is missing or of another type, unlike
            // the safe cast used in the admissions-list branch.
            emptyAddOrEditAdmissionDetails = intent.getSerializableExtra("editAdmissionDetails") as EmptyAddOrEditAdmissionDetails
            admissionId =emptyAddOrEditAdmissionDetails?.admissionID
            patientId =emptyAddOrEditAdmissionDetails?.patientId
            facilityId =emptyAddOrEditAdmissionDetails?.facilityId
            providerId=emptyAddOrEditAdmissionDetails?.providerID
            facilityid = intent.getStringExtra("admissionid")
            //Admission Details
            tv_ed_admis_dtl_name.text = emptyAddOrEditAdmissionDetails?.patientName
            // The stored date is parsed as MM-dd-yyyy and shown as EEE dd MMM yyyy, the same
            // pattern the date picker writes.
            tv_ed_admis_dtl_adm_date.text = DateConvert.convertStringToDate(emptyAddOrEditAdmissionDetails?.admissionDate?:"","MM-dd-yyyy","EEE dd MMM yyyy")
            tv_ed_admis_dtl_fac.text = emptyAddOrEditAdmissionDetails?.facilityName
            tv_ed_admis_dtl_loc.setText(emptyAddOrEditAdmissionDetails?.location)
            // The ICD code field is cleared in edit mode rather than filled from the stored
            // admission.
            tv_ed_admis_dtl_icdCode.setText("")
            tv_ed_admis_dtl_pro.text = emptyAddOrEditAdmissionDetails?.providerName
            tv_ed_admis_dtl_notes.setText(emptyAddOrEditAdmissionDetails?.admissionNotes)
        }else if ( PREVIOUS_ACTIVITY == AddPatientActivity::class.java.simpleName){
            // An empty or missing patientId extra gives 0; a non-numeric string makes toInt throw
            // NumberFormatException.
            patientId = if (intent.getStringExtra("patientId")?.isNotEmpty() == true){
                intent.getStringExtra("patientId")?.toInt()
            }else 0
            // The provider defaults to the globally held provider id and name.
            providerId  = CConstants.PROVIDER_ID
            tv_ed_admis_dtl_name.text = intent.getStringExtra("patientName")?:""
            tv_ed_admis_dtl_adm_date.text = DateConvert.convertStringToDate(DateTimeUtil.getTodayDate(),"MM-dd-yyyy","EEE dd MMM yyyy")
            // This placeholder also serves as the "no facility picked" marker checked in
            // onOptionsItemSelected, so the two strings must stay identical.
            tv_ed_admis_dtl_fac.text = ("Select A Facility")
            tv_ed_admis_dtl_pro.text = CConstants.PROVIDER_NAME
        }else if (PREVIOUS_ACTIVITY == PatientAdmissionsListActivity::class.java.simpleName){
            patientProfileResponse =intent.getSerializableExtra("getPatientProfileResponse") as? GetPatientProfileResponse
            // Only the first profile entry is used; get(0) throws if the list is present but
            // empty.
            patientId = patientProfileResponse?.getPatientProfileResponseData?.get(0)?.patientId ?: 0
            providerId = CConstants.PROVIDER_ID
            // Rendered as "Last, First"; a null last name prints the text null because of
            // toString().
            tv_ed_admis_dtl_name.text = "${patientProfileResponse?.getPatientProfileResponseData?.get(0)?.lastName.toString()}, ${patientProfileResponse?.getPatientProfileResponseData?.get(0)?.firstName}"
            tv_ed_admis_dtl_adm_date.text = DateConvert.convertStringToDate(DateTimeUtil.getTodayDate(),"MM-dd-yyyy","EEE dd MMM yyyy")
            tv_ed_admis_dtl_fac.text = ("Select A Facility")
            // With no stored provider name the label shows a placeholder, while providerId still
            // holds CConstants.PROVIDER_ID.
            if (CConstants.PROVIDER_NAME.isEmpty()){
                tv_ed_admis_dtl_pro.text ="Select A Provider"
            }else{
                tv_ed_admis_dtl_pro.text = CConstants.PROVIDER_NAME
            }

        }
        tv_ed_admis_dtl_adm_date.setOnClickListener {
            // The picker writes straight into the label, and that label text is what goes into the
            // request as the admission date.
            UiUtils.datePicker(this,tv_ed_admis_dtl_adm_date,true,true,true,true,"EEE dd MMM yyyy","EEE dd MMM yyyy")
        }

        tv_ed_admis_dtl_fac.setOnClickListener {
            // The sheet opens only when the global list is non-null and non-empty; otherwise an
            // alert is shown.
            if (CConstants.allFacilities != null && CConstants.allFacilities!!.isNotEmpty()){
                setOnClickView(tv_ed_admis_dtl_fac)
            }else{
                UiUtils.showAdvanceAlert("",0,false, R.color.black,"No Facilities available","OK",this@AddOrEditAdmissionDetails) {}
            }
        }

        tv_ed_admis_dtl_pro.setOnClickListener {
            if (CConstants.allProviders != null && CConstants.allProviders!!.isNotEmpty()){
                setOnClickView(tv_ed_admis_dtl_pro)
            }else{
                UiUtils.showAdvanceAlert("",0,false, R.color.black,"No Providers available","OK",this@AddOrEditAdmissionDetails) {}
            }
        }

        ScreenUtils.hideKeyboard(this)
        ScreenUtils.hideKeyboard(this,ll_add_ed_adm_dtls)
        // The text fields start non-focusable so the keyboard stays down when the screen opens;
        // the touch listeners below turn focus back on at the first touch.
        tv_ed_admis_dtl_loc.isFocusableInTouchMode = false
        tv_ed_admis_dtl_loc.isFocusable = false
        tv_ed_admis_dtl_icdCode.isFocusableInTouchMode = false
        tv_ed_admis_dtl_icdCode.isFocusable = false
        tv_ed_admis_dtl_notes.isFocusable = false
        tv_ed_admis_dtl_notes.isFocusable = false
        tv_ed_admis_dtl_loc.setOnTouchListener { view, event ->
            tv_ed_admis_dtl_loc.isFocusableInTouchMode = true
            tv_ed_admis_dtl_loc.isFocusable = true
            // The event is forwarded so that normal editing, such as cursor placement, still runs;
            // true is returned only if the view is null.
            view?.onTouchEvent(event) ?: true
        }
        tv_ed_admis_dtl_icdCode.setOnTouchListener { view, event ->
            tv_ed_admis_dtl_icdCode.isFocusableInTouchMode = true
            tv_ed_admis_dtl_icdCode.isFocusable = true
            view?.onTouchEvent(event) ?: true
        }
        tv_ed_admis_dtl_notes.setOnTouchListener { view, event ->
            tv_ed_admis_dtl_notes.isFocusableInTouchMode = true
            tv_ed_admis_dtl_notes.isFocusable = true
            view?.onTouchEvent(event) ?: true
        }
    }

    // The title follows the same mode test; any caller other than the three known screens gets
    // "Edit Admission".
    override fun getTitleToShow(): String {
        return if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AddPatientActivity::class.java.simpleName ||
            intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAdmissionsListActivity::class.java.simpleName){
            "Create New Admission"
        }else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AdmissionDetailsActivity::class.java.simpleName){
            "Update Admission"
        } else {
            "Edit Admission"
        }
    }

    // The new-admission menu is used for the two create callers and the update menu otherwise;
    // non-Cariee builds get -1 in place of a menu resource.
    override fun getMenuLayout(): Int {
        return if (ReturnIt.isCariee()) {
            if (
                intent.getStringExtra("PREVIOUS_ACTIVITY") == AddPatientActivity::class.java.simpleName ||
                intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAdmissionsListActivity::class.java.simpleName ){
                R.menu.add_new_admission

            }else{
                R.menu.add_or_update_admission_details
            }
        }else {
            -1
        }
    }

    // The request is sent only when dateTimeDifference between now and the token expiry, in
    // minutes, is above 2. For example, a difference of 5 sends it, while 2 or less calls
    // RefreshToken with the same tag. Both times are parsed as "yyyy-MM-dd hh:mm:ss a", and a
    // failed parse makes !! throw.
    override fun callAddNewAdmission() {
        if (UiUtils.checkNetwork(this@AddOrEditAdmissionDetails,"ADD_NEW_ADMISSION")){
            UiUtils.dialog?.dismiss()
            if(DateConvert.dateTimeDifference(DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(),"yyyy-MM-dd hh:mm:ss a")?.time!!,DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this@AddOrEditAdmissionDetails),"yyyy-MM-dd hh:mm:ss a")?.time!!,DateConvert.TimeDifference.MINUTE) > 2 ) {
                UiUtils.dialog?.dismiss()
                iAddOrEditAdmissionPresenter?.callAddAdmission(addNewAdmissionRequest!!)
            }else{
                RefreshToken("ADD_NEW_ADMISSION",this@AddOrEditAdmissionDetails)
            }
        }
    }

    // Mirrors callAddNewAdmission, using the UPDATE_ADMISSION tag and the update request.
    override fun callUpdateAdmission() {
        if (UiUtils.checkNetwork(this@AddOrEditAdmissionDetails,"UPDATE_ADMISSION")){
            UiUtils.dialog?.dismiss()
            if(DateConvert.dateTimeDifference(DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(),"yyyy-MM-dd hh:mm:ss a")?.time!!,DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this@AddOrEditAdmissionDetails),"yyyy-MM-dd hh:mm:ss a")?.time!!,DateConvert.TimeDifference.MINUTE) > 2 ) {
                UiUtils.dialog?.dismiss()
                iAddOrEditAdmissionPresenter?.callUpdateAdmission(updateAdmissionRequest!!)
            }else{
                RefreshToken("UPDATE_ADMISSION",this@AddOrEditAdmissionDetails)
            }
        }
    }

    // Only the menu id belonging to the current mode acts. Either path refuses to save while the
    // facility label still shows its placeholder, then falls through to the base handler.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AddPatientActivity::class.java.simpleName ||
            intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientAdmissionsListActivity::class.java.simpleName ){
            if (id == R.id.admis_new_save) {
                if (tv_ed_admis_dtl_fac.text == "Select A Facility"){
                    UiUtils.showAdvanceAlert("","",false, "Invalid Faility. Please select a facility.","Ok",this)
                }else {
                    ScreenUtils.hideKeyboard(this, ll_add_ed_adm_dtls)
                        // The fields are captured from the labels at the moment of saving, so a
                        // later edit needs another save.
                        addNewAdmissionRequest = AddNewAdmissionRequest(
                            patientId ?: 0,
                            providerId ?: 0,
                            facilityId ?: 0,
                            tv_ed_admis_dtl_loc.text.toString(),
                            tv_ed_admis_dtl_adm_date.text.toString(),
                            tv_ed_admis_dtl_icdCode.text.toString(),
                            tv_ed_admis_dtl_notes.text.toString()
                        )

                    callAddNewAdmission()
                }
            }
        }else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == AdmissionDetailsActivity::class.java.simpleName){
            if (id == R.id.admis_update) {
                if (tv_ed_admis_dtl_fac.text == "Select A Facility"){
                    UiUtils.showAdvanceAlert("","",false, "Invalid Faility. Please select a facility.","Ok",this)
                }else {
                    ScreenUtils.hideKeyboard(this, ll_add_ed_adm_dtls)
                    // Same capture as for a new admission, plus admissionId so the backend can
                    // tell which record to change.
                    updateAdmissionRequest = UpdateAdmissionRequest(
                        admissionId?:0,
                        patientId ?: 0,
                        providerId ?: 0,
                        facilityId ?: 0,
                        tv_ed_admis_dtl_loc.text.toString(),
                        tv_ed_admis_dtl_adm_date.text.toString(),
                        tv_ed_admis_dtl_icdCode.text.toString(),
                        tv_ed_admis_dtl_notes.text.toString()
                    )
                    callUpdateAdmission()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Shared patient and admission data is refreshed before the result is shown. "SUCCESS" is
    // matched case-sensitively and "WARNING" case-insensitively; any other type shows nothing.
    override fun onSuccessAddNewAdmission(addNewAdmissionResponse: AddNewAdmissionResponse) {
        CConstants.updatePatientListAndAdmissionDet(applicationContext)
        val errorDescription = addNewAdmissionResponse.errorDescription
        val errorType = addNewAdmissionResponse.errorType
        if (errorType.equals("SUCCESS",false)) {
            UiUtils.showAdvanceAlertWithThreeBtns(false, "", R.color.red, false,
                "$errorDescription Would to like bill an Encounter?", "NO", "Home", "Yes", this,
                {
                    // Opens admission details for the new id carried in otherData, with request
                    // code 250, which onActivityResult watches for.
                    val intent = Intent(this, AdmissionDetailsActivity::class.java)
                    intent.putExtra("PREVIOUS_ACTIVITY", AddOrEditAdmissionDetails::class.java.simpleName)
                    intent.putExtra("admissionId", addNewAdmissionResponse.otherData?:"")
                    startActivityForResult(intent, 250)
                },
                {   val intent = Intent(this, PatientListActivity::class.java)
                    intent.putExtra("PREVIOUS_ACTIVITY", PatientProfileActivity::class.java.simpleName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                },
                {
                    // Goes on to encounter billing with the new admission id and the patient and
                    // facility shown on this form.
                    val intent = Intent(this, EncountersListActivity::class.java)
                    intent.putExtra("PREVIOUS_ACTIVITY", AddOrEditAdmissionDetails::class.java.simpleName)
                    intent.putExtra("admissionId", addNewAdmissionResponse.otherData?:"")
                    intent.putExtra("patientId", patientId?:0)
                    intent.putExtra("patientName", tv_ed_admis_dtl_name.text.toString())
                    intent.putExtra("facilityName", tv_ed_admis_dtl_fac.text.toString())
                    intent.putExtra("FacilityId",facilityId)
                    startActivity(intent)
                    finish()
                    }
            )
        } else if (addNewAdmissionResponse.errorType.equals("WARNING",true)) {
            // The warning dialog appears only when resultData equals 1; other values leave the
            // screen unchanged.
            if (addNewAdmissionResponse.resultData != null && addNewAdmissionResponse.resultData == 1) {
                UiUtils.showAdvanceAlertWithTwoBtns("", "", false, "${errorDescription} , to see the Admission Details press YES", "Home", "YES",this,
                    {   val intent = Intent(this, PatientListActivity::class.java)
                        intent.putExtra("PREVIOUS_ACTIVITY", PatientProfileActivity::class.java.simpleName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    },
                    {  val intent= Intent(this,AdmissionDetailsActivity::class.java)
                        intent.putExtra("PREVIOUS_ACTIVITY", AddOrEditAdmissionDetails::class.java.simpleName)
                        intent.putExtra("admissionId", addNewAdmissionResponse.otherData?:"")
                        startActivity(intent)
                        finish()
                    })
            }
        }
    }

    // Confirming the alert returns UPDATE_RESULT_CODE with the admission id as a string; a null id
    // would be sent as "null".
    override fun onSuccessUpdateAdmission(updateAdmissionResponse: UpdateAdmissionResponse) {
        CConstants.updatePatientListAndAdmissionDet(applicationContext)
        UiUtils.showAdvanceAlertAction("", "", false, "${updateAdmissionResponse.errorDescription}", "Ok",this){
            val intent= Intent(this,AdmissionDetailsActivity::class.java)
            intent.putExtra("PREVIOUS_ACTIVITY", AddOrEditAdmissionDetails::class.java.simpleName)
            intent.putExtra("admissionId",admissionId.toString())
            setResult(UPDATE_RESULT_CODE,intent)
            finish()
        }
    }

    // The reason text is dropped, and a fixed message is shown instead.
    override fun onFailureAddNewAdmission(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Failure TO Add New Admission","Ok",this)
    }

    override fun onFailureUpdateAdmission(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Failure To Update Admission","Ok",this)
    }

    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Response Failed","Ok",this)
    }

    // A new sheet is inflated on each tap. The "Provider" or "Facility" string given to the
    // adapter is the same key that selectedName switches on.
    fun setOnClickView(selectedId: TextView) {
        val view = layoutInflater.inflate(R.layout.selection_list_view, null)
        bottomSheetDilog = BottomSheetDialog(this)
        bottomSheetDilog?.setContentView(view)
        rv_selection = view.findViewById(com.fenleza.teleHealth.R.id.rv_reports_selection)
        if (selectedId == tv_ed_admis_dtl_pro) {
            view.tv_sel_list_sldType.text = "Select A Provider"
            rv_selection?.adapter=
                SelectionAdapter(
                    this@AddOrEditAdmissionDetails,
                    "Provider"
                )
        } else if (selectedId == tv_ed_admis_dtl_fac) {
            view.tv_sel_list_sldType.text = "Select A Facility"
            rv_selection?.adapter =
                SelectionAdapter(
                    this@AddOrEditAdmissionDetails,
                    "Facility"
                )
        }

        view.tv_sel_list_cancel.setOnClickListener { bottomSheetDilog?.dismiss() }
        bottomSheetDilog?.show()

    }

    // An unrecognised type changes neither label but still closes the sheet.
    fun selectedName(name: String, selectedType: String) {
        when ( selectedType) {
            "Provider" -> {
                tv_ed_admis_dtl_pro.text = name
            }
            "Facility" -> {
                tv_ed_admis_dtl_fac.text = name
            }
        }
        bottomSheetDilog?.dismiss()
    }

    // The id is kept apart from the label text; the request reads this field, not the label.
    fun getSelectedProviderId(providerId: Int) {
        this.providerId = providerId
    }

    fun getSelectedFacilityId(facilityId: Int) {
        this.facilityId = facilityId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When admission details opened with code 250 finishes with 102, this screen passes back
        // result 5 and closes too.
        if (requestCode == 250 && resultCode == 102){
            setResult(5)
            finish()
        }
    }
}
