/*
 * Exercises the session around the access token in ApiConstants and the expiry stored in
 * SharedPref. tokenLeft rewrites the stored expiry so the next screen's call sees a token about to
 * lapse. server.store.reset() makes the server forget its tokens, so the next refresh or plain
 * call is refused. Each test ends by waiting for LoginActivity, the screen that every failure path
 * leads back to.
 */
package com.fenleza.cariee.login

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.Switch
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.SharedPref
import com.fenleza.cariee.scheduler.SchedulerActivity
import com.fenleza.cariee.settings.SettingsActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast

/** Fingerprint login, token refresh, logout and 401. */
class SessionTest : AppTest() {
    /** What the app stores after a login whose token has [seconds] left, in the server's .expires form. */
    private fun tokenLeft(seconds: Int) = SharedPref.getInstance(app).saveData(SharedPref.tokenExpireTime,
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(System.currentTimeMillis() + seconds * 1000L)))

    @Test
    fun fingerprintLogsInWithTheStoredCredentials() {
        // The feature flag, detected hardware with one enrolled print, and the permission are all
        // set up before any screen asks for them.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
            .apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        logIn()
        // The next login screen reads this checked switch to offer the biometric prompt; a success
        // there must reach SchedulerActivity without a typed password.
        launch(SettingsActivity::class.java).findViewById<Switch>(R.id.sh_settings_touchid).isChecked = true

        launch(LoginActivity::class.java)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitForStart(SchedulerActivity::class.java)
    }

    @Test
    fun refreshesANearlyExpiredTokenAndRepeatsTheCall() {
        logIn()
        val before = ApiConstants.ACCESS_TOKEN
        // With 60 seconds left the scheduler's call triggers a refresh. The wait only checks that
        // the access token changed and is not empty.
        tokenLeft(60)
        launch(SchedulerActivity::class.java)
        waitUntil(what = "new token") { ApiConstants.ACCESS_TOKEN != before && ApiConstants.ACCESS_TOKEN.isNotEmpty() }
        assertNotEquals(before, ApiConstants.ACCESS_TOKEN)

        server.store.reset() // the server no longer knows the refresh token
        // The token is nearly expired again, but this time the refresh is refused, which must end
        // the session with the toast and a return to login.
        tokenLeft(60)
        launch(SchedulerActivity::class.java)
        // The first screen's repeated call may meet the reset too (401, login with no toast), so the toast is awaited.
        waitUntil(what = "the expired-session toast") { ShadowToast.getTextOfLatestToast() == "Sorry your session has expired Please login again" }
        waitForStart(LoginActivity::class.java)
    }

    @Test
    fun logoutAndRefusedTokensOpenTheLoginScreen() {
        val scheduler = logIn()
        scheduler.findViewById<View>(R.id.tv_toolbar_logout).performClick()
        // Logout asks for confirmation first, and the dialog's OK button carries it out.
        latestDialog().findViewById<View>(R.id.tv_alt_dlg_ok).performClick()
        waitForStart(LoginActivity::class.java)

        val again = logIn()
        server.store.reset() // the session's token is no longer valid: 401
        // Sends one scheduler request directly with the now-unknown token; the refused reply must
        // lead to the login screen.
        again.callSchudlerResponse()
        waitForStart(LoginActivity::class.java)
    }
}
