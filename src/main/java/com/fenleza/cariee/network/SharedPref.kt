/*
 * Wraps one private SharedPreferences file with helpers to save, read, check and remove string and
 * boolean values. The companion's string fields hold the key names that callers pass to these
 * helpers. Writes use an editor and apply(), so they persist asynchronously. Each method handles a
 * null preferences reference by doing nothing or returning a default.
 */
package com.fenleza.cariee.network

import android.content.Context
import android.content.SharedPreferences

class SharedPref {
    companion object {
        private var sharedPref: SharedPref? = null

        /**
         * These key names are mutable vars, so reassigning one changes which stored entry every
         * later read or write using it reaches.
         */
        var refreshToken = "refreshToken"
        var tokenExpireTime = "tokenExpireTime"
        var patientId = "patientId"
        var patientTimeZone = "patientTimeZone"
        var launchScreen = "launchScreen"
        var touchId = "touchId"
        var firebaseToken = "firebaseToken"
        var isNotificationEnable = "isNotificationEnable"
        var loginPin = "loginPin"
        var checkboxValue = "checkValue"
        var userName = "userName"
        var password = "password"
        var profileName = "profileName"
        var notificationRandomId = "notificationRandomId"
        var notificationList = "notificationList"
        var isPatientLogin = "isPatientLogin"
        var isCommunicationNotification = "isCommunicationNotification"
        var isAdmissionNotification = "isAdmissionNotification"
        var isAppLoginForFirst = "isAppLoginForFirst"


        /**
         * JvmName is needed because the is-prefixed vars above already compile to JVM getters
         * named isNotificationEnable() and so on, which these functions would clash with.
         */
        @JvmName("notificationEnableKey") fun isNotificationEnable() = isNotificationEnable
        @JvmName("communicationNotificationKey") fun isCommunicationNotification() = isCommunicationNotification
        @JvmName("admissionNotificationKey") fun isAdmissionNotification() = isAdmissionNotification

        fun getInstance(context: Context): SharedPref {
            return sharedPref ?: SharedPref(context)
        }
    }

    private val sharedPreferences: SharedPreferences?

    constructor(context: Context) {
        sharedPreferences =
            context.getSharedPreferences("YourCustomNamedPreference", Context.MODE_PRIVATE)
    }


    fun getSharedPreferences(): SharedPreferences? {
        return sharedPreferences
    }

    fun saveData(key: String, value: String?) {
        val editor = sharedPreferences?.edit()
        editor?.putString(key, value)
        editor?.apply()
    }

    fun saveBooleanData(key: String, value: Boolean) {
        val editor = sharedPreferences?.edit()
        editor?.putBoolean(key, value)
        editor?.apply()
    }

    fun getBooleanData(key: String): Boolean? {
        // A missing key and a null preferences reference both give false, so the result is never
        // actually null.
        return sharedPreferences?.getBoolean(key, false) ?: false
    }

    fun containsData(key: String): Boolean {
        return sharedPreferences?.contains(key) ?: false
    }

    fun getData(key: String): String? {
        // An unset key returns the empty string, so callers cannot tell it apart from one saved as
        // empty.
        return if (sharedPreferences != null) sharedPreferences.getString(key, "") else ""
    }

    fun clearData() {
        // Wipes every entry in this preferences file, not only the keys named in the companion.
        val editor = sharedPreferences?.edit()
        editor?.clear()
        editor?.apply()
    }

    fun clearData(key: String) {
        val editor = sharedPreferences?.edit()
        editor?.remove(key)
        editor?.apply()
    }
}
