package com.fenleza.cariee.fingerprint

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.fenleza.cariee.login.LoginActivity
import com.fenleza.cariee.settings.SettingsActivity

object BiometricUtils {

    fun isBiometricPromptEnabled(): Boolean {
        // BiometricPrompt exists from API 28 (Android 9) onward; below that only the
        // FingerprintManager path is available.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    /*
         * Condition I: Check if the android version in device is greater than
         * Marshmallow, since fingerprint authentication is only supported
         * from Android 6.0.
         * Note: If your project's minSdkversion is 23 or higher,
         * then you won't need to perform this check.
         *
         * */
    fun isSdkVersionSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /*
         * Condition II: Check if the device has fingerprint sensors.
         * Note: If you marked android.hardware.fingerprint as something that
         * your app requires (android:required="true"), then you don't need
         * to perform this check.
         *
         * */
    @TargetApi(Build.VERSION_CODES.M)
    fun isHardwareSupported(context: Context): Boolean {
        val fingerprintManagerCompat = FingerprintManagerCompat.from(context)
        return fingerprintManagerCompat.isHardwareDetected
    }

    /*
         * Condition III: Fingerprint authentication can be matched with a
         * fingerprint only if the user has added at least one fingerprint
         * to their device.
         *
         *
         * */

    @TargetApi(Build.VERSION_CODES.M)
    fun isFingerprintAvailable(context: Context): Boolean {
        val fingerprintManagerCompat = FingerprintManagerCompat.from(context)
        // Besides answering, this pushes the enrollment result into the login screen through
        // checkThumbPrint, so calling it from LoginActivity is not a pure query.
        if (context is LoginActivity) {

            if (fingerprintManagerCompat.hasEnrolledFingerprints()) {
                context.checkThumbPrint(true)
            } else {
                context.checkThumbPrint(false)
            }

            return fingerprintManagerCompat.hasEnrolledFingerprints()
        } else if (context is SettingsActivity) {
            return fingerprintManagerCompat.hasEnrolledFingerprints()
        }

        // Any other context reports false, even when fingerprints are enrolled.
        return false

    }

    /*
         * Condition IV: Check if the app has permission to access the device's
         * finger print sensor.
         *
         * */
    @TargetApi(Build.VERSION_CODES.M)
    fun isPermissionGranted(context: Context): Boolean {
        // Only USE_FINGERPRINT is checked; it is a normal permission, granted at install time.
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.USE_FINGERPRINT
        ) ==
                PackageManager.PERMISSION_GRANTED
    }
}
