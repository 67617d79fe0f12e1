/*
 * Drives the messaging service directly, with no activity in front, and then checks the
 * notification it posts and the token it hands to the login flow. The order matters: the
 * notification is opened first, and the new token is given to the service before logIn, so the
 * login's device-token call can carry it to the server's deviceTokens table.
 */
package com.fenleza.cariee.fcm

import android.app.NotificationManager
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.login.LoginActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A data message becomes a notification that opens the app; a new token goes with the next login. */
class PushTest : AppTest() {
    @Test
    fun dataMessageIsNotifiedAndNewTokenIsSent() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Only data entries are set, so the title and body reach the notification through the
        // service's own handling.
        service.onMessageReceived(RemoteMessage.Builder("server@fcm").addData("title", "New admission").addData("body", "Room 12B").build())
        // single() fails if the service posted no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New admission", shadowOf(notification).contentTitle)
        assertEquals("Room 12B", shadowOf(notification).contentText)
        // send() fires the notification's PendingIntent as a tap would; the activity it opens is
        // the login screen, which is awaited next.
        notification.contentIntent.send()
        waitForStart(LoginActivity::class.java)

        service.onNewToken("push-token-1")
        logIn()
        waitUntil(what = "device token") { server.store.table("deviceTokens").any { it.get("deviceToken").asString == "push-token-1" } }
    }
}
