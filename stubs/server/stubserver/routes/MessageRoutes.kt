// Part of the small working replacement of the app's REST server (stubs/), used by the tests and
// by the start command. Secure messages between users about a patient (table communications: read
// and archived state per message), the active users, and the service summary report over the billed
// services.
package stubserver

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val STAMP get() = SimpleDateFormat("MM-dd-yyyy hh:mm:ss a", Locale.US).apply { timeZone = Store.EASTERN }
private val DAY get() = SimpleDateFormat("MM-dd-yyyy", Locale.US).apply { timeZone = Store.EASTERN; isLenient = false }

fun StubServer.messageRoutes(store: Store) {

    fun userName(user: JsonObject?) = user?.let { "${it.get("lastName").asString} ${it.get("firstName").asString}" }
    fun patient(patientId: Int?) = store.row("patients", "patientId", patientId)
    fun patientName(patient: JsonObject?) = patient?.let { "${it.get("lastName").asString}, ${it.get("firstName").asString}" }
    fun int(row: JsonObject, key: String) = row.get(key)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
    fun stamp(row: JsonObject): Date = STAMP.parse("${row.get("createdDate").asString} ${row.get("createdTime").asString}")
    fun communication(id: Int?) = store.row("communications", "communicationId", id)
    fun ofPatient(patientId: Int?) = store.table("communications").filter { int(it, "patientId") == patientId }
    fun newest(rows: List<JsonObject>) = rows.sortedWith(compareByDescending<JsonObject> { stamp(it) }.thenByDescending { int(it, "communicationId") })
    // Unread for this user: someone else wrote it and nobody has read it yet.
    fun unread(row: JsonObject, userId: Int) = int(row, "createdBy") != userId && row.get("unread").asString == "Y"

    fun add(patientId: Int, userId: Int, notes: String, assignedTo: Int, visibleToPatient: String?, isAlert: String?, parentId: Int = 0): JsonObject {
        val now = STAMP.format(Date()).split(" ", limit = 2)
        val row = JsonObject().apply {
            addProperty("communicationId", store.nextId("communications", "communicationId"))
            addProperty("patientId", patientId)
            addProperty("createdBy", userId)
            addProperty("createdDate", now[0])
            addProperty("createdTime", now[1])
            addProperty("notes", notes)
            addProperty("assignedToUserId", assignedTo)
            addProperty("visibleToPatient", if (visibleToPatient.equals("Y", true)) "Y" else "N")
            addProperty("isAlertMsg", if (isAlert.equals("Y", true)) "Y" else "N")
            addProperty("parentId", parentId)
            addProperty("unread", "Y")
            addProperty("archived", false)
        }
        store.table("communications") += row
        return row
    }

    // One item per patient whose unarchived messages the user wrote or is assigned, newest first.
    get("PatientCommunication/GetPatientCommunicationByUserGroupByPatient") { call ->
        val userId = int(call.user, "userId")
        val mine = store.table("communications").filter {
            !it.get("archived").asBoolean && (int(it, "createdBy") == userId || int(it, "assignedToUserId") == userId)
        }
        envelope(newest(mine).groupBy { int(it, "patientId") }.map { (patientId, rows) ->
            val last = rows.first()
            val patient = patient(patientId)
            linkedMapOf(
                "communicationId" to int(last, "communicationId"),
                "patientId" to patientId,
                "patientName" to patientName(patient),
                "isOnlineAccess" to (patient?.get("isOnlineAccess")?.asString ?: "N"),
                "createdname" to (userName(store.user(int(last, "createdBy"))) ?: patientName(patient)),
                "createdDate" to "${last.get("createdDate").asString} ${last.get("createdTime").asString}",
                "notes" to last.get("notes").asString,
                "flagMsgUnReadCount" to rows.count { unread(it, userId) }
            )
        })
    }

    put("PatientCommunication/PatientCommunicationReadStatus/{communicationId}/{status}") { call ->
        val row = communication(call.params["communicationId"]?.toIntOrNull()) ?: return@put failure("Communication not found")
        val status = call.params["status"]!!.uppercase()
        if (status != "Y" && status != "N") return@put failure("Status must be Y or N")
        row.addProperty("unread", status)
        envelope(1)
    }

    put("PatientCommunication/ArchivePatientCommunicationByPatientID/{patientId}") { call ->
        val rows = ofPatient(call.params["patientId"]?.toIntOrNull())
        if (rows.isEmpty()) return@put failure("No communication for this patient")
        rows.forEach { it.addProperty("archived", true) }
        envelope(1)
    }

    // The patient's thread, newest first, archived messages included; skip and take page it.
    get("PatientCommunication/GetPatientCommunicationByPatientID/{patientId}/{skip}/{take}") { call ->
        val patient = patient(call.params["patientId"]?.toIntOrNull()) ?: return@get failure("Patient not found")
        val skip = call.params["skip"]?.toIntOrNull() ?: 0
        val take = call.params["take"]?.toIntOrNull() ?: 30
        envelope(newest(ofPatient(int(patient, "patientId"))).drop(skip).take(take).map {
            val assigned = store.user(int(it, "assignedToUserId"))
            linkedMapOf(
                "communicationId" to int(it, "communicationId"),
                "patientId" to int(patient, "patientId"),
                "patientName" to patientName(patient),
                "createdby" to int(it, "createdBy"),
                "createdname" to (userName(store.user(int(it, "createdBy"))) ?: patientName(patient)),
                "createdDate" to "${it.get("createdDate").asString} ${it.get("createdTime").asString}",
                "notes" to it.get("notes").asString,
                "isAlertMsg" to if (it.get("isAlertMsg").asString == "Y") "Yes" else "No",
                "flag" to it.get("visibleToPatient").asString,
                "assigned_to_userid" to assigned?.let { u -> int(u, "userId") },
                "assignedUser" to userName(assigned)
            )
        })
    }

    // Marks read what others wrote in the patient's thread.
    put("PatientCommunication/PatientCommunicationReadStatusByPatientID/{patientId}") { call ->
        val patient = patient(call.params["patientId"]?.toIntOrNull()) ?: return@put failure("Patient not found")
        val userId = int(call.user, "userId")
        ofPatient(int(patient, "patientId")).filter { int(it, "createdBy") != userId }.forEach { it.addProperty("unread", "N") }
        envelope(1)
    }

    get("Users/GetActiveUsersList") {
        envelope(store.table("users").filter { it.get("active")?.asBoolean != false }.map {
            linkedMapOf("userName" to userName(it), "userId" to int(it, "userId"))
        })
    }

    post("PatientCommunication/AddNewPatientCommunication") { call ->
        val body = call.jsonObject ?: return@post failure("Request body is required")
        val patient = patient(body.get("patientId")?.asInt) ?: return@post failure("Patient not found")
        val notes = body.get("Notes")?.asString?.trim()
        if (notes.isNullOrEmpty()) return@post failure("Notes is required")
        val assignedTo = body.get("assignedToUserId")?.asInt ?: 0
        if (assignedTo != 0 && store.user(assignedTo) == null) return@post failure("Assigned user not found")
        val row = add(int(patient, "patientId"), int(call.user, "userId"), notes, assignedTo,
            body.get("visibleToPatient")?.asString, body.get("isAlertMsg")?.asString)
        envelope(row.get("communicationId").asString, "Communication added")
    }

    // A reply goes into the same patient's thread, to whoever wrote the message replied to.
    post("PatientCommunication/ReplayForPatientCommunication") { call ->
        val body = call.jsonObject ?: return@post failure("Request body is required")
        val original = communication(body.get("communicationID")?.asInt) ?: return@post failure("Communication not found")
        val notes = body.get("Notes")?.asString?.trim()
        if (notes.isNullOrEmpty()) return@post failure("Notes is required")
        val row = add(int(original, "patientId"), int(call.user, "userId"), notes, int(original, "createdBy"),
            body.get("visibleToPatient")?.asString, body.get("isAlertMsg")?.asString, int(original, "communicationId"))
        envelope(row.get("communicationId").asString, "Reply added")
    }

    // Forwarding sends a copy of the message, from the user, to the chosen user.
    put("PatientCommunication/ForwardPatientCommunication") { call ->
        val body = call.jsonObject ?: return@put failure("Request body is required")
        val original = communication(body.get("communicationId")?.takeIf { !it.isJsonNull }?.asInt) ?: return@put failure("Communication not found")
        val to = store.user(body.get("forwardUserId")?.takeIf { !it.isJsonNull }?.asInt ?: 0) ?: return@put failure("User not found")
        add(int(original, "patientId"), int(call.user, "userId"), original.get("notes").asString, int(to, "userId"),
            original.get("visibleToPatient").asString, original.get("isAlertMsg").asString, int(original, "communicationId"))
        envelope(1, "Communication forwarded")
    }

    // Units of the billed services (table encounters: admission encounters and appointment procedure
    // codes) done between the two days, both included, per CPT code; "0" is any provider or facility.
    get("Appointments/ServiceSummaryReportService/{fromDate}/{toDate}/{providerId}/{facilityId}") { call ->
        val from = runCatching { DAY.parse(call.params["fromDate"]) }.getOrNull() ?: return@get failure("Invalid from date")
        val to = runCatching { DAY.parse(call.params["toDate"]) }.getOrNull() ?: return@get failure("Invalid to date")
        val providerId = call.params["providerId"]?.toIntOrNull() ?: return@get failure("Invalid provider")
        val facilityId = call.params["facilityId"]?.toIntOrNull() ?: return@get failure("Invalid facility")
        val services = store.table("encounters").filter {
            val day = runCatching { DAY.parse(it.get("procedureDate").asString) }.getOrNull()
            day != null && !day.before(from) && !day.after(to) &&
                (providerId == 0 || int(it, "providerId") == providerId) &&
                (facilityId == 0 || int(it, "facilityId") == facilityId)
        }
        fun description(code: String) =
            store.table("cptCodes").firstOrNull { it.get("cptcode")?.asString == code }?.get("chargeName")?.asString
                ?: store.table("erCodes").firstOrNull { it.get("code")?.asString == code }?.get("description")?.asString
                ?: store.table("encounterLogButtons").firstOrNull { it.get("serviceCode")?.asString == code }?.get("text")?.asString
        envelope(services.groupBy { it.get("cptCode").asString }.toSortedMap().map { (code, rows) ->
            linkedMapOf("CPT Code" to code, "CPT Description" to description(code), "Units" to rows.sumOf { int(it, "quantity") })
        })
    }
}
