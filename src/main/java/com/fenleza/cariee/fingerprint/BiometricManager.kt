/*
 * Checks a fingerprint through one of two paths and reports every outcome to a BiometricCallback.
 * authenticate runs the support checks in order, stops at the first that fails, and otherwise
 * picks either the system prompt or the bottom-sheet dialog. Both paths store in cancel how to
 * abort the running check, so cancelAuthentication acts on the most recent one. Both paths send a
 * recognised finger through succeeded, which reports success before asking the callback to log in.
 * The constructor is private, so BiometricBuilder.build is the only way to make a manager.
 */
package com.fenleza.cariee.fingerprint

import android.annotation.TargetApi
import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import android.view.LayoutInflater
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.fenleza.cariee.databinding.ViewBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Fingerprint check of the login screen: the system BiometricPrompt from API 28, the fingerprint
 * sensor with the view_bottom_sheet dialog before that. A recognised finger ends in the callback's
 * login with the stored credentials.
 */
class BiometricManager private constructor(private val builder: BiometricBuilder) {
    /**
     * A no-op until a prompt or dialog opens, and each one replaces it. Calling
     * cancelAuthentication before then, or after a support check failed, does nothing.
     */
    private var cancel: () -> Unit = {}

    /**
     * The order of the branches decides which callback fires, because when takes the first true
     * branch. For example, a device that is too old and has no sensor hears only
     * onSdkVersionNotSupported.
     */
    fun authenticate(callback: BiometricCallback) {
        val context = builder.context
        when {
            !BiometricUtils.isSdkVersionSupported() -> callback.onSdkVersionNotSupported()
            !BiometricUtils.isHardwareSupported(context) -> callback.onBiometricAuthenticationNotSupported()
            !BiometricUtils.isFingerprintAvailable(context) -> callback.onBiometricAuthenticationNotAvailable()
            !BiometricUtils.isPermissionGranted(context) -> callback.onBiometricAuthenticationPermissionNotGranted()
            // When this is false, the fingerprint sensor API with the bottom sheet is used instead
            // of the system prompt.
            BiometricUtils.isBiometricPromptEnabled() -> displayBiometricPrompt(callback)
            else -> displayFingerprintDialog(callback)
        }
    }

    /**
     * Runs whatever the latest check stored: it cancels that check's signal, and on the dialog
     * path it also closes the sheet.
     */
    fun cancelAuthentication() = cancel()

    /**
     * The shared end of both paths. Success is reported before the login call, so the callback
     * always sees them in that order.
     */
    private fun succeeded(callback: BiometricCallback) {
        callback.onAuthenticationSuccessful()
        callback.callLoginService()
    }

    @TargetApi(Build.VERSION_CODES.P)
    private fun displayBiometricPrompt(callback: BiometricCallback) {
        val context = builder.context
        // A new signal is made for each call, because a CancellationSignal stays cancelled once
        // cancel has run.
        val signal = CancellationSignal()
        cancel = { signal.cancel() }
        // The prompt's callbacks, including the negative button, run on the context's main
        // executor.
        BiometricPrompt.Builder(context)
            .setTitle(builder.title)
            .setSubtitle(builder.subtitle)
            .setDescription(builder.description)
            .setNegativeButton(builder.negativeButtonText, context.mainExecutor) { _, _ -> callback.onAuthenticationCancelled() }
            .build()
            .authenticate(signal, context.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = succeeded(callback)
                override fun onAuthenticationFailed() = callback.onAuthenticationFailed()
                override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) =
                    callback.onAuthenticationHelp(helpCode, helpString)
                // Errors, including the one for a check cancelled through signal, are passed on
                // unchanged.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                    callback.onAuthenticationError(errorCode, errString)
            })
    }

    private fun displayFingerprintDialog(callback: BiometricCallback) {
        val context = builder.context
        // The sheet is inflated anew for each check and shows the builder's texts; a text left
        // unset shows as blank.
        val binding = ViewBottomSheetBinding.inflate(LayoutInflater.from(context))
        binding.itemTitle.text = builder.title
        binding.itemSubtitle.text = builder.subtitle
        binding.itemDescription.text = builder.description
        binding.btnCancel.text = builder.negativeButtonText
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)
        // This path needs the AndroidX signal type that FingerprintManagerCompat.authenticate
        // takes, not the platform type of the prompt path.
        val signal = androidx.core.os.CancellationSignal()
        // Unlike the system prompt, the sheet is this code's own view, so cancelling must dismiss
        // it as well.
        cancel = { signal.cancel(); dialog.dismiss() }
        // The button only reports the cancellation to the callback; the signal and the sheet are
        // left to cancelAuthentication.
        binding.btnCancel.setOnClickListener { callback.onAuthenticationCancelled() }
        dialog.show()
        // The check runs with no crypto object and no flags.
        FingerprintManagerCompat.from(context).authenticate(null, 0, signal, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                // The sheet closes before success and login are reported.
                dialog.dismiss()
                succeeded(callback)
            }

            // A finger was read but not recognised, so the sheet stays open for another try.
            override fun onAuthenticationFailed() = callback.onAuthenticationFailed()

            override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
                // Sensor hints appear on the sheet itself as well as going to the callback.
                binding.itemStatus.text = helpString
                callback.onAuthenticationHelp(helpMsgId, helpString)
            }

            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                // An error ends the check, so the sheet closes before the error is reported.
                dialog.dismiss()
                callback.onAuthenticationError(errMsgId, errString)
            }
        }, null)
    }

    /**
     * Each with-method returns the same builder so calls can be chained.
     */
    class BiometricBuilder(val context: Context) {
        var title = ""
        var subtitle = ""
        var description = ""
        var negativeButtonText = ""

        fun withTitle(title: String) = apply { this.title = title }
        fun withSubtitle(subtitle: String) = apply { this.subtitle = subtitle }
        fun withDescription(description: String) = apply { this.description = description }
        fun withNegativeButtonText(negativeButtonText: String) = apply { this.negativeButtonText = negativeButtonText }
        /**
         * The manager keeps this builder and reads its texts each time a check opens, so later
         * changes to the builder still show.
         */
        fun build() = BiometricManager(this)
    }
}
