/*
 * Declares the callbacks an implementer must supply for each biometric authentication outcome:
 * unsupported SDK or hardware, permission or internal errors, failure, cancellation, success, help
 * and error codes, and a login-service call.
 */
package com.fenleza.cariee.fingerprint

interface BiometricCallback {

    fun onSdkVersionNotSupported()

    fun onBiometricAuthenticationNotSupported()

    fun onBiometricAuthenticationNotAvailable()

    fun onBiometricAuthenticationPermissionNotGranted()

    fun onBiometricAuthenticationInternalError(error: String)

    fun onAuthenticationFailed()

    fun onAuthenticationCancelled()

    fun onAuthenticationSuccessful()

    fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence)

    fun onAuthenticationError(errorCode: Int, errString: CharSequence)

    fun callLoginService()
}
