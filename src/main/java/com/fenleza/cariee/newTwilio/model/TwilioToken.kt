package com.fenleza.cariee.newTwilio.model

import java.io.Serializable

/**
 * What an appointment hands to the video room: the room to join, the access token for it and the
 * appointment it belongs to.
 */
class TwilioToken(val roomName: String?, val token: String, val apptId: Int) : Serializable
