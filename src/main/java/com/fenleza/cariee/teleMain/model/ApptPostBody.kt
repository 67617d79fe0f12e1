package com.fenleza.cariee.teleMain.model

import androidx.annotation.Keep

@Keep
class ApptPostBody (

var Firstname: String?,

var Lastname: String?,

var Dob: String?,

var Contact1: String?,

var Email: String?,

var AppDateTime: String?,

var PreContact: String?,

var AppTime: String?,

var FacilityID: Int?,

var SchedulerID: Int?,

var AppointmentId: Int?,

var ProviderId: Int?,

var PatientId: Int?,

var EncounterTypeId: Int?,

var VisitTypeId: Int?

)
