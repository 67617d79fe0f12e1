/*
 * Declares the app's HTTP endpoints as a Retrofit interface; Retrofit generates the
 * implementation, and each relative path is resolved against that instance's base URL. Every
 * method except the last returns an unexecuted Call, which the caller must execute or enqueue to
 * send the request and get the converted response. The two token-issuer methods post form fields
 * and need no Authorization header. Every other method except the final suspend one takes the
 * Authorization value as a plain String, which is sent exactly as passed. Kotlin callers pass
 * arguments by position, so parameter order matters at call sites, though Retrofit maps each
 * argument by its annotation.
 */
package com.fenleza.cariee.network

import com.fenleza.cariee.FirebaseTokenBody
import com.fenleza.cariee.addDocument.model.AddPatientDocumentUsingBase64Request
import com.fenleza.cariee.addDocument.model.AddPatientDocumentUsingBase64Response
import com.fenleza.cariee.addDocument.model.GetDocCategoryResponse
import com.fenleza.cariee.addOrEditAdmissionDetails.model.AddNewAdmissionRequest
import com.fenleza.cariee.addOrEditAdmissionDetails.model.AddNewAdmissionResponse
import com.fenleza.cariee.addOrEditAdmissionDetails.model.UpdateAdmissionRequest
import com.fenleza.cariee.addOrEditAdmissionDetails.model.UpdateAdmissionResponse
import com.fenleza.cariee.addPatient.model.AddPatientData
import com.fenleza.cariee.addPatient.model.AddPatientPopUpResponse
import com.fenleza.cariee.addPatient.model.AddPatientResponse
import com.fenleza.cariee.addPatient.model.GetUpdatePateintDetailsResponse
import com.fenleza.cariee.addPatient.model.UpdatePatientDetails
import com.fenleza.cariee.admissionDetails.model.AddNewEncounterFollowUpResponse
import com.fenleza.cariee.admissionDetails.model.GetAdmissionDetailsResponse
import com.fenleza.cariee.admissionDetails.model.SignedOffAdmissionRequest
import com.fenleza.cariee.admissionDetails.model.SignedOffAdmissionRequestResponse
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
import com.fenleza.cariee.appointmentDetails.model.ApptLoginResponse
import com.fenleza.cariee.appointmentDetails.model.CretateAdmissionFromAppointmentRequest
import com.fenleza.cariee.appointmentDetails.model.CretateAdmissionFromAppointmentResponse
import com.fenleza.cariee.callScheduler.model.GetCallSchedulerResponse
import com.fenleza.cariee.census.model.CensusAllDocResponse
import com.fenleza.cariee.census.model.CensusDocBody
import com.fenleza.cariee.census.model.CensusDocByDateResponse
import com.fenleza.cariee.discharge.model.DischargeAdmissionRequest
import com.fenleza.cariee.discharge.model.DischargeAdmissionResponse
import com.fenleza.cariee.discharge.model.DischargeAppointmentRequest
import com.fenleza.cariee.discharge.model.DischargeAppointmentResponse
import com.fenleza.cariee.documents.model.GetDocumentsResponse
import com.fenleza.cariee.encounterList.models.AddNewEncounterRequest
import com.fenleza.cariee.encounterList.models.GetAddEncounterResponse
import com.fenleza.cariee.encounterList.models.GetDeleteEncounterResponse
import com.fenleza.cariee.encounterList.models.GetEncounterDeleteRequest
import com.fenleza.cariee.encounterList.models.GetEncounterListResponse
import com.fenleza.cariee.encounterList.models.GetEncounterLogButtons
import com.fenleza.cariee.encounterList.models.SaveAppointmentProcedureCodesRequest
import com.fenleza.cariee.encounterList.models.SaveAppointmentProcedureCodesResponse
import com.fenleza.cariee.login.model.AddDeviceToken
import com.fenleza.cariee.login.model.GetDeviceTokenResponse
import com.fenleza.cariee.login.model.GetUserDetailsResponse
import com.fenleza.cariee.login.model.LoginResponse
import com.fenleza.cariee.newTwilio.model.TwilioCallStatusBody
import com.fenleza.cariee.patientAdmissionsList.model.GetPatientAdmissionsListResponse
import com.fenleza.cariee.patientAdmissionsList.model.MakeAdmissionStatusToActiveRequest
import com.fenleza.cariee.patientAdmissionsList.model.MakeAdmissionStatusToActiveResponse
import com.fenleza.cariee.patientAppointmentsList.model.GetPateintAppointmentsResponse
import com.fenleza.cariee.patientList.model.PatientListResponse
import com.fenleza.cariee.patientProfile.model.GetPatientProfileImageResponse
import com.fenleza.cariee.patientProfile.model.GetPatientProfileResponse
import com.fenleza.cariee.patientProfile.model.PostPatientProfileImage
import com.fenleza.cariee.reports.model.GetAllFacilitiesResponse
import com.fenleza.cariee.reports.model.GetAllProvidersResponse
import com.fenleza.cariee.reports.model.GetProviderReportsResponse
import com.fenleza.cariee.scheduler.model.GetSchedulerResponse
import com.fenleza.cariee.secureMessageList.model.ArchivePatientCommunicationResponse
import com.fenleza.cariee.secureMessageList.model.PatientCommunicationReadStatusResponse
import com.fenleza.cariee.secureMessageList.model.SecureMessageListResponse
import com.fenleza.cariee.secureMessaging.model.AddNewPatientCommunicationRequest
import com.fenleza.cariee.secureMessaging.model.ForwardPatientCommunicationRequest
import com.fenleza.cariee.secureMessaging.model.ForwardPatientCommunicationResponse
import com.fenleza.cariee.secureMessaging.model.GetActiveUserListResponse
import com.fenleza.cariee.secureMessaging.model.ReplayForPatientCommunicationRequest
import com.fenleza.cariee.secureMessaging.model.ReplayForPatientCommunicationResponse
import com.fenleza.cariee.secureMessaging.model.SecureMessagingResponse
import com.fenleza.cariee.standByPatients.model.GetStandByPateintResponse
import com.fenleza.cariee.teleMain.model.ApptMasterDataResponse
import com.fenleza.cariee.teleMain.model.ApptPostBody
import com.fenleza.cariee.teleMain.model.PatientSearchResponse
import com.fenleza.cariee.teleMain.model.SchedulerTimingsResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Calls here share no state; each one builds an independent request from its own arguments.
 */
interface RestApi {
    // Login
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("EMedTokenIssuer")
    fun sendLoginDetails(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String
    ): Call<LoginResponse>

    /**
     * Sends only the Authorization header; the user the details belong to is not given in the path
     * or body.
     */
    @GET("Users/GetUserDetails")
    fun getUserDetails(
        @Header("Authorization") Token: String
    ): Call<GetUserDetailsResponse>

    /**
     * Posts to the same token endpoint as sendLoginDetails and returns the same LoginResponse
     * type, so both methods produce token responses of one shape. The parameter named password is
     * sent as the refresh_token form field. The caller chooses the grant_type value.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("EMedTokenIssuer")
    fun sendRefreshToken(
        @Field("refresh_token") password: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String
    ): Call<LoginResponse>

    /**
     * Shares this path with postDeviceToken but sends a FirebaseTokenBody and reads a
     * CommonReturnResponse. A change to the server contract for this path therefore affects both
     * methods.
     */
    @POST("Users/AddCarieeDeviceToken")
    fun addFirebaseToken(
        @Header("Authorization") Token: String,
        @Body firebaseTokenBody: FirebaseTokenBody
    ): Call<CommonReturnResponse>

    /**
     * Same endpoint as addFirebaseToken, with an AddDeviceToken body, and the reply is parsed as
     * GetDeviceTokenResponse instead.
     */
    @POST("Users/AddCarieeDeviceToken")
    fun postDeviceToken(
        @Header("Authorization") Token: String,
        @Body addDeviceToken: AddDeviceToken
    ): Call<GetDeviceTokenResponse>

    // Facilities
    @GET("Facility/GetAllFacilities")
    fun getAllFacilitiesResponse(
        @Header("Authorization") Token: String,
    ): Call<GetAllFacilitiesResponse>

    // Provider List
    @GET("Provider/GetActiveProviders")
    fun getActiveProvidersResponse(
        @Header("Authorization") Token: String
    ): Call<GetAllProvidersResponse>

    // All Appointments
    @GET("Appointments/GetProviderAppointments/{selectedDate}")
    fun getSchedulerResponse(
        @Path("selectedDate") selectedDate: String,
        @Header("Authorization") Token: String,
    ): Call<GetSchedulerResponse>

    @GET("PatientDetails/GetPatientSearch/{firstName}/{lastName}/{dob}")
    fun searchPatientOrSimiler(
        @Header("Authorization") Token: String,
        @Path("firstName") firstName: String,
        @Path("lastName") lastName: String,
        @Path("dob") dob: String// MM/DD/YYYY
    ): Call<AddPatientPopUpResponse>

    /**
     * Links an existing patient to an appointment purely through the two path segments and sends
     * no body. The caller must pass the appointment id first and the patient id second, because
     * both are Strings and a swap would still compile.
     */
    @PUT("Appointments/UpdatePatientIdByApptId/{apptId}/{patientId}")
    fun addPatientByApptId(
        @Header("Authorization") Token: String,
        @Path("apptId") apptId: String,
        @Path("patientId") patientId: String
    ): Call<CommonReturnResponse>


    // Add New Patient / Update Patient profile
    @POST("PatientDetails/AddNewPatientDetails")
    fun postAddPatientDetails(
        @Header("Authorization") Token: String,
        @Body addPatient: AddPatientData,
    ): Call<AddPatientResponse>

    /**
     * Updates go through POST, not PUT, and reply with GetUpdatePateintDetailsResponse rather than
     * the AddPatientResponse used for creation.
     */
    @POST("PatientDetails/UpdatePatientDetails")
    fun postUpdatePatientDetails(
        @Header("Authorization") Token: String,
        @Body updatePatient: UpdatePatientDetails,
    ): Call<GetUpdatePateintDetailsResponse>

    /**
     * The patient id is the only input; the Authorization header comes before it in the argument
     * list.
     */
    @GET("PatientDetails/GetPatientDetails/{patientId}")
    fun getPatientProfile(
        @Header("Authorization") Token: String,
        @Path("patientId") patientId: String,
    ): Call<GetPatientProfileResponse>

    @GET
    fun getPatientSearchData(
        @Url url: String,
        @Header("Authorization") Token: String
    ): Call<PatientSearchResponse>

    /**
     * The two trailing 0 segments are fixed in the path, so callers can only vary the date and the
     * date type.
     */
    @GET("Appointments/GetCallScheduler/{selectedDate}/{selectedDateType}/0/0")
    fun getCallScheduler(
        @Header("Authorization") Token: String,
        @Path("selectedDate") selectedDate: String,// MM-DD-YYYY
        @Path("selectedDateType") selectedDateType: String,// calenderview
    ): Call<GetCallSchedulerResponse>

    /**
     * Same ApptPostBody as sendAppointment, but sent with PUT to the update endpoint. The caller
     * picks the method by whether the appointment is being changed or saved.
     */
    @PUT("Appointments/UpdateAppointment")
    fun updateAppointment(
        @Header("Authorization") Token: String,
        @Body apptPostBody: ApptPostBody,
    ): Call<CommonReturnResponse>

    /**
     * Posts a new appointment with the same body type that updateAppointment uses.
     */
    @POST("Appointments/SaveAppointment")
    fun sendAppointment(
        @Header("Authorization") Token: String,
        @Body apptPostBody: ApptPostBody,
    ): Call<CommonReturnResponse>

    @GET("Appointments/GetApptRequestMasterDataByProviderId/{ProviderId}")
    fun getApptReqMasterData(
        @Header("Authorization") Token: String,
        @Path("ProviderId") providerId: String,
    ): Call<ApptMasterDataResponse>


    /**
     * The URL placeholder is profileId, while the Kotlin parameter is patientProfileId; Retrofit
     * binds them by the annotation value, not the parameter name.
     */
    @GET("Appointments/GetPatientAppointments/{profileId}")
    fun getPatientAppointmentsList(
        @Header("Authorization") Token: String,
        @Path("profileId") patientProfileId: String,
    ): Call<GetPateintAppointmentsResponse>

    /**
     * Four path segments in a fixed order: scheduler, facility, date, render type. The startDate
     * parameter fills the {appointmentDate} placeholder. All are Strings, so arguments in the
     * wrong order still compile.
     */
    @GET("Appointments/GetMonthAvaliableSchedulerTimings/{schedulerID}/{facilityID}/{appointmentDate}/{RenderType}")
    fun getApptointmentsList(
        @Header("Authorization") Token: String,
        @Path("schedulerID") schedulerId: String,
        @Path("facilityID") facilityId: String,
        @Path("appointmentDate") startDate: String,// MM-DD-YYYY
        @Path("RenderType") renderType: String,
    ): Call<SchedulerTimingsResponse>


    // Secure Messages
    @GET("PatientCommunication/GetPatientCommunicationByUserGroupByPatient")
    fun getSecureMessages(
        @Header("Authorization") Token: String
    ): Call<SecureMessageListResponse>


    /**
     * The path segment comes first in the argument list here, unlike most methods, so call sites
     * pass the patient id before the token. No body is sent.
     */
    @PUT("PatientCommunication/ArchivePatientCommunicationByPatientID/{patientId}")
    fun putArchivePatientCommunication(
        @Path("patientId") patientId: String,
        @Header("Authorization") Token: String
    ): Call<ArchivePatientCommunicationResponse>


    /**
     * Marks read status for a whole patient's communications by patient id.
     * putPatientComReadStatus works on a single communication instead.
     */
    @PUT("PatientCommunication/PatientCommunicationReadStatusByPatientID/{patientId}")
    fun putPatientCommunicationReadStatusByPatientID(
        @Path("patientId") patientId: String,
        @Header("Authorization") Token: String
    ): Call<PatientCommunicationReadStatusResponse>


    // one to one message chatting
    @GET("PatientCommunication/GetPatientCommunicationByPatientID/{patientId}/0/30")
    fun getSecureMessaging(
        @Header("Authorization") Token: String,
        @Path("patientId") patientId: String,
    ): Call<SecureMessagingResponse>

    /**
     * Takes only the Authorization header and returns the user list used by the messaging models.
     */
    @GET("Users/GetActiveUsersList")
    fun getActiveUsersList(
        @Header("Authorization") Token: String
    ): Call<GetActiveUserListResponse>


    /**
     * The reply is parsed as CommonStringReturnResponse, not a message-specific type.
     */
    @POST("PatientCommunication/AddNewPatientCommunication")
    fun postAddNewPatientCommunication(
        @Header("Authorization") Token: String,
        @Body addNewPatientCommunicationRequest: AddNewPatientCommunicationRequest,
    ): Call<CommonStringReturnResponse>

    /**
     * Both the communication id and the target status travel as path segments, and no body is
     * sent. The status is a free String, so its allowed values are set by the server.
     */
    @PUT("PatientCommunication/PatientCommunicationReadStatus/{communicationID}/{communicationStatus}")
    fun putPatientComReadStatus(
        @Path("communicationID") communicationID: String,
        @Path("communicationStatus") communicationStatus: String,
        @Header("Authorization") Token: String
    ): Call<PatientCommunicationReadStatusResponse>

    /**
     * Posts a reply as a JSON body through whatever converter the Retrofit instance has.
     */
    @POST("PatientCommunication/ReplayForPatientCommunication")
    fun postReplayForPatientCommunication(
        @Header("Authorization") Token: String,
        @Body replayForPatientCommunicationRequest: ReplayForPatientCommunicationRequest,
    ): Call<ReplayForPatientCommunicationResponse>

    /**
     * Issued as an HTTP PUT even though the method name starts with post, so go by the annotation
     * when matching server routes.
     */
    @PUT("PatientCommunication/ForwardPatientCommunication")
    fun postForwardForPatientCommunication(
        @Header("Authorization") Token: String,
        @Body forwardPatientCommunicationRequest: ForwardPatientCommunicationRequest,
    ): Call<ForwardPatientCommunicationResponse>


    /**
     * Looks encounters up by patient id. getCarieePatientEncounters below returns the same
     * response type but keys by admission id.
     */
    @GET("Encounters/GetPatientAllEncounters/{patientId}")
    fun getPatientEncounters(
        @Header("Authorization") Token: String,
        @Path("patientId") patientId: String,
    ): Call<GetEncounterListResponse>

    /**
     * Same GetEncounterListResponse as getPatientEncounters, filtered by admission instead of
     * patient, so a UI can reuse one parser for both.
     */
    @GET("Encounters/GetCarieePatientEncounters/{admissionId}")
    fun getCarieePatientEncounters(
        @Header("Authorization") Token: String,
        @Path("admissionId") admissionId: String,
    ): Call<GetEncounterListResponse>

    /**
     * The server path begins with a lowercase add, unlike its neighbours. Retrofit sends the path
     * exactly as written, so any case-sensitive matching on the server depends on this spelling.
     */
    @POST("Encounters/addNewEncounter")
    fun postAddNewEncounter(
        @Header("Authorization") Token: String,
        @Body addNewEncounterRequest: AddNewEncounterRequest,
    ): Call<GetAddEncounterResponse>

    /**
     * Deletion goes through POST with a request body rather than an HTTP DELETE.
     */
    @POST("Encounters/DeletePatientEncounters")
    fun postDelRequestEncounter(
        @Header("Authorization") Token: String,
        @Body getEncounterDeleteRequest: GetEncounterDeleteRequest,
    ): Call<GetDeleteEncounterResponse>

    /**
     * Takes only the Authorization header.
     */
    @GET("Encounters/GetEncounterLogButtons")
    fun getEncountersLogButtons(
        @Header("Authorization") Token: String,
    ): Call<GetEncounterLogButtons>

    /**
     * postSaveAppointmentProcedureCodesFacilityId below uses a separate path and separate request
     * and response types, so the two are not interchangeable.
     */
    @POST("Appointments/SaveAppointmentProcedureCodes")
    fun postSaveAppointmentProcedureCodes(
        @Header("Authorization") Token: String,
        @Body saveAppointmentProcedureCodesRequest: SaveAppointmentProcedureCodesRequest,
    ): Call<SaveAppointmentProcedureCodesResponse>

    /**
     * Facility-aware variant of the procedure-code save, with its own request model from the
     * advancedView package.
     */
    @POST("Appointments/SaveAppointmentProcedureCodesFacilityId")
    fun postSaveAppointmentProcedureCodesFacilityId(
        @Header("Authorization") Token: String,
        @Body saveAppointmentProcedureCodesFacilityIDRequest: SaveAppointmentProcedureCodesFacilityIDRequest,
    ): Call<SaveAppointmentProcedureCodesFacilityIdResponse>

    /**
     * postNewEncounterFollowup also posts to this path, with a request class of the same simple
     * name from admissionDetails.model. This method uses the advancedView one imported above.
     */
    @POST("Encounters/AddNewEncounterFollowupModifierFacility")
    fun postAddNewEncounterFollowupModifierFacility(
        @Header("Authorization") Token: String,
        @Body addNewEncounterFollowupModifierFacilityRequest: AddNewEncounterFollowupModifierFacilityRequest,
    ): Call<AddNewEncounterFollowupModifierFacilityResponse>


    /**
     * Lookup list with no parameters besides Authorization. The same holds for the ICD, ER and
     * modifier calls that follow.
     */
    @GET("CPTCodes/GetCPTCodes")
    fun getCPTCodes(
        @Header("Authorization") Token: String,
    ): Call<GetAdavanceViewCPTCodesResponse>


    /**
     * The path prefix is lowercase masters, unlike the capitalised prefixes elsewhere.
     */
    @GET("masters/GetFavoriteICDCodes")
    fun getICDCodes(
        @Header("Authorization") Token: String,
    ): Call<GetAdvancedViewICDCodesResponse>

    /**
     * Returns the ER code list parsed into GetAdvancedViewERCodesResponse.
     */
    @GET("ERCodes/GetERCodes")
    fun getERCodes(
        @Header("Authorization") Token: String,
    ): Call<GetAdvancedViewERCodesResponse>

    /**
     * Returns the modifier list parsed into GetAdvancedViewModifiersResponse.
     */
    @GET("Modifiers/GetModifiers")
    fun getModifiers(
        @Header("Authorization") Token: String,
    ): Call<GetAdvancedViewModifiersResponse>

    /**
     * The date range, provider and facility all travel as path segments in the order from, to,
     * provider, facility. A segment cannot be empty without changing the URL's shape.
     */
    @GET("Appointments/ServiceSummaryReportService/{fromDate}/{toDate}/{providerId}/{facilityId}")
    fun getProviderReports(
        @Header("Authorization") Token: String,
        @Path("fromDate") fromDate: String,// mm-dd-yyyy
        @Path("toDate") toDate: String,// mm-dd-yyyy
        @Path("providerId") providerId: String,
        @Path("facilityId") facilityId: String,
    ): Call<GetProviderReportsResponse>


    // -------------Admission-------------
    @GET("Admission/GetAdmittedPatientsListByDate/{selectedDate}")
    fun getPatientAdmissions(
        @Header("Authorization") Token: String,
        @Path("selectedDate") selectedDate: String,
    ): Call<PatientListResponse>

    /**
     * Lists admissions for one patient. getPatientAdmissions above instead lists admitted patients
     * for a date.
     */
    @GET("Admission/GetPatientAdmissions/{patientId}")
    fun getPatientAdmissionsList(
        @Header("Authorization") Token: String,
        @Path("patientId") patientId: String,
    ): Call<GetPatientAdmissionsListResponse>

    /**
     * The admission id is the only path segment, and the reply is parsed as
     * GetAdmissionDetailsResponse.
     */
    @GET("Admission/GetAdmissionDetails/{admissionID}")
    fun getPatientAdmissionDetails(
        @Header("Authorization") Token: String,
        @Path("admissionID") admissionID: String,
    ): Call<GetAdmissionDetailsResponse>

    /**
     * Posts an UpdateAdmissionRequest to the UpdateAdmissionNotes path.
     */
    @POST("Admission/UpdateAdmissionNotes")
    fun postUpdateAdmission(
        @Header("Authorization") Token: String,
        @Body updateAdmissionRequest: UpdateAdmissionRequest,
    ): Call<UpdateAdmissionResponse>

    /**
     * Creates an admission from the request body and returns AddNewAdmissionResponse.
     */
    @POST("Admission/AddNewPatientAdmission")
    fun postNewAdmission(
        @Header("Authorization") Token: String,
        @Body addNewAdmissionRequest: AddNewAdmissionRequest,
    ): Call<AddNewAdmissionResponse>

    /**
     * Same endpoint as postAddNewEncounterFollowupModifierFacility, but the body uses the
     * admissionDetails request class, named in full to avoid a clash with the imported one. The
     * reply is parsed as AddNewEncounterFollowUpResponse.
     */
    @POST("Encounters/AddNewEncounterFollowupModifierFacility")
    fun postNewEncounterFollowup(
        @Header("Authorization") Token: String,
        @Body addNewEncounterFollowupModifierFacilityRequest: com.fenleza.cariee.admissionDetails.model.AddNewEncounterFollowupModifierFacilityRequest,
    ): Call<AddNewEncounterFollowUpResponse>

    /**
     * Discharges an admission. postDischargeAppoinment below targets the Appointments controller
     * with its own request type.
     */
    @POST("Admission/DischargeAdmissionService")
    fun postDischargeAdmission(
        @Header("Authorization") Token: String,
        @Body dischargeAdmissionRequest: DischargeAdmissionRequest,
    ): Call<DischargeAdmissionResponse>

    /**
     * Appointment-side discharge, with request and response types separate from the admission
     * discharge.
     */
    @POST("Appointments/DischargeAppointmentService")
    fun postDischargeAppoinment(
        @Header("Authorization") Token: String,
        @Body dischargeAppointmentRequest: DischargeAppointmentRequest,
    ): Call<DischargeAppointmentResponse>

    /**
     * Posts a DifferedAdmissionRequest and returns DifferedAdmissionResponse.
     */
    @POST("Admission/DifferedAdmissionService")
    fun postDifferedAdmissionService(
        @Header("Authorization") Token: String,
        @Body differedAdmissionRequest: DifferedAdmissionRequest,
    ): Call<DifferedAdmissionResponse>

    /**
     * Builds an admission from an appointment in one server call, with the appointment data
     * carried in the request body.
     */
    @POST("Appointments/CretateAdmissionFromAppointment")
    fun postAdmissionFromAppointment(
        @Header("Authorization") Token: String,
        @Body admissionFromAppointmentRequest: CretateAdmissionFromAppointmentRequest,
    ): Call<CretateAdmissionFromAppointmentResponse>

    /**
     * Posts a request that sets an admission's status to active.
     */
    @POST("Admission/MakeAdmissionStatusToActive")
    fun postMakeAdmissionStatusToActive(
        @Header("Authorization") Token: String,
        @Body makeAdmissionStatusToActiveRequest: MakeAdmissionStatusToActiveRequest,
    ): Call<MakeAdmissionStatusToActiveResponse>

    /**
     * Posts a sign-off request for an admission.
     */
    @POST("Admission/SignedOffAdmission")
    fun postSigndOffAdmission(
        @Header("Authorization") Token: String,
        @Body signedOffAdmissionRequest: SignedOffAdmissionRequest,
    ): Call<SignedOffAdmissionRequestResponse>


    /**
     * The date parameter comes before the token here, so call sites pass the date first.
     */
    @GET("PracticeDocuments/GetCarrieCensusDocumentsByDate/{docDate}")
    fun getAllCensusDocByDate(
        @Path("docDate") docDate: String,
        @Header("Authorization") Token: String,
    ): Call<CensusDocByDateResponse>

    /**
     * Same census documents as by-date lookup, but unfiltered, with its own response type.
     */
    @GET("PracticeDocuments/GetCarrieCensusAllDocuments")
    fun getAllCensusDocs(
        @Header("Authorization") Token: String,
    ): Call<CensusAllDocResponse>

    /**
     * The body comes before the Authorization header in the argument list. As the path says, the
     * document travels inside the JSON body as Base64 rather than as a multipart upload.
     */
    @POST("PracticeDocuments/SaveCarrieCensusDocumenttUsingBase64")
    fun uploadCensusDoc(
        @Body censusDocBody: CensusDocBody,
        @Header("Authorization") Token: String
    ): Call<CommonReturnResponse>


    /**
     * Returns the selected document's path as a CommonStringReturnResponse, not the document
     * bytes.
     */
    @GET("PracticeDocuments/GetSelectedDocumentPath/{docId}")
    fun getCensusDoc(
        @Path("docId") docId: String,
        @Header("Authorization") Token: String
    ): Call<CommonStringReturnResponse>

    /**
     * DocRef is sent as a request header, not in the path or query. The reply is kept as a raw
     * ResponseBody with no conversion, so the caller must read and close it, because OkHttp holds
     * the connection until the body is consumed or closed.
     */
    @GET("PatientDetails/GetDocumentDetails")
    fun getDocumentDetails(
        @Header("Authorization") Token: String,
        @Header("DocRef") docRef: String
    ): Call<ResponseBody>

    /**
     * Same DocRef header as getDocumentDetails, but this V1 path returns a converted
     * CommonStringReturnResponse instead of a raw stream.
     */
    @GET("PatientDetails/GetDocumentDetailsV1")
    fun getDocumentDetailsPath(
        @Header("Authorization") Token: String,
        @Header("DocRef") docRef: String
    ): Call<CommonStringReturnResponse>

    // Document Categories
    @GET("PatientDetails/GetPatientDocumentCategories")
    fun getPatientDocument(
        @Header("Authorization") Token: String
    ): Call<GetDocCategoryResponse>

    /**
     * Posts a patient document encoded as Base64 inside the JSON request body.
     */
    @POST("PatientDocuments/AddPatientDocumentUsingBase64")
    fun postAddPatientDocumentUsingBase64(
        @Header("Authorization") Token: String,
        @Body addPatientDocumentUsingBase64Request: AddPatientDocumentUsingBase64Request,
    ): Call<AddPatientDocumentUsingBase64Response>

    // Documents
    @GET
    fun getPatientDocuments(
        @Url endUrl: String,
        @Header("Authorization") Token: String
    ): Call<GetDocumentsResponse>


// ------------ POST MODEL FOR PATIENT PROFILE IMAGE -----------------------
    @POST("PatientDetails/PatientImageUpload")
    fun postPatientProfileImage(
        @Header("Authorization") Token: String,
        @Body postPatientProfileImage: PostPatientProfileImage,
    ): Call<GetPatientProfileImageResponse>


    @GET
    fun getStandByPateints(
        @Url endUrl: String,
        @Header("Authorization") Token: String
    ): Call<GetStandByPateintResponse>


    /**
     * The appointment id becomes the path segment, and the reply is parsed as ApptLoginResponse.
     */
    @GET("VideoChat/GetTwilioTokenv2/{apptID}")
    fun getTwilloToken(
        @Path("apptID") apptID: String,
        @Header("Authorization") Token: String
    ): Call<ApptLoginResponse>

    /**
     * As a suspend function it returns Response directly, with no Call. Retrofit does not throw on
     * non-2xx codes here, so the caller must check isSuccessful, but network or conversion
     * failures are thrown as exceptions. No Authorization parameter is declared on this method.
     */
    @POST("VideoChat/UpdateRoomDetails")
   suspend fun sendTwilioConnectStatus(
        @Body apptRoomBody: TwilioCallStatusBody
    ): Response<OurResultData<String>>
}
