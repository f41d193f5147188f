package com.calderia.mfplPay.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.calderia.mfplPay.authentication.LoginActivity
import com.google.android.material.snackbar.Snackbar
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppCommonMethods(private val context: Context) {

    /** Whether the device has a connected network, as a call. */
    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The same check, read as a property. */
    @get:JvmName("networkAvailable")
    val isNetworkAvailable: Boolean
        get() = isNetworkAvailable()

    companion object {
        private const val DEBOUNCE_MS = 600L

        @SuppressLint("HardwareIds")
        fun getDeviceId(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL

        /** A mobile number is ten digits, the first of them 6 to 9. */
        fun checkForMobile(editText: EditText): Boolean =
            editText.text.toString().trim().matches(Regex("[6-9][0-9]{9}"))

        /** Runs [action] on a click, ignoring clicks that come within a short time of the last one. */
        fun setDebouncedOnClickListener(view: View, action: () -> Unit) {
            var lastClick = 0L
            view.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (lastClick == 0L || now - lastClick >= DEBOUNCE_MS) {
                    lastClick = now
                    action()
                }
            }
        }

        @JvmName("setDebouncedOnClickListenerOf")
        fun View.setDebouncedOnClickListener(action: () -> Unit) = setDebouncedOnClickListener(this, action)

        /** The login screen on a new task: the signed-in screens behind it are gone. */
        fun loginIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        /** Ends the session and opens the login screen. */
        fun logout(context: Context) {
            AppPrefs.clearSession(context)
            context.startActivity(loginIntent(context))
            (context as? Activity)?.finish()
        }

        /** Asks the user to confirm, then logs out. */
        fun logoutdDialog(context: Context) {
            AlertDialog.Builder(context)
                .setTitle("Logout")
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes") { _, _ -> logout(context) }
                .setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
                .show()
        }

        /** The session has expired: the user is told so and logs in again. */
        fun logoutOnExpiredDialog(context: Context) {
            AlertDialog.Builder(context)
                .setTitle("Session expired")
                .setMessage("Your session has expired. Please login again.")
                .setCancelable(false)
                .setPositiveButton("OK") { _, _ -> logout(context) }
                .show()
        }

        /** An amount as money text with two decimals, e.g. 12,345.50; text that is no number stays as it is. */
        fun amountNumberFormat(amount: Any?): String {
            val value = amount?.toString()?.trim()?.toDoubleOrNull() ?: return amount?.toString() ?: "0.00"
            return DecimalFormat("#,##0.00").format(value)
        }

        /** The SHA-256 digest of [text], in Base64. */
        fun stringEncrypt(text: String = ""): String =
            Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()), Base64.NO_WRAP)

        /** [date] read with [fromPattern] and written with [toPattern]. */
        fun convertDateFormat(fromPattern: String, toPattern: String, date: String): String {
            val parsed = SimpleDateFormat(fromPattern, Locale.US).parse(date) ?: return date
            return SimpleDateFormat(toPattern, Locale.US).format(parsed)
        }

        fun getCurrentDateTime(): Date = Date()

        fun onSNACK(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
