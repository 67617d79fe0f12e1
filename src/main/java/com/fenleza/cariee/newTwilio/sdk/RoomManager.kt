/*
 * Drives one video room connection and turns the Video SDK's listener calls into RoomEvent values
 * on roomEvents and chat snapshots on chatMessages. connect creates the local tracks the caller
 * asks for and then joins. roomListener reports connection changes and attaches
 * participantListener to each remote participant. That listener reports track changes and relays
 * data-track text. Both flows use tryEmit with spare buffer, so SDK callbacks never wait for
 * collectors; because there is no replay, an event emitted while nothing collects is lost. A
 * failed connect and a disconnection both end in release, which frees the local tracks and stops
 * VideoService.
 */
package com.fenleza.cariee.newTwilio.sdk

import android.content.Context
import android.content.SharedPreferences
import com.fenleza.cariee.newTwilio.participant.ParticipantViewState
import com.fenleza.cariee.newTwilio.ui.room.VideoService
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalDataTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.MutableSharedFlow
import tvi.webrtc.Camera1Enumerator

/** What happens to the room, as RoomManager reports it. */
sealed class RoomEvent {
    /**
     * Emitted first by connect, before any track is created.
     */
    object Connecting : RoomEvent()
    /**
     * Carries the SDK room; RoomViewModel reads its sid and name from it.
     */
    class Connected(val room: Room) : RoomEvent()
    class ConnectFailure(val room: Room) : RoomEvent()
    class Disconnected(val room: Room) : RoomEvent()
    class ParticipantChanged(val participant: ParticipantViewState) : RoomEvent()
    /**
     * Only the sid remains; it matches the sid carried by earlier ParticipantChanged events for
     * the same participant.
     */
    class ParticipantDisconnected(val sid: String) : RoomEvent()
}

/**
 * Owns the app's one video room: the local microphone, camera and chat (data) tracks, the
 * connection and its events. VideoService and every RoomViewModel share this instance.
 */
class RoomManager(private val context: Context, private val sharedPreferences: SharedPreferences) {
    /**
     * Set as soon as Video.connect returns, before the connection has succeeded, and set back to
     * null by release.
     */
    var room: Room? = null
        private set
    /**
     * Null when audio was not requested or after release; RoomViewModel reads its enabled flag for
     * the mute icon.
     */
    var localAudioTrack: LocalAudioTrack? = null
        private set
    var localVideoTrack: LocalVideoTrack? = null
        private set
    private var localDataTrack: LocalDataTrack? = null
    /**
     * The chat history as (sender, text) pairs. It is emptied at each connect and kept after a
     * disconnect until the next connect.
     */
    private val messages = arrayListOf<Pair<String, String>>()

    /**
     * With extraBufferCapacity 64, tryEmit succeeds without suspending until 64 events are waiting
     * on a slow collector. Past that point tryEmit returns false and the event is dropped.
     */
    val roomEvents = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 64)

    /** The chat so far, sent again after each message; the sender "You" is this side. */
    val chatMessages = MutableSharedFlow<ArrayList<Pair<String, String>>>(extraBufferCapacity = 64)

    /**
     * Rebuilt from the current tracks on every read. The fixed sid "local" keeps it a single entry
     * in ParticipantManager. The video track is exposed only while it is enabled. Muted means
     * there is no audio track or it is disabled.
     */
    val localParticipant: ParticipantViewState
        get() = ParticipantViewState(
            "local", "You", localVideoTrack?.takeIf { it.isEnabled },
            localAudioTrack?.isEnabled != true, true
        )

    fun connect(token: String, roomName: String, withAudio: Boolean, withVideo: Boolean) {
        // Connecting goes out before any track is made, so observers can show the joining state at
        // once.
        roomEvents.tryEmit(RoomEvent.Connecting)
        // Each new room starts with an empty chat.
        messages.clear()
        if (withAudio) localAudioTrack = LocalAudioTrack.create(context, true)
        if (withVideo) {
            // The front camera, else the first one; a device without camera joins with sound only.
            val cameras = Camera1Enumerator()
            // For example, device names [back, front] pick front, [back] picks back, and no names
            // leave localVideoTrack as it was.
            val cameraId = cameras.deviceNames.firstOrNull { cameras.isFrontFacing(it) } ?: cameras.deviceNames.firstOrNull()
            if (cameraId != null) localVideoTrack = LocalVideoTrack.create(context, true, CameraCapturer(context, cameraId))
        }
        // The data track is always created, so chat works even without audio or video.
        localDataTrack = LocalDataTrack.create(context)
        val options = ConnectOptions.Builder(token)
            .roomName(roomName)
            .audioTracks(listOfNotNull(localAudioTrack))
            .videoTracks(listOfNotNull(localVideoTrack))
            .dataTracks(listOfNotNull(localDataTrack))
            .build()
        // The outcome comes back through roomListener.
        room = Video.connect(context, options, roomListener)
    }

    fun disconnect() {
        // Does nothing without a room. The cleanup happens later, when onDisconnected calls
        // release.
        room?.disconnect()
    }

    fun toggleLocalAudio() {
        // Only the enabled flag flips; the track itself stays in the room.
        localAudioTrack?.let { it.enable(!it.isEnabled) }
        // The local view state is emitted even when no track exists, so the screen refreshes
        // either way.
        roomEvents.tryEmit(RoomEvent.ParticipantChanged(localParticipant))
    }

    fun toggleLocalVideo() {
        localVideoTrack?.let { it.enable(!it.isEnabled) }
        roomEvents.tryEmit(RoomEvent.ParticipantChanged(localParticipant))
    }

    fun sendMessage(message: String) {
        // Goes out over the data track when one exists. It is still added to the chat under "You"
        // when none does.
        localDataTrack?.send(message)
        addMessage("You", message)
    }

    private fun addMessage(sender: String, message: String) {
        messages.add(Pair(sender, message))
        // A copy is emitted so that collectors never hold the list this class keeps appending to.
        chatMessages.tryEmit(ArrayList(messages))
    }

    /**
     * The shared end of a failed connect and a disconnection. The tracks are released and nulled
     * so the next connect creates new ones.
     */
    private fun release() {
        localAudioTrack?.release()
        localVideoTrack?.release()
        localDataTrack?.release()
        localAudioTrack = null
        localVideoTrack = null
        localDataTrack = null
        room = null
        // Stops the service that onConnected started.
        VideoService.stopService(context)
    }

    /**
     * Only the first video and audio publications count. The video track is null until it is
     * subscribed. Muted is true only when an audio publication exists and is disabled; no audio
     * publication gives false.
     */
    private fun RemoteParticipant.viewState() = ParticipantViewState(
        sid, identity, remoteVideoTracks.firstOrNull()?.remoteVideoTrack,
        remoteAudioTracks.firstOrNull()?.isTrackEnabled == false
    )

    private val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            // VideoService runs only while a room is connected.
            VideoService.startService(context)
            roomEvents.tryEmit(RoomEvent.Connected(room))
            // The local participant enters the list first, so it stays primary until a remote
            // participant arrives.
            roomEvents.tryEmit(RoomEvent.ParticipantChanged(localParticipant))
            // Participants already in the room get the same handling as those who join later.
            room.remoteParticipants.forEach { onParticipantConnected(room, it) }
        }

        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
            // release runs before the event, so handlers already see the tracks cleared.
            release()
            roomEvents.tryEmit(RoomEvent.ConnectFailure(room))
        }

        // Reconnecting changes nothing on screen, and neither does a reconnection.
        override fun onReconnecting(room: Room, twilioException: TwilioException) {}

        override fun onReconnected(room: Room) {}

        // Also reached after this side calls disconnect.
        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            release()
            roomEvents.tryEmit(RoomEvent.Disconnected(room))
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
            // From now on, this participant's track events go to participantListener.
            remoteParticipant.setListener(participantListener)
            roomEvents.tryEmit(RoomEvent.ParticipantChanged(remoteParticipant.viewState()))
        }

        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
            // Only the sid is sent; ParticipantManager removes the entry that has that sid.
            roomEvents.tryEmit(RoomEvent.ParticipantDisconnected(remoteParticipant.sid))
        }

        override fun onRecordingStarted(room: Room) {}

        override fun onRecordingStopped(room: Room) {}
    }

    /** Reports every track change of a remote participant; chat messages come in on its data track. */
    private val participantListener = object : RemoteParticipant.Listener {
        // Rebuilds the participant's whole view state from its current tracks, whatever changed.
        private fun changed(participant: RemoteParticipant) {
            roomEvents.tryEmit(RoomEvent.ParticipantChanged(participant.viewState()))
        }

        override fun onDataTrackSubscribed(participant: RemoteParticipant, publication: RemoteDataTrackPublication, track: RemoteDataTrack) {
            // Each subscribed data track gets its own listener, bound to the participant that sent
            // it.
            track.setListener(object : RemoteDataTrack.Listener {
                // Binary messages are ignored; only text becomes chat.
                override fun onMessage(remoteDataTrack: RemoteDataTrack, messageBuffer: ByteBuffer) {}
                override fun onMessage(remoteDataTrack: RemoteDataTrack, message: String) {
                    // The sender's identity labels the message.
                    addMessage(participant.identity, message)
                }
            })
        }

        // Video subscription changes and enabled changes alter what the primary view shows.
        override fun onVideoTrackSubscribed(participant: RemoteParticipant, publication: RemoteVideoTrackPublication, track: RemoteVideoTrack) = changed(participant)
        override fun onVideoTrackUnsubscribed(participant: RemoteParticipant, publication: RemoteVideoTrackPublication, track: RemoteVideoTrack) = changed(participant)
        override fun onVideoTrackEnabled(participant: RemoteParticipant, publication: RemoteVideoTrackPublication) = changed(participant)
        override fun onVideoTrackDisabled(participant: RemoteParticipant, publication: RemoteVideoTrackPublication) = changed(participant)
        // Audio enabled changes alter the participant's muted flag.
        override fun onAudioTrackEnabled(participant: RemoteParticipant, publication: RemoteAudioTrackPublication) = changed(participant)
        override fun onAudioTrackDisabled(participant: RemoteParticipant, publication: RemoteAudioTrackPublication) = changed(participant)
        override fun onAudioTrackPublished(participant: RemoteParticipant, publication: RemoteAudioTrackPublication) {}
        override fun onAudioTrackUnpublished(participant: RemoteParticipant, publication: RemoteAudioTrackPublication) {}
        // No event is needed here, because muted is derived from the publication's enabled flag.
        override fun onAudioTrackSubscribed(participant: RemoteParticipant, publication: RemoteAudioTrackPublication, track: RemoteAudioTrack) {}
        override fun onAudioTrackSubscriptionFailed(participant: RemoteParticipant, publication: RemoteAudioTrackPublication, twilioException: TwilioException) {}
        override fun onAudioTrackUnsubscribed(participant: RemoteParticipant, publication: RemoteAudioTrackPublication, track: RemoteAudioTrack) {}
        override fun onVideoTrackPublished(participant: RemoteParticipant, publication: RemoteVideoTrackPublication) {}
        override fun onVideoTrackUnpublished(participant: RemoteParticipant, publication: RemoteVideoTrackPublication) {}
        override fun onVideoTrackSubscriptionFailed(participant: RemoteParticipant, publication: RemoteVideoTrackPublication, twilioException: TwilioException) {}
        override fun onDataTrackPublished(participant: RemoteParticipant, publication: RemoteDataTrackPublication) {}
        override fun onDataTrackUnpublished(participant: RemoteParticipant, publication: RemoteDataTrackPublication) {}
        override fun onDataTrackSubscriptionFailed(participant: RemoteParticipant, publication: RemoteDataTrackPublication, twilioException: TwilioException) {}
        override fun onDataTrackUnsubscribed(participant: RemoteParticipant, publication: RemoteDataTrackPublication, track: RemoteDataTrack) {}
    }
}
