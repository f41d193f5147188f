/*
 * Tests each AEPS transaction kind from the intro screen to what the agent sees at the end.
 * AepsFlow opens the screens, fills a tab and follows the started Intent to the capture screen. It
 * hands that screen the capture answer and returns the receipt Intent started after the server
 * replies. The receipt's extras and user 101's wallet fields on the server are then checked. The
 * tab index picks the kind: 0 withdrawal, 1 mini statement, 2 balance enquiry, 3 Aadhaar Pay and 4
 * settlement.
 */
package com.calderia.mfplPay.aeps

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.activities_aeps.aepsfinger.MantraDeviceActivity
import com.calderia.mfplPay.activities_aeps.aepsfinger.TwoFactor
import com.calderia.mfplPay.activity_aeps_new.BankListNewActivity
import com.calderia.mfplPay.payout.PayoutHistoryActivity
import com.calderia.mfplPay.recharge.RechargeScreens
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.RechargeSuceessNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** One test per transaction kind, each from the AEPS intro screen through a tab to what the agent sees at the end. */
@RunWith(RobolectricTestRunner::class)
class AepsTransactionsTest {

    /**
     * Plain decimal text of a wallet field of user 101, e.g. "1250.00".
     */
    private fun balance(key: String) = TestBackend.server.user("101")!![key].asBigDecimal.toPlainString()

    @Test
    fun balanceEnquiryShowsTheAccountBalanceOnTheReceipt() {
        val flow = AepsFlow().open("Mantra MFS100")
        flow.submit(flow.tab(2), "234567890123")
        val device = flow.nextStarted()
        assertEquals(MantraDeviceActivity::class.java.name, device.component?.className)
        assertEquals("balancecheck", device.getStringExtra("transactionType"))
        val receipt = flow.capture(device)
        assertEquals(RechargeSuceessNewActivity::class.java.name, receipt.component?.className)
        assertEquals("AEPS_BE", receipt.getStringExtra("TYPE"))
        assertEquals("SUCCESS", receipt.getStringExtra("transactionStatus"))
        assertEquals("5000.00", receipt.getStringExtra("balanceAmount"))
        // RechargeScreens.allowSound is called before the receipt screen is built from the Intent.
        RechargeScreens.allowSound()
        val shown = Robolectric.buildActivity(RechargeSuceessNewActivity::class.java, receipt).setup().get()
        // The screen shows the balance extra with a ₹ prefix and no space.
        assertEquals("₹5000.00", shown.findViewById<TextView>(R.id.tvAmountVal).text.toString())
    }

    @Test
    fun aWithdrawalDebitsTheCustomerAndCreditsTheAgentsAepsWallet() {
        val flow = AepsFlow().open("Mantra MFS100")
        flow.submit(flow.tab(0), "234567890123", "1000")
        val device = flow.nextStarted()
        assertEquals("cashwithdrawal", device.getStringExtra("transactionType"))
        val receipt = flow.capture(device)
        assertEquals("AEPS_WITHDRAW", receipt.getStringExtra("TYPE"))
        assertEquals("Request Completed", receipt.getStringExtra("aepsmessage"))
        assertEquals("1000.00", receipt.getStringExtra("transactionAmount"))
        // The customer's 5000.00 less 1000 leaves 4000.00, while the agent's AEPS wallet rises
        // from 250 to 1250.
        assertEquals("4000.00", receipt.getStringExtra("balanceAmount"))
        assertEquals("1250.00", balance("aeps_bal"))
    }

    @Test
    fun aMiniStatementListsTheLatestLinesOnTheReceipt() {
        val flow = AepsFlow().open("Mantra MFS100")
        flow.submit(flow.tab(1), "234567890123")
        val receipt = flow.capture(flow.nextStarted())
        assertEquals("AEPS_BE", receipt.getStringExtra("TYPE"))
        val message = receipt.getStringExtra("aepsmessage")!!
        // Only the head of the message is fixed: the status line, then the newest statement line
        // with its date, CR, amount and narration. Passing the message as the assert text shows it
        // on failure.
        assertTrue(message, message.startsWith("Request Completed\n2026-12-05  CR  ₹1200.00  PM KISAN\n"))
    }

    @Test
    fun aadhaarPayAtABankFromTheFullListPaysTheAgent() {
        val flow = AepsFlow().open("Morpho")
        val tab = flow.tab(3)
        tab.findViewById<View>(R.id.tvViewAllBank).performClick()
        val banks = Robolectric.buildActivity(BankListNewActivity::class.java, flow.nextStarted()).setup().get()
        val list = banks.findViewById<RecyclerView>(R.id.rvBankList)
        TestBackend.await { list.childCount > 0 }
        banks.findViewById<EditText>(R.id.etSearchMobName).setText("canara")
        // Searching for canara narrows the list to one row; tapping that row finishes the list
        // screen.
        TestBackend.await { list.childCount == 1 }
        list.getChildAt(0).performClick()
        assertTrue(banks.isFinishing)
        // Pausing and resuming the AEPS screen acts as the return from the bank list.
        flow.controller.pause().resume()
        // bankTile = null keeps the bank chosen from the list instead of tapping the SBI tile.
        flow.submit(tab, "345678901234", "300", bankTile = null)
        val device = flow.nextStarted()
        // With Morpho chosen, Aadhaar Pay starts TwoFactor, carrying the number of the bank picked
        // from the list.
        assertEquals(TwoFactor::class.java.name, device.component?.className)
        assertEquals("607396", device.getStringExtra("nationalBankIdenticationNumber"))
        val receipt = flow.capture(device)
        assertEquals("SUCCESS", receipt.getStringExtra("transactionStatus"))
        assertEquals("500.00", receipt.getStringExtra("balanceAmount"))
        // The agent is paid: the AEPS wallet goes from 250 + 300 to 550.
        assertEquals("550.00", balance("aeps_bal"))
    }

    @Test
    fun aSettlementToTheBankShowsTheChargeAndDebitsTheAepsWallet() {
        val flow = AepsFlow().open()
        val tab = flow.tab(4)
        // Bank payout is chosen only after the tab has filled in the agent's account number from
        // the server.
        TestBackend.await { tab.findViewById<EditText>(R.id.etAepsAccntNo).text.isNotEmpty() }
        tab.findViewById<View>(R.id.rbPayoutToBank).performClick()
        tab.findViewById<EditText>(R.id.etAmountPay).setText("100")
        tab.findViewById<View>(R.id.btnSendMoneyAeps).performClick()
        TestBackend.await { ShadowDialog.getLatestDialog() != null }
        // The confirmation shows the ₹5.00 charge before any money moves.
        assertEquals("Amount : ₹100 \nCharge :₹5.00", flow.dialogMessage())
        val confirm = flow.tapOk()
        TestBackend.await { ShadowDialog.getLatestDialog() !== confirm }
        assertEquals("Amount : ₹100 \nCharge :₹5.00 \nStatus :₹100.00 sent to State Bank of India A/c 30112345678",
            flow.dialogMessage())
        // The wallet loses the amount plus the charge: 250 − 100 − 5 = 145.
        assertEquals("145.00", balance("aeps_bal"))
        // OK on the result dialog opens the payout history.
        flow.tapOk()
        assertEquals(PayoutHistoryActivity::class.java.name, flow.nextStarted().component?.className)
    }

    @Test
    fun aFormWithoutABankAsksForOne() {
        val flow = AepsFlow().open("Mantra MFS100")
        // With no tile tapped and no bank chosen from the list, a toast shows and no device screen
        // starts.
        flow.submit(flow.tab(0), "234567890123", "500", bankTile = null)
        assertEquals("Please Select Bank", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withNoDeviceChosenTheAgentIsAskedForOne() {
        val flow = AepsFlow().open()
        flow.submit(flow.tab(0), "234567890123", "500")
        // Unlike the missing-bank toast, this one is awaited, so it may come only after server
        // replies are handled.
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Please Select A Device" }
    }
}
