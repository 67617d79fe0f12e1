package com.fenleza.cariee.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.fenleza.cariee.R
import com.fenleza.cariee.login.LoginActivity
import com.fenleza.cariee.network.SharedPref
import com.fenleza.cariee.utils.CLog
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Shows data-message pushes as local notifications and keeps the FCM token in shared preferences.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private val TAG = "MyFirebaseMsgService"
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        CLog.e(TAG, "From: " + remoteMessage.from)

        // Only messages with a data payload raise a notification here; a notification-only payload
        // is just logged.
        if (remoteMessage.data.isNotEmpty()) {
            CLog.e(TAG, "Message data payload: " + remoteMessage.data)
            sendNotification(remoteMessage)
            scheduleJob()
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            CLog.e(TAG, "Message Notification Body: " + remoteMessage.notification?.body)
        }
    }


    /**
     * Called if FCM registration token is updated. This is also called when the
     * token is initially generated, so this is where the token is retrieved.
     */
    override fun onNewToken(token: String) {
        Log.e(TAG, "Refreshed token: " + token)

        // The token is only saved to shared preferences under SharedPref.firebaseToken; nothing in
        // this path sends it anywhere.
        sendRegistrationToServer(token)
    }

    /**
     * Placeholder for deferred work; currently does nothing.
     */
    private fun scheduleJob() {
    }

    /**
     * Handle time allotted to BroadcastReceivers.
     */
    private fun handleNow() {
        CLog.e(TAG, "Short lived task is done.")
    }

    /**
     * Stores the FCM registration token in shared preferences.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        val res = "response from Cariee server = $token"
        CLog.e(TAG, res)

        val sharedPref: SharedPref? = SharedPref.getInstance(applicationContext)
        sharedPref!!.saveData(SharedPref.Companion.firebaseToken, token)
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: RemoteMessage) {
        val intent = Intent(this, LoginActivity::class.java)

        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(intent)

        // Every notification uses request code 0, and FLAG_ONE_SHOT lets the PendingIntent fire
        // once.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val icon = BitmapFactory.decodeResource(resources, R.drawable.cariee)

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Title and text come from the data keys "title" and "body"; a missing key leaves that
        // field empty.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.cariee)
            .setContentTitle(messageBody.data["title"])
            .setContentText(messageBody.data["body"])
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setLargeIcon(icon)
            .setSmallIcon(R.drawable.cariee)
            .setPriority(NotificationCompat.PRIORITY_MAX  );

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "You are in Cariee ", NotificationManager.IMPORTANCE_HIGH)
            channel.description = getString(R.string.app_name)
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)

        }
        // Each notification gets a fresh id from a stored counter, reset after 1000.
        if (!SharedPref.getInstance(applicationContext)!!.containsData(SharedPref.notificationRandomId)) {
            SharedPref.getInstance(applicationContext)!!
                .saveData(SharedPref.notificationRandomId, "0")
            notificationManager.notify(
                0 /* ID of notification */,
                notificationBuilder.build()
            )
        } else {
            // A stored value above 1000 is reset before incrementing, e.g. "1001" becomes "0" then
            // "1", so ids cycle roughly 1 to 1001.
            val s = SharedPref.getInstance(applicationContext)?.getData(SharedPref.notificationRandomId)?.toInt()?:0;
            if (s > 1000) {
                SharedPref.getInstance(applicationContext)!!.saveData(SharedPref.notificationRandomId, "0" )
            }
            // Increments the stored counter and then reads it back as this notification's id, e.g.
            // "5" becomes "6" and id 6.
            SharedPref.getInstance(applicationContext)!!.saveData(SharedPref.notificationRandomId, (SharedPref.getInstance(applicationContext)?.getData(SharedPref.notificationRandomId)?.toLong()?.plus(1)).toString())
            notificationManager.notify(
                SharedPref.getInstance(applicationContext)?.getData(SharedPref.notificationRandomId)?.toInt()?:0 /* ID of notification */,
                notificationBuilder.build()
            )
        }


    }

}
