/*
 * Links the room screen to the shared RoomManager: processInput forwards screen actions, and every
 * RoomEvent the manager emits is folded into viewState. It keeps ParticipantManager in step and
 * reports CONNECTED and DISCONNECTED through RoomRepo at most once each per connection. Audio
 * routing follows the connection: started at creation, activated on connect, deactivated on
 * disconnect and stopped when the view model is cleared.
 */
package com.fenleza.cariee.newTwilio.ui.room

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenleza.cariee.newTwilio.model.TwilioCallStatusBody
import com.fenleza.cariee.newTwilio.participant.ParticipantManager
import com.fenleza.cariee.newTwilio.sdk.RoomEvent
import com.fenleza.cariee.newTwilio.sdk.RoomManager
import com.fenleza.cariee.newTwilio.util.PermissionUtil
import com.twilio.audioswitch.AudioSwitch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RoomViewModel @Inject constructor(
    private val roomManager: RoomManager,
    private val audioSwitch: AudioSwitch,
    private val permissionUtil: PermissionUtil,
    private val participantManager: ParticipantManager,
    private val repo: RoomRepo,
    initialViewState: RoomViewState
) : ViewModel() {

    val viewState = MutableStateFlow(initialViewState)

    /** The chat rows of the screen, sender first. */
    val pairList: MutableList<Pair<String, String>> = mutableListOf()
    /**
     * Set to zero by the screen when the chat opens.
     */
    var msgUnreadCount = 0
    val chatMessages: Flow<ArrayList<Pair<String, String>>> get() = roomManager.chatMessages

    private var patientId = ""
    private var appointmentId = ""

    /** The room whose CONNECTED status was sent and whose DISCONNECTED status is still due. */
    private var connectedRoomSid: String? = null

    init {
        audioSwitch.start { _, _ -> }
        // Collection starts at creation, so events emitted before then are never seen.
        viewModelScope.launch { roomManager.roomEvents.collect { onRoomEvent(it) } }
    }

    fun processInput(viewEvent: RoomViewEvent) {
        when (viewEvent) {
            is RoomViewEvent.Connect -> {
                patientId = viewEvent.patientId
                // Stored before connecting, so this connection's status posts carry them.
                appointmentId = viewEvent.twilioToken.apptId.toString()
                // A missing room name becomes empty. Audio and video are requested only when their
                // permissions are granted.
                roomManager.connect(
                    viewEvent.twilioToken.token, viewEvent.twilioToken.roomName ?: "",
                    permissionUtil.isPermissionGranted(Manifest.permission.RECORD_AUDIO),
                    permissionUtil.isPermissionGranted(Manifest.permission.CAMERA)
                )
            }
            RoomViewEvent.Disconnect -> roomManager.disconnect()
            RoomViewEvent.ToggleLocalAudio -> roomManager.toggleLocalAudio()
            RoomViewEvent.ToggleLocalVideo -> roomManager.toggleLocalVideo()
            is RoomViewEvent.SendMessage -> roomManager.sendMessage(viewEvent.message)
        }
    }

    private fun onRoomEvent(roomEvent: RoomEvent) {
        // Every event ends in one new state built from the current one.
        var state = viewState.value
        when (roomEvent) {
            RoomEvent.Connecting -> state = state.copy(isConnecting = true)
            is RoomEvent.Connected -> {
                audioSwitch.activate()
                // The sid is stored before sendStatus runs, since sendStatus posts nothing without
                // it.
                connectedRoomSid = roomEvent.room.sid
                sendStatus("CONNECTED")
                state = state.copy(roomName = roomEvent.room.name, isConnecting = false, isConnected = true)
            }
            is RoomEvent.ConnectFailure -> state = state.copy(isConnecting = false)
            is RoomEvent.Disconnected -> {
                audioSwitch.deactivate()
                // Sent before the participants are cleared.
                sendStatus("DISCONNECTED")
                participantManager.clearParticipants()
                state = state.copy(isConnecting = false, isConnected = false)
            }
            is RoomEvent.ParticipantChanged -> participantManager.updateParticipant(roomEvent.participant)
            is RoomEvent.ParticipantDisconnected -> participantManager.removeParticipant(roomEvent.sid)
        }
        // The primary participant and both toggle flags are recomputed after every event, so
        // toggle events, which have no case of their own, still refresh the screen. A missing
        // track counts as muted or off.
        viewState.value = state.copy(
            primaryParticipant = participantManager.primaryParticipant,
            isAudioMuted = roomManager.localAudioTrack?.isEnabled != true,
            isVideoOff = roomManager.localVideoTrack?.isEnabled != true
        )
    }

    private fun sendStatus(action: String) {
        // Nothing is posted before a room has connected or after its DISCONNECTED was sent. For
        // example, onCleared after a Disconnected event posts nothing a second time.
        val roomSid = connectedRoomSid ?: return
        if (action == "DISCONNECTED") connectedRoomSid = null
        repo.sendTwilioConnectStatus(TwilioCallStatusBody(patientId, appointmentId, roomSid, action))
    }

    /** Leaving the screen leaves the room. */
    override fun onCleared() {
        // Sent here because the Disconnected event that follows roomManager.disconnect can no
        // longer reach this view model, whose scope is closed by the time onCleared runs.
        sendStatus("DISCONNECTED")
        roomManager.disconnect()
        audioSwitch.stop()
    }
}
