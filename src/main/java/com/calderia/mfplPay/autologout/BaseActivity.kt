/*
 * Runs an idle timer on the main looper. Each interaction, and each resume, cancels any pending
 * logout and posts a new one IDLE_TIMEOUT_MS later; a pause cancels it, so only idle time on a
 * visible screen counts. The class also offers helpers that subclasses call: a network check, an
 * OK alert and a default for empty strings.
 */
package com.calderia.mfplPay.autologout

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.calderia.mfplPay.language.LanguageActivity
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs

/**
 * The base of the signed-in screens: a user who stays idle for [IDLE_TIMEOUT_MS] is logged out, and every
 * interaction starts that time again. The login screen itself is never sent back to login.
 */
open class BaseActivity : AppCompatActivity() {
    private val idleHandler = Handler(Looper.getMainLooper())
    private val idleLogout = Runnable {
        // The pref is checked when the timer fires, so a user who has already logged out is not
        // logged out again.
        if (AppPrefs.getBooleanPref("isLogin", this)) AppCommonMethods.logout(this)
    }

    /**
     * Compares this activity's class with the login intent's target; a screen that matches never
     * schedules a logout.
     */
    private val watchesIdle: Boolean
        get() = javaClass.name != AppCommonMethods.loginIntent(this).component?.className

    override fun onResume() {
        super.onResume()
        onUserInteraction()
    }

    override fun onPause() {
        super.onPause()
        idleHandler.removeCallbacks(idleLogout)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        idleHandler.removeCallbacks(idleLogout)
        if (watchesIdle) idleHandler.postDelayed(idleLogout, IDLE_TIMEOUT_MS)
    }

    val isNetworkAvailable: Boolean
        get() = AppCommonMethods(this).isNetworkAvailable()

    fun show_alert(context: Context, title: String, message: String) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }.show()
    }

    fun clickonLang(context: Context, view: View?) {
        context.startActivity(Intent(context, LanguageActivity::class.java))
    }

    fun showNetworkDialog() = show_alert(this, "No Internet", "Please check your internet connection and try again.")

    /**
     * Returns default for null or empty input; for example, notNull("", "-") gives "-".
     */
    fun notNull(value: String?, default: String): String = if (value.isNullOrEmpty()) default else value

    /** The signed-in user's type, as login stored it. */
    fun getUser_type(): String = AppPrefs.getStringPref("user_type", this)

    companion object {
        // 5 × 60 × 1000 = 300000 ms, which is five minutes.
        const val IDLE_TIMEOUT_MS = 5 * 60 * 1000L
    }
}
