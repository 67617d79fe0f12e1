/*
 * Renews an expired access token with the stored refresh token, then repeats the call that needed
 * it. Building a RefreshToken does all the work: its init block shows a progress bar and sends a
 * refresh_token grant through ApiResponsePresenter, which answers through the IResponseInterface
 * callbacks below. A 200 reply with a non-empty access token updates ApiConstants.ACCESS_TOKEN,
 * saves the refresh token and expiry, and calls the retry method on the activity that requestType
 * selects. A reply with a missing or empty token, a non-200 code, a failure or an error body shows
 * a session-expired toast, finishes the activity and opens LoginActivity.
 */
package com.fenleza.cariee.utils

import android.app.Activity
import android.content.Intent

import com.fenleza.cariee.addDocument.AddDocumentActivity
import com.fenleza.cariee.addOrEditAdmissionDetails.AddOrEditAdmissionDetails
import com.fenleza.cariee.addPatient.AddPatientActivity
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.advancedView.AdvancedViewActivity
import com.fenleza.cariee.appointmentDetails.AppointmentDetailsActivity
import com.fenleza.cariee.callScheduler.CallSchedulerActivity
import com.fenleza.cariee.census.CensusActivity
import com.fenleza.cariee.discharge.DischargeActivity
import com.fenleza.cariee.documents.DocumentsActivity
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.login.LoginActivity
import com.fenleza.cariee.login.model.LoginResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.network.RestApi
import com.fenleza.cariee.network.SharedPref
import com.fenleza.cariee.patientAdmissionsList.PatientAdmissionsListActivity
import com.fenleza.cariee.patientAppointmentsList.PatientAppointmentsListActivity
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import com.fenleza.cariee.reports.ReportsActivity
import com.fenleza.cariee.scheduler.SchedulerActivity
import com.fenleza.cariee.searchPatient.SearchPatientActivity
import com.fenleza.cariee.secureMessageList.SecureMessageListActivity
import com.fenleza.cariee.secureMessaging.SecureMessagingActivity
import com.fenleza.cariee.standByPatients.StandByPateintsActivity
import com.fenleza.cariee.teleMain.TeleMainActivity

import retrofit2.Response

/**
 * requestType is only a retry key and is never sent to the server. activity must be the concrete
 * class its branch casts to, or the cast throws ClassCastException after the token is already
 * saved. For example, "CENSUS_DOCUMENT" needs a CensusActivity, and "USER_DETAILS" needs a
 * LoginActivity.
 */
class RefreshToken(
    var requestType: String,
    var activity: Activity
) :
    IResponseInterface {
    /**
     * Used only to assemble the outgoing grant fields. onResponseSuccess reads the reply into a
     * local of the same name that shadows this field, so the field never holds the server's
     * answer.
     */
    var loginResponse: LoginResponse = LoginResponse()
    /**
     * Created in init and shown just before the request goes out. It is hidden on the success path
     * and on every session-expired path, but not when a 200 reply arrives under a tag other than
     * "LOGIN_REQUEST".
     */
    var progressBar: ProgressBarHandler? = null

    /**
     * Runs at construction, so creating the object starts the network call at once; callers make
     * no further call. Fields declared above are already initialised when this block runs.
     */
    init {
        progressBar = ProgressBarHandler(activity)
        val presenter = ApiResponsePresenter(this)

        loginResponse.grantType = "refresh_token"
        loginResponse.refreshToken = SharedPref.getInstance(activity.applicationContext)
            .getData(SharedPref.refreshToken)
        loginResponse.clientId = "YOUR_CLIENT_ID"

        progressBar?.show()
        val service: RestApi = AppController.getInstance().getService()
        val loginRequest =
            service.sendRefreshToken(loginResponse.refreshToken?: "", loginResponse.grantType?: "", loginResponse.clientId?: "")
        presenter.callApi(loginRequest, "LOGIN_REQUEST")
    }


    /**
     * Reached for any completed HTTP reply the presenter hands over. The code first checks the
     * status code, then the tag, then whether a token came back. Only the path through all three
     * checks stores the token and retries.
     */
    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {

        // Only exactly 200 counts as success. For example, a 201 or 204 falls through to the else
        // branch at 183 and sends the user to the login screen.
        if (response.code() == 200) {
            if (reqType.equals("LOGIN_REQUEST")) {

                // A missing body casts to null. The null-safe check below then sends it to the
                // session-expired branch instead of throwing.
                val loginResponse: LoginResponse? = response.body() as LoginResponse?

                // a non-empty access token means the refresh worked
                if (loginResponse?.accessToken != null && loginResponse.accessToken != "") {

                    progressBar?.hide()

                    CLog.d("Refresh token service", "token refreshed")

                    // Builds the header value from tokenType and accessToken, so "Bearer" and
                    // "abc" give "Bearer abc". This assignment happens before the retry dispatch,
                    // so the repeated call runs after the global token has changed.
                    ApiConstants.ACCESS_TOKEN = loginResponse.tokenType + " " + loginResponse.accessToken


                    // Replaces the stored refresh token with the one just returned; when none is
                    // returned, the stored one is kept.
                    if (!loginResponse.refreshToken.isNullOrEmpty())
                        // Runs only for a non-null, non-empty returned refresh token. An empty
                        // string therefore never overwrites the stored value.
                        SharedPref.getInstance(activity.applicationContext).saveData(
                            SharedPref.refreshToken, loginResponse.refreshToken ?: ""
                        )
                    // The expiry is saved unconditionally, and a missing value is stored as an
                    // empty string. After this, requestType picks the retry. A value matching no
                    // branch retries nothing, though the new token stays stored. "DOC_DETAILS" and
                    // "DOC_DETAILS_PATH" both reach callDocumentResponse, and "ENCOUNTER_LIST" and
                    // "CARIEE_PATIENT_ENCOUNTERS" both reach callEncounterList.
                    SharedPref.getInstance(activity.applicationContext)
                        .saveData(SharedPref.tokenExpireTime, loginResponse.expires ?: "")

                    // repeat the request that was waiting for a fresh token
                    if (requestType.equals("DIFFERED_ADMISSION_SERVICE"))
                        (activity as AdvancedViewActivity).callDifferedAdmissionService()
                    else if(requestType.equals("PROFILE_IMG"))
                        (activity as PatientProfileActivity).callPatientProfileImageUpload()
                    else
                    when (requestType) {
                        "ER_CODES" -> (activity as AdvancedViewActivity).callERCodes()
                        "CENSUS_DOCUMENT" -> (activity as CensusActivity).getDocument()
                        "ADD_PATIENT" -> (activity as AddPatientActivity).callAddPatient()
                        "SCHEDULER" -> (activity as SchedulerActivity).callSchudlerResponse()
                        "TWILLO_TOKEN" -> (activity as AppointmentDetailsActivity).callTwilloToken()
                        "UPDATE_APPOINTMENT" -> (activity as TeleMainActivity).updateAppointment()
                        "REPLAY_FOR_PATIENT_COMMUNICATION" -> {
                            (activity as SecureMessagingActivity).callReplayForPatientCommuncation()
                        }
                        "SCHEDULER_TIMINGS_RESPONSE" -> (activity as TeleMainActivity).callSchedulerTimings()
                        "ADD_NEW_ENCOUNTER_FOLLOWUP" -> (activity as AdmissionDetailsActivity).callEncountersFollowUp()
                        "ADD_APPT_PATIENT" -> (activity as AppointmentDetailsActivity).callAddApptPatient(
                        )
                        "SAVE_APPOINTMENT_PROCEDURE_CODES_FACILITYID" ->
                            (activity as AdvancedViewActivity).callSaveAppointmentProcedureCodeFacilityIdRequest()

                        "ENCOUNTER_LIST" -> (activity as EncountersListActivity).callEncounterList()
                        "PATIENT_COMMUNICATION_FORWARD" -> (activity as SecureMessagingActivity).callForwardCommuncation()
                        "ADD_NEW_ADMISSION" -> (activity as AddOrEditAdmissionDetails).callAddNewAdmission()
                        "PATIENT_PROFILE" -> (activity as PatientProfileActivity).callPatientProfile()
                        "CENSUS_DOCS_DATE" -> (activity as CensusActivity).callDocByDate()
                        "ADMISSION_DETAILS" -> (activity as AdmissionDetailsActivity).callAdmissionDetails()
                        "MAKE_ADMISSION_ACTIVE" -> (activity as PatientAdmissionsListActivity).callMakeAdmissionStatusActive()
                        "UPLOAD_CENSUS_DOC" -> (activity as CensusActivity).uploadCensusDoc()
                        "ADD_NEW_ENCOUNTER_FOLLOWUP_MODIFIER_FACILITY" -> (activity as AdvancedViewActivity).callAddNewEncounterFollowupModifierFacility()
                        "ADD_ENCOUNTER" -> (activity as EncountersListActivity).callAddEncounter()
                        "STAND_BY_PATIENTS" -> (activity as StandByPateintsActivity).callStandByPatient()
                        "DOC_DETAILS" -> (activity as DocumentsActivity).callDocumentResponse()
                        "CARIEE_PATIENT_ENCOUNTERS" -> (activity as EncountersListActivity).callEncounterList()
                        "DOCUMENTS" -> (activity as DocumentsActivity).callPdfDoc()
                        "ALL_FACILITIES" -> (activity as PatientListActivity).callAllFacilities()
                        "SAVE_APPOINTMENT_PROCEDURE" -> (activity as EncountersListActivity).callSaveAppointmentCode()
                        "ARCHIVE_PATIENT_COMMUNICATION" ->
                            (activity as SecureMessageListActivity).callAchivePatientCommunication()
                        "ADD_PATIENT_SIMILAR_DETAILS" -> (activity as AddPatientActivity).callAddPatientDetailsSearch()
                        "ADD_PATIENT_DOCUMENT" -> (activity as AddDocumentActivity).callAddPatientDocment()
                        "UPDATE_PATIENT" -> (activity as AddPatientActivity).callUpdatePatient()
                        "SIGNED_OFF_ADMISSION" -> (activity as AdmissionDetailsActivity).callSignedOffAdmission()
                        "SECURE_MESSAGE_LIST" -> (activity as SecureMessageListActivity).callSecureMessageList()
                        "PAT_COM_READ_STATUS" ->
                            (activity as SecureMessageListActivity).callPatComReadStatus()
                        "DOC_DETAILS_PATH" -> (activity as DocumentsActivity).callDocumentResponse()
                        "ACTIVE_USERS" -> (activity as SecureMessagingActivity).callActiveUsers()
                        "ICD_CODES" -> (activity as AdvancedViewActivity).callICDCodes()
                        "ADD_APPOINTMENT" -> (activity as TeleMainActivity).sendAppointment()
                        "MODIFIERS" -> (activity as AdvancedViewActivity).callModifiers()
                        "DISCHARGE_APPOINTMENT" -> (activity as DischargeActivity).callDischargeAppointment()
                        "ALL_PROVIDERS" -> (activity as PatientListActivity).callAllProviders()
                        "SECURE_MESSAGING" -> (activity as SecureMessagingActivity).callSecureMessages()
                        "USER_DETAILS" -> (activity as LoginActivity).callUserDetails()
                        "DEVICE_TOKEN" -> (activity as LoginActivity).callPostDeviceToken()
                        "ADD_NEW_PATIENT_COMMUNICATION" -> (activity as SecureMessagingActivity).callAddNewPatientCommuncation()
                        "PATIENT_COMMUNICATION_READ_STATUS" -> (activity as SecureMessagingActivity).callPatientCommunicationReadStatus()
                        "PATIENT_ADMISSIONS_LIST" -> (activity as PatientAdmissionsListActivity).callPatinetAdmissionList()
                        "ENCOUNTERS_LOG_BUTTONS" -> (activity as EncountersListActivity).callEncounerLogButtons()
                        "LOGIN_REQUEST" -> (activity as LoginActivity).callLoginService()
                        "DEL_ENCOUNTER" -> (activity as EncountersListActivity).callDeleteEncounter()
                        "CPT_CODE" -> (activity as AdvancedViewActivity).callCPTCodes()
                        "ALL_REPORTS" -> (activity as ReportsActivity).callProviderReports()
                        "SEARCH_PATIENT" -> (activity as SearchPatientActivity).callSearch()
                        "ALL_CENSUS_DOCS" -> (activity as CensusActivity).callAllDocList()
                        "PATIENT_lIST" -> (activity as PatientListActivity).callPatientList()
                        "DOC_TYPE" -> (activity as AddDocumentActivity).callSearchDocCat()
                        "PATIENT_APPOINTMENT_LIST" -> (activity as PatientAppointmentsListActivity).callPatientAppointments()
                        "CALL_SCHEDULER" -> (activity as CallSchedulerActivity).callCallScheduler()
                        "PATIENT_SEARCH" -> (activity as TeleMainActivity).searchPatient()
                        "APPT_REQ_MASTER_DATA" -> (activity as TeleMainActivity).callApptMasterData()
                        "DISCHARGE_ADMISSION" -> (activity as DischargeActivity).callDischargeAdmission()
                        "UPDATE_ADMISSION" -> (activity as AddOrEditAdmissionDetails).callUpdateAdmission()
                        "ADMISSION_FROM_APPOINTMENT" -> (activity as AppointmentDetailsActivity).callCreateAdmissionFromAppointment()

                    }
                } else {

                    // Reached when the server answered 200 but gave no usable access token. The
                    // stored refresh token is left unchanged here.
                    UiUtils.toast("Sorry your session has expired Please login again",activity)
                    progressBar?.hide()

                    // The current screen is finished before LoginActivity starts, so pressing back
                    // from the login screen does not return to it.
                    activity.finish()
                    activity.startActivity(Intent(
                        activity.applicationContext,
                        LoginActivity::class.java
                    ))
                }
            }
        } else {
            // Any status other than 200 lands here, whatever the body holds. No token or expiry is
            // saved on this path.
            UiUtils.toast("Sorry your session has expired Please login again",activity)
            progressBar?.hide()

            activity.finish()
            activity.startActivity(Intent(
                activity.applicationContext,
                LoginActivity::class.java
            ))
        }

    }

    /**
     * Called by the presenter when the request itself fails. It shows the same toast and returns
     * to login, so a failed refresh never retries the original call. reqType and responseError are
     * not read.
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
        UiUtils.toast("Sorry your session has expired Please login again",activity)
        progressBar?.hide()

        activity.finish()
        activity.startActivity(Intent(
            activity.applicationContext,
            LoginActivity::class.java
        ))
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        UiUtils.toast("Sorry your session has expired Please login again",activity)
        progressBar?.hide()

        activity.finish()
        activity.startActivity(Intent(
            activity.applicationContext,
            LoginActivity::class.java
        ))
    }
}
