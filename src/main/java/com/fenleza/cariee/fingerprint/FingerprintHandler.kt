/*
 * Runs fingerprint authentication for an activity and turns the system callbacks into snackbar
 * messages or a login call. startAuth starts a scan tied to cancellationSignal, the framework then
 * calls one of the four overrides, and stopFingerAuth ends the scan through that same signal.
 */
package com.fenleza.cariee.fingerprint

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import androidx.core.app.ActivityCompat
import com.fenleza.cariee.login.LoginActivity
import com.fenleza.cariee.utils.UiUtils

@TargetApi(Build.VERSION_CODES.M)
class FingerprintHandler(private val context: Activity) :
    FingerprintManager.AuthenticationCallback() {

    /**
     * Shared by startAuth and stopFingerAuth; once cancelled it stays cancelled.
     */
    var cancellationSignal: CancellationSignal = CancellationSignal()

    fun startAuth(
        manager: FingerprintManager,
        cryptoObject: FingerprintManager.CryptoObject
    ) {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.USE_FINGERPRINT
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission no scan starts, so no callback or message follows.
            return
        }
        manager.authenticate(
            cryptoObject,
            cancellationSignal,
            0,
            this,
            null
        )
    }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        // These casts require the context to be a LoginActivity; any other activity throws here.
        if ((context as LoginActivity).mAlertDialog != null) {
            (context as LoginActivity).mAlertDialog?.dismiss()
        }
        update("Fingerprint Authentication error\n" + errString)
    }

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        update("Fingerprint Authentication help\n" + helpString)
    }

    override fun onAuthenticationFailed() {
        update("Fingerprint Authentication failed.")
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
        if ((context as LoginActivity).mAlertDialog != null) {
            (context as LoginActivity).mAlertDialog?.dismiss()
        }

        // Login runs only when isPopUpShown is exactly true; null or false just closes the dialog.
        if ((context as LoginActivity).isPopUpShown == true) {
            (context as LoginActivity).callLoginService()
        }


    }

    private fun update(e: String) {
        UiUtils.snackbar(context, e)

    }

    fun stopFingerAuth() {
        // This check lets stopFingerAuth be called more than once without cancelling twice.
        if (!cancellationSignal.isCanceled) {
            cancellationSignal.cancel()
        }

    }

}
