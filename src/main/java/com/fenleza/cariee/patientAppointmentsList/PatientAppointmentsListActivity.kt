/*
 * Shows one patient's appointments. On creation it builds the presenter and starts the request.
 * The request first checks the network and how long the stored token has left. It then either asks
 * the presenter for the list or hands off to RefreshToken under the same request tag. The
 * presenter calls back with success or failure. Success either shows a "none found" alert or binds
 * an adapter that gets this activity as its view. Row taps start the details screen or the
 * encounters screen, passing identifying extras and this class's simple name as
 * "PREVIOUS_ACTIVITY".
 */
package com.fenleza.cariee.patientAppointmentsList

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.appointmentDetails.AppointmentDetailsActivity
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.patientAppointmentsList.adapter.PatientAppointmentsListAdapter
import com.fenleza.cariee.patientAppointmentsList.model.GetPateintAppointmentsResponse
import com.fenleza.cariee.patientAppointmentsList.model.GetPateintAppointmentsResponse.GetPateintListAppointmentsResponseData
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils

import java.io.Serializable

class PatientAppointmentsListActivity : BaseActivity(), IPatientAppointmentsView {

    /**
     * This field is typed as the concrete presenter and is assigned once in onCreate.
     */
    var iPatientAppoinmentListPresenter: PatientAppointmentsListPresenterImpl? = null
    var rv_appointment_list: RecyclerView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity passes itself twice, once as the view and once as the Activity for the
        // progress bar and the login redirect.
        iPatientAppoinmentListPresenter = PatientAppointmentsListPresenterImpl(this, this)
        callPatientAppointments()
        // The list view is looked up after the request starts. The success callback reaches it
        // through a safe call, so it must be set by the time a response arrives.
        rv_appointment_list = findViewById(R.id.rv_pat_lst_apts)
    }

    override fun callPatientAppointments() {
        // When this check returns false, nothing else happens here.
        if (UiUtils.checkNetwork(this, "PATIENT_APPOINTMENT_LIST")) {
            val builder = UiUtils.dialog
            // Any dialog already held by UiUtils is dismissed before the request.
            builder?.dismiss()
            // Call the API while the token is valid for more than two minutes, otherwise refresh it first
            if (DateConvert.dateTimeDifference(
                    DateConvert.convertStringToDate(
                        DateConvert.currDateAndTime,
                        "yyyy-MM-dd hh:mm:ss a"
                    )!!.time,
                    DateConvert.convertStringToDate(
                        DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a"
                    )!!.time,
                    DateConvert.TimeDifference.MINUTE
                ) > 2
            ) {
                // This branch runs only when the minute difference exceeds 2. For example, a
                // difference of 5 sends the request, while 2 or less goes to RefreshToken instead.
                // A null result from either date conversion throws at !!, so both strings must
                // parse with the 12-hour "hh ... a" pattern.
                iPatientAppoinmentListPresenter?.callPatientAppoinmentsList(
                    intent.getStringExtra("patientId").orEmpty()
                )
            } else RefreshToken("PATIENT_APPOINTMENT_LIST", this)
        }
    }

    override fun onSuccessGetPatientAppointments(getPatientListAppointmentsResponse: GetPateintAppointmentsResponse) {
        // Only an empty, non-null list shows the alert. A null list fails this comparison and goes
        // on to build the adapter.
        if (getPatientListAppointmentsResponse.getPateintListAppointmentsResponseData?.size == 0) {
            UiUtils.showAdvanceAlert(
                "",
                "",
                false,
                "No Appointments Found for this Patient.",
                "Ok",
                this
            )
        } else {
            rv_appointment_list?.adapter = PatientAppointmentsListAdapter(
                getPatientListAppointmentsResponse,
                this as IPatientAppointmentsView
            )
        }
    }

    /**
     * The reason string is not displayed; the same fixed message is always shown.
     */
    override fun onFailurePatientAppointments(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            " Failed To Get Patient Appointments.",
            "Ok",
            this
        )
    }

    override fun adapterOnClickListener(getPatientListAppointmentsResponseData: GetPateintListAppointmentsResponseData) {
        val intent = Intent(this, AppointmentDetailsActivity::class.java)
        // The whole row object goes under this key, and the receiving screen must read it with the
        // same key.
        intent.putExtra(
            "getPatientListAppointmentsResponseData",
            getPatientListAppointmentsResponseData
        )
        // The value is "PatientAppointmentsListActivity", so the receiving screen can tell where
        // it was opened from.
        intent.putExtra("PREVIOUS_ACTIVITY", this::class.java.simpleName)
        startActivity(intent)
    }

    override fun adapterEncounterOnClickListener(getPatientListAppointmentsResponseData: GetPateintListAppointmentsResponseData) {
        val intent = Intent(this, EncountersListActivity::class.java)
        // If patientId is null, toString sends the text "null" rather than leaving the extra out.
        intent.putExtra(
            "patientId",
            getPatientListAppointmentsResponseData.patientId.toString()
        )
        intent.putExtra("patientName", getPatientListAppointmentsResponseData.patientName)
        intent.putExtra("FacilityName", getPatientListAppointmentsResponseData.facilityName)
        // The keys "FacilityName" and "FacilityId" are capitalised, unlike "patientId". The
        // receiver must use exactly this casing, and a null id becomes the text "null".
        intent.putExtra("FacilityId", getPatientListAppointmentsResponseData.facilityId.toString())
        intent.putExtra("PREVIOUS_ACTIVITY", this::class.java.simpleName)
        // The cast selects the Serializable overload of putExtra, so a null calenderId is stored
        // as a null extra.
        intent.putExtra("appointmentId", getPatientListAppointmentsResponseData.calenderId as Serializable?)
        startActivity(intent)
    }

    /**
     * This shows a fixed message and ignores the reason argument.
     */
    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Response Failed.", "Ok", this)
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_patient_list_appointment_list
    }

    override fun getMenuLayout(): Int {
        return -1
    }

    override fun getTitleToShow(): String {
        return "Pt.Appointments"
    }

}
