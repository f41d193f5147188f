/*
 * Tests the AEPS rules and error paths: which device is asked, server failures, the two KYC gates,
 * Aadhaar Pay's two-factor, an inactive service, no network and a screen closed too early. Each
 * test starts with AepsFlow, which resets the server to its seed state and signs in a user. Some
 * tests first change that user or the service list on the server, then drive the tabs. They judge
 * the result by started Intents, toasts, dialog text, spinner visibility and wallet fields on the
 * server.
 */
package com.calderia.mfplPay.aeps

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.activities_aeps.AepsOnboardActivity
import com.calderia.mfplPay.activities_aeps.aepsfinger.MantraDeviceActivity
import com.calderia.mfplPay.activity_aeps_new.BankListNewActivity
import com.calderia.mfplPay.activity_aeps_new.tab.AadharPayNewFragment
import com.calderia.mfplPay.activity_aeps_new.tab.WithdrawNewFragment
import com.calderia.mfplPay.user_profile.KycVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The AEPS rules and error paths: device choice, two-factor gate, failed transactions, wallet settlement. */
@RunWith(RobolectricTestRunner::class)
class AepsRulesTest {

    /**
     * toPlainString keeps the stored scale and never uses exponent form, so the asserts compare
     * exact text such as "250.00".
     */
    private fun balance(key: String) = TestBackend.server.user("101")!![key].asBigDecimal.toPlainString()

    @Test
    fun aDevicePickedAfterTheTabOpenedIsTheOneAsked() {
        // The tab is created before Morpho is picked, so the later choice has to reach a tab that
        // already exists.
        val flow = AepsFlow().open()
        val tab = flow.tab(1)
        flow.pickDevice("Morpho")
        flow.submit(tab, "234567890123")
        // MantraDeviceActivity is built from whatever Intent the tab started, and only the package
        // its capture request targets is checked.
        val screen = Robolectric.buildActivity(MantraDeviceActivity::class.java, flow.nextStarted()).setup().get()
        assertEquals("com.scl.rdservice", shadowOf(screen).nextStartedActivityForResult.intent.`package`)
    }

    @Test
    fun failedTransactionsShowTheServersReasonAndMoveNoMoney() {
        val flow = AepsFlow()
        // Skips the tabs: the Intent carries by hand the extras the capture screen reads, and only
        // the Aadhaar number and amount change between calls.
        fun withdraw(aadhaar: String, amount: String) = flow.capture(
            Intent(flow.context, MantraDeviceActivity::class.java).putExtra("from", "transaction")
                .putExtra("cus_id", "101").putExtra("aadhar_no", aadhaar)
                .putExtra("nationalBankIdenticationNumber", "607094").putExtra("mobile_no", "9812345678")
                .putExtra("transactionType", "cashwithdrawal").putExtra("sendAmount", amount)
                .putExtra("bankName", "State bank of india").putExtra("selectedDevice", "Mantra MFS100"))
        // An Aadhaar number linked to no account at the bank fails, and the server's reason comes
        // back in aepsmessage.
        val unknown = withdraw("999999999999", "100")
        assertEquals("FAILED", unknown.getStringExtra("transactionStatus"))
        assertEquals("Aadhaar number is not linked to an account at State bank of india", unknown.getStringExtra("aepsmessage"))
        // A known number asking for more than the customer's balance also fails, with the server's
        // own reason.
        val short = withdraw("234567890123", "6000")
        assertEquals("Insufficient balance in the customer's account", short.getStringExtra("aepsmessage"))
        // Neither failure credits the agent, so the AEPS wallet stays at its seed 250.00.
        assertEquals("250.00", balance("aeps_bal"))
    }

    @Test
    fun aadhaarPayStopsWhileItsOwnTwoFactorIsPending() {
        val flow = AepsFlow()
        // The pending flag is set on the server before the screens open.
        TestBackend.server.user("101")!!.addProperty("ap_twofactor", "pending")
        flow.open("Mantra MFS100")
        val tab = flow.tab(3)
        flow.submit(tab, "234567890123", "100")
        // The spinner ending INVISIBLE marks the request as over; no capture screen may have been
        // started.
        TestBackend.await { tab.findViewById<ProgressBar>(R.id.progress_bar).visibility == View.INVISIBLE }
        assertNull(shadowOf(flow.aeps).nextStartedActivity)
    }

    @Test
    fun aSettlementToTheMainWalletMovesTheAmountWithoutCharge() {
        val flow = AepsFlow().open()
        val tab = flow.tab(4)
        tab.findViewById<View>(R.id.rbPayoutToWallet).performClick()
        tab.findViewById<EditText>(R.id.etAmountPay).setText("50")
        tab.findViewById<View>(R.id.btnSendMoneyAeps).performClick()
        TestBackend.await { ShadowDialog.getLatestDialog() != null }
        // Both wallets are unchanged until the confirmation's OK is tapped.
        val confirm = flow.tapOk()
        // !== compares identity, so the wait ends when a new dialog replaces the confirmation.
        TestBackend.await { ShadowDialog.getLatestDialog() !== confirm }
        // No Charge line appears, and 50 moves in full: aeps_bal falls from 250 to 200 and cus_bal
        // rises by 50 to 1550.
        assertEquals("Amount : ₹50 \nStatus :₹50.00 moved to the main wallet", flow.dialogMessage())
        assertEquals("200.00", balance("aeps_bal"))
        assertEquals("1550.00", balance("cus_bal"))
    }

    @Test
    fun aRetailerWhoseKycIsNotDoneIsSentToFinishItBeforeAnyScan() {
        val flow = AepsFlow()
        val user = TestBackend.server.user("101")!!
        // The first gate: with newaepskyc_status not done, the withdrawal tab sends the agent to
        // KycVerificationActivity.
        user.addProperty("newaepskyc_status", "not-done")
        flow.open("Mantra MFS100")
        val withdraw = flow.tab(0)
        val fragments = flow.aeps.supportFragmentManager
        // The submit happens only after the fragment has read its KYC status from the server.
        TestBackend.await { (fragments.findFragmentByTag("f0") as WithdrawNewFragment).newaepskyc_status.isNotEmpty() }
        flow.submit(withdraw, "234567890123", "100")
        assertEquals(KycVerificationActivity::class.java.name, flow.nextStarted().component?.className)
        // The second gate is changed after the first tab has loaded; the await below holds until
        // the Aadhaar Pay fragment carries this value.
        user.addProperty("aeps_kyc_status", "Pending")
        val pay = flow.tab(3)
        TestBackend.await { (fragments.findFragmentByTag("f3") as AadharPayNewFragment).aeps_kyc_status == "Pending" }
        flow.submit(pay, "234567890123", "100")
        // A pending aeps_kyc_status leads to AepsOnboardActivity with a toast instead of a scan.
        assertEquals(AepsOnboardActivity::class.java.name, flow.nextStarted().component?.className)
        assertEquals("Complete your KYC", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anInactiveAepsServiceIsSaidAndTheSpinnerStops() {
        val flow = AepsFlow()
        // Only the first entry of the server's services array is marked inactive.
        TestBackend.server.state().getAsJsonArray("services")[0].asJsonObject.addProperty("status", "inactive")
        flow.open("Mantra MFS100")
        val withdraw = flow.tab(0)
        flow.submit(withdraw, "234567890123", "100")
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Service is Inactive" }
        // Here the spinner must end GONE, not INVISIBLE as in the two-factor case.
        assertEquals(View.GONE, withdraw.findViewById<ProgressBar>(R.id.progress_bar).visibility)
    }

    @Test
    fun typingInTheBankSearchBeforeTheListArrivesIsNoCrash() {
        // With no active network the bank list never loads, so the search filters an empty list;
        // the test passes on the toast and no exception.
        shadowOf(AepsFlow().context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val banks = Robolectric.buildActivity(BankListNewActivity::class.java).setup().get()
        banks.findViewById<EditText>(R.id.etSearchMobName).setText("canara")
        assertEquals("Internet Error", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingTheAepsScreenBeforeTheServiceReplyIsNoCrash() {
        val flow = AepsFlow().open("Mantra MFS100")
        flow.submit(flow.tab(0), "234567890123", "100")
        // The AEPS screen is destroyed while its request is open; the sleep lets the reply arrive
        // and idle delivers it, so the test passes if nothing crashes.
        flow.controller.pause().stop().destroy()
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
