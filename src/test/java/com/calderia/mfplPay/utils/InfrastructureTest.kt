/*
 * Checks shared helpers: the mobile number check, amount formatting, delivery of an API reply to
 * the main thread, and BaseActivity's idle logout, including that LoginActivity is left alone when
 * idle. Tests that reach the server or read the login flag reset TestBackend first.
 */
package com.calderia.mfplPay.utils

import android.os.Looper
import android.widget.EditText
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.authentication.LoginActivity
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.network_calls.AppApiCalls
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InfrastructureTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun mobileNumbersAreTenDigitsFromSixToNine() {
        // checkForMobile reads an EditText, so each string goes into a fresh one; surrounding
        // spaces are accepted, while a leading 5, nine or eleven digits and letters are not.
        fun check(text: String) = AppCommonMethods.checkForMobile(EditText(context).apply { setText(text) })
        assertTrue(check("9876543210"))
        assertTrue(check(" 6000000000 "))
        assertFalse(check("5876543210"))
        assertFalse(check("987654321"))
        assertFalse(check("98765432101"))
        assertFalse(check("98765abcde"))
    }

    @Test
    fun amountsShowTwoDecimalsAndGrouping() {
        assertEquals("1,500.00", AppCommonMethods.amountNumberFormat("1500"))
        assertEquals("0.50", AppCommonMethods.amountNumberFormat(0.5))
        // Text that is not a number comes back unchanged.
        assertEquals("n/a", AppCommonMethods.amountNumberFormat("n/a"))
    }

    @Test
    fun aRequestReachesTheServerAndAnswersOnTheMainThread() {
        TestBackend.fresh()
        var reply: String? = null
        var onMain = false
        AppApiCalls(context, "BALANCE_API", object : AppApiCalls.OnAPICallCompleteListener {
            override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
                assertEquals("BALANCE_API", flag)
                // Recorded inside the callback, because the assertion must be about the thread
                // that delivered the reply.
                onMain = Looper.myLooper() == Looper.getMainLooper()
                reply = result
            }
        }).getBalance("9876543210")
        TestBackend.await { reply != null }
        assertTrue(onMain)
        // The seeded wallet balance for this number.
        assertEquals("1500.00", JSONObject(reply!!).getString("walletBalance"))
    }

    @Test
    fun anIdleUserIsLoggedOutAndInteractionPutsItOff() {
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Timeline: IDLE−1000 ms pass, then the interaction restarts the timer. Another IDLE−1000
        // ms leave the user 1000 ms short of the timeout, so nothing starts. 2000 ms more put it
        // 1000 ms past, and login opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseActivity.IDLE_TIMEOUT_MS - 1000))
        activity.onUserInteraction()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseActivity.IDLE_TIMEOUT_MS - 1000))
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.calderia.mfplPay.authentication.LoginActivity", next.component?.className)
        // The logout also clears the stored login flag.
        assertFalse(AppPrefs.getBooleanPref("isLogin", context))
    }

    @Test
    fun theLoginScreenIsNotSentBackToLoginWhenIdle() {
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * BaseActivity.IDLE_TIMEOUT_MS))
        // Two full timeouts pass; every started intent is drained, none may reopen LoginActivity,
        // and the session stays signed in.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }
            .none { it.component?.className == LoginActivity::class.java.name })
        assertTrue(AppPrefs.getBooleanPref("isLogin", context))
    }
}
