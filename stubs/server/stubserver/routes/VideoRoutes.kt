// Part of the small working replacement of the app's REST server (stubs/), used by the tests and
// by the start command. The video visit: the room of a tele-visit appointment with an access token
// for it, and the room status the app reports.
package stubserver

import com.google.gson.JsonObject
import java.util.UUID

fun StubServer.videoRoutes(store: Store) {

    fun JsonObject.text(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    fun room(appointmentId: String?) = store.table("videoRooms").firstOrNull { it.text("appointmentId") == appointmentId }

    // One room per appointment, made on the first ask; every ask gets a new access token for it.
    get("VideoChat/GetTwilioTokenv2/{apptId}") { call ->
        val apptId = call.params["apptId"]
        val appointment = store.table("appointments").firstOrNull { it.text("appointmentId") == apptId }
            ?: return@get failure("Appointment not found")
        if (appointment.text("isTeleVisit") != "true") return@get failure("The appointment is not a video visit")
        val row = room(apptId) ?: JsonObject().apply {
            addProperty("appointmentId", apptId)
            addProperty("roomName", "appointment-$apptId")
            addProperty("status", "CREATED")
            store.table("videoRooms") += this
        }
        row.addProperty("token", UUID.randomUUID().toString())
        envelope(linkedMapOf("roomName" to row.text("roomName"), "token" to row.text("token")))
    }

    // The app sends it without Authorization (RestApi); the body names the appointment.
    post("VideoChat/UpdateRoomDetails", auth = false) { call ->
        val body = call.jsonObject ?: return@post failure("Room details are required")
        val row = room(body.text("appointmentId")) ?: return@post failure("No room for this appointment")
        row.addProperty("status", body.text("action"))
        row.addProperty("roomSid", body.text("roomSid"))
        row.addProperty("patientId", body.text("patientId"))
        envelope("1", "Room details updated")
    }
}
