package com.fenleza.cariee.newTwilio.ui.room

import com.fenleza.cariee.mvvmNetwork.NetworkCenter
import com.fenleza.cariee.mvvmNetwork.Resource
import com.fenleza.cariee.newTwilio.model.TwilioCallStatusBody
import com.fenleza.cariee.utils.CLog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RoomRepo @Inject constructor(private val networkCenter: NetworkCenter) {

    /**
     * Posts the room status. It runs outside the view model's scope, so the status of a room left
     * as its screen closes is still sent.
     */
    fun sendTwilioConnectStatus(body: TwilioCallStatusBody) = GlobalScope.launch(Dispatchers.IO) {
        val result = networkCenter.callServices { networkCenter.api.sendTwilioConnectStatus(body) }
        if (result is Resource.Error) CLog.e("TWILIO_CONNECTION_UPDATE", result.message)
    }
}
