/*
 * Walks the app's start screens against a freshly reset backend with nobody signed in: onboarding
 * pages, the language screen, password login, OTP login and the OTP screen's location request.
 * Navigation is checked through Robolectric's record of started activities and replies through
 * toasts and dialogs. The login result is checked through the stored userModel JSON and the
 * isLogin flag. The default Locale is kept from construction and put back after each test, because
 * picking Hindi changes it for the whole JVM.
 */
package com.calderia.mfplPay.start

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewpager2.widget.ViewPager2
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.authentication.LoginActivity
import com.calderia.mfplPay.authentication.OtpActivity
import com.calderia.mfplPay.language.LanguageActivity
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.on_boarding.OnBoardingActivity
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.ChooseLanguage
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.otpview.OTPTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The start of the app: onboarding, language, password login and OTP login, through the real screens. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val COARSE = Manifest.permission.ACCESS_COARSE_LOCATION
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so this is the locale in force before that test
     * ran.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        TestBackend.fresh()
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
    }

    /**
     * Unlike RechargeScreens.start this grants no permission, so the OTP screen's location request
     * stays pending.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(context, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Fills both fields and taps Continue; the server's answer arrives later, so callers wait for
     * its toast or dialog.
     */
    private fun login(user: String, password: String): LoginActivity = start(LoginActivity::class.java).apply {
        findViewById<AppCompatEditText>(R.id.etUserName).setText(user)
        findViewById<TextInputEditText>(R.id.etPassword).setText(password)
        findViewById<View>(R.id.tvContinue).performClick()
    }

    /** Taps OK in the "login successfully" dialog and returns the screen that opens. */
    private fun confirmLogin(activity: Activity): Intent {
        TestBackend.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Congratulation login successfully", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the OK click posted, after which the login screen must be finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Takes the intent off the recorded queue, so it cannot be read again.
        return shadowOf(activity).nextStartedActivity
    }

    private fun storedUser() = Gson().fromJson(AppPrefs.getStringPref("userModel", context), UserModel::class.java)

    @Test
    fun onboardingShowsLoginOnTheLastPageAndOpensLogin() {
        val activity = start(OnBoardingActivity::class.java)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val button = activity.findViewById<View>(R.id.btnLogin)
        // Three pages; the login button shows only on the last one, index 2.
        assertEquals(3, pager.adapter!!.itemCount)
        pager.currentItem = 1
        assertEquals(View.GONE, button.visibility)
        pager.currentItem = 2
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSeededRetailerLogsInAndReachesHome() {
        val activity = login("9876543210", "retail@123")
        assertEquals("com.calderia.mfplPay.MainActivity", confirmLogin(activity).component?.className)
        assertEquals("101", storedUser().cus_id)
        assertTrue(AppPrefs.getBooleanPref("isLogin", context))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val activity = login("9876543210", "wrong")
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Invalid Password" }
        // After the refusal the progress bar is hidden again and no userModel was stored.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
        assertEquals("", AppPrefs.getStringPref("userModel", context))
    }

    @Test
    fun anEmptyUserIdShowsTheFieldsError() {
        val activity = login("", "retail@123")
        // An empty user ID is stopped by the field's error, and the progress bar is left hidden.
        assertEquals("error user ID", activity.findViewById<AppCompatEditText>(R.id.etUserName).error.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun choosingALanguageStoresAndAppliesIt() {
        val onboarding = start(OnBoardingActivity::class.java)
        onboarding.findViewById<View>(R.id.tvLanguage).performClick()
        val next = shadowOf(onboarding).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component?.className)
        val language = start(LanguageActivity::class.java, next)
        language.findViewById<View>(R.id.clHindi).performClick()
        language.findViewById<View>(R.id.viewBtnContinue).performClick()
        assertTrue(language.isFinishing)
        // The choice is both stored and applied to the default locale, which is why tearDown
        // restores it.
        assertEquals("hi", ChooseLanguage.selectedLang(context))
        assertEquals("hi", Locale.getDefault().language)
        val again = start(OnBoardingActivity::class.java)
        // A new onboarding screen reads the stored choice and names Hindi on its language button.
        assertEquals(context.getString(R.string.hindi), again.findViewById<TextView>(R.id.tvLanguage).text)
    }

    @Test
    fun otpLoginFromTheLoginScreenReachesHome() {
        val login = start(LoginActivity::class.java)
        login.findViewById<AppCompatEditText>(R.id.etUserName).setText("9876543210")
        login.findViewById<View>(R.id.tvLogin).performClick()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(OtpActivity::class.java.name, next.component?.className)
        // The number travels to the OTP screen in the NUMBER_ extra.
        assertEquals("9876543210", next.getStringExtra("NUMBER_"))

        val otp = start(OtpActivity::class.java, next)
        // Opening the OTP screen requests a code at once; its toast confirms the send.
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "OTP sent to 9876543210" }
        assertEquals(View.GONE, otp.findViewById<View>(R.id.progressBar).visibility)
        val field = otp.findViewById<OTPTextView>(R.id.otpView)
        assertEquals("", field.otp)
        assertEquals("", AppPrefs.getStringPref("userModel", context))
        // The code the server actually issued for this number.
        val sent = TestBackend.server.lastOtp("9876543210")
        // Picks a code that differs from the issued one, so this first attempt is wrong; if 000000
        // was issued, 111111 is typed instead.
        field.otpEditText.setText(if (sent == "000000") "111111" else "000000")
        otp.findViewById<View>(R.id.tvVerify).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        // A rejected code stores no user.
        assertEquals("", AppPrefs.getStringPref("userModel", context))
        field.otpEditText.setText(sent)
        otp.findViewById<View>(R.id.tvVerify).performClick()
        assertEquals("com.calderia.mfplPay.MainActivity", confirmLogin(otp).component?.className)
        assertEquals("101", storedUser().cus_id)
        assertTrue(AppPrefs.getBooleanPref("isLogin", context))
    }

    @Test
    fun theOtpScreenReadsTheLocationOnceItIsGranted() {
        val otp = start(OtpActivity::class.java, Intent(context, OtpActivity::class.java).putExtra("NUMBER_", "9876543210"))
        // On start the screen asks for coarse location and nothing else.
        assertEquals(listOf(COARSE), shadowOf(otp).lastRequestedPermission.requestedPermissions.toList())
        // Granted in the shadow before the callback, so a permission check made inside it passes.
        shadowOf(context).grantPermissions(COARSE)
        // Robolectric records permission requests but does not answer them, so the result is
        // delivered by hand.
        otp.onRequestPermissionsResult(34, arrayOf(COARSE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // No location is available under Robolectric here, so the screen's no-location message is
        // expected.
        TestBackend.await { ShadowToast.showedToast("No location detected. Make sure location is enabled on the device.") }
    }

    @Test
    fun returningFromTheLanguageScreenReplacesOnboardingAndLogin() {
        fun <T : Activity> replaced(cls: Class<T>) {
            val screen = Robolectric.buildActivity(cls, Intent(context, cls)).setup()
            screen.get().findViewById<View>(R.id.tvLanguage).performClick()
            // A full stop and restart, as when the user comes back from the language screen.
            screen.pause().stop().restart().start().resume()
            // Drains the whole queue; Robolectric hands back the newest start first, so the
            // screen's own relaunch comes before the earlier LanguageActivity.
            val started = generateSequence { shadowOf(screen.get()).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
            assertEquals(listOf(cls.name, LanguageActivity::class.java.name), started)
            // The instance that went away is finished rather than left under its replacement.
            assertTrue(screen.get().isFinishing)
        }
        replaced(OnBoardingActivity::class.java)
        replaced(LoginActivity::class.java)
    }
}
