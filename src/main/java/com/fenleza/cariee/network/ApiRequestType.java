/*
 * Holds the string tags that tell network requests and their responses apart. Each one is a public
 * static final String whose value matches its name, except CPT_CODES. Callers compare tags with
 * equals, so the same constant must be used where a request is sent and where its response is
 * read.
 */
package com.fenleza.cariee.network;

/**
 * It give identifier for Network requests.
 * this identifier is use to differentiate request and response.
 */
@SuppressWarnings("ALL")
public class ApiRequestType
{

    /**
     * These are compile-time constants, so Java copies their values into each class that uses
     * them. After a value changes, every class that uses it must be rebuilt before the new tag
     * takes effect.
     */
    public static final String LOGIN_REQUEST = "LOGIN_REQUEST";
    public static final String USER_DETAILS = "USER_DETAILS";

    /**
     * Every value must stay different from every other one; if two constants shared a value, a
     * test on the tag could no longer tell their responses apart.
     */
    public static final String ADMISSION_FROM_APPOINTMENT = "ADMISSION_FROM_APPOINTMENT";
    public static final String ADD_APPOINTMENT = "ADD_APPOINTMENT";
    public static final String ADD_APPT_PATIENT = "ADD_APPT_PATIENT";
    public static final String CARIEE_PATIENT_ENCOUNTERS = "CARIEE_PATIENT_ENCOUNTERS";
    public static final String TWILIO_CONNECTION_UPDATE = "TWILIO_CONNECTION_UPDATE";

    public static final String ADD_PATIENT = "ADD_PATIENT";
    public static final String ALL_PROVIDERS = "ALL_PROVIDERS";
    public static final String ALL_FACILITIES = "ALL_FACILITIES";
    public static final String DOCUMENTS = "DOCUMENTS";
    public static final String SECURE_MESSAGING = "SECURE_MESSAGING";
    public static final String STAND_BY_PATIENTS = "STAND_BY_PATIENTS";
    public static final String SCHEDULER = "SCHEDULER";
    public static final String SCHEDULER_TIMINGS_RESPONSE = "SCHEDULER_TIMINGS_RESPONSE";
    public static final String UPDATE_PATIENT = "UPDATE_PATIENT";
    public static final String ADD_ENCOUNTER = "ADD_ENCOUNTER";
    public static final String DEL_ENCOUNTER = "DEL_ENCOUNTER";
    public static final String MODIFIERS = "MODIFIERS";
    public static final String ER_CODES = "ER_CODES";
    public static final String ICD_CODES = "ICD_CODES";
    /**
     * The value has no final S, so any code that builds or matches this tag as a literal must use
     * CPT_CODE, not CPT_CODES.
     */
    public static final String CPT_CODES = "CPT_CODE";
    public static final String DOC_TYPE = "DOC_TYPE";
    public static final String MAKE_ADMISSION_ACTIVE = "MAKE_ADMISSION_ACTIVE";
    public static final String DOC_DETAILS = "DOC_DETAILS";
    /**
     * DOC_DETAILS_PATH is a different string from DOC_DETAILS, so equals against one never matches
     * the other.
     */
    public static final String DOC_DETAILS_PATH = "DOC_DETAILS_PATH";
    public static final String DEVICE_TOKEN = "DEVICE_TOKEN";

    public static final String CALL_SCHEDULER = "CALL_SCHEDULER";
    public static final String PATIENT_PROFILE = "PATIENT_PROFILE";
    public static final String SIGNED_OFF_ADMISSION = "SIGNED_OFF_ADMISSION";
    public static final String PATIENT_ADMISSIONS_LIST = "PATIENT_ADMISSIONS_LIST";
    public static final String PATIENT_APPOINTMENT_LIST = "PATIENT_APPOINTMENT_LIST";
    public static final String ADMISSION_DETAILS = "ADMISSION_DETAILS";
    public static final String DIFFERED_ADMISSION_SERVICE = "DIFFERED_ADMISSION_SERVICE";
    /**
     * The value is spelled exactly as TWILLO_TOKEN, while TWILIO_CONNECTION_UPDATE above uses
     * another spelling; each must be matched as written.
     */
    public static final String TWILLO_TOKEN = "TWILLO_TOKEN";
    public static final String DISCHARGE_APPOINTMENT = "DISCHARGE_APPOINTMENT";
    public static final String SAVE_APPOINTMENT_PROCEDURE = "SAVE_APPOINTMENT_PROCEDURE";

    public static final String ALL_REPORTS = "ALL_REPORTS";
    public static final String PROFILE_IMG = "PROFILE_IMG";
    public static final String ALL_CENSUS_DOCS = "ALL_CENSUS_DOCS";
    public static final String CENSUS_DOCUMENT = "CENSUS_DOCUMENT";

    public static final String ACTIVE_USERS = "ACTIVE_USERS";
    public static final String ADD_PATIENT_SIMILAR_DETAILS = "ADD_PATIENT_SIMILAR_DETAILS";
    /**
     * PAT_COM_READ_STATUS and PATIENT_COMMUNICATION_READ_STATUS are two different values, so a
     * test for one does not match a response tagged with the other.
     */
    public static final String PAT_COM_READ_STATUS = "PAT_COM_READ_STATUS";
    public static final String PATIENT_COMMUNICATION_READ_STATUS = "PATIENT_COMMUNICATION_READ_STATUS";
    public static final String PATIENT_COMMUNICATION_FORWARD = "PATIENT_COMMUNICATION_FORWARD";
    public static final String REPLAY_FOR_PATIENT_COMMUNICATION = "REPLAY_FOR_PATIENT_COMMUNICATION";
    public static final String ARCHIVE_PATIENT_COMMUNICATION = "ARCHIVE_PATIENT_COMMUNICATION";
    public static final String ENCOUNTERS_LOG_BUTTONS = "ENCOUNTERS_LOG_BUTTONS";
    /**
     * Matching is on the whole string: equals against SAVE_APPOINTMENT_PROCEDURE returns false for
     * this value, although a startsWith test with that tag would return true.
     */
    public static final String SAVE_APPOINTMENT_PROCEDURE_CODES_FACILITYID = "SAVE_APPOINTMENT_PROCEDURE_CODES_FACILITYID";
    public static final String APPT_REQ_MASTER_DATA = "APPT_REQ_MASTER_DATA";
    /**
     * The lower-case l appears in both the name and the value, and equals is case-sensitive, so
     * "PATIENT_LIST" would not match.
     */
    public static final String PATIENT_lIST = "PATIENT_lIST";
    public static final String CENSUS_DOCS_DATE = "CENSUS_DOCS_DATE";
    public static final String ADD_NEW_ENCOUNTER_FOLLOWUP = "ADD_NEW_ENCOUNTER_FOLLOWUP";
    public static final String ADD_NEW_ENCOUNTER_FOLLOWUP_MODIFIER_FACILITY = "ADD_NEW_ENCOUNTER_FOLLOWUP_MODIFIER_FACILITY";
    public static final String ADD_NEW_ADMISSION = "ADD_NEW_ADMISSION";
    public static final String ADD_NEW_PATIENT_COMMUNICATION = "ADD_NEW_PATIENT_COMMUNICATION";
    public static final String UPDATE_ADMISSION = "UPDATE_ADMISSION";
    public static final String DISCHARGE_ADMISSION = "DISCHARGE_ADMISSION";
    public static final String ENCOUNTER_LIST = "ENCOUNTER_LIST";
    public static final String UPLOAD_CENSUS_DOC = "UPLOAD_CENSUS_DOC";
    public static final String ADD_PATIENT_DOCUMENT = "ADD_PATIENT_DOCUMENT";
    public static final String SECURE_MESSAGE_LIST = "SECURE_MESSAGE_LIST";
    public static final String UPDATE_APPOINTMENT = "UPDATE_APPOINTMENT";
    /**
     * SEARCH_PATIENT, PATIENT_SEARCH and SEARCH_PATIENT_FRAG are three distinct tags; a test
     * against one of them matches neither of the other two.
     */
    public static final String SEARCH_PATIENT = "SEARCH_PATIENT";
    public static final String PATIENT_SEARCH = "PATIENT_SEARCH";
    public static final String SEARCH_PATIENT_FRAG = "SEARCH_PATIENT_FRAG";
}
