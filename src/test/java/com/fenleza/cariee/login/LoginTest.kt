/*
 * Checks the login screen against the test server. A good login must leave the provider id and a
 * device token behind, and bad input must show the matching error text.
 */
package com.fenleza.cariee.login

import android.view.View
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.utils.CConstants
import org.junit.Assert.assertEquals
import org.junit.Test

/** Password login, then user details and device token, then the appointments screen. */
class LoginTest : AppTest() {
    @Test
    fun logsInAndOpensTheAppointments() {
        logIn()
        // The user details step sets this global, and 11 is the id expected for the account that
        // logIn uses.
        assertEquals(11, CConstants.PROVIDER_ID)
        waitUntil(what = "device token") { server.store.table("deviceTokens").any { it.get("userId").asInt == 1 } }
    }

    @Test
    fun refusesAWrongPasswordAndShortFields() {
        val login = launch(LoginActivity::class.java)
        type(login, R.id.et_login_username, "drsmith")
        type(login, R.id.et_login_password, "wrong-password")
        login.findViewById<View>(R.id.btn_login).performClick()
        waitForText(login, "enter valid credentials")

        // A password this short gets the required-fields message, not the credentials message; the
        // username typed above stays in place.
        type(login, R.id.et_login_password, "abc")
        login.findViewById<View>(R.id.btn_login).performClick()
        waitForText(login, "Enter Required Fields")
    }
}
