/*
 * Walks one tele-visit from start to end, with the video library replaced by TwilioCloud's
 * shadows, which keep an in-memory room per name that the test can drive. The flow goes from the
 * scheduler to the appointment details and then to RoomActivity. Along the way the server's
 * videoRooms table records the room's token and its status through connect and disconnect. Timing
 * is controlled on the paused main looper: advance moves its clock so delayed connects and sends
 * fire. The h2000dp qualifier gives a screen 2000dp tall.
 */
package com.fenleza.cariee.newTwilio

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.view.View
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.appointmentDetails.AppointmentDetailsActivity
import com.fenleza.cariee.newTwilio.ui.room.RoomActivity
import com.fenleza.cariee.newTwilio.ui.room.VideoService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import twiliostub.TwilioCloud

/** The video visit of a tele-visit appointment: join, chat, end. */
@Config(
    shadows = [TwilioCloud.ShadowVideo::class, TwilioCloud.ShadowRoom::class, TwilioCloud.ShadowLocalAudioTrack::class,
        TwilioCloud.ShadowLocalVideoTrack::class, TwilioCloud.ShadowLocalDataTrack::class, TwilioCloud.ShadowVideoTextureView::class],
    instrumentedPackages = ["com.twilio.video"],
    qualifiers = "h2000dp"
)
class VideoVisitTest : AppTest() {

    /**
     * idleFor moves the main looper's clock forward and runs every task that falls due within that
     * time.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * single() fails unless the visit made exactly one room record.
     */
    private fun roomStatus() = server.store.table("videoRooms").single().get("status").asString

    @Test
    fun joinsTheRoomChatsAndEndsTheVisit() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Registers one front-facing camera, after granting the camera and audio permissions the
        // room screen uses.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val scheduler = logIn()
        waitForText(scheduler, "Khan, Aisha")
        clickText(scheduler.findViewById(R.id.rv_sdr), "Khan, Aisha")
        val details = launch(AppointmentDetailsActivity::class.java, waitForStart(AppointmentDetailsActivity::class.java))
        details.findViewById<View>(R.id.twillo_appt_call).performClick()
        val room = launch(RoomActivity::class.java, waitForStart(RoomActivity::class.java))

        // Joining, then in the room: the server hears of it and the call notification is up.
        assertTrue(texts(room).containsAll(listOf("Joining...", "appointment-603")))
        // getValue throws if the screen never created a room under this name. The token the room
        // was opened with must match the one the server issued.
        val cloud = TwilioCloud.rooms.getValue("appointment-603")
        assertEquals(server.store.table("videoRooms").single().get("token").asString, cloud.accessToken)
        // The connection completes only after CONNECT_DELAY_MS of looper time; until then the join
        // status is showing.
        advance(TwilioCloud.CONNECT_DELAY_MS)
        waitUntil(what = "the CONNECTED status") { roomStatus() == "CONNECTED" }
        assertFalse(room.binding.joinStatusLayout.isShown)
        // Robolectric records started services without running them, so VideoService is built here
        // from the recorded intent to read the foreground notification it posts.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == VideoService::class.java.name }
        val service = Robolectric.buildService(VideoService::class.java, started).create().startCommand(0, 1).get()
        assertEquals("appointment-603", shadowOf(shadowOf(service).lastForegroundNotification).contentText)

        // The patient joins and writes while the chat is closed: an unread badge; the doctor answers.
        cloud.join("Aisha Khan")
        cloud.say("Aisha Khan", "Hello doctor")
        idle()
        assertTrue(texts(room).contains("Aisha Khan"))
        // The message arrived while the chat panel was closed, so the badge counts one unread
        // message.
        assertEquals(1, room.badgeDrawable!!.number)
        room.binding.chat.performClick()
        room.chatBinding.etChatTwilioMsg.setText("Hello Aisha")
        room.chatBinding.llChatTwilioSend.performClick()
        // Advancing 300 ms of looper time lets the send go through to the room.
        advance(300)
        assertEquals(listOf("Hello Aisha"), cloud.sentMessages)
        // pairList keeps the chat in order of arrival and lists the doctor's own lines under the
        // name You.
        assertEquals(listOf("Aisha Khan" to "Hello doctor", "You" to "Hello Aisha"), room.roomViewModel.pairList)

        // The patient ends the visit: YES leaves the room and closes the screen.
        cloud.say("Aisha Khan", "END_VISIT:The patient has ended the visit")
        // The END_VISIT: prefix makes the screen show the text after the colon in an alert.
        idle()
        val alert = latestDialog()
        assertTrue(texts(alert.window!!.decorView).contains("The patient has ended the visit"))
        alert.findViewById<View>(R.id.tv_alt_dlg_ok).performClick()
        // Leaving the room and closing the screen follow the click; 500 ms of looper time lets the
        // disconnect reach the server.
        advance(500)
        waitUntil(what = "the DISCONNECTED status") { roomStatus() == "DISCONNECTED" }
        assertTrue(room.isFinishing)
    }
}
