/*
 * Flips three settings switches and checks that the launch-screen choice is in SharedPref at once.
 * It then logs in again and polls the stub server until a deviceTokens row carries the new
 * notification flags.
 */
package com.fenleza.cariee.settings

import android.widget.Switch
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.network.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Test

/** The switches store their values and the next login's device token carries the flags. */
class SettingsTest : AppTest() {
    @Test
    fun switchesAreStoredAndSentWithTheNextLogin() {
        logIn()
        val settings = launch(SettingsActivity::class.java)
        settings.findViewById<Switch>(R.id.sh_settings_admission_notification).isChecked = true
        settings.findViewById<Switch>(R.id.sh_settings_communication_notification).isChecked = false
        settings.findViewById<Switch>(R.id.sh_settings_communication).isChecked = true
        val pref = SharedPref.getInstance(app)
        // Checking the communication switch must have saved Communication as the launch screen.
        assertEquals("Communication", pref.getData(SharedPref.launchScreen))

        logIn()
        val flags = listOf("SendNotification", "SendAdmissionNotification", "SendCommunicationNotification")
        waitUntil(what = "device token with the new flags") {
            // The flags are compared in order: SendNotification Y, SendAdmissionNotification Y,
            // SendCommunicationNotification N. Any one matching row is enough, so older token rows
            // do not matter.
            server.store.table("deviceTokens").any { row -> flags.map { row.get(it).asString } == listOf("Y", "Y", "N") }
        }
    }
}
