/*
 * Lets the user discharge either an appointment or an admission, then returns to or opens the
 * right screen. onCreate shows today's date, pre-selects the provider when exactly one is known,
 * and wires four discharge buttons whose text becomes the service code. Only the first button
 * skips the provider check. dischargeAdmissionOrAppointmentService reads the intent extras to
 * choose the appointment or admission path and stores the request in a field.
 * callDischargeAppointment or callDischargeAdmission then checks the network and token age before
 * handing that stored request to the presenter. The IDischargeView success and failure callbacks
 * show alerts, then set a result or start another screen.
 */
package com.fenleza.cariee.discharge

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.appointmentDetails.AppointmentDetailsActivity
import com.fenleza.cariee.discharge.model.DischargeAdmissionRequest
import com.fenleza.cariee.discharge.model.DischargeAdmissionResponse
import com.fenleza.cariee.discharge.model.DischargeAppointmentRequest
import com.fenleza.cariee.discharge.model.DischargeAppointmentResponse
import com.fenleza.cariee.documents.DocumentsActivity
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.patientAppointmentsList.model.GetPateintAppointmentsResponse
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.reports.adapter.SelectionAdapter
import com.fenleza.cariee.scheduler.model.GetSchedulerResponse
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.DateTimeUtil
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class DischargeActivity : BaseActivity(), IDischargeView {
    var rv_selection: RecyclerView? = null
    /**
     * -1 means no provider ID has been stored on this screen. The appointment paths and the DC0
     * admission path replace -1 with a fallback; admission requests for other codes send it as it
     * is.
     */
    private var providerId: Int? = -1
    /**
     * Holds the text of the last tapped discharge button. Only the admission request sends it, and
     * the value "DC0" turns on the provider fallback there.
     */
    private var serviceCode: String = ""
    /**
     * Simple class name of the caller, read from the PREVIOUS_ACTIVITY extra. It picks both the
     * request path and where the Ok button leads after success.
     */
    var fromView: String? = ""
    /**
     * Filled from the admissionId extra just before an admission request, then sent back in the
     * success result.
     */
    var admissionId: Int? = 0
    /**
     * Result codes given to setResult. The admission success handler reuses
     * APPOINTMENT_DETAILS_RESULT_CODE for the encounter list caller and
     * APPOINTMENT_APPOINTMENT_RESULT_CODE for the admission details caller.
     */
    val ADMISSION_DETAILS_RESULT_CODE = 5000
    val APPOINTMENT_DETAILS_RESULT_CODE = 200
    val APPOINTMENT_APPOINTMENT_RESULT_CODE = 300

    var iDischargePresenter: IDischargePresenter? = null
    /**
     * Created and shown by selectProvider and dismissed by selectedName, so both must use this
     * same field.
     */
    var bottomSheetDilog: BottomSheetDialog? = null
    /**
     * Set only on the appointment-details path when that extra is present, then sent back in the
     * result. It stays null when the scheduler extra was used instead.
     */
    var getPatientListAppointmentsResponseData: GetPateintAppointmentsResponse.GetPateintListAppointmentsResponseData? = null

    var schedulerResponseData: GetSchedulerResponse.GetSchedulerResponseData? = null
    /**
     * Both requests are built by dischargeAdmissionOrAppointmentService and read by the matching
     * call method. The cast there throws if a request is still null, so the build must come first.
     */
    var dischargeAppointmentRequest: DischargeAppointmentRequest? = null
    var dischargeAdmissionRequest: DischargeAdmissionRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        iDischargePresenter = DischargePresenterImpl(this, this)
        var tv_dis_disDate = findViewById<TextView>(R.id.tv_dis_disDate)

        // The label starts at today. The date picker overwrites it, and the admission request
        // parses whatever text it shows at send time.
        var todayDate = DateTimeUtil.getTodayDate()
        tv_dis_disDate.text = DateTimeUtil.getReceivedMMDDYYYYFormattedDateWithWeekDay(todayDate)

        fromView = intent.getStringExtra("PREVIOUS_ACTIVITY")

        findViewById<TextView>(R.id.tv_dis_disDate).setOnClickListener {
            val tv_dis_disDate = findViewById<TextView>(R.id.tv_dis_disDate)
            UiUtils.assignSelectedDateToTextView(tv_dis_disDate, this, "")
        }

        findViewById<TextView>(R.id.tv_dis_sel_prov).setOnClickListener {
            selectProvider()
        }

        // Pre-selects only when there is exactly one provider, filling both the label and
        // providerId (0 if that entry has no ID). With none or several providers, both keep their
        // starting values.
        if (CConstants.allProviders != null && CConstants.allProviders!!.size == 1) {
            var providersData = CConstants.allProviders?.let { it.first() }
            val tv_dis_sel_prov = findViewById<TextView>(R.id.tv_dis_sel_prov)
            tv_dis_sel_prov.text = providersData?.providerName ?: ""
            getSelectedProviderId(providersData?.providerId ?: 0)
        }

        // Button zero sends at once; the other three go through the provider-label check first.
        findViewById<TextView>(R.id.tv_dis_disCharge_zero).setOnClickListener {
            serviceCode = findViewById<TextView>(R.id.tv_dis_disCharge_zero).text.toString()
            dischargeAdmissionOrAppointmentService()
        }
        findViewById<TextView>(R.id.tv_dis_disCharge_one).setOnClickListener {
            serviceCode = findViewById<TextView>(R.id.tv_dis_disCharge_one).text.toString()
            dischargeAdmissionWithFollowUp()
        }

        findViewById<TextView>(R.id.tv_dis_disCharge_two).setOnClickListener {
            serviceCode = findViewById<TextView>(R.id.tv_dis_disCharge_two).text.toString()
            dischargeAdmissionWithFollowUp()
        }

        findViewById<TextView>(R.id.tv_dis_disCharge_three).setOnClickListener {
            serviceCode = findViewById<TextView>(R.id.tv_dis_disCharge_three).text.toString()
            dischargeAdmissionWithFollowUp()
        }
    }

    override fun callDischargeAppointment() {
        if (UiUtils.checkNetwork(this, "DISCHARGE_APPOINTMENT")) {
            UiUtils.dialog?.dismiss()
            // Both timestamps use the same pattern and are unwrapped with !!, so a current time or
            // stored expiry that fails to parse throws NullPointerException here.
            var serverSideTime = (DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(), "yyyy-MM-dd hh:mm:ss a"
            )?.time!!)

            var clientTokenExpiryTiem = DateConvert.convertStringToDate(
                DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a"
            )?.time!!

            // Example: a difference of 3 calls the presenter with the stored request. A difference
            // of 2, 0 or a negative value goes to RefreshToken, with the same tag that was given
            // to checkNetwork.
            var differenceOfTimeInMinutes = DateConvert.dateTimeDifference(
                serverSideTime,
                clientTokenExpiryTiem,
                DateConvert.TimeDifference.MINUTE
            )

            // Refresh the token first when it expires within two minutes
            if (differenceOfTimeInMinutes > 2) {
                // Throws if dischargeAppointmentRequest was never built, because the cast does not
                // accept null.
                iDischargePresenter?.callDischargeAppoinmentService(dischargeAppointmentRequest as DischargeAppointmentRequest)
            } else {
                RefreshToken("DISCHARGE_APPOINTMENT", this)
            }
        }
    }

    /**
     * Same network and token check as callDischargeAppointment, but it sends
     * dischargeAdmissionRequest and uses the DISCHARGE_ADMISSION tag.
     */
    override fun callDischargeAdmission() {
        if (UiUtils.checkNetwork(this, "DISCHARGE_ADMISSION")) {
            UiUtils.dialog?.dismiss()
            var serverSideTime = (DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(), "yyyy-MM-dd hh:mm:ss a"
            )?.time!!)

            var clientTokenExpiryTiem = DateConvert.convertStringToDate(
                DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a"
            )?.time!!

            var differenceOfTimeInMinutes = DateConvert.dateTimeDifference(
                serverSideTime,
                clientTokenExpiryTiem,
                DateConvert.TimeDifference.MINUTE
            )

            // Refresh the token first when it expires within two minutes
            if (differenceOfTimeInMinutes > 2) {
                iDischargePresenter?.callDischargeAdmissionService(dischargeAdmissionRequest as DischargeAdmissionRequest)
            } else {
                RefreshToken("DISCHARGE_ADMISSION", this)
            }
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_discharge
    }

    override fun getMenuLayout(): Int {
        return -1
    }

    override fun getTitleToShow(): String {
        return "Discharge"
    }

    /**
     * The Ok action depends on fromView. The second button opens the patient list.
     */
    override fun onDischargeAppointmentSuccess(onDischargeAppointmentResponse: DischargeAppointmentResponse) {
        UiUtils.showAdvanceAlertWithTwoBtns(
            "",
            "",
            false,
            "Discharged Successfully.",
            "Ok",
            "Patient List",
            this,
            {
                // A caller from appointment details gets code 200 plus the appointment data.
                // Finishing is left to the finish() at the end.
                if (fromView == AppointmentDetailsActivity::class.java.simpleName) {
                    val intent = Intent(this, AppointmentDetailsActivity::class.java)
                    intent.putExtra("PREVIOUS_ACTIVITY", DischargeActivity::class.java.simpleName)
                    intent.putExtra(
                        "getPatientListAppointmentsResponseData",
                        getPatientListAppointmentsResponseData
                    )
                    setResult(APPOINTMENT_DETAILS_RESULT_CODE, intent)
                } else if (fromView == AdmissionDetailsActivity::class.java.simpleName) {
                    // A caller from admission details gets a new AdmissionDetailsActivity, started
                    // with the appointmentId string extra, instead of a result.
                    val intent = Intent(this, AdmissionDetailsActivity::class.java)
                    intent.putExtra("appointmentId", getIntent().getStringExtra("appointmentId"))
                    startActivity(intent)
                    finish()
                } else if (fromView == EncountersListActivity::class.java.simpleName) {
                    val c = (getIntent().getStringExtra("PREVIOUS_ACTIVITY") ?: "")::class.java
                    val intent = Intent(this, c)
                    intent.putExtra("appointmentId", getIntent().getStringExtra("appointmentId"))
                    // The encounter list caller receives the appointmentId string extra under
                    // ADMISSION_DETAILS_RESULT_CODE.
                    setResult(ADMISSION_DETAILS_RESULT_CODE, intent)
                    finish()
                }
                // Runs on every Ok tap, including when fromView matches none of the three callers,
                // so the screen always closes.
                finish()
            },
            {
                // Starts the patient list without finishing this screen. The extra names
                // DocumentsActivity here, while the admission handler passes DischargeActivity.
                val intent = Intent(this, PatientListActivity::class.java)
                intent.putExtra("PREVIOUS_ACTIVITY", DocumentsActivity::class.java.simpleName)
                startActivity(intent)
            })
    }

    /**
     * The reason is ignored; a fixed message is shown.
     */
    override fun onDischargeAppointmentFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Failed To Discharge Appointment.",
            "Ok",
            this
        )
    }

    override fun onDischargeAdmissionSuccess(onDischargeAdmissionResponse: DischargeAdmissionResponse) {
        // Refreshes the shared patient list and admission data before the alert, so this happens
        // whichever button the user taps.
        CConstants.updatePatientListAndAdmissionDet(applicationContext)
        UiUtils.showAdvanceAlertWithTwoBtns(
            "",
            "",
            false,
            "Discharged Successfully.",
            "Ok",
            "Patient List",
            this,
            {
                if (fromView == AppointmentDetailsActivity::class.java.simpleName) {
                    val intent = Intent(this, AppointmentDetailsActivity::class.java)
                    intent.putExtra("PREVIOUS_ACTIVITY", DischargeActivity::class.java.simpleName)
                    intent.putExtra(
                        "getPatientListAppointmentsResponseData",
                        getPatientListAppointmentsResponseData
                    )
                    setResult(APPOINTMENT_DETAILS_RESULT_CODE, intent)
                } else if (fromView == AdmissionDetailsActivity::class.java.simpleName) {
                    // A caller from admission details gets admissionId under code 300, while an
                    // encounter list caller below gets it under code 200.
                    val c = (getIntent().getStringExtra("PREVIOUS_ACTIVITY") ?: "")::class.java
                    val intent = Intent(this, c)
                    intent.putExtra("admissionId", admissionId ?: 0)
                    setResult(APPOINTMENT_APPOINTMENT_RESULT_CODE, intent)
                    finish()
                } else if (fromView == EncountersListActivity::class.java.simpleName) {
                    val c = (getIntent().getStringExtra("PREVIOUS_ACTIVITY") ?: "")::class.java
                    val intent = Intent(this, c)
                    intent.putExtra("admissionId", admissionId ?: 0)
                    setResult(APPOINTMENT_DETAILS_RESULT_CODE, intent)
                    finish()
                }
                // As in the appointment handler, this closes the screen on every Ok tap.
                finish()
            },
            {
                val intent = Intent(this, PatientListActivity::class.java)
                intent.putExtra("PREVIOUS_ACTIVITY", DischargeActivity::class.java.simpleName)
                startActivity(intent)
            })
    }

    /**
     * The reason is ignored here as well.
     */
    override fun onDischargeAdmissionFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Failed To Discharge Admission.",
            "Ok",
            this
        )
    }

    /**
     * Shows the same fixed message for any reason.
     */
    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Response Failed.", "Ok", this)
    }

    /**
     * Checks the label text, not providerId. Only selectedName and the single-provider
     * pre-selection change that label.
     */
    fun dischargeAdmissionWithFollowUp() {
        if (findViewById<TextView>(R.id.tv_dis_sel_prov).text != "Select Provider") {
            dischargeAdmissionOrAppointmentService()
        } else {
            UiUtils.showAdvanceAlert("", "", false, "Please Select a Provider", "Ok", this)
        }
    }

    fun dischargeAdmissionOrAppointmentService() {
        // The appointment path is taken for an appointment-details caller or when the
        // dischargeAppointment extra has that exact value. Every other case discharges an
        // admission.
        if (fromView == AppointmentDetailsActivity::class.java.simpleName
            || intent.getStringExtra("dischargeAppointment") == "dischargeAppointment"
        ) {
            // On this path, if neither serialized extra is present, no request is built and
            // nothing is sent.
            if (fromView == AppointmentDetailsActivity::class.java.simpleName) {
                // A provider picked on this screen is sent; with none picked (-1), the "providerId"
                // extra. Both IDs default to 0 when the extras are absent.
                var appointmentId = intent.getIntExtra("appointmentId", 0)
                var providerId = this.providerId?.takeIf { it != -1 } ?: intent.getIntExtra("providerId", 0)
                if (intent.getSerializableExtra("getSecheulerResponseData") != null) {
                    schedulerResponseData =
                        intent.getSerializableExtra("getSecheulerResponseData") as GetSchedulerResponse.GetSchedulerResponseData?

                    dischargeAppointmentRequest = DischargeAppointmentRequest(
                        appointmentId,
                        CConstants.PROVIDER_DATE,
                        CConstants.PROVIDER_DATE,
                        providerId,
                        ""

                    )
                    callDischargeAppointment()

                } else if (intent.getSerializableExtra("getPatientListAppointmentsResponseData") != null) {
                    getPatientListAppointmentsResponseData =
                        intent.getSerializableExtra("getPatientListAppointmentsResponseData") as GetPateintAppointmentsResponse.GetPateintListAppointmentsResponseData
                    dischargeAppointmentRequest = DischargeAppointmentRequest(
                        appointmentId,
                        CConstants.PROVIDER_DATE,
                        CConstants.PROVIDER_DATE,
                        providerId,

                        "",
                    )
                    callDischargeAppointment()
                }
            } else {
                // Here the appointment ID arrives as a string extra. When present it must be
                // numeric text for toInt; when absent it becomes 0.
                var appointmentId = intent.getStringExtra("appointmentId")?.toInt() ?: 0

                dischargeAppointmentRequest = DischargeAppointmentRequest(
                    appointmentId,
                    CConstants.PROVIDER_DATE,
                    CConstants.PROVIDER_DATE,
                    providerId?.takeIf { it != -1 } ?: CConstants.PROVIDER_ID ?: 0,
                    ""
                )

                callDischargeAppointment()
            }

        } else {

            // The admission ID defaults to 0 when the extra is absent. It is stored so the success
            // result can return it.
            val dischargeAdmissionId = intent.getIntExtra("admissionId", 0)
            admissionId = dischargeAdmissionId
            // Example: with "DC0" and providerId -1, a PROVIDER_ID of 12 sends 12, while a null
            // PROVIDER_ID leaves providerId null and the request gets 0.
            if (serviceCode == "DC0") {
                if (providerId != null && providerId == -1) {
                    providerId = CConstants.PROVIDER_ID
                }
            }
            // The discharge date is the label text, converted by DateTimeUtil before sending.
            dischargeAdmissionRequest = DischargeAdmissionRequest(
                dischargeAdmissionId,
                serviceCode,
                DateTimeUtil.getReceivedEEEddMMMyyyyFormattedDateWithNormalDate(
                    findViewById<TextView>(R.id.tv_dis_disDate).text.toString()
                ),
                providerId ?: 0

            )
            callDischargeAdmission()
        }
    }

    /**
     * Builds a fresh bottom sheet on each call, with a "Provider" SelectionAdapter over a newly
     * inflated list, and replaces the previous dialog reference.
     */
    fun selectProvider() {
        var view = layoutInflater.inflate(R.layout.selection_list_view, null)
        bottomSheetDilog = BottomSheetDialog(this)
        bottomSheetDilog?.setContentView(view)
        // This ID comes from the com.fenleza.teleHealth R class, not this package's R.
        rv_selection = view.findViewById(com.fenleza.teleHealth.R.id.rv_reports_selection)
        view.findViewById<TextView>(R.id.tv_sel_list_sldType).text = "Follow Up Provider"
        val rv_adapter = SelectionAdapter(this, "Provider")
        rv_selection?.adapter = rv_adapter
        view.findViewById<TextView>(R.id.tv_sel_list_cancel).setOnClickListener {
            bottomSheetDilog?.dismiss()
        }
        bottomSheetDilog?.show()
    }

    /**
     * Only the "Provider" type is handled. Yes writes the name into the label that
     * dischargeAdmissionWithFollowUp checks but leaves providerId unchanged; both answers close
     * the sheet.
     */
    fun selectedName(name: String, selectedType: String) {
        if (selectedType == "Provider") {
            UiUtils.showAdvanceAlertWithTwoBtns(
                "",
                "",
                false,
                "You have selected " + name,
                "Yes",
                "No",
                this,
                {
                    findViewById<TextView>(R.id.tv_dis_sel_prov).text = name
                    bottomSheetDilog?.dismiss()
                },
                {
                    bottomSheetDilog?.dismiss()
                })
        }
    }

    /**
     * Stores the ID that the requests send. onCreate calls this for the single-provider case.
     */
    fun getSelectedProviderId(providerId: Int) {
        this.providerId = providerId
    }
}
