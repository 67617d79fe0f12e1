/*
 * Holds app-wide constants and mutable shared state in one singleton: web service endpoint
 * settings, preference keys, keys for values passed between screens, file extensions, session
 * values such as the current provider and user, and broadcast action names. Other code reads and
 * writes the `var` fields directly, so they act as process-wide state.
 * `updatePatientListAndAdmissionDet` sends all three refresh broadcasts in one call.
 */
package com.fenleza.cariee.utils

import android.content.Context
import android.content.Intent
import com.fenleza.cariee.patientList.allProvidersAndFacilitiesModels.FacilitiesData
import com.fenleza.cariee.patientList.allProvidersAndFacilitiesModels.ProvidersData

object CConstants {

    val MAIN_URL = "https://service.medportal.example/services/CarieeServiceV1.asmx"
    val HOST_URL = "service.medportal.example"
    val PORT = 443
    val FILE = "/services/CarieeServiceV1.asmx"
    val TIME_OUT = 15000
    val NAMESPACE = "http://medportal.example/"

    val SUCCESS = "success"
    val CAMERA_REQUEST = 1888

    val APP_SHARED_PREFERENCES = "caireePreferences"
    val USERNAME_PREF = "usernamePreference"
    val PASSWORD_PREF = "passwordPreference"
    val CHECKBOX_PREF = "checkboxPreference"
    val PROVIDER_PREF = "providerPreference"

    val PATIENT_CODE = "patient_value"
    val ADMISSION_CODE = "admission_code"
    val FACILITY_CODE = "facilityCode"
    val SERVICE_CODE = "serviceCode"
    val PATIENT_LAST_NAME = "patientLastName"
    val PATIENT_FIRST_NAME = "patientFirstName"
    val PATIENT_GENDER = "patientGender"
    val PATIENT_DOB = "patientDOB"
    val COMMUNICATION_ID = "communicationId"
    val COMMUNICATION_NOTES = "communicationNotes"
    val PATIENT_NAME = "patientName"
    val APPOINTMENT_NOTES = "appointmentNotes"
    val ADMISSION_NOTES = "admissionNotes"
    val SERVICE_PROVIDER_CODE = "serviceProviderCode"
    val FACILITY_LOCATION = "facilityLocation"
    val ICD_CODES = "icdCodes"
    val PATH_EXTRA = "imagePathExtra"
    val APPOINTMENT_DETAILS = "appointmentDetails"
    val APPOINTMENT_ID = "appointmentID"
    val DOCUMENT_NAME = "documentName"
    val SENT_TOKEN_TO_SERVER = "sentTokenToServer"
    val REGISTRATION_COMPLETE = "registrationComplete"
    val PUSH_NOTIFICATION_ENABLED = "pushNotificationEnabled"
    val US_DATE_FORMAT = "MM/dd/yyyy"
    val FILE_EXTENSION_EXTRA = "fileExtensionExtra"
    val DATE_SELECTED = "dateSelected"
    val CONTENT_TYPE_PNG = "image/png"
    val PATIENT_CONTACT1 = "patientcontact"
    /**
     * Shared mutable list whose contents last for the life of the process unless some caller
     * clears it.
     */
    var msgs: ArrayList<Pair<String, String>> = ArrayList()
    /**
     * Renames the generated getter to isTeleDocValue so it does not clash on the JVM with the
     * explicit isTeleDoc() function below.
     */
    @get:JvmName("isTeleDocValue")
    var isTeleDoc: Boolean = false
    fun isTeleDoc() = isTeleDoc
    var FILENAME: String = "document"
    var PDF_EXTN: String = ".pdf"
    /**
     * Renames the getter to pngExtn because the default getPNG_EXTN name would clash with the
     * explicit function below.
     */
    @get:JvmName("pngExtn")
    var PNG_EXTN: String = ".png"
    fun getPNG_EXTN() = PNG_EXTN
    var JPG_EXTN: String = ".jpg"
    var TIF_EXTN: String = ".tif"
    var TIFF_EXTN: String = ".tiff"
    val TXT_EXTN: String = ".txt"
    var NOTIFICATION_TITLE: String = "cariee_title"
    /**
     * Nullable yet initialised to 0, so readers must handle both null and 0 as "not set".
     */
    var PROVIDER_ID: Int? = 0
    var PROVIDER_NAME: String = ""
    var PROVIDER_DATE: String = ""
    var USER_NAME: String? = null
    var USER_ID: Int? = 0
    var homePressed: Boolean? = false
    var fromView: String? = null
    /**
     * These lists stay null until some caller assigns them.
     */
    var allProviders: ArrayList<ProvidersData>? = null
    var allFacilities: ArrayList<FacilitiesData>? = null
    /**
     * Ends in "url=" so a document address can be appended to it.
     */
    var GOOGLE_PDF_LINK: String? = "https://docs.google.com/viewer?url="
    var SELECTED_DATE: String = ""


    /**
     * These action names are `var`, so a sender and its receivers only match if both use the same
     * value.
     */
    var ACTION_UPDATE_PATIENT_LIST: String = "com.fenleza.teleHealth.ACTION_UPDATE_LIST"
    var ACTION_UPDATE_ADMISSION_DET: String = "com.fenleza.teleHealth.ACTION_ADMISSION_DET"
    var ACTION_UPDATE_ADMISSION_LIST: String = "com.fenleza.teleHealth.ACTION_ADMISSION_LIST"


    /**
     * Sends three separate Intents with no extras, in this order: patient list, admission details,
     * admission list.
     */
    fun updatePatientListAndAdmissionDet(context: Context){
        context.sendBroadcast(Intent(ACTION_UPDATE_PATIENT_LIST))
        context.sendBroadcast(Intent(ACTION_UPDATE_ADMISSION_DET))
        context.sendBroadcast(Intent(ACTION_UPDATE_ADMISSION_LIST))
    }

}
