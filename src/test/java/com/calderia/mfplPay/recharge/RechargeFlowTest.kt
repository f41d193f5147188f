/*
 * Walks the mobile and DTH recharge screens under Robolectric from a fresh backend and a signed-in
 * customer whose main wallet starts at 1500.00. The RechargeScreens helpers start screens, wait,
 * pick plans and type PINs. Each flow hands the intent one screen started to the next screen it
 * builds. After a PIN, the backend's balance and transactions are checked.
 */
package com.calderia.mfplPay.recharge

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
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
import com.calderia.mfplPay.recharge_services.dth.DthConfirmPinActivity
import com.calderia.mfplPay.recharge_services.dth.SelectProviderActivity
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.RechargeSuceessNewActivity
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.SelectRechargePlanActivity
import com.calderia.mfplPay.reports.recharge_reports.AllRechargeReportsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class RechargeFlowTest {
    @Before
    fun signIn() {
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
    }

    /**
     * The signed-in customer's main balance as the backend holds it, read after each payment.
     */
    private fun mainBalance(): BigDecimal = TestBackend.server.user("101")["cus_bal"].asBigDecimal

    @Test
    fun aMobileNumberGetsItsOperatorAndPlans() {
        val home = Intent(context, MobileRechargeActivity::class.java).putExtra("MAIN_WALLET", "1500.00")
        val mobile = start(MobileRechargeActivity::class.java, home)
        // The query is submitted with a space in it; the plan screen receives the number without
        // it.
        mobile.findViewById<SearchView>(R.id.searchView).setQuery("98765 43210", true)
        val next = nextStarted(mobile)
        assertEquals(SelectRechargePlanActivity::class.java.name, next.component?.className)
        assertEquals("9876543210", next.getStringExtra("CONTACT_NUMBER"))

        val plans = start(SelectRechargePlanActivity::class.java, next)
        // Both the plan buttons and the operator's offers list must be filled before the checks.
        waitFor { planButtons(plans).isNotEmpty() && plans.rOffersArrayList.isNotEmpty() }
        assertEquals("Airtel", plans.binding.tvOprator.text.toString())
        assertEquals(listOf("₹ 10", "₹ 100"), planButtons(plans).map { it.text.toString() })
        // Jumps to the tab at index 6 without smooth scrolling; its plans replace the first tab's
        // ₹ 10 and ₹ 100.
        plans.binding.tabViewpager.setCurrentItem(6, false)
        waitFor { planButtons(plans).size == 2 && planButtons(plans)[0].text == "₹ 179" }
        assertTrue(currentTab(plans)?.let(::texts).orEmpty().any { it.text.contains("2GB/day, unlimited calls, 28 days") })
    }

    @Test
    fun aPlanRechargedWithTheRightPinDebitsTheWalletAndShowsTheReceipt() {
        // With the wallet at 1500.00, paying the 100 plan with the right PIN leaves 1400.00.
        val pay = choosePlan(openPlans("9876543210"), "100")
        assertEquals("₹ 1500.00", pay.findViewById<TextView>(R.id.tvMainWalletVAl).text.toString())
        typePin(pay, "1234")
        val receipt = nextStarted(pay)
        assertEquals("MOBILE_RECHARGE", receipt.getStringExtra("TYPE"))
        assertEquals(BigDecimal("1400.00"), mainBalance())
        // The first transaction listed for customer 101 is this recharge, to the number typed.
        assertEquals("9876543210", TestBackend.server.transactionsOf("101")[0]["number"].asString)

        allowSound()
        val shown = start(RechargeSuceessNewActivity::class.java, receipt)
        assertEquals("SUCCESS", ShadowToast.getTextOfLatestToast())
        assertEquals("9876543210", shown.findViewById<TextView>(R.id.tvNumberVal).text.toString())
        assertEquals("Airtel", shown.findViewById<TextView>(R.id.tvOperatorVal).text.toString())
        // Waits until the success animation's composition has loaded.
        waitFor { shown.findViewById<LottieAnimationView>(R.id.animationSuccess2).composition != null }
    }

    @Test
    fun aWrongPinShowsTheServersMessage() {
        val pay = choosePlan(openPlans("9876543210"), "10")
        typePin(pay, "9999")
        // A wrong PIN leaves the balance at 1500.00 and starts no screen.
        assertEquals("Invalid PIN", latestAlert().message())
        assertEquals(BigDecimal("1500.00"), mainBalance())
        assertTrue(shadowOf(pay).peekNextStartedActivity() == null)
    }

    /** The DTH screens from the operator list to the PIN; returns the PIN screen once its balance is shown. */
    private fun dthToPin(operator: String, number: String, amount: String): DthConfirmPinActivity {
        val providers = start(SelectProviderActivity::class.java)
        val list = providers.findViewById<RecyclerView>(R.id.rvOperators)
        // A local function, so each call looks at the rows shown at that moment.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.text == operator } }
        waitFor { row() != null }
        row()!!.performClick()
        providers.findViewById<EditText>(R.id.etDthNumber).setText(number)
        providers.findViewById<EditText>(R.id.etAmount).setText(amount)
        providers.findViewById<Button>(R.id.btnProceed).performClick()
        val next = nextStarted(providers)
        // The typed number reaches the PIN screen as DTH_NUMBER.
        assertEquals(number, next.getStringExtra("DTH_NUMBER"))
        return start(DthConfirmPinActivity::class.java, next).also { screen ->
            waitFor { screen.findViewById<TextView>(R.id.tvMainWalletVAl).text.isNotEmpty() }
        }
    }

    @Test
    fun aDthRecharge() {
        val pin = dthToPin("Tata Play", "1234567890", "300")
        typePin(pin, "1234")
        val status = latestAlert()
        // 300 from 1500.00 leaves 1200.00.
        assertTrue(status.message().startsWith("Recharge of ₹ 300.00 to 1234567890 (Tata Play) successful"))
        assertEquals(BigDecimal("1200.00"), mainBalance())
        // Confirming the success alert opens the recharge reports.
        status.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(AllRechargeReportsActivity::class.java.name, nextStarted(pin).component?.className)
    }

    @Test
    fun aRepeatedRechargeIsReported() {
        // The first Dish TV recharge of 250 goes through with the right PIN.
        typePin(dthToPin("Dish TV", "01234567890", "250"), "1234")
        val first = latestAlert()
        // The second identical recharge is reported as soon as its PIN screen opens, before any
        // PIN is typed; passing the first alert as after asks for one shown since it.
        dthToPin("Dish TV", "01234567890", "250")
        assertTrue(latestAlert(after = first).message().startsWith("Same recharge of ₹ 250.00 to 01234567890 was done at"))
    }
}
