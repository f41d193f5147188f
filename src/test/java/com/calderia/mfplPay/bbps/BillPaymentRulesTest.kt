/*
 * Checks the bill payment screen's refusals and resets, using the BillScreen driver from
 * BillPaymentTest. Each test starts from TestBackend.fresh() and a sign-in, opens the screen and
 * picks an operator before acting. Bill-dependent steps also fetch a bill first. The balance
 * checks rely on user 101 starting at 1500.00, so an unchanged balance plus an empty transaction
 * list shows nothing was paid. Outcomes are read from the views, the latest toast or the latest
 * dialog.
 */
package com.calderia.mfplPay.bbps

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The bill screen's rules: fields and bill per operator, the pay button around the PIN step, a refused payment. */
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
        // The first operator yields two labelled inputs, so texts() returns each label followed by
        // its still-empty field text, four strings in all.
        assertEquals(listOf("Consumer Number", "", "Billing Unit", ""), BillScreen.texts(screen.view<LinearLayout>(R.id.ll_bbps)))

        // A second pick must replace the container's contents rather than append to them, leaving
        // one label and one empty field.
        screen.pickOperator("Northern", "Northern Power Distribution")

        assertEquals(listOf("Consumer Number", ""), BillScreen.texts(screen.view<LinearLayout>(R.id.ll_bbps)))
        screen.fetch("110045678901")
        assertEquals("845.00", screen.text(R.id.tvBillAmountVal))

        // Re-picking after a fetch hides the bill card, so the pay button then finds no amount, as
        // the toast below shows.
        screen.pickOperator("Western", "Western Electricity Board")
        assertEquals(View.GONE, screen.view<View>(R.id.cv_fetch_bill_details).visibility)
        screen.view<View>(R.id.btnPbill).performClick()
        assertEquals("amount was empty!!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancellingThePinOrLosingTheNetworkBringsThePayButtonBack() {
        val screen = BillScreen.open(context)
        screen.pickOperator("Northern", "Northern Power Distribution")
        screen.fetch("110045678901")

        screen.view<View>(R.id.btnPbill).performClick()
        // The pay button turns INVISIBLE while the PIN dialog is up, so it cannot start a second
        // payment; cancelling must make it VISIBLE again.
        assertEquals(View.INVISIBLE, screen.view<View>(R.id.btnPbill).visibility)
        val pinDialog = ShadowDialog.getLatestDialog()
        pinDialog.findViewById<View>(R.id.tvDialogCancel).performClick()

        assertTrue(!pinDialog.isShowing)
        assertEquals(View.VISIBLE, screen.view<View>(R.id.btnPbill).visibility)

        // With no active network the confirm path refuses before any request, and the pay button
        // must still come back.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        screen.payWithPin("1234", awaitResult = false)
        assertEquals("Internet Error", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, screen.view<View>(R.id.btnPbill).visibility)
    }

    @Test
    fun aPaymentAboveTheBalanceIsRefusedAsAFailure() {
        val screen = BillScreen.open(context)
        screen.pickOperator("Northern", "Northern Power Distribution")
        // This consumer number's bill is above the 1500.00 balance, so the whole payment is
        // refused.
        screen.fetch("110099887766")

        val texts = screen.payWithPin("1234")

        assertTrue(texts.toString(), "Bill Payment Failed" in texts)
        assertTrue("Insufficient wallet balance" in texts)
        // Balance unchanged and no transaction recorded: the refusal leaves the server state as it
        // was.
        assertEquals("1500.00", TestBackend.server.user("101")["cus_bal"].asBigDecimal.toPlainString())
        assertTrue(TestBackend.server.transactionsOf("101").isEmpty())

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // Idling the main looper runs the neutral button's handlers before the checks; the screen
        // stays open with Pay available for another try.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!screen.activity.isFinishing)
        assertEquals(View.VISIBLE, screen.view<View>(R.id.btnPbill).visibility)
    }
}
