// Part of the small working replacement of the app's REST server (stubs/), used by the tests and
// by the start command. Encounters and their log buttons, the billing code lists, admission details,
// sign-off, add/update, discharge, deferral and re-activation, and a patient's admissions and
// appointments.
package stubserver

import com.google.gson.JsonObject

fun StubServer.encounterRoutes(store: Store) {

    fun patient(id: Int?) = store.row("patients", "patientId", id)
    fun provider(id: Int?) = store.row("providers", "providerId", id)
    fun facility(id: Int?) = store.row("facilities", "facilityId", id)
    fun admission(id: Int?) = store.row("admissions", "admissionId", id)
    fun appointment(id: Int?) = store.row("appointments", "appointmentId", id)
    fun patientName(p: JsonObject?) = p?.let { "${it.str("lastName")}, ${it.str("firstName")}" } ?: ""

    // The description of a service code: CPT charge, ER code or the log button that bills it.
    fun codeDescription(code: String): String? =
        store.table("cptCodes").firstOrNull { it.str("cptcode") == code }?.str("chargeName")
            ?: store.table("erCodes").firstOrNull { it.str("code") == code }?.str("description")
            ?: store.table("encounterLogButtons").firstOrNull { it.str("serviceCode") == code }?.str("text")

    fun encounterJson(e: JsonObject): Map<String, Any?> {
        val adm = admission(e.int("admissionId"))
        val icd = e.str("icdCode")
        return linkedMapOf(
            "detailsId" to e.int("detailsId"), "admissionId" to e.int("admissionId"),
            "admissionDate" to adm?.str("admissionDate"), "admissionTime" to null,
            "cptCode" to e.str("cptCode"), "cptDescription" to codeDescription(e.str("cptCode")),
            "icdCode" to icd, "icdDescription" to store.table("icdCodes").firstOrNull { it.str("code") == icd }?.str("code_name"),
            "modifiers" to e.str("modifiers"), "quantity" to e.int("quantity"),
            "facilityName" to facility(e.int("facilityId"))?.str("facilityName"),
            "providerName" to provider(e.int("providerId"))?.str("providerName"),
            "patientName" to patientName(patient(e.int("patientId"))),
            "procedureDate" to e.str("procedureDate"), "procedureNotes" to e.str("procedureNotes"),
            "createdOn" to e.str("createdOn"), "flag" to e.str("flag"), "referredPhyName" to null
        )
    }

    fun encounterList(rows: List<JsonObject>) = envelope(rows.sortedByDescending { it.int("detailsId") }.map(::encounterJson))

    // One billed service. Admission encounters carry flag "A", appointment procedure codes flag "P".
    fun addEncounter(call: Call, admissionId: Int?, appointmentId: Int?, patientId: Int?, facilityId: Int?, code: String, icd: String,
                     modifiers: List<String>, quantity: Int, date: String, notes: String): Int {
        val id = store.nextId("encounters", "detailsId")
        store.table("encounters") += JsonObject().apply {
            addProperty("detailsId", id)
            admissionId?.let { addProperty("admissionId", it) }
            appointmentId?.let { addProperty("appointmentId", it) }
            addProperty("patientId", patientId)
            addProperty("providerId", call.user.int("providerId"))
            addProperty("facilityId", facilityId)
            addProperty("cptCode", code)
            addProperty("icdCode", icd.split(",").map { it.trim() }.filter { it.isNotEmpty() }.joinToString(","))
            addProperty("modifiers", modifiers.filter { it.isNotBlank() }.joinToString(","))
            addProperty("quantity", quantity)
            addProperty("procedureDate", date)
            addProperty("procedureNotes", notes)
            addProperty("createdOn", Store.day(0))
            addProperty("flag", if (admissionId != null) "A" else "P")
        }
        return id
    }

    // An encounter on an admission; facility 0 (none picked) bills at the admission's facility.
    fun admissionEncounter(call: Call, body: JsonObject, notesKey: String, quantity: Int): Any {
        val adm = admission(body.int("AdmissionID")) ?: return failure("Admission not found")
        val code = body.str("ServiceCode")
        if (code.isEmpty()) return failure("Service code is required")
        val facilityId = body.int("FacilityID")?.takeIf { facility(it) != null } ?: adm.int("facilityId")
        val id = addEncounter(call, adm.int("admissionId"), null, adm.int("patientId"), facilityId, code, body.str("ICDCodes"),
            listOf(body.str("M1"), body.str("M2")), quantity, body.str("ProcedureDate"), body.str(notesKey))
        return envelope(id, "Encounter $code added successfully.")
    }

    // A procedure code on an appointment (table of the appointments routes).
    fun appointmentCode(call: Call, appointmentId: Int?, facilityId: Int?, code: String, icd: String, modifiers: List<String>,
                        quantity: Int, date: String, notes: String): Any {
        val appt = appointment(appointmentId) ?: return failure("Appointment not found")
        if (code.isEmpty()) return failure("CPT code is required")
        val facility = facilityId?.takeIf { facility(it) != null } ?: appt.int("facilityId")
        val id = addEncounter(call, null, appointmentId, appt.int("patientId"), facility, code, icd, modifiers, quantity, date, notes)
        return envelope(id, "Appointment Code $code added successfully.")
    }

    get("Encounters/GetCarieePatientEncounters/{admissionId}") { call ->
        encounterList(store.table("encounters").filter { it.int("admissionId") == call.params["admissionId"]?.toIntOrNull() })
    }

    get("Encounters/GetPatientAllEncounters/{patientId}") { call ->
        encounterList(store.table("encounters").filter { it.int("patientId") == call.params["patientId"]?.toIntOrNull() })
    }

    get("Encounters/GetEncounterLogButtons") { envelope(store.table("encounterLogButtons")) }

    post("Encounters/addNewEncounter") { call ->
        admissionEncounter(call, call.jsonObject ?: return@post failure("Body required"), "AdmissionNotes", 1)
    }

    post("Encounters/AddNewEncounterFollowupModifierFacility") { call ->
        val body = call.jsonObject ?: return@post failure("Body required")
        admissionEncounter(call, body, "Notes", body.str("Quantity").toIntOrNull() ?: 1)
    }

    post("Encounters/DeletePatientEncounters") { call ->
        val body = call.jsonObject ?: return@post failure("Body required")
        val removed = store.table("encounters").removeIf { it.int("detailsId") == body.int("DetailsId") && it.str("flag") == body.str("Flag") }
        if (removed) envelope(1, "Encounter deleted successfully") else failure("Encounter not found")
    }

    post("Appointments/SaveAppointmentProcedureCodes") { call ->
        val b = call.jsonObject ?: return@post failure("Body required")
        appointmentCode(call, b.int("appointmentId"), null, b.str("CPTCode"), b.str("ICDCodes"), listOf(b.str("modifier1"), b.str("modifier2")),
            b.int("quantity") ?: 1, b.str("procedureDate"), b.str("procedureNotes"))
    }

    post("Appointments/SaveAppointmentProcedureCodesFacilityId") { call ->
        val b = call.jsonObject ?: return@post failure("Body required")
        appointmentCode(call, b.int("appointmentId"), b.int("facilityId"), b.str("cptCode"), b.str("ICDCodes"),
            listOf(b.str("modifier1"), b.str("modifier2")), b.str("quantity").toIntOrNull() ?: 1, b.str("procedureDate"), b.str("procedureNotes"))
    }

    get("CPTCodes/GetCPTCodes") { envelope(store.table("cptCodes")) }

    get("ERCodes/GetERCodes") { envelope(store.table("erCodes")) }

    // The signed-in provider's favourite ICD codes.
    get("masters/GetFavoriteICDCodes") { call ->
        envelope(store.table("icdCodes").filter { it.int("providerId") == call.user.int("providerId") }.map { it.deepCopy().apply { remove("providerId") } })
    }

    get("Modifiers/GetModifiers") { envelope(store.table("modifiers")) }

    get("Admission/GetAdmissionDetails/{admissionId}") { call ->
        val adm = admission(call.params["admissionId"]?.toIntOrNull()) ?: return@get failure("Admission not found")
        val pat = patient(adm.int("patientId"))
        val prov = provider(adm.int("providerId"))
        envelope(listOf(linkedMapOf(
            "admId" to adm.int("admissionId"), "patient_id" to adm.int("patientId"),
            "firstName" to pat?.str("firstName"), "lastName" to pat?.str("lastName"), "dob" to pat?.str("dob"), "age" to pat?.let { age(it.str("dob")) },
            "providerName" to prov?.str("providerName"), "provider_id" to adm.int("providerId"), "service_provider_id" to adm.int("providerId"),
            "providerStatus" to if (prov?.get("active")?.asBoolean == true) "Active" else "Inactive",
            "location" to adm.str("room"), "facility_id" to adm.int("facilityId"), "facilityName" to facility(adm.int("facilityId"))?.str("facilityName"),
            "admissionDate" to adm.str("admissionDate"), "admissionTime" to null, "admissionNotes" to adm.str("notes"),
            "admissionStatus" to adm.str("status"), "referral_provider" to null, "isOnlineAccess" to null
        )))
    }

    post("Admission/SignedOffAdmission") { call ->
        val b = call.jsonObject ?: return@post failure("Body required")
        val adm = admission(b.int("admissionId")) ?: return@post failure("Admission not found")
        val prov = provider(b.int("assignedToProviderID")) ?: return@post failure("Provider not found")
        adm.addProperty("status", "SignedOff")
        adm.addProperty("signedOffTo", prov.int("providerId"))
        envelope(1, "Admission Signed Off to ${prov.str("providerName")} successfully.")
    }

    // A patient with an active admission gets a WARNING naming it (ResultData 1, OtherData its id).
    post("Admission/AddNewPatientAdmission") { call ->
        val b = call.jsonObject ?: return@post failure("Body required")
        val patientId = b.int("patientId")
        if (patient(patientId) == null) return@post failure("Patient not found")
        if (facility(b.int("facilityId")) == null) return@post failure("Facility not found")
        val date = admissionDate(b.str("admissionDate")) ?: return@post failure("Invalid admission date")
        store.table("admissions").firstOrNull { it.int("patientId") == patientId && it.str("status") == "Active" }?.let {
            return@post linkedMapOf("ResultCode" to 0, "ErrorType" to "WARNING", "ErrorDescription" to "Patient is already admitted",
                "OtherData" to it.int("admissionId").toString(), "ResultData" to 1)
        }
        val id = store.nextId("admissions", "admissionId")
        store.table("admissions") += JsonObject().apply {
            addProperty("admissionId", id); addProperty("patientId", patientId)
            addProperty("providerId", b.int("providerId")?.takeIf { provider(it) != null } ?: call.user.int("providerId"))
            addProperty("facilityId", b.int("facilityId")); addProperty("admissionDate", date)
            addProperty("room", b.str("facilityLocation")); addProperty("status", "Active"); addProperty("notes", b.str("notes"))
            addProperty("icdCode", b.str("ICDCodes")); addProperty("dischargeDate", "")
        }
        envelope(1, "Admission added successfully.") + ("OtherData" to id.toString())
    }

    post("Admission/UpdateAdmissionNotes") { call ->
        val b = call.jsonObject ?: return@post failure("Body required")
        val adm = admission(b.int("admissionId")) ?: return@post failure("Admission not found")
        if (facility(b.int("facilityId")) == null) return@post failure("Facility not found")
        val date = admissionDate(b.str("admissionDate")) ?: return@post failure("Invalid admission date")
        b.int("providerId")?.takeIf { provider(it) != null }?.let { adm.addProperty("providerId", it) }
        adm.addProperty("facilityId", b.int("facilityId")); adm.addProperty("admissionDate", date)
        adm.addProperty("room", b.str("location")); adm.addProperty("icdCode", b.str("ICDCode")); adm.addProperty("notes", b.str("notes"))
        envelope(1, "Admission updated successfully.")
    }

    post("Admission/DischargeAdmissionService") { call ->
        val b = call.jsonObject ?: return@post failure("Body required")
        val adm = admission(b.int("admissionId")) ?: return@post failure("Admission not found")
        if (adm.str("dischargeDate").isNotEmpty()) return@post failure("Admission is already discharged")
        val date = b.str("dischargeDate").takeIf { parse("MM-dd-yyyy", it) != null } ?: return@post failure("Invalid discharge date")
        adm.addProperty("status", "Discharged"); adm.addProperty("dischargeDate", date)
        adm.addProperty("dischargeCode", b.str("serviceCode")); adm.addProperty("followupProviderId", b.int("followupProviderId"))
        envelope(1, "Admission discharged successfully.")
    }

    post("Appointments/DischargeAppointmentService") { call ->
        val b = call.jsonObject ?: return@post failure("Body required")
        val appt = appointment(b.int("appointmentId")) ?: return@post failure("Appointment not found")
        appt.addProperty("status", "Discharged"); appt.addProperty("dischargeDate", b.str("dischargeDate"))
        appt.addProperty("followupDate", b.str("followupDate")); appt.addProperty("followupProviderId", b.int("followupProviderId"))
        appt.addProperty("followupNotes", b.str("followupNotes"))
        envelope(1, "Appointment discharged successfully.")
    }

    post("Admission/DifferedAdmissionService") { call ->
        val adm = admission(call.jsonObject?.int("admissionId")) ?: return@post failure("Admission not found")
        adm.addProperty("status", "Deferred")
        envelope(1, "Admission deferred successfully.")
    }

    post("Admission/MakeAdmissionStatusToActive") { call ->
        val adm = admission(call.jsonObject?.int("admissionId")) ?: return@post failure("Admission not found")
        adm.addProperty("status", "Active"); adm.addProperty("dischargeDate", "")
        envelope("1", "Admission is Active now.")
    }

    get("Admission/GetPatientAdmissions/{patientId}") { call ->
        val pat = patient(call.params["patientId"]?.toIntOrNull()) ?: return@get failure("Patient not found")
        envelope(store.table("admissions").filter { it.int("patientId") == pat.int("patientId") }.sortedByDescending { it.int("admissionId") }.map { adm ->
            linkedMapOf(
                "carieeAdmitionId" to adm.int("admissionId"), "patientId" to adm.int("patientId"), "patientName" to patientName(pat),
                "dateOfBirth" to pat.str("dob"), "gender" to pat.str("gender"), "age" to age(pat.str("dob")),
                "facilityId" to adm.int("facilityId"), "facilityName" to facility(adm.int("facilityId"))?.str("facilityName"),
                "facilityLocation" to adm.str("room"), "serviceProviderId" to adm.int("providerId"),
                "providerName" to provider(adm.int("providerId"))?.str("providerName"), "admissionDate" to adm.str("admissionDate"),
                "discharge_date" to adm.str("dischargeDate"), "admissionStatusId" to adm.str("status"), "icdCode" to adm.str("icdCode"),
                "admissionNotes" to adm.str("notes"), "noOfAdmittedDays" to days(adm.str("admissionDate"), adm.str("dischargeDate"))?.toString()
            )
        })
    }

    get("Appointments/GetPatientAppointments/{patientId}") { call ->
        val pat = patient(call.params["patientId"]?.toIntOrNull()) ?: return@get failure("Patient not found")
        envelope(store.table("appointments").filter { it.int("patientId") == pat.int("patientId") }
            .sortedByDescending { parse("MM-dd-yyyy", it.str("appointmentDate")) }.map { appt ->
                linkedMapOf(
                    "calenderId" to appt.int("appointmentId"), "serviceProviderId" to appt.int("providerId"),
                    "providerName" to provider(appt.int("providerId"))?.str("providerName"),
                    "facilityId" to appt.int("facilityId"), "facilityName" to facility(appt.int("facilityId"))?.str("facilityName"),
                    "patientId" to pat.int("patientId"), "patientName" to patientName(pat), "dateOfBirth" to pat.str("dob"),
                    "gender" to pat.str("gender"), "patientAge" to age(pat.str("dob")), "contact1" to pat.str("phone"),
                    "procedureDate" to parse("MM-dd-yyyy", appt.str("appointmentDate"))?.let { format("yyyy-MM-dd", it) },
                    "startTime" to appt.str("startTime"), "endTime" to appt.str("endTime"),
                    "calenderStatus" to appt.str("status"), "patientStatus" to appt.str("status"), "procedureNotes" to appt.str("notes")
                )
            })
    }
}

// The add/edit screen sends its picker text ("EEE dd MMM yyyy"); MM-dd-yyyy is taken too.
private fun admissionDate(text: String): String? =
    (parse("EEE dd MMM yyyy", text) ?: parse("MM-dd-yyyy", text))?.let { format("MM-dd-yyyy", it) }

private fun days(from: String, to: String): Long? {
    val start = parse("MM-dd-yyyy", from) ?: return null
    val end = parse("MM-dd-yyyy", to) ?: parse("MM-dd-yyyy", Store.day(0))!!
    return (end.time - start.time) / 86_400_000
}

private fun age(dob: String): String? = days(dob, "")?.let { (it / 365.25).toInt().toString() }

