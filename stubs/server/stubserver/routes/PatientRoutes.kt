// Part of the small working replacement of the app's REST server (stubs/), used by the tests and
// by the start command. Patient list, facilities, providers, patient search/add/update/profile/photo
// and the stand-by (signed-off) list, over the shared tables of common.json.
package stubserver

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// Letter codes of the app's list (N new consult, A followup, D discharge, ...) and their colours.
private val STATUS_COLOURS = mapOf("N" to "#4CAF50", "A" to "#2196F3", "D" to "#9E9E9E", "O" to "#FF9800")

fun StubServer.patientRoutes(store: Store) {

    fun str(row: JsonObject?, key: String): String = row?.get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
    fun int(row: JsonObject?, key: String): Int = row?.get(key)?.takeIf { !it.isJsonNull }?.asInt ?: 0
    fun patient(id: Int) = store.row("patients", "patientId", id)
    fun facility(id: Int) = store.row("facilities", "facilityId", id)
    fun provider(id: Int) = store.row("providers", "providerId", id)

    // The app sends days as MM-dd-yyyy, or M-d-yyyy after its date picker; null when not a date.
    fun parseDay(text: String): Date? = try {
        SimpleDateFormat("M-d-yyyy").apply { isLenient = false; timeZone = Store.EASTERN }.parse(text)
    } catch (e: Exception) { null }

    fun age(dob: String): String {
        val born = parseDay(dob) ?: return ""
        val now = Calendar.getInstance(Store.EASTERN)
        val birth = Calendar.getInstance(Store.EASTERN).apply { time = born }
        var years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) years--
        return years.toString()
    }

    fun fullName(p: JsonObject?) = "${str(p, "lastName")}, ${str(p, "firstName")}"

    // Admitted on or before the day and not discharged before it; signed-off ones wait on stand-by.
    get("Admission/GetAdmittedPatientsListByDate/{date}") { call ->
        val day = parseDay(call.params["date"]!!) ?: return@get failure("Invalid date")
        val rows = store.table("admissions").filter { a ->
            val admitted = parseDay(str(a, "admissionDate"))
            val discharged = parseDay(str(a, "dischargeDate"))
            str(a, "status") != "SignedOff" && admitted != null && !admitted.after(day) && (discharged == null || !discharged.before(day))
        }.map { a ->
            val p = patient(int(a, "patientId"))
            val status = str(a, "admissionStatus").ifEmpty {
                when {
                    parseDay(str(a, "dischargeDate"))?.after(day) == false -> "D"
                    parseDay(str(a, "admissionDate")) == day -> "N"
                    else -> "A"
                }
            }
            linkedMapOf(
                "carieeAdmitionId" to int(a, "admissionId"), "patientId" to int(a, "patientId"),
                "patientName" to fullName(p), "dob" to str(p, "dob"), "age" to age(str(p, "dob")), "gender" to str(p, "gender"),
                "admissionDate" to str(a, "admissionDate"), "admissionNotes" to str(a, "notes"), "icdCode" to str(a, "icdCode"),
                "location" to str(a, "room"), "facilityId" to int(a, "facilityId"), "facilityName" to str(facility(int(a, "facilityId")), "facilityName"),
                "serviceProviderId" to int(a, "providerId"), "providerName" to str(provider(int(a, "providerId")), "providerName"),
                "admissionStatus" to status, "colorCode" to (STATUS_COLOURS[status] ?: ""), "MRAPatientColorCode" to ""
            )
        }
        if (rows.isEmpty()) envelope(rows, "No patients admitted on this date") else envelope(rows)
    }

    get("Facility/GetAllFacilities") {
        envelope(store.table("facilities").map { mapOf("facilityId" to int(it, "facilityId"), "facilityName" to str(it, "facilityName")) })
    }

    get("Provider/GetActiveProviders") {
        envelope(store.table("providers").filter { it.get("active")?.asBoolean != false }
            .map { mapOf("providerID" to int(it, "providerId"), "fullName" to str(it, "providerName")) })
    }

    fun searchRow(p: JsonObject) = linkedMapOf(
        "patientId" to int(p, "patientId"), "firstName" to str(p, "firstName"), "middleName" to str(p, "middleName"),
        "lastName" to str(p, "lastName"), "dob" to str(p, "dob"), "gender" to str(p, "gender"), "age" to age(str(p, "dob")),
        "address1" to str(p, "address"), "city" to str(p, "city"), "state" to str(p, "state"), "zipCode" to str(p, "zip"),
        "email" to str(p, "email"), "contact1" to str(p, "phone")
    )

    // Names match from their start, ignoring case; the app sends today's date when no birth date was given.
    get("PatientDetails/GetPatientSearch/{first}/{last}/{dob}") { call ->
        val dob = parseDay(call.params["dob"]!!)
        val anyDob = dob == null || dob == parseDay(Store.day(0))
        envelope(store.table("patients").filter { p ->
            str(p, "firstName").startsWith(call.params["first"]!!.trim(), ignoreCase = true) &&
                str(p, "lastName").startsWith(call.params["last"]!!.trim(), ignoreCase = true) &&
                (anyDob || parseDay(str(p, "dob")) == dob)
        }.map(::searchRow))
    }

    fun setDetails(p: JsonObject, body: JsonObject) {
        p.addProperty("firstName", str(body, "FirstName"))
        p.addProperty("lastName", str(body, "LastName"))
        p.addProperty("middleName", str(body, "middleName"))
        p.addProperty("dob", str(body, "dob"))
        p.addProperty("gender", str(body, "Gender"))
    }

    post("PatientDetails/AddNewPatientDetails") { call ->
        val body = call.jsonObject ?: return@post Reply(400, failure("Patient details are required"))
        if (str(body, "FirstName").isBlank() || str(body, "LastName").isBlank() || parseDay(str(body, "dob")) == null)
            return@post Reply(400, failure("First name, last name and a valid dob are required"))
        val id = store.nextId("patients", "patientId")
        store.table("patients") += JsonObject().apply {
            addProperty("patientId", id)
            addProperty("chartNumber", "C$id")
            setDetails(this, body)
        }
        envelope(id, "Patient added successfully")
    }

    post("PatientDetails/UpdatePatientDetails") { call ->
        val body = call.jsonObject ?: return@post Reply(400, failure("Patient details are required"))
        val p = patient(str(body, "PatientID").toIntOrNull() ?: 0) ?: return@post Reply(404, failure("Patient not found"))
        setDetails(p, body)
        envelope(int(p, "patientId"), "Patient updated successfully")
    }

    get("PatientDetails/GetPatientDetails/{id}") { call ->
        val p = patient(call.params["id"]!!.toIntOrNull() ?: 0) ?: return@get failure("Patient not found")
        envelope(listOf(linkedMapOf(
            "patientId" to int(p, "patientId"), "firstName" to str(p, "firstName"), "lastName" to str(p, "lastName"),
            "dob" to str(p, "dob"), "gender" to str(p, "gender"), "email" to str(p, "email"),
            "address1" to str(p, "address"), "address2" to str(p, "address2"),
            "city" to str(p, "city"), "state" to str(p, "state"), "zipCode" to str(p, "zip"),
            "contact1" to str(p, "phone"), "contact2" to "", "isOnlineAccess" to str(p, "isOnlineAccess").ifEmpty { "N" },
            "patientImg" to str(p, "photo")
        )))
    }

    post("PatientDetails/PatientImageUpload") { call ->
        val body = call.jsonObject ?: return@post Reply(400, failure("Image is required"))
        val p = patient(int(body, "patientId")) ?: return@post failure("Patient not found")
        if (str(body, "patientImg").isBlank()) return@post failure("Image is required")
        p.addProperty("photo", str(body, "patientImg"))
        envelope(int(p, "patientId"), "Image uploaded")
    }

    // Admissions signed off to this provider and not yet taken over.
    get("PatientDetails/GetSignedOffPatientsListByProvider/{provider}") { call ->
        val providerId = call.params["provider"]!!.toIntOrNull() ?: 0
        val rows = store.table("admissions").filter { str(it, "status") == "SignedOff" && int(it, "signedOffTo") == providerId }.map { a ->
            val p = patient(int(a, "patientId"))
            val admitted = parseDay(str(a, "admissionDate"))
            linkedMapOf(
                "cariee_admitioncode" to int(a, "admissionId"), "patientcode" to int(a, "patientId"), "patient_name" to fullName(p),
                "date_of_birth" to str(p, "dob"), "sex" to str(p, "gender"), "age" to age(str(p, "dob")),
                "admissiondate" to str(a, "admissionDate"), "facilitycode" to int(a, "facilityId"),
                "facility_name" to str(facility(int(a, "facilityId")), "facilityName"), "facility_location" to str(a, "room"),
                "service_providercode" to int(a, "providerId"), "provider_name" to str(provider(int(a, "providerId")), "providerName"),
                "AdmissionNotes" to str(a, "notes"), "icd" to str(a, "icdCode"), "ColorCode" to "", "MRAPatientColorCode" to "",
                "no_of_admitted_days" to (admitted?.let { ((Date().time - it.time) / 86400000L).toString() } ?: "")
            )
        }
        if (rows.isEmpty()) envelope(rows, "No StandBy Patients Found") else envelope(rows)
    }
}
