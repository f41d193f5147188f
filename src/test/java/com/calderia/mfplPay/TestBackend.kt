package com.calderia.mfplPay

import android.content.Context
import android.os.Looper
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

/** The backend stand-in for the tests: started once, before AppApiUrl loads, and pointed at by the app. */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("mfplPay.server", it.url()) }
    }

    /** The server, back in its seed state. */
    fun fresh(): BackendServer = server.also { it.reset() }

    /** Leaves the prefs as a password login of the seed user with [mobile] leaves them. */
    fun signIn(context: Context, mobile: String) {
        val u = server.user(mobile)
        val user = UserModel(u["cus_id"].asString, u["cus_name"].asString, u["cus_mobile"].asString,
            u["cus_pass"].asString, u["cus_pin"].asString, u["cus_type"].asString)
        AppPrefs.putStringPref("userModel", Gson().toJson(user), context)
        AppPrefs.putStringPref("user_type", user.cus_type, context)
        AppPrefs.putStringPref("token", "test-token", context)
        AppPrefs.putStringPref("deviceId", "test-device", context)
        AppPrefs.putStringPref("deviceName", "Robolectric", context)
        AppPrefs.putBooleanPref("isLogin", true, context)
    }

    /** Runs the main looper until [condition] holds: replies arrive from the server's threads. */
    fun await(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for the app" }
            Thread.sleep(20)
        }
    }
}
