/*
 * One value per screen action. RoomViewModel.processInput maps each to a RoomManager call, and
 * Connect also carries the ids used for status reports.
 */
package com.fenleza.cariee.newTwilio.ui.room

import com.fenleza.cariee.newTwilio.model.TwilioToken

/** What the room screen asks of its RoomViewModel. */
sealed class RoomViewEvent {
    class Connect(val twilioToken: TwilioToken, val patientId: String) : RoomViewEvent()
    object Disconnect : RoomViewEvent()
    object ToggleLocalAudio : RoomViewEvent()
    object ToggleLocalVideo : RoomViewEvent()
    class SendMessage(val message: String) : RoomViewEvent()
}
