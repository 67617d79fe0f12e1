/*
 * Bound and started service that keeps the ApptRoomBody from its start intent. If the app's task
 * is removed while the shared isVideoCallInProgress flag is set, it broadcasts an APP_FORCE_CLOSED
 * intent and marks the held body DISCONNECTED, then stops itself. Clients that bind get a
 * LocalBinder that returns this instance. The response callbacks only log results for the
 * TWILIO_CONNECTION_UPDATE request type.
 */
package com.fenleza.cariee

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.twillo.model.ApptRoomBody
import com.fenleza.cariee.utils.CLog
import retrofit2.Response

class MyService : Service(), IResponseInterface {
    private val mBinder = LocalBinder()
    var apptRoomBody: ApptRoomBody? = null

    /**
     * This service is passed as the callback, so request results come back to the three
     * IResponseInterface methods at the end of the class.
     */
    var iResponseInterface: ApiResponsePresenter = ApiResponsePresenter(this@MyService)

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        CLog.e("MyService", "Service Destroyed")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra makes the cast throw. With START_STICKY, a restart by the system can
        // bring a null intent, and the let block then leaves apptRoomBody unchanged.
        intent?.let { apptRoomBody = it.getSerializableExtra("apptRoomBody") as ApptRoomBody }
        CLog.e("MyService", "Service Started")
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        CLog.e("MyService", "Service Destroyed")
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        if (isVideoCallInProgress) {
            // The action is prefixed with the package name, so a receiver must register for that
            // exact prefixed string.
            sendBroadcast(Intent("$packageName.APP_FORCE_CLOSED"))
            apptRoomBody?.let { it.action="DISCONNECTED"}

        }
        CLog.e("MyService", "onTaskRemoved END")
        // The service stops itself whether or not a call was in progress.
        stopSelf()
    }

    inner class LocalBinder : Binder() {
        val service: MyService
            get() =// Return this service instance so clients can call public methods
                this@MyService
    }

    companion object {
        /**
         * A companion field, so one value is shared by every instance in the process; it starts
         * false and is not set anywhere in this class.
         */
        var isVideoCallInProgress = false
    }

    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        if (reqType == "TWILIO_CONNECTION_UPDATE"){
            CLog.e("TWILIO_CONNECTION_UPDATE ","${response.body()}")
        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        if (reqType == "TWILIO_CONNECTION_UPDATE"){
            CLog.e("TWILIO_CONNECTION_UPDATE ","")
        }
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        if (reqType == "TWILIO_CONNECTION_UPDATE"){
            CLog.e("TWILIO_CONNECTION_UPDATE ","")
        }
    }

}
