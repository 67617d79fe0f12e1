/*
 * Puts the app in the foreground with a low-importance ongoing notification for the length of a
 * video visit. The companion's startService and stopService start and stop it. onStartCommand
 * promotes the service to the foreground. onTaskRemoved leaves the room through the injected
 * RoomManager, whose current room also names the notification.
 */
package com.fenleza.cariee.newTwilio.ui.room

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.fenleza.cariee.R
import com.fenleza.cariee.newTwilio.sdk.RoomManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Keeps the ongoing-call notification while the room is connected; RoomManager starts it on
 * connect and stops it on disconnect.
 */
@AndroidEntryPoint
class VideoService : Hilt_VideoService() {

    @Inject
    lateinit var roomManager: RoomManager

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForegroundService obliges the service to call startForeground promptly; doing it on
        // each start command keeps that rule and reposts the same notification id.
        startForeground(ONGOING_NOTIFICATION_ID, notification())
        // If the system kills the process, the service is not recreated until it is started again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /** The app was swiped away during the call: leave the room. */
    override fun onTaskRemoved(rootIntent: Intent?) {
        roomManager.disconnect()
        stopSelf()
    }

    private fun notification(): Notification {
        // Channels exist from Android O on; creating one again with the same id adds no second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(VIDEO_SERVICE_CHANNEL, "Video visit", NotificationManager.IMPORTANCE_LOW)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // The text is the room name, or none when RoomManager has no room.
        return NotificationCompat.Builder(this, VIDEO_SERVICE_CHANNEL)
            .setSmallIcon(R.drawable.cariee)
            .setContentTitle("Video visit in progress")
            .setContentText(roomManager.room?.name)
            .setOngoing(true)
            .build()
    }

    companion object {
        /**
         * On Android O and later this calls startForegroundService, below it plain startService.
         */
        fun startService(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, VideoService::class.java))
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, VideoService::class.java))
        }
    }
}
