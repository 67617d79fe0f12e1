package com.fenleza.cariee.newTwilio.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Answers whether the app holds a runtime permission, e.g. the camera or the microphone.
 */
class PermissionUtil(private val context: Context) {
    fun isPermissionGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
