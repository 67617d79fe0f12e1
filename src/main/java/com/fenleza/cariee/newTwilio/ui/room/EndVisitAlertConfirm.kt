package com.fenleza.cariee.newTwilio.ui.room

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EndVisitAlertConfirm(private val activity: RoomActivity) :
    (String) -> Unit {
    override fun invoke(text: String) {
        activity.roomViewModel.processInput(RoomViewEvent.Disconnect)
        activity.lifecycleScope.launch {
            delay(500)
            activity.onBackPressed()
        }
    }
}
