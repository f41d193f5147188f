/*
 * Walks the money-transfer screens end to end: sender login, registration with OTP, beneficiary
 * verification and adding, and a PIN-confirmed transfer with its history. Each step builds the
 * next activity from the Intent the previous one started, read through nextStarted. That lets a
 * test check both the target class and the extras handed over. Dialogs are read as ShadowDialog's
 * latest one, and server round trips are awaited through TestBackend.await. The sender 9811111111
 * has one beneficiary, which confirmScreen selects, and user 101 starts at 1500.00.
 */
package com.calderia.mfplPay.dmt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.DmtConfirmPassActivity
import com.otpview.OTPTextView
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The money-transfer flows, from the home screen's DMT tile to a finished transfer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DmtFlowTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Read on each access, so it follows whatever TestBackend.server holds after fresh().
     */
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
        // A device answers Settings.System's android_id (the login screen reads it there) with the secure one.
        Settings.System.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    }

    @Test
    fun aKnownSenderReachesTheBeneficiaryList() {
        val next = login("9811111111")
        // A known sender goes straight to the beneficiary list, carrying the mobile as dmtMobile.
        assertEquals(DmtBenificiaryActivity::class.java.name, next.component?.className)
        assertEquals("9811111111", next.getStringExtra("dmtMobile"))

        val list = Robolectric.buildActivity(DmtBenificiaryActivity::class.java, next).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rvBenificiary)
        // The list fills from a server reply, so the test waits until the adapter holds the one
        // beneficiary.
        TestBackend.await { rows.adapter!!.itemCount == 1 }
        assertEquals("Meena Kumari\n9811111111", list.findViewById<TextView>(R.id.tvSender).text.toString())
        assertEquals("RAHUL SHARMA\nState Bank of India", rowText(rows, R.id.tvBankName))
    }

    @Test
    fun aNewSenderRegistersAndWithTheOtpReachesTheList() {
        val toRegister = login("9833333333")
        // An unknown mobile is routed to registration instead of the list.
        assertEquals(DmtRegisterUserActivity::class.java.name, toRegister.component?.className)

        val register = Robolectric.buildActivity(DmtRegisterUserActivity::class.java, toRegister).setup().get()
        assertEquals("9833333333", register.findViewById<EditText>(R.id.etDmtRegMobileNo).text.toString())
        register.findViewById<EditText>(R.id.etDmtRegFName).setText("Kiran Patel")
        register.findViewById<View>(R.id.btnRegister).performClick()
        val toOtp = nextStarted(register)
        assertEquals(DmtOtpActivity::class.java.name, toOtp.component?.className)
        assertEquals("9833333333", toOtp.getStringExtra("dmtMobile"))

        val otp = Robolectric.buildActivity(DmtOtpActivity::class.java, toOtp).setup().get()
        // The OTP is read back from the server's record for this mobile, so the test never fixes
        // its value.
        otp.findViewById<EditText>(R.id.etDmtMobile).setText(server.lastOtp("9833333333"))
        otp.findViewById<View>(R.id.btnGetOtp).performClick()
        val toList = nextStarted(otp)
        assertEquals(DmtBenificiaryActivity::class.java.name, toList.component?.className)
        assertEquals("9833333333", toList.getStringExtra("dmtMobile"))
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast())

        val list = Robolectric.buildActivity(DmtBenificiaryActivity::class.java, toList).setup().get()
        // A new sender has no beneficiaries, so the empty-state view is what shows the load
        // finished.
        TestBackend.await { list.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        assertEquals("Kiran Patel\n9833333333", list.findViewById<TextView>(R.id.tvSender).text.toString())
    }

    @Test
    fun aBeneficiaryIsVerifiedAndAdded() {
        val add = beneficiaryForm(context)
        // Picking the bank in beneficiaryForm's dialog has already filled the IFSC field.
        assertEquals("HDFC0000313", add.findViewById<EditText>(R.id.etBenifIFSCNo).text.toString())
        add.findViewById<EditText>(R.id.etConfirmAccount).setText("50100123456789")

        add.findViewById<View>(R.id.btnVerifyBeneficiarys).performClick()
        // Verification replaces the partial typed name with the one the server returns; that
        // change marks the reply's arrival.
        TestBackend.await { add.findViewById<EditText>(R.id.etBeneficiaryName).text.toString() == "PRIYA VERMA" }
        assertEquals("Benificiary Name- PRIYA VERMA", dialogText(android.R.id.message))

        add.findViewById<View>(R.id.btnAddBeneficiary).performClick()
        val next = nextStarted(add)
        assertEquals(DmtBenificiaryActivity::class.java.name, next.component?.className)
        assertEquals("Beneficiary Added Successfully", ShadowToast.getTextOfLatestToast())
        // The server record ties the beneficiary to the sender the form was opened for, not to the
        // different mobile typed into the form.
        val added = server.section("dmt").getAsJsonArray("beneficiaries").map { it.asJsonObject }
            .single { it["account_no"].asString == "50100123456789" }
        assertEquals("PRIYA VERMA", added["name"].asString)
        assertEquals("HDFC Bank", added["bank_name"].asString)
        assertEquals("9811111111", added["sender_mobile"].asString)
    }

    @Test
    fun aTransferWithTheRightPinDebitsTheWallet() {
        val confirm = confirmScreen("500")
        // Typing the full PIN into the OTP view submits it with no button press.
        confirm.findViewById<OTPTextView>(R.id.otp_view).otpEditText.setText("1234")
        TestBackend.await { dialogText(R.id.alertTitle) == "Transaction Successfull" }
        assertEquals("500.00 sent to RAHUL SHARMA by IMPS", dialogText(android.R.id.message))
        // 1500.00 - 500.00 would leave 1000.00; 990.00 means a further 10.00 is debited with this
        // transfer.
        assertEquals("990.00", server.user("101")["cus_bal"].asBigDecimal.toPlainString())

        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button on the success dialog opens the transaction history.
        val history = nextStarted(confirm)
        assertEquals(ViewDmtTransactionActivity::class.java.name, history.component?.className)
        val screen = Robolectric.buildActivity(ViewDmtTransactionActivity::class.java, history).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rvDmtHistory)
        TestBackend.await { rows.adapter!!.itemCount == 1 }
        assertEquals("\u20b9 500.00", rowText(rows, R.id.tvAmount))
    }

    @Test
    fun aSentTransferKeepsItsDialogAndItsPinIsNotLogged() {
        val confirm = confirmScreen("500")
        confirm.findViewById<OTPTextView>(R.id.otp_view).otpEditText.setText("1234")
        TestBackend.await { dialogText(R.id.alertTitle) == "Transaction Successfull" }
        // The word-boundary match keeps the PIN's digits inside longer numbers, such as mobiles or
        // accounts, from counting as a logged PIN.
        assertTrue(ShadowLog.getLogs().none { Regex("\\b1234\\b").containsMatchIn(it.msg) })
        val dialog = ShadowDialog.getLatestDialog()
        // A back press must not dismiss the result dialog.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aWrongPinSendsNothing() {
        val confirm = confirmScreen("500")
        confirm.findViewById<OTPTextView>(R.id.otp_view).otpEditText.setText("9999")
        TestBackend.await { dialogText(R.id.alertTitle) == "Attention" }
        assertEquals("Invalid PIN", dialogText(android.R.id.message))
        // A wrong PIN leaves the balance at 1500.00 and records no transaction.
        assertEquals("1500.00", server.user("101")["cus_bal"].asBigDecimal.toPlainString())
        assertTrue(server.transactionsOf("101").isEmpty())
    }

    /** The DMT tile's start of DmtLoginActivity, the sender's mobile typed in, and the screen it opens. */
    private fun login(mobile: String): Intent {
        val login = Robolectric.buildActivity(DmtLoginActivity::class.java,
            Intent(context, DmtLoginActivity::class.java).putExtra("DMT_SCREEN", context.getString(R.string.dmt))).setup().get()
        // The header text must equal the DMT_SCREEN extra the login screen was started with.
        assertEquals(context.getString(R.string.dmt), login.findViewById<TextView>(R.id.tvHeader).text.toString())
        val include = login.findViewById<View>(R.id.include)
        include.findViewById<EditText>(R.id.etMobileNo).setText(mobile)
        include.findViewById<View>(R.id.btnLogin).performClick()
        return nextStarted(login)
    }

    /** The seeded sender's list, its beneficiary tapped, [amount] and IMPS chosen: the confirm screen it opens. */
    private fun confirmScreen(amount: String): Activity {
        val list = Robolectric.buildActivity(DmtBenificiaryActivity::class.java,
            Intent(context, DmtBenificiaryActivity::class.java).putExtras(Bundle().apply { putString("dmtMobile", "9811111111") }))
            .setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rvBenificiary)
        TestBackend.await { rows.adapter!!.itemCount == 1 }
        // Tapping the only row opens the amount dialog; the row exists only once layOut has run.
        layOut(rows).getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.tvAmount).setText(amount)
        // Each tap re-reads the latest dialog, because a tap may replace it with a new one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fbNext).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPay).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(DmtConfirmPassActivity::class.java.name, next.component?.className)
        // Each key is read in the order of the expected list, so a swapped or missing extra shows
        // up as a list mismatch.
        assertEquals(listOf("IMPS", amount, "30123456789", "SBIN0001234", "BEN1001", "9811111111", "RAHUL SHARMA", "State Bank of India"),
            listOf("TRANS_TYPE", "AMOUNT", "ACCOUNT", "IFSC", "BENE_ID", "CUS_MOB", "NAME", "BANK_NAME").map { next.getStringExtra(it) })
        val confirm = Robolectric.buildActivity(DmtConfirmPassActivity::class.java, next).setup().get()
        // The confirm screen loads the wallet balance itself; waiting for 1500.00 shows it is
        // ready before the PIN is typed.
        TestBackend.await { confirm.findViewById<TextView>(R.id.tvMainWalletVAl).text.contains("1500.00") }
        return confirm
    }

    private fun nextStarted(activity: Activity): Intent {
        // peek leaves the Intent queued, so nextStartedActivity below still returns it.
        TestBackend.await { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Null when there is no dialog or no such view, so awaits on it keep polling instead of
     * throwing.
     */
    private fun dialogText(id: Int): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

    /**
     * Measures and lays out at a fixed 1080 by 1920, so the RecyclerView binds its rows and
     * getChildAt(0) returns the first one.
     */
    private fun layOut(rows: RecyclerView): RecyclerView = rows.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun rowText(rows: RecyclerView, id: Int): String =
        layOut(rows).getChildAt(0).findViewById<TextView>(id).text.toString()
}

/** AddEkoBenificiary as the sender 9811111111's list opens it, HDFC picked, and a name, account number and mobile typed. */
internal fun beneficiaryForm(context: Context): AddEkoBenificiary {
    // Opened for the sender that already has one beneficiary, whom the added record must name.
    val add = Robolectric.buildActivity(AddEkoBenificiary::class.java,
        Intent(context, AddEkoBenificiary::class.java).putExtras(Bundle().apply { putString("dmtMobile", "9811111111") }))
        .setup().get()
    // The bank field opens a picker dialog instead of taking typed text.
    add.findViewById<View>(R.id.etBeneficiaryBank).performClick()
    TestBackend.await { ShadowDialog.getLatestDialog()?.isShowing == true }
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_hdfc).performClick()
    // A partial name, so verification's replacement of it is visible.
    add.findViewById<EditText>(R.id.etBeneficiaryName).setText("Priya")
    add.findViewById<EditText>(R.id.etBenifAccnNo).setText("50100123456789")
    // This mobile differs from the sender's, so the add test can show that the record keeps the
    // sender.
    add.findViewById<EditText>(R.id.etMobileNo).setText("9844444444")
    return add
}
