/*
 * Shows one patient's admissions in a RecyclerView and sends its network work to
 * PatientAdmissionsListPresenterImpl, which reports back through this activity's view callbacks.
 * Each request first checks the network, then compares the current time with the stored token
 * expiry. It either calls the presenter or hands off to RefreshToken with a tag naming the
 * request. The list loads in onCreate and reloads when the add screen returns code 5 or when an
 * ACTION_UPDATE_ADMISSION_LIST broadcast arrives. Row taps open the details or encounters screens,
 * or store an activation request and send it.
 */
package com.fenleza.cariee.patientAdmissionsList

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.addOrEditAdmissionDetails.AddOrEditAdmissionDetails
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.patientAdmissionsList.adapter.PatientAdmissionsListAdapter
import com.fenleza.cariee.patientAdmissionsList.model.GetPatientAdmissionsListResponse
import com.fenleza.cariee.patientAdmissionsList.model.MakeAdmissionStatusToActiveRequest
import com.fenleza.cariee.patientAdmissionsList.model.MakeAdmissionStatusToActiveResponse
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.patientProfile.model.GetPatientProfileResponse
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils

class PatientAdmissionsListActivity : BaseActivity(), IPatientAdmissionsListView {

    /**
     * Set in onCreate. The safe calls below do nothing while it is still null.
     */
    var iPatientAdmissionsListPresenter: IPatientAdmissionsListPresenter? = null

    /**
     * Found in onCreate. The success callback sets its adapter through a safe call, so a null view
     * is skipped.
     */
    var rv_admissions_list: RecyclerView? = null

    /**
     * Set by the Active button handler just before callMakeAdmissionStatusActive, which unwraps it
     * with !!, so it must be set before that call.
     */
    var makeAdmissionStatusToActiveRequest : MakeAdmissionStatusToActiveRequest ? = null

    var admissionFilter = IntentFilter(CConstants.ACTION_UPDATE_ADMISSION_LIST)
    val admissionListReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The action check makes the receiver ignore any other intent that reaches it.
            if (intent?.action == CConstants.ACTION_UPDATE_ADMISSION_LIST) {
                callPatinetAdmissionList()
            }
        }
    }


    override fun getContentLayout(): Int {
        return R.layout.activity_patient_admission_list
    }

    override fun getMenuLayout(): Int {
        return R.menu.admission_list_menu
    }

    override fun getTitleToShow(): String {
        return "Pt. Admissions"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before callPatinetAdmissionList, because that call goes through this field.
        iPatientAdmissionsListPresenter = PatientAdmissionsListPresenterImpl(this,this)
        callPatinetAdmissionList()
        rv_admissions_list = findViewById(R.id.rv_pat_adm_list)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.adm_ls_add -> {
                val intent = Intent(this, AddOrEditAdmissionDetails::class.java)
                intent.putExtra("PREVIOUS_ACTIVITY", PatientAdmissionsListActivity::class.java.simpleName)
                // Passes on the profile extra this screen was started with. The as? cast gives
                // null if the extra is missing or of another type.
                intent.putExtra("getPatientProfileResponse", this.intent.getSerializableExtra("getPatientProfileResponse") as? GetPatientProfileResponse)
                // Request code 200 is the one onActivityResult checks for.
                startActivityForResult(intent, 200)
            }
            R.id.adm_ls_home -> {
                // Sets a shared flag, clears the activities above the patient list and finishes
                // this screen.
                CConstants.homePressed = true
                val intent = Intent(this, PatientListActivity::class.java)
                intent.putExtra("PREVIOUS_ACTIVITY", PatientAdmissionsListActivity::class.java.simpleName)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }
        // Returns the base class result for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 5 from the add screen reloads the list. Any other result leaves it as
        // it is.
        if (requestCode == 200 && resultCode == 5) {
            callPatinetAdmissionList()
        }
    }

    override fun callMakeAdmissionStatusActive() {

        if (UiUtils.checkNetwork(this,"MAKE_ADMISSION_ACTIVE")) {

            // Closes any dialog held in the shared UiUtils.dialog field before the request goes
            // on.
            UiUtils.dialog?.dismiss()

            // Both times are parsed with the same 12-hour pattern into epoch milliseconds. The !!
            // throws if either string fails to parse.
            val ad = DateConvert.convertStringToDate(DateConvert.currDateAndTime, "yyyy-MM-dd hh:mm:ss a")?.time!!
            val bd = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a")?.time!!

            val timeDiff = DateConvert.dateTimeDifference(ad, bd, DateConvert.TimeDifference.MINUTE)

            // the token is refreshed first when it expires within two minutes
            if (timeDiff > 2) {
                iPatientAdmissionsListPresenter?.callMakeAdmissionStatusActive(makeAdmissionStatusToActiveRequest!!)
            } else {
                // The tag tells RefreshToken which request this is. This activity is passed along
                // with it.
                RefreshToken("MAKE_ADMISSION_ACTIVE",this)
            }

        }

    }

    override fun callPatinetAdmissionList() {

        if (UiUtils.checkNetwork(this,"PATIENT_ADMISSIONS_LIST")) {

            UiUtils.dialog?.dismiss()

            val ad = DateConvert.convertStringToDate(DateConvert.currDateAndTime, "yyyy-MM-dd hh:mm:ss a")?.time!!
            val bd = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a")?.time!!

            val timeDiff = DateConvert.dateTimeDifference(ad, bd, DateConvert.TimeDifference.MINUTE)

            // Same check as in callMakeAdmissionStatusActive: a difference of 3 sends the request,
            // while 2 or less goes to RefreshToken.
            if (timeDiff > 2) {
                // The patient id comes from the launching intent. If that extra is missing, an
                // empty string is sent.
                iPatientAdmissionsListPresenter?.callPatientAdmissionList(intent.getStringExtra("patientId") ?: "")
            } else {
                RefreshToken("PATIENT_ADMISSIONS_LIST",this)
            }

        }

    }

    override fun onSuccessPatientAdmissionList(patientAdmissionsListResponse: GetPatientAdmissionsListResponse) {

        val results = patientAdmissionsListResponse.patientAdmissionListResponseData

        // True only for a list that is non-null and empty. A null list goes to the else branch,
        // and an adapter is still built.
        if (results?.size == 0) {
            val builder = AlertDialog.Builder(this)
            //set message for alert dialog
            builder.setMessage("No Admissions Found..")
            builder.setCancelable(false)
            //performing positive action
            builder.setPositiveButton("Ok") { dialogInterface, which ->
                dialogInterface.dismiss()
            }
            // Create the AlertDialog
            val alertDialog: AlertDialog = builder.create()
            // Show the Alert Dialog box
            alertDialog.show()
        } else {
            // The adapter receives the whole response and this activity, whose adapter callbacks
            // handle the row taps.
            rv_admissions_list?.adapter = PatientAdmissionsListAdapter(patientAdmissionsListResponse,this)
        }


    }

    override fun onFailurePatientAdmissionList(reason: String) {
        // The reason is not shown. The user sees a fixed message in the given colour.
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Failed To Get Patient Admission List.", "Ok", this)
    }

    override fun onAdapterOnClickListner(getPatientAdmissionsListResponseData: GetPatientAdmissionsListResponse.PatientAdmissionListResponseData) {
        val intent = Intent(this, AdmissionDetailsActivity::class.java)
        // The row object goes into the intent whole, so its type must be one putExtra accepts.
        intent.putExtra("getPatientAdmissionsListResponseData", getPatientAdmissionsListResponseData)
        intent.putExtra("PREVIOUS_ACTIVITY",PatientAdmissionsListActivity::class.java.simpleName)
        startActivity(intent)
    }

    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Response Failed.", "Ok", this)
    }

    override fun AdapterAciveButtonOnClickListener(getPatientAdmissionsListResponseData: GetPatientAdmissionsListResponse.PatientAdmissionListResponseData) {
        // A null admission id is sent as 0.
        makeAdmissionStatusToActiveRequest = MakeAdmissionStatusToActiveRequest(getPatientAdmissionsListResponseData.carieeAdmitionId?:0)
        callMakeAdmissionStatusActive()
    }

    override fun onSuccessMakeAdmissionStatusActive(makeAdmissionStatusToActiveResponse: MakeAdmissionStatusToActiveResponse) {
        // Shows the response's errorDescription text even on success, or an empty toast if it is
        // null. The list is not reloaded here.
        UiUtils.centerToast(makeAdmissionStatusToActiveResponse.errorDescription ?: "",this)
    }

    override fun onFailureMakeAdmissionStatusActive(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Failed To Make Admission Status Active.", "Ok", this)
    }

    override fun AdapterEncounterOnClickListener(getPatientAdmissionsListResponseData: GetPatientAdmissionsListResponse.PatientAdmissionListResponseData) {
        val intent = Intent(this, EncountersListActivity::class.java)
        intent.putExtra("FacilityName", getPatientAdmissionsListResponseData.facilityName)
        intent.putExtra("patientName", getPatientAdmissionsListResponseData.patientName)
        // Ids are put as strings through toString rather than as numbers.
        intent.putExtra("FacilityId", getPatientAdmissionsListResponseData.facilityId.toString())
        intent.putExtra("admissionId", getPatientAdmissionsListResponseData.carieeAdmitionId.toString())
        intent.putExtra("patientId",getPatientAdmissionsListResponseData.patientId.toString())
        intent.putExtra("PREVIOUS_ACTIVITY",PatientAdmissionsListActivity::class.java.simpleName)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(admissionListReceiver, admissionFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the receiver that onResume registers.
        unregisterReceiver(admissionListReceiver)
    }

}
