/*
 * Robolectric tests of the recharge flow against TestBackend: the plan screen's operator switch,
 * tabs, search and recreation, a payment refused for low balance, checks on the entry screens, and
 * AEPS receipts and image sharing. Each test starts with a reset server and a signed-in session.
 * It drives real activities through the RechargeScreens helpers, whose waits step the main looper
 * so server replies and layout can land. It then checks both the screens and the server's own
 * records.
 */
package com.calderia.mfplPay.recharge

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.recharge.RechargeScreens.allowSound
import com.calderia.mfplPay.recharge.RechargeScreens.choosePlan
import com.calderia.mfplPay.recharge.RechargeScreens.context
import com.calderia.mfplPay.recharge.RechargeScreens.currentTab
import com.calderia.mfplPay.recharge.RechargeScreens.latestAlert
import com.calderia.mfplPay.recharge.RechargeScreens.message
import com.calderia.mfplPay.recharge.RechargeScreens.nextStarted
import com.calderia.mfplPay.recharge.RechargeScreens.openPlans
import com.calderia.mfplPay.recharge.RechargeScreens.planButtons
import com.calderia.mfplPay.recharge.RechargeScreens.start
import com.calderia.mfplPay.recharge.RechargeScreens.texts
import com.calderia.mfplPay.recharge.RechargeScreens.typePin
import com.calderia.mfplPay.recharge.RechargeScreens.waitFor
import com.calderia.mfplPay.recharge_services.MobileRechargeActivity
import com.calderia.mfplPay.recharge_services.dth.SelectProviderActivity
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.RechargeSuceessNewActivity
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.SelectRechargePlanActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class RechargeRulesTest {
    @Before
    fun signIn() {
        // Resetting before signing in means every test starts from the seeded data; signIn then
        // stores the session for the number whose account the tests read as user 101.
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
    }

    /** The receipt with the extras its starters give (all that its TYPE branch reads), these ones changed. */
    private fun receipt(vararg extras: Pair<String, String>): RechargeSuceessNewActivity {
        // Set before the activity is built, since setup() creates and resumes it straight away.
        allowSound()
        val intent = Intent(context, RechargeSuceessNewActivity::class.java)
        // Every key starts as an empty string so any branch finds a value; balanceAmount, for
        // instance, stays empty unless a test passes one.
        listOf("aepsmessage", "terminalId", "requestTransactionTime", "transactionAmount", "transactionStatus",
            "balanceAmount", "bankRRN", "transactionType", "fpTransactionId", "merchantTransactionId", "outletname",
            "outletmobile", "url", "aadhar_no", "bankName", "cus_id", "latitude", "longitude", "device_type",
            "nationalBankIdenticationNumber", "UPI_ID", "SENDER_ID").forEach { intent.putExtra(it, "") }
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return start(RechargeSuceessNewActivity::class.java, intent)
    }

    private fun RechargeSuceessNewActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aShortBalanceIsRefusedWithTheServersMessage() {
        val user = TestBackend.server.user("101")
        user.addProperty("cus_bal", BigDecimal("50.00"))
        val pay = choosePlan(openPlans("9876543210"), "100")
        // Filling all four PIN digits is what submits the payment; no button is tapped.
        typePin(pay, "1234")
        assertEquals("Insufficient balance in main wallet", latestAlert().message())
        // Compared as BigDecimal, whose equals also checks scale, so the stored balance must still
        // be exactly 50.00, not 50.0.
        assertEquals(BigDecimal("50.00"), user["cus_bal"].asBigDecimal)
        assertTrue(TestBackend.server.transactionsOf("101").isEmpty())
        assertNull(shadowOf(pay).peekNextStartedActivity())
    }

    @Test
    fun pickingAnotherOperatorReplacesItsPlansAndROffers() {
        val plans = openPlans("9876543210")
        plans.binding.ivSelectOperator.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val list = sheet.findViewById<RecyclerView>(R.id.rvspinner)!!
        // Looked up again on each call, because the list's child views change as its data arrives
        // and rows are bound.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.text == "Jio" } }
        waitFor { row() != null }
        row()!!.performClick()
        // All must hold in one poll: the Jio label, its single ₹ 15 plan, and R-Offers cleared of
        // the old operator's offers.
        waitFor { plans.binding.tvOprator.text == "Jio" && planButtons(plans).map { it.text } == listOf("₹ 15") && plans.rOffersArrayList.isEmpty() }
        // Page 6 is the tab whose empty R-Offers message is awaited next; switching without smooth
        // scroll makes it current at once.
        plans.binding.tabViewpager.setCurrentItem(6, false)
        waitFor { currentTab(plans)?.let(::texts).orEmpty().any { it.text == "No R-Offers for this number" } }
        assertTrue(planButtons(plans).isEmpty())
    }

    @Test
    fun aBsnlNumbersDataPlansShowInTheDataTab() {
        val plans = openPlans("9412345678")
        // The page is selected inside the condition, so it is set again on every poll until the
        // data tab shows the single ₹ 94 plan.
        waitFor { plans.binding.tabViewpager.setCurrentItem(3, false); planButtons(plans).map { it.text } == listOf("₹ 94") }
    }

    @Test
    fun thePlansAndOffersComeBackWhenTheScreenTurns() {
        val screen = Robolectric.buildActivity(SelectRechargePlanActivity::class.java, Intent(context, SelectRechargePlanActivity::class.java)
            .putExtra("CONTACT_NAME", "Asha").putExtra("CONTACT_NUMBER", "9876543210")).setup()
        waitFor { screen.get().binding.tabViewpager.setCurrentItem(6, false); planButtons(screen.get()).firstOrNull()?.text == "₹ 179" }
        screen.recreate()
        // screen.get() is read again because recreate() replaces the activity instance; the old
        // instance's views would not show the reloaded plans.
        waitFor { planButtons(screen.get()).map { it.text } == listOf("₹ 10", "₹ 100") }
    }

    @Test
    fun searchKeepsThePlansWhoseAmountHoldsTheText() {
        val plans = openPlans("9876543210")
        // With submit false the list follows the typed text alone; ₹ 10 drops out because its
        // amount does not contain 100.
        plans.binding.searchView.setQuery("100", false)
        waitFor { planButtons(plans).map { it.text } == listOf("₹ 100") }
        plans.binding.searchView.setQuery("", false)
        waitFor { planButtons(plans).size == 2 }
    }

    @Test
    fun anInvalidNumberOrNoOperatorStaysOnTheScreenWithAMessage() {
        val mobile = start(MobileRechargeActivity::class.java)
        // Five digits are submitted as the number; the screen answers with a toast and starts
        // nothing.
        mobile.findViewById<SearchView>(R.id.searchView).setQuery("12345", true)
        assertEquals("Invalid Mobile", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(mobile).peekNextStartedActivity())

        val providers = start(SelectProviderActivity::class.java)
        providers.findViewById<Button>(R.id.btnProceed).performClick()
        assertEquals("Please select operator!!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(providers).peekNextStartedActivity())
    }

    @Test
    fun aepsReceiptsShowTheirOwnFields() {
        val enquiry = receipt("TYPE" to "AEPS_BE", "transactionStatus" to "SUCCESS", "aepsmessage" to "Request Completed",
            "terminalId" to "T1001", "outletmobile" to "9876543210", "bankRRN" to "RRN42", "balanceAmount" to "2500.00")
        // For a balance enquiry the number row carries the terminal ID and the amount row the
        // balance, written with ₹ and no space.
        assertEquals("Terminal ID", enquiry.text(R.id.tvNumber))
        assertEquals("T1001", enquiry.text(R.id.tvNumberVal))
        assertEquals("₹2500.00", enquiry.text(R.id.tvAmountVal))

        val refused = receipt("TYPE" to "AEPS_WITHDRAW", "transactionStatus" to "FAILED", "aepsmessage" to "Insufficient funds",
            "transactionAmount" to "500.00", "balanceAmount" to "20.00", "bankRRN" to "RRN43")
        assertEquals("CASH WITHDRAW", refused.text(R.id.tvName))
        // A failed withdrawal leaves the amount empty although transactionAmount was 500.00, while
        // the bank RRN is still shown.
        assertEquals("", refused.text(R.id.tvAmountVal))
        assertEquals("RRN43", refused.text(R.id.tvTxnRefIdVal))

        val paid = receipt("TYPE" to "AEPS_WITHDRAW", "transactionStatus" to "SUCCESS", "aepsmessage" to "Request Completed",
            "transactionAmount" to "500.00", "balanceAmount" to "2000.00")
        assertEquals("₹500.00", paid.text(R.id.tvAmountVal))
        assertEquals("Available balance ₹2000.00", paid.text(R.id.tvAvailableBalnce))
    }

    @Test
    fun theReceiptIsSharedAsAnImageThroughTheFileProvider() {
        val shown = receipt("TYPE" to "MOBILE_RECHARGE", "transactionStatus" to "SUCCESS",
            "UPI_ID" to "9876543210", "SENDER_ID" to "Airtel")
        // The tap waits for the receipt view to be laid out, so the image file checked below comes
        // from a view with a size.
        waitFor { shown.findViewById<View>(R.id.clRecipt).width > 0 }
        shown.findViewById<View>(R.id.ivShare).performClick()
        val chooser = nextStarted(shown)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual SEND intent in EXTRA_INTENT; the image URI travels in that
        // inner intent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content://com.calderia.mfplPay.fileprovider/my_images/shared_image.png",
            send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
        assertTrue(File(shown.externalCacheDir, "my_images/shared_image.png").length() > 0)
    }

}
