/*
 * Wraps the app's private preferences file for string reads. Each getInstance call builds a new
 * wrapper instead of reusing one.
 */
package com.fenleza.cariee.utils

import android.content.Context

/**
 * Reads the app's own preferences file, CConstants.APP_SHARED_PREFERENCES.
 */
class PreferenceUtil private constructor(context: Context) {
    private val preferences = context.getSharedPreferences(CConstants.APP_SHARED_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Returns null when the key is absent.
     */
    fun getPreferences(key: String): String? = preferences.getString(key, null)

    companion object {
        fun getInstance(context: Context) = PreferenceUtil(context)
    }
}
