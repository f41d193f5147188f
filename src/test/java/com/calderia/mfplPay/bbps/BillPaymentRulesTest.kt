package com.calderia.mfplPay.bbps

import android.view.View
import android.widget.LinearLayout
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The bill screen's rules: fields per operator, the pay button around the PIN step, a refused payment. */
@RunWith(RobolectricTestRunner::class)
class BillPaymentRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
    }

    @Test
    fun aSecondOperatorPickReplacesTheFirstOnesFields() {
        val screen = BillScreen.open(context)
        screen.pickOperator("Western", "Western Electricity Board")
        assertEquals(listOf("Consumer Number", "", "Billing Unit", ""), BillScreen.texts(screen.view<LinearLayout>(R.id.ll_bbps)))

        screen.pickOperator("Northern", "Northern Power Distribution")

        assertEquals(listOf("Consumer Number", ""), BillScreen.texts(screen.view<LinearLayout>(R.id.ll_bbps)))
        screen.fetch("110045678901")
        assertEquals("845.00", screen.text(R.id.tvBillAmountVal))
    }

    @Test
    fun cancellingThePinBringsThePayButtonBack() {
        val screen = BillScreen.open(context)
        screen.pickOperator("Northern", "Northern Power Distribution")
        screen.fetch("110045678901")

        screen.view<View>(R.id.btnPbill).performClick()
        assertEquals(View.INVISIBLE, screen.view<View>(R.id.btnPbill).visibility)
        val pinDialog = ShadowDialog.getLatestDialog()
        pinDialog.findViewById<View>(R.id.tvDialogCancel).performClick()

        assertTrue(!pinDialog.isShowing)
        assertEquals(View.VISIBLE, screen.view<View>(R.id.btnPbill).visibility)
    }

    @Test
    fun aPaymentAboveTheBalanceIsRefusedAsAFailure() {
        val screen = BillScreen.open(context)
        screen.pickOperator("Northern", "Northern Power Distribution")
        screen.fetch("110099887766")

        val texts = screen.payWithPin("1234")

        assertTrue(texts.toString(), "Bill Payment Failed" in texts)
        assertTrue("Insufficient wallet balance" in texts)
        assertEquals("1500.00", TestBackend.server.user("101")["cus_bal"].asBigDecimal.toPlainString())
        assertTrue(TestBackend.server.transactionsOf("101").isEmpty())
    }
}
