package com.calderia.mfplPay.utils

import android.content.Context

/** The app's own preferences: login state, the signed-in user, device and location values. */
object AppPrefs {
    private const val FILE = "mfplPay_prefs"

    private fun prefs(context: Context) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun putStringPref(key: String, value: String?, context: Context) =
        prefs(context).edit().putString(key, value).apply()

    /** The stored text, or "" when the key was never written. */
    fun getStringPref(key: String, context: Context): String = prefs(context).getString(key, "") ?: ""

    fun putBooleanPref(key: String, value: Boolean, context: Context) =
        prefs(context).edit().putBoolean(key, value).apply()

    fun getBooleanPref(key: String, context: Context): Boolean = prefs(context).getBoolean(key, false)

    /** Forgets the signed-in user (login state, user and token), keeping the app's settings. */
    fun clearSession(context: Context) =
        prefs(context).edit().remove("isLogin").remove("userModel").remove("token").apply()
}
