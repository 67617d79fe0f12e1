package com.fenleza.cariee.newTwilio.ui.room

import com.fenleza.cariee.newTwilio.participant.ParticipantViewState

/**
 * What the room screen shows: the join status until the room is reached, the primary participant
 * and the state of the local microphone and camera.
 */
data class RoomViewState(
    val primaryParticipant: ParticipantViewState,
    val roomName: String? = null,
    val isConnecting: Boolean = false,
    val isConnected: Boolean = false,
    val isAudioMuted: Boolean = false,
    val isVideoOff: Boolean = false
)
