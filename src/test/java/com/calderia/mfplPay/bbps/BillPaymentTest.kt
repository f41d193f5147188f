/*
 * Drives one full electricity bill payment and two refusals through BillScreen, a wrapper around
 * BillPaymentActivity that the rules tests in this package also use. After open(), the calls
 * pickOperator, fill or fetch, and payWithPin must run in that order. The inputs exist only after
 * an operator is picked, and paying needs a fetched bill. Every wait for a server reply goes
 * through TestBackend.await before assertions run. The balance checks rely on user 101 starting at
 * 1500.00.
 */
package com.calderia.mfplPay.bbps

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.activities_bbps.bill_payment.BillPaymentActivity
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
import java.time.Duration

/** Paying a bill from the home screen's electricity tile, as the tile opens the screen. */
@RunWith(RobolectricTestRunner::class)
class BillPaymentTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
    }

    @Test
    fun anElectricityBillIsFetchedAndPaid() {
        val screen = BillScreen.open(context)
        assertEquals("Electricity", screen.text(R.id.headerName))
        screen.pickOperator("Northern", "Northern Power Distribution")
        screen.fetch("110045678901")
        // tvBillAmountVal2 carries the same 845.00 that the rules test reads from tvBillAmountVal.
        assertEquals("845.00", screen.text(R.id.tvBillAmountVal2))
        assertEquals("Sunil Patil", screen.text(R.id.tvCustomerNameVal))
        assertEquals("NPD-45678901", screen.text(R.id.tvBillDateVal))

        val texts = screen.payWithPin("1234")

        assertTrue(texts.toString(), "Bill Payment Successfully" in texts)
        assertTrue(texts.any { it.contains("paid for consumer number 110045678901") })
        // 1500.00 - 845.00 = 655.00, so exactly the bill amount is debited, with nothing added.
        assertEquals("655.00", TestBackend.server.user("101")["cus_bal"].asBigDecimal.toPlainString())
        // first() needs at least one recorded transaction; its type and number tie it to this
        // bill.
        val txn = TestBackend.server.transactionsOf("101").first()
        assertEquals("BBPS", txn["type"].asString)
        assertEquals("110045678901", txn["number"].asString)
    }

    @Test
    fun anUnknownConsumerNumberShowsTheServersMessage() {
        val screen = BillScreen.open(context)
        screen.pickOperator("Northern", "Northern Power Distribution")
        // fill() and a plain click instead of fetch(), because fetch() waits for a bill card that
        // never appears for an unknown number.
        screen.fill("110000000000")
        screen.view<View>(R.id.btnFbill).performClick()
        // There is no card to wait on, so any toast marks the reply's arrival.
        TestBackend.await { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("No bill found for consumer number 110000000000", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.view<View>(R.id.cv_fetch_bill_details).visibility)
    }

    @Test
    fun aWrongPinPaysNothing() {
        val screen = BillScreen.open(context)
        screen.pickOperator("Northern", "Northern Power Distribution")
        screen.fetch("110045678901")

        // awaitResult = false because a wrong PIN ends in a toast, not a result dialog, which
        // payWithPin would otherwise wait for.
        screen.payWithPin("9999", awaitResult = false)
        TestBackend.await { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast())
        assertEquals("1500.00", TestBackend.server.user("101")["cus_bal"].asBigDecimal.toPlainString())
        assertTrue(TestBackend.server.transactionsOf("101").isEmpty())
        // The pay button is visible again, so the user can retry with another PIN.
        assertEquals(View.VISIBLE, screen.view<View>(R.id.btnPbill).visibility)
    }
}

/** BillPaymentActivity opened as MainActivity's utilities tile opens it, driven through its views. */
class BillScreen private constructor(val activity: BillPaymentActivity) {
    companion object {
        /**
         * setup() takes the activity through create, start and resume before any view is touched;
         * every screen gets the same fixed latitude and longitude extras.
         */
        fun open(context: android.content.Context, opCode: String = "8", label: String = "Electricity"): BillScreen {
            val intent = Intent(context, BillPaymentActivity::class.java).putExtra("op_code", opCode)
                .putExtra("latitude", "19.0760").putExtra("longitude", "72.8777").putExtra("screen_name", label)
            return BillScreen(Robolectric.buildActivity(BillPaymentActivity::class.java, intent).setup().get())
        }

        /** Every text shown under [view]. */
        fun texts(view: View): List<String> = when (view) {
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            is TextView -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    /**
     * The type argument is not checked at the lookup, so a wrong T fails with ClassCastException
     * where the result is used.
     */
    fun <T : View> view(id: Int): T = activity.findViewById(id)
    fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Looked up on each access, so it reflects the container as it is after every re-pick.
     */
    private val fields get() = view<LinearLayout>(R.id.ll_bbps)

    /** Opens the operator sheet, searches for [search] and taps the row [name]; waits for its fields. */
    fun pickOperator(search: String, name: String) {
        // Without this pause, a pick made soon after the previous one may be ignored, and the
        // re-pick test picks three times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a user's pause: the tap is debounced
        view<View>(R.id.etSelectOp).performClick()
        TestBackend.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        // The search text filters the list, so the rows awaited below are only the matching
        // operators.
        sheet.findViewById<EditText>(R.id.etSearchMobName).setText(search)
        val list = sheet.findViewById<RecyclerView>(R.id.rvBankList)
        TestBackend.await { list.childCount > 0 }
        // single() fails if no row or more than one row carries the name, so the search must
        // narrow to a unique operator.
        val row = (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == name }
        row.performClick()
        // The operator's inputs appear only after the tap is handled asynchronously, so callers
        // can rely on them once this returns.
        TestBackend.await { fields.childCount > 0 }
        assertTrue(!sheet.isShowing)
    }

    /** Types [values] into the operator's fields in order, and the sender's name and mobile. */
    fun fill(vararg values: String) {
        val inputs = (0 until fields.childCount).map { fields.getChildAt(it) }.filterIsInstance<EditText>()
        // Checks the caller passes exactly one value per input, since zip would silently drop any
        // extra values.
        assertEquals(values.size, inputs.size)
        inputs.zip(values).forEach { (input, value) -> input.setText(value) }
        // The sender's name and mobile are the same for every test.
        view<EditText>(R.id.etSenderName).setText("Ramesh Kumar")
        view<EditText>(R.id.etUtilityno).setText("9988776655")
    }

    /** Fills the fields and fetches the bill; waits for the bill card. */
    fun fetch(vararg values: String) {
        fill(*values)
        // Fetch is only reachable while its button is shown, which needs an operator picked.
        assertEquals(View.VISIBLE, view<View>(R.id.btnFbill).visibility)
        view<View>(R.id.btnFbill).performClick()
        TestBackend.await { view<View>(R.id.cv_fetch_bill_details).visibility == View.VISIBLE }
    }

    /** Taps Pay, types the PIN and confirms; returns the texts of the result dialog (waited for unless told not to). */
    fun payWithPin(pin: String, awaitResult: Boolean = true): List<String> {
        view<View>(R.id.btnPbill).performClick()
        // Read straight after the click: at that moment the latest dialog is the PIN dialog.
        val pinDialog = ShadowDialog.getLatestDialog()
        pinDialog.findViewById<EditText>(R.id.et_pin).setText(pin)
        pinDialog.findViewById<View>(R.id.tvConfirmPin).performClick()
        if (!awaitResult) return emptyList()
        // The result is a different dialog from the PIN one; the identity check keeps the
        // still-open PIN dialog from matching.
        TestBackend.await { ShadowDialog.getLatestDialog().let { it !== pinDialog && it.isShowing } }
        // Collects every TextView in the dialog's window, so callers can match title and message
        // without knowing their ids.
        return texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }
}
