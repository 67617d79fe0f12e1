package com.fenleza.cariee.utils

import android.util.Log

/**
 * Log wrapper; messages may be null.
 */
object CLog {
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
