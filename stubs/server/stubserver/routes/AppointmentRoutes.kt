// Part of the small working replacement of the app's REST server (stubs/), used by the tests and
// by the start command. Appointments: the logged-in provider's day, the booking master data, the
// patient search of the booking screen, the free slots of a scheduler's day, saving and editing an
// appointment, attaching a registered patient to one, and the on-call roster.
package stubserver

import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun StubServer.appointmentRoutes(store: Store) {

    fun patient(id: Int?) = store.row("patients", "patientId", id)
    fun facility(id: Int?) = store.row("facilities", "facilityId", id)
    fun provider(id: Int?) = store.row("providers", "providerId", id)
    fun scheduler(id: Int?) = store.row("schedulers", "schedulerId", id)
    fun yn(b: Boolean) = if (b) "Y" else "N"

    // The patient of an appointment: the registered one, else the details booked with it.
    fun person(a: JsonObject): JsonObject = patient(a.int("patientId")) ?: a

    fun age(dob: String): String {
        val born = parse("M-d-yyyy", dob) ?: return ""
        val now = Calendar.getInstance(Store.EASTERN)
        val birth = Calendar.getInstance(Store.EASTERN).apply { time = born }
        var years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) years--
        return years.toString()
    }

    // The times a scheduler offers on a day: its hours in steps of its slot length, on its work
    // days, from today on.
    fun hours(s: JsonObject, day: Date): List<String> {
        val today = parse("MM-dd-yyyy", Store.day(0))!!
        val weekday = format("EEE", day)
        if (day.before(today) || weekday !in s.str("workDays").split(",")) return emptyList()
        val end = parse("hh:mm a", s.str("endTime"))!!
        val time = Calendar.getInstance(Store.EASTERN).apply { time = parse("hh:mm a", s.str("startTime"))!! }
        val times = mutableListOf<String>()
        while (time.time.before(end)) {
            times += format("hh:mm a", time.time)
            time.add(Calendar.MINUTE, s.int("slotMinutes")!!)
        }
        return times
    }

    // Times of the scheduler's day taken by appointments (but the one being edited).
    fun booked(schedulerId: Int?, day: String, except: Int?) = store.table("appointments")
        .filter { it.int("schedulerId") == schedulerId && it.str("appointmentDate") == day && it.int("appointmentId") != except }
        .flatMap { it.str("slots").split(";") }.toSet()

    fun appointmentJson(a: JsonObject): Map<String, Any?> {
        val p = person(a)
        val slots = a.str("slots").split(";").filter { it.isNotBlank() }
        return linkedMapOf(
            "calenderId" to a.int("appointmentId"), "patientId" to a.int("patientId"),
            "patientName" to "${p.str("lastName")}, ${p.str("firstName")}", "dateOfBirth" to p.str("dob"),
            "gender" to p.str("gender"), "patientAge" to age(p.str("dob")), "contact1" to p.str("phone"), "email" to p.str("email"),
            "preferredContact" to a.str("preContact"), "facilityId" to a.int("facilityId"),
            "facilityName" to facility(a.int("facilityId"))?.str("facilityName"), "schedulerId" to a.int("schedulerId"),
            "serviceProviderId" to a.int("providerId"), "providerName" to provider(a.int("providerId"))?.str("providerName"),
            "appTypeId" to a.int("appTypeId"), "procedureDate" to parse("MM-dd-yyyy", a.str("appointmentDate"))?.let { format("yyyy-MM-dd", it) },
            "appTime" to a.str("startTime"), "startTime" to a.str("startTime"), "endTime" to a.str("endTime"),
            "AppSlotTime" to slots.joinToString(";"), "noOfSlots" to slots.size.toString(),
            "calenderStatus" to a.str("status"), "patientStatus" to a.str("status"), "procedureNotes" to a.str("notes"),
            "isTeleVisit" to a.str("isTeleVisit"), "isAdmitted" to "N"
        )
    }

    // Both the app's forms of a day: MM-dd-yyyy (first load) and M-d-yyyy (calendar pick).
    get("Appointments/GetProviderAppointments/{selectedDate}") { call ->
        val day = parse("M-d-yyyy", call.params["selectedDate"]!!) ?: return@get failure("Invalid date")
        val providerId = call.user.int("providerId")
        val rows = store.table("appointments")
            .filter { it.int("providerId") == providerId && parse("MM-dd-yyyy", it.str("appointmentDate")) == day }
            .sortedBy { parse("hh:mm a", it.str("startTime")) }
        envelope(rows.map(::appointmentJson))
    }

    // The facilities where the provider keeps a schedule, every physician's schedule there, and
    // the appointment types; defaults are the provider's own default schedule and its facility.
    get("Appointments/GetApptRequestMasterDataByProviderId/{providerId}") { call ->
        val providerId = call.params["providerId"]?.toIntOrNull()
        val own = store.table("schedulers").filter { it.int("providerId") == providerId }
        if (own.isEmpty()) return@get failure("No schedule found for this provider")
        val default = own.firstOrNull { it.str("isDefaultForProvider") == "Y" }
        val facilityIds = own.map { it.int("facilityId") }.distinct()
        envelope(linkedMapOf(
            "Facilities" to facilityIds.map { id ->
                val name = facility(id)?.str("facilityName")
                linkedMapOf("facilityID" to id, "facilityName" to name, "facilityLookupName" to name, "isDefault" to yn(id == default?.int("facilityId")))
            },
            "Schedulers" to store.table("schedulers").filter { it.int("facilityId") in facilityIds }.map { s ->
                linkedMapOf(
                    "schedulerID" to s.int("schedulerId"), "fullName" to s.str("fullName"), "providerID" to s.int("providerId"),
                    "facilityID" to s.int("facilityId"), "isDefaultForProvider" to s.str("isDefaultForProvider"),
                    "lunchTimeAllowed" to s.str("lunchTimeAllowed"), "isDefault" to yn(s === default),
                    "specialtyID" to s.int("specialtyId"), "multipleAllowed" to s.str("multipleAllowed")
                )
            },
            "AppointmentTypes" to store.table("appointmentTypes").map { t ->
                linkedMapOf(
                    "encounterTypeID" to t.int("encounterTypeId"), "enctypeCode" to t.str("enctypeCode"), "description" to t.str("description"),
                    "code" to t.str("code"), "isDefault" to t.str("isDefault"), "showEncTypeOnPublic" to t.str("showEncTypeOnPublic"),
                    "specialtyID" to t.int("specialtyId")
                )
            }
        ))
    }

    // C patient (chart) id, P phone, D date of birth, L last name, F first name, N both names in
    // either order; names match from their start, ignoring case. No match is a failure, as the app
    // shows "no patient found" only then.
    get("Search/GetPatientDetails/{type}/{value}") { call ->
        val value = call.params["value"]!!.trim()
        fun starts(p: JsonObject, key: String, part: String) = p.str(key).startsWith(part, ignoreCase = true)
        val match: (JsonObject) -> Boolean = when (call.params["type"]!!.uppercase()) {
            "C" -> { p -> p.int("patientId").toString() == value }
            "P" -> { p -> p.str("phone").filter(Char::isDigit) == value.filter(Char::isDigit).takeLast(10) }
            "D" -> { p -> parse("M-d-yyyy", value)?.let { it == parse("M-d-yyyy", p.str("dob")) } == true }
            "L" -> { p -> starts(p, "lastName", value) }
            "F" -> { p -> starts(p, "firstName", value) }
            "N" -> { p ->
                val parts = value.split(Regex("\\s+"), 2)
                val one = parts[0]
                val two = parts.getOrElse(1) { "" }
                (starts(p, "firstName", one) && starts(p, "lastName", two)) || (starts(p, "lastName", one) && starts(p, "firstName", two))
            }
            else -> return@get failure("Unknown search type")
        }
        val found = store.table("patients").filter(match)
        if (found.isEmpty()) return@get failure("No Patient Found")
        envelope(found.map { p ->
            linkedMapOf(
                "patid" to p.int("patientId"), "fname" to p.str("firstName"), "lname" to p.str("lastName"), "dob" to p.str("dob"),
                "gender" to p.str("gender"), "contact1" to p.str("phone"), "email" to p.str("email"),
                "appReminderType" to p.str("appReminderType").ifEmpty { null }
            )
        })
    }

    // Every time of the scheduler's day; a booked one is not empty, and stays selectable (shown
    // booked) only where the schedule allows double booking. A day without hours is one record
    // whose Reason says so.
    get("Appointments/GetMonthAvaliableSchedulerTimings/{schedulerId}/{facilityId}/{date}/{renderType}") { call ->
        val s = scheduler(call.params["schedulerId"]?.toIntOrNull())?.takeIf { it.int("facilityId") == call.params["facilityId"]?.toIntOrNull() }
            ?: return@get failure("No schedule for this physician at this facility")
        val date = call.params["date"]!!
        val day = parse("yyyy-MM-dd", date) ?: parse("M-d-yyyy", date) ?: return@get failure("Invalid date")
        val dayText = format("MM-dd-yyyy", day)
        val times = hours(s, day)
        if (times.isEmpty()) return@get envelope(listOf(linkedMapOf(
            "ApptDate" to dayText, "ApptDateTime" to null, "Reason" to "No Slots Available on $dayText", "IsShowBookedAppt" to "N", "PatApptDate" to null, "IsEmptySlot" to "N"
        )))
        val taken = booked(s.int("schedulerId"), dayText, null)
        envelope(times.map { time ->
            val isBooked = time in taken
            linkedMapOf(
                "ApptDate" to dayText, "ApptDateTime" to time, "Reason" to "",
                "IsShowBookedAppt" to yn(isBooked && s.str("multipleAllowed") == "Y"),
                "PatApptDate" to if (isBooked) dayText else null, "IsEmptySlot" to yn(!isBooked)
            )
        })
    }

    // Saves a new appointment (existing == null) or changes one: the times must be the schedule's
    // and free (the appointment's own excepted) unless it allows double booking.
    fun save(call: Call, existing: JsonObject?): Any {
        val b = call.jsonObject ?: return failure("Appointment details are required")
        val s = scheduler(b.int("SchedulerID"))?.takeIf { it.int("facilityId") == b.int("FacilityID") }
            ?: return failure("Please select a physician of the facility")
        val day = parse("yyyy-MM-dd", b.str("AppDateTime")) ?: parse("M-d-yyyy", b.str("AppDateTime")) ?: return failure("Invalid appointment date")
        val dayText = format("MM-dd-yyyy", day)
        val times = b.str("AppTime").split(";").map { it.trim() }.filter { it.isNotEmpty() }
        if (times.isEmpty() || !hours(s, day).containsAll(times)) return failure("The selected times are not available")
        if (s.str("multipleAllowed") != "Y" && times.any { it in booked(s.int("schedulerId"), dayText, existing?.int("appointmentId")) })
            return failure("The selected times are already booked")
        if (store.table("appointmentTypes").none { it.int("encounterTypeId") == b.int("EncounterTypeId") }) return failure("Invalid appointment type")
        val patientId = b.int("PatientId") ?: 0
        if (patientId > 0 && patient(patientId) == null) return failure("Patient not found")
        if (b.str("Firstname").isBlank() || b.str("Lastname").isBlank()) return failure("Patient name is required")

        val a = existing ?: JsonObject().apply {
            addProperty("appointmentId", store.nextId("appointments", "appointmentId"))
            addProperty("status", "Scheduled")
            addProperty("notes", "")
            store.table("appointments") += this
        }
        val end = Calendar.getInstance(Store.EASTERN).apply { time = parse("hh:mm a", times.last())!!; add(Calendar.MINUTE, s.int("slotMinutes")!!) }
        a.addProperty("providerId", b.int("ProviderId"))
        a.addProperty("schedulerId", s.int("schedulerId"))
        a.addProperty("facilityId", s.int("facilityId"))
        a.addProperty("patientId", patientId)
        a.addProperty("appointmentDate", dayText)
        a.addProperty("slots", times.joinToString(";"))
        a.addProperty("startTime", times.first())
        a.addProperty("endTime", format("hh:mm a", end.time))
        a.addProperty("appTypeId", b.int("EncounterTypeId"))
        a.addProperty("preContact", b.str("PreContact"))
        a.addProperty("isTeleVisit", (facility(s.int("facilityId"))?.str("posCode") == "02").toString())
        a.addProperty("firstName", b.str("Firstname"))
        a.addProperty("lastName", b.str("Lastname"))
        a.addProperty("dob", b.str("Dob"))
        a.addProperty("phone", b.str("Contact1"))
        a.addProperty("email", b.str("Email"))
        return envelope(a.int("appointmentId"), if (existing == null) "Appointment saved" else "Appointment updated")
    }

    post("Appointments/SaveAppointment") { call -> save(call, null) }

    put("Appointments/UpdateAppointment") { call ->
        val a = store.row("appointments", "appointmentId", call.jsonObject?.int("AppointmentId")) ?: return@put failure("Appointment not found")
        save(call, a)
    }

    put("Appointments/UpdatePatientIdByApptId/{apptId}/{patientId}") { call ->
        val a = store.row("appointments", "appointmentId", call.params["apptId"]?.toIntOrNull()) ?: return@put failure("Appointment not found")
        val p = patient(call.params["patientId"]?.toIntOrNull()) ?: return@put failure("Patient not found")
        a.addProperty("patientId", p.int("patientId"))
        envelope(a.int("appointmentId"), "Patient added to the appointment")
    }

    // The on-call roster of the day (D), its Sunday-to-Saturday week (W) or its month (M).
    get("Appointments/GetCallScheduler/{selectedDate}/{type}/0/0") { call ->
        val day = parse("M-d-yyyy", call.params["selectedDate"]!!) ?: return@get failure("Invalid date")
        val from = Calendar.getInstance(Store.EASTERN, Locale.US).apply { time = day }
        val to = Calendar.getInstance(Store.EASTERN, Locale.US).apply { time = day }
        when (call.params["type"]) {
            "D" -> {}
            "W" -> { from.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); to.time = from.time; to.add(Calendar.DAY_OF_MONTH, 6) }
            "M" -> { from.set(Calendar.DAY_OF_MONTH, 1); to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH)) }
            else -> return@get failure("Unknown range ${call.params["type"]}")
        }
        val providerId = call.user.int("providerId")
        envelope(store.table("callSchedules")
            .filter { c -> parse("MM-dd-yyyy", c.str("scheduleDate"))?.let { !it.before(from.time) && !it.after(to.time) } == true }
            .sortedBy { parse("MM-dd-yyyy", it.str("scheduleDate")) }
            .map { c ->
                linkedMapOf(
                    "scheduleId" to c.int("scheduleId"), "scheduleDate" to c.str("scheduleDate"),
                    "providerName" to provider(c.int("providerId"))?.str("providerName"),
                    "facilityName" to facility(c.int("facilityId"))?.str("facilityName"),
                    "currentProvider" to yn(c.int("providerId") == providerId)
                )
            })
    }
}
