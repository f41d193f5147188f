/*
 * Checks refusals on the money-transfer screens. It covers an existing sender registering again, a
 * wrong OTP or stale reference, and a transfer whose charge tips it over the balance. It also
 * covers the login screen's OTP dialog and loader, and a mistyped account confirmation. register()
 * starts registrations through AppApiCalls.registerDmtUser, awaits the listener's result string
 * and returns its VerifyReferenceNo. otpScreen then opens DmtOtpActivity with a reference, so
 * tests can pair a right or wrong OTP with a right or stale reference.
 */
package com.calderia.mfplPay.dmt

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.DmtConfirmPassActivity
import com.otpview.OTPTextView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** Refusals and edge cases of the money-transfer screens. */
@RunWith(RobolectricTestRunner::class)
class DmtRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
        // A device answers Settings.System's android_id (the login screen reads it there) with the secure one.
        Settings.System.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    }

    @Test
    fun aRegistrationCompletesOnlyWithANewNumberItsReferenceAndItsOtp() {
        val register = Robolectric.buildActivity(DmtRegisterUserActivity::class.java,
            Intent(context, DmtRegisterUserActivity::class.java).putExtras(Bundle().apply { putString("dmtMobile", "9811111111") }))
            .setup().get()
        register.findViewById<EditText>(R.id.etDmtRegFName).setText("Meena")
        register.findViewById<View>(R.id.btnRegister).performClick()
        // An already registered mobile is refused with a toast and no next screen is started.
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Sender already registered" }
        assertNull(shadowOf(register).nextStartedActivity)

        val ref = register("Kiran Patel", "9833333333")
        val otp = otpScreen("9833333333", ref)
        // Chooses an OTP sure to differ from the issued one: 000000, or 111111 if 000000 is the
        // real code.
        otp.findViewById<EditText>(R.id.etDmtMobile).setText(if (server.lastOtp("9833333333") == "000000") "111111" else "000000")
        otp.findViewById<View>(R.id.btnGetOtp).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        assertNull(shadowOf(otp).nextStartedActivity)
        // After a wrong OTP, the same card stays visible for another try.
        assertEquals(View.VISIBLE, otp.findViewById<View>(R.id.cvDmtLogin).visibility)

        // A reference the server never issued, paired with the real OTP, must be refused on the
        // reference alone.
        val stale = otpScreen("9833333333", "REF000000000000")
        stale.findViewById<EditText>(R.id.etDmtMobile).setText(server.lastOtp("9833333333"))
        stale.findViewById<View>(R.id.btnGetOtp).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Invalid reference number" }
        // A bad reference sends the screen back to its registration card.
        assertEquals(View.VISIBLE, stale.findViewById<View>(R.id.cvDmtRegister).visibility)
        assertEquals(View.GONE, stale.findViewById<View>(R.id.cvDmtLogin).visibility)
        // Neither failed attempt adds the sender to the server's list.
        assertTrue(server.section("dmt").getAsJsonArray("senders").none { it.asJsonObject["mobile"].asString == "9833333333" })
    }

    @Test
    fun aShortBalanceCountingTheChargeSendsNothingAndItsPrintStillOpensTheReceipt() {
        // Built directly with the extras a beneficiary list would send, here for NEFT and 1495.
        val confirm = Robolectric.buildActivity(DmtConfirmPassActivity::class.java,
            Intent(context, DmtConfirmPassActivity::class.java).putExtra("TRANS_TYPE", "NEFT").putExtra("AMOUNT", "1495")
                .putExtra("ACCOUNT", "30123456789").putExtra("IFSC", "SBIN0001234").putExtra("RECIP_ID", "BEN1001")
                .putExtra("CUS_MOB", "9811111111").putExtra("BENE_ID", "BEN1001").putExtra("NAME", "RAHUL SHARMA")
                .putExtra("BANK_NAME", "State Bank of India"))
            .setup().get()
        confirm.findViewById<OTPTextView>(R.id.otp_view).otpEditText.setText("1234")
        // 1495 alone fits within 1500.00, so this refusal shows a charge is counted with the
        // amount before the balance check.
        TestBackend.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.alertTitle)?.text == "Transaction Unsuccessfull" }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Insufficient wallet balance", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("1500.00", server.user("101")["cus_bal"].asBigDecimal.toPlainString())
        assertTrue(server.transactionsOf("101").isEmpty())

        // Even after a failed transfer, the positive button opens the receipt screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestBackend.await { shadowOf(confirm).peekNextStartedActivity() != null }
        assertEquals(DmtPecieptNewActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component?.className)
    }

    @Test
    fun theLoginScreensOtpDialogReadsItsFieldAndTheServersSuccess() {
        val ref = register("Asha Devi", "9855555555")
        val login = Robolectric.buildActivity(DmtLoginActivity::class.java,
            Intent(context, DmtLoginActivity::class.java).putExtra("DMT_SCREEN", context.getString(R.string.dmt))).setup().get()
        // confirmOtp is called on the activity directly, so its OTP dialog opens without a login
        // reply.
        login.confirmOtp(ref, "9855555555")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvConfirmOtp).performClick()
        // An empty field sets an error on the input instead of sending anything.
        assertEquals("Please Enter Valid OTP", dialog.findViewById<EditText>(R.id.et_otp).error)

        dialog.findViewById<EditText>(R.id.et_otp).setText(server.lastOtp("9855555555"))
        dialog.findViewById<View>(R.id.tvConfirmOtp).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Sender registered" }
        // Success switches the screen from its registration card to its login card.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.cvDmtLogin).visibility)
        assertEquals(View.GONE, login.findViewById<View>(R.id.cvDmtRegister).visibility)
    }

    @Test
    fun theLoginScreenHidesItsLoaderOfflineAndWhenTheServerRefuses() {
        val login = Robolectric.buildActivity(DmtLoginActivity::class.java,
            Intent(context, DmtLoginActivity::class.java).putExtra("DMT_SCREEN", context.getString(R.string.dmt))).setup().get()
        val loader = login.findViewById<View>(R.id.progress_bar)
        val include = login.findViewById<View>(R.id.include)
        include.findViewById<EditText>(R.id.etMobileNo).setText("9811111111")
        val network = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // Saved so connectivity can be restored later in the same test.
        val online = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        include.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals("Internet Error", ShadowToast.getTextOfLatestToast())
        // After an offline refusal the loader must be hidden, not left showing.
        assertEquals(View.GONE, loader.visibility)
        // The OTP dialog's confirm path is checked offline too, with a reference that was never
        // issued.
        login.confirmOtp("REF000000000000", "9811111111")
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_otp).setText("123456")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirmOtp).performClick()
        assertEquals(View.GONE, loader.visibility)

        network.setActiveNetworkInfo(online)
        // Removing user 101 from the server's state makes it refuse the signed-in user's login.
        server.state().getAsJsonArray("users").remove(server.user("101"))
        include.findViewById<View>(R.id.btnLogin).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "User not found" }
        assertEquals(View.GONE, loader.visibility)
    }

    @Test
    fun aMistypedConfirmAccountIsNeitherVerifiedNorAdded() {
        val add = beneficiaryForm(context)
        val confirm = add.findViewById<EditText>(R.id.etConfirmAccount)
        // The last two digits are swapped relative to the account number beneficiaryForm typed.
        confirm.setText("50100123456798")
        for (button in listOf(R.id.btnVerifyBeneficiarys, R.id.btnAddBeneficiary)) {
            // Cleared on each pass, so the assertion proves each button sets the error itself.
            confirm.error = null
            add.findViewById<View>(button).performClick()
            assertEquals("Account numbers do not match", confirm.error)
        }
    }

    /** A registration started for [mobile] (as DmtRegisterUserActivity sends it): its reference number. */
    private fun register(name: String, mobile: String): String {
        // Set by the listener callback; the await below polls until it is non-null.
        var reply: String? = null
        AppApiCalls(context, "REGISTER_DMT", object : AppApiCalls.OnAPICallCompleteListener {
            override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
                reply = result
            }
        }).registerDmtUser(name, mobile, "101")
        TestBackend.await { reply != null }
        // The reference sits at message.VerifyReferenceNo in the reply; a reply without it throws
        // a JSONException.
        return JSONObject(reply!!).getJSONObject("message").getString("VerifyReferenceNo")
    }

    private fun otpScreen(mobile: String, ref: String): Activity =
        Robolectric.buildActivity(DmtOtpActivity::class.java, Intent(context, DmtOtpActivity::class.java)
            .putExtras(Bundle().apply { putString("dmtMobile", mobile); putString("refnumber", ref) })).setup().get()
}
