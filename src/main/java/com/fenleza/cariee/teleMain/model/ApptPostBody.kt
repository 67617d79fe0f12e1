/*
 * Request body for posting an appointment, built by naming only the fields to send. Each property
 * defaults to null, and Gson's default settings leave null properties out of the JSON it writes.
 */
package com.fenleza.cariee.teleMain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * AppDateTime and AppTime are separate string fields; nothing here checks their format or that
 * they agree.
 */
@Keep
class ApptPostBody (

@SerializedName("Firstname") var firstname: String? = null,

@SerializedName("Lastname") var lastname: String? = null,

@SerializedName("Dob") var dob: String? = null,

@SerializedName("Contact1") var contact1: String? = null,

@SerializedName("Email") var email: String? = null,

@SerializedName("AppDateTime") var appDateTime: String? = null,

@SerializedName("PreContact") var preContact: String? = null,

@SerializedName("AppTime") var appTime: String? = null,

@SerializedName("FacilityID") var facilityID: Int? = null,

@SerializedName("SchedulerID") var schedulerID: Int? = null,

@SerializedName("AppointmentId") var appointmentId: Int? = null,

@SerializedName("ProviderId") var providerId: Int? = null,

@SerializedName("PatientId") var patientId: Int? = null,

@SerializedName("EncounterTypeId") var encounterTypeId: Int? = null,

@SerializedName("VisitTypeId") var visitTypeId: Int? = null

)
