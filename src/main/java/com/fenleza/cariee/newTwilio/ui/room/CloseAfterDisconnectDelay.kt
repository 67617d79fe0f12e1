package com.fenleza.cariee.newTwilio.ui.room

import kotlinx.coroutines.delay

suspend fun RoomActivity.closeAfterDisconnectDelay() {
    delay(500)
    onBackPressed()
}
