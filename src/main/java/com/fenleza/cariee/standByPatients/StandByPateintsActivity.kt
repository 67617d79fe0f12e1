/*
 * Shows the provider's stand-by patients in a list and opens admission details for a tapped
 * patient. On creation it builds the presenter and starts the fetch. The fetch first checks the
 * network, then either calls the presenter directly or refreshes the token; both paths use the tag
 * "STAND_BY_PATIENTS". Presenter callbacks fill the RecyclerView with StandByPatientAdapter or
 * show an alert.
 */
package com.fenleza.cariee.standByPatients

import android.content.Intent
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.standByPatients.adapter.StandByPatientAdapter
import com.fenleza.cariee.standByPatients.model.GetStandByPateintResponse
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils

class StandByPateintsActivity : BaseActivity(), IStandByPatientView {
    var rv_sdyByPat: RecyclerView? = null

    var iStandByPatientPresenter: StandByPateintPresenterImpl? = null
    var doubleBackToExitPressedOnce = false
    var patientId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before callStandByPatient runs, because that method skips the
        // request when the presenter is null.
        iStandByPatientPresenter = StandByPateintPresenterImpl(this, this)

        callStandByPatient()

        rv_sdyByPat = findViewById(R.id.rv_sd_by_pat)
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_stand_by_pateints
    }

    override fun getMenuLayout(): Int {
        return -1
    }

    override fun getTitleToShow(): String? {
        return "StandBy Patient"
    }

    /**
     * At the task root, back never leaves the screen: it opens the drawer when the drawer is
     * closed and otherwise does nothing.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            if (drawerLayout != null) {
                if (!drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout!!.openDrawer(GravityCompat.START)

                }
            }
        } else {
            super.onBackPressed()
        }

    }

    fun onAdapterItemClick(getStandByPateintResponseData: GetStandByPateintResponse.GetStandByPateintResponseData) {
        val intent = Intent(this@StandByPateintsActivity, AdmissionDetailsActivity::class.java)
        // The admission code is sent under the key "facilityId", together with this class's simple
        // name as PREVIOUS_ACTIVITY.
        intent.putExtra("facilityId", getStandByPateintResponseData.carieeAdmitioncode.toString())
        intent.putExtra("PREVIOUS_ACTIVITY", StandByPateintsActivity::class.java.simpleName)
        startActivity(intent)
    }

    override fun callStandByPatient() {
        if (UiUtils.checkNetwork(this, "STAND_BY_PATIENTS")) {
            if (UiUtils.dialog != null) UiUtils.dialog!!.dismiss()
            // Both timestamps must parse with this pattern, because a null parse result throws at
            // the !! instead of skipping the request.
            val currentDateAndTime = DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(), "yyyy-MM-dd hh:mm:ss a"
            )?.time!!
            val tokenExpireTime = DateConvert.convertStringToDate(
                DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a"
            )?.time!!
            // Refresh the token first when it expires within two minutes
            if (DateConvert.dateTimeDifference(
                    currentDateAndTime,
                    tokenExpireTime,
                    DateConvert.TimeDifference.MINUTE
                ) > 2
            ) {
                // A difference of 3 minutes goes straight to the presenter; a difference of 2 or
                // less passes the same request tag to RefreshToken instead.
                if (iStandByPatientPresenter != null) iStandByPatientPresenter!!.callStandByPateint()
            } else {
                RefreshToken("STAND_BY_PATIENTS", this)
            }
        }
    }

    override fun onStandByPatResSuccess(getStandByPatientResponse: GetStandByPateintResponse) {
        if (getStandByPatientResponse.getStandByPateintResponseData != null && getStandByPatientResponse.getStandByPateintResponseData!!.isNotEmpty()) {
            // If the list view is still unset, the data is dropped without any message.
            if (rv_sdyByPat == null) return
            rv_sdyByPat!!.adapter = StandByPatientAdapter(getStandByPatientResponse, this)
        } else {
            // An empty or missing list shows an untitled alert with the server's description, or
            // empty text when that description is null.
            UiUtils.showAdvanceAlert(
                "", "", false,
                getStandByPatientResponse.errorDescription ?: "", "Ok",
                this@StandByPateintsActivity
            )
        }
    }

    /**
     * The reason passed by the presenter is ignored, and a fixed message is shown.
     */
    override fun onStandByPatResFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error", "#B00020", true,
            "No StandBy Patients Found", "Ok", this@StandByPateintsActivity
        )
    }

    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error", "#B00020", true,
            "Response Failed.", "Ok", this@StandByPateintsActivity
        )
    }
}
