package com.fenleza.cariee.newTwilio.participant

import com.twilio.video.VideoTrack

/**
 * What the room screen shows of one participant.
 */
data class ParticipantViewState(
    val sid: String? = null,
    val identity: String? = null,
    val videoTrack: VideoTrack? = null,
    val isMuted: Boolean = false,
    val isLocalParticipant: Boolean = false
)

/**
 * Keeps the participants of the room; the primary one, shown large, is the first remote
 * participant, or the local one while nobody else is in the room.
 */
class ParticipantManager {
    private val participants = mutableListOf<ParticipantViewState>()

    val primaryParticipant: ParticipantViewState
        get() = participants.firstOrNull { !it.isLocalParticipant } ?: participants.firstOrNull() ?: ParticipantViewState()

    /** Adds the participant, or replaces the one with the same sid. */
    fun updateParticipant(participant: ParticipantViewState) {
        val index = participants.indexOfFirst { it.sid == participant.sid }
        if (index >= 0) participants[index] = participant else participants.add(participant)
    }

    fun removeParticipant(sid: String?) {
        participants.removeAll { it.sid == sid }
    }

    fun clearParticipants() = participants.clear()
}
