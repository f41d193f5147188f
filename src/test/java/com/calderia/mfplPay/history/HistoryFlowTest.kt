/*
 * Drives the support, booking, transaction history, transaction detail and QR pay report screens
 * under Robolectric against the test backend, resetting the backend and signing in a customer
 * before each test. Each test builds an activity and waits through TestBackend.await for the
 * server reply to land. It then reads views, started intents, toasts or the backend's stored
 * state. The private helpers at the end hold the shared steps: screens returned past their first
 * load, a date-dialog answer, a forced RecyclerView layout and a text collector.
 */
package com.calderia.mfplPay.history

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.bottom_sheet.HistoryActivity
import com.calderia.mfplPay.navigation_activities.HistorySingleActivity
import com.calderia.mfplPay.navigation_activities.SupportActivity
import com.calderia.mfplPay.notification.BookNotifactionActivity
import com.calderia.mfplPay.utils.AppPrefs
import com.lanrinia.ldmoney.qrpay.QrPayReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.math.BigDecimal
import java.util.Calendar

/** The support, booking, history and QR report screens, started as the home screen starts them. */
@RunWith(RobolectricTestRunner::class)
class HistoryFlowTest {
    /**
     * The Robolectric application, used to build every intent and to read and write preferences.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so TestBackend.server is read anew on each use rather than once when the test
     * instance is made.
     */
    private val server get() = TestBackend.server

    /**
     * Runs before each test: the backend goes back to its seed and the customer with mobile
     * 9876543210 is signed in, so every screen loads as that user.
     */
    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
    }

    @Test
    fun supportShowsTheSeededContactsAndDialsThem() {
        // The helper returns only once the contact fields are filled, so the checks below read
        // server data, not layout defaults.
        val activity = supportWithItsContacts()
        val number = activity.findViewById<TextView>(R.id.tvTechNumberVal)
        assertEquals("9000012345", activity.findViewById<TextView>(R.id.tvSalesNumberVal).text.toString())
        assertEquals("help@support.example", activity.findViewById<TextView>(R.id.tvTechEmailVal).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
        // The tap starts an ACTION_DIAL intent, and nextStartedActivity takes it off Robolectric's
        // queue of started intents.
        number.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:9000012345"), dial.data)
    }

    @Test
    fun supportMailsTheShownAddressAndSaysSoWithoutAMailApp() {
        val activity = supportWithItsContacts()
        val email = activity.findViewById<TextView>(R.id.tvTechEmailVal)
        // This first tap goes through because Robolectric by default lets any intent start.
        email.performClick()
        assertEquals(Uri.parse("mailto:help@support.example"), shadowOf(activity).nextStartedActivity.data)
        // From here startActivity throws ActivityNotFoundException for intents no activity
        // resolves, so the tap on the email row below takes the no-mail-app path and shows a
        // toast.
        shadowOf(activity.application).checkActivities(true)
        activity.findViewById<View>(R.id.clEmail).performClick()
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBookingNeedsANameAndAFullOneIsRecorded() {
        // The booking screen receives the offer's image name and text as extras.
        val activity = Robolectric.buildActivity(BookNotifactionActivity::class.java,
            Intent(context, BookNotifactionActivity::class.java)
                .putExtra("notification_image", "festive-offer.png")
                .putExtra("notification", "Festive offer")).setup().get()
        val name = activity.findViewById<EditText>(R.id.etBookName)
        // With the name still empty the form is stopped and the name field carries the error.
        activity.findViewById<Button>(R.id.btnBook).performClick()
        assertEquals("Invalid Name", name.error.toString())

        name.setText("Asha Verma")
        activity.findViewById<EditText>(R.id.etBookEmail).setText("asha@mail.example")
        activity.findViewById<EditText>(R.id.etBookMobile).setText("9812345678")
        activity.findViewById<EditText>(R.id.etBookAddress).setText("12 Market Road")
        activity.findViewById<EditText>(R.id.etBookPincode).setText("462001")
        activity.findViewById<Button>(R.id.btnBook).performClick()
        // The booking request is asynchronous; the screen finishes once the server accepts it, so
        // waiting on isFinishing waits for that reply.
        TestBackend.await { activity.isFinishing }

        // The backend was reset before this test, so the first stored booking is the one just
        // made.
        val booking = server.state().getAsJsonArray("bookings")[0].asJsonObject
        // The booking carries customer id 101, the id of the signed-in user.
        assertEquals("101", booking["cus_id"].asString)
        assertEquals("Asha Verma", booking["name"].asString)
        assertEquals("Festive offer", booking["notification"].asString)
        // The toast names the booking id the server assigned, so the expected text is built from
        // the stored record.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Booking " + booking["booking_id"].asString))
        // A completed booking also sets isFirstTimeNotification in preferences.
        assertTrue(AppPrefs.getBooleanPref("isFirstTimeNotification", context))
    }

    @Test
    fun aRechargeMadeEarlierShowsInHistoryAndItsDetailOpens() {
        // The recharge is recorded on the backend before the history screen starts, as though made
        // earlier.
        val txnId = server.newId("RC")
        server.recordTransaction("RECHARGE", "101", BigDecimal("199"), "SUCCESS", "9876500001", txnId,
            "Recharge of 9876500001")
        val history = Robolectric.buildActivity(HistoryActivity::class.java,
            Intent(context, HistoryActivity::class.java)).setup().get()
        val rv = history.findViewById<RecyclerView>(R.id.rvHistory)
        // The list fills only after the history request returns.
        TestBackend.await { rv.adapter!!.itemCount == 1 }
        // A filled adapter has no child views until the RecyclerView is measured and laid out
        // again, so laidOut runs before the first row is read.
        val row = laidOut(rv).getChildAt(0)
        // The amount 199 is shown with a rupee sign, a space and two decimals.
        assertTrue(texts(row).containsAll(listOf("Recharge of 9876500001", "SUCCESS", "\u20b9 199.00")))

        row.performClick()
        val next = shadowOf(history).nextStartedActivity
        // The backend's RECHARGE type reaches the detail screen as the label Recharge, alongside
        // the transaction id.
        assertEquals(HistorySingleActivity::class.java.name, next.component!!.className)
        assertEquals(txnId, next.getStringExtra("his_txnid"))
        assertEquals("Recharge", next.getStringExtra("his_type"))

        // The detail screen is built from the very intent the row sent, so its extras are exactly
        // those the history screen wrote.
        val detail = Robolectric.buildActivity(HistorySingleActivity::class.java, next).setup().get()
        val progress = detail.findViewById<ProgressBar>(R.id.progressBar)
        // The detail loads the transaction itself; the progress bar leaving VISIBLE marks the end
        // of that load.
        TestBackend.await { progress.visibility != View.VISIBLE }
        assertEquals("Transaction SUCCESS", detail.findViewById<TextView>(R.id.tvHeading).text.toString())
        assertEquals("Recharge of 9876500001", detail.findViewById<TextView>(R.id.tvName).text.toString())
        // The shown date is the DATE extra as passed, whatever its format.
        assertEquals(next.getStringExtra("DATE"), detail.findViewById<TextView>(R.id.tvDate).text.toString())
    }

    @Test
    fun theQrReportListsTheRecordsOfADateRange() {
        // Go then requests 1 to 15 January 2024, a range holding two records on the backend.
        val activity = qrReportOfJanuaryFirstToFifteenth()
        activity.findViewById<Button>(R.id.btnGo).performClick()
        val rv = activity.findViewById<RecyclerView>(R.id.rvDmtHistory)
        // The adapter can still be null before the first result, hence the safe call.
        TestBackend.await { rv.adapter?.itemCount == 2 }
        laidOut(rv)
        assertTrue(texts(rv.getChildAt(0)).containsAll(listOf("Sharma Kirana Store", "\u20b9 250.00", "SP240105101001")))
        assertTrue(texts(rv.getChildAt(1)).contains("City Medicals"))
    }

    @Test
    fun theQrReportRefreshesFromTheMenuAndARefusedRangeLeavesNoStaleRows() {
        val activity = qrReportOfJanuaryFirstToFifteenth()
        val progress = activity.findViewById<ProgressBar>(R.id.progress_bar)
        shadowOf(activity).clickMenuItem(R.id.action_refresh)
        val rv = activity.findViewById<RecyclerView>(R.id.rvDmtHistory)
        TestBackend.await { rv.adapter?.itemCount == 2 }
        // laidOut builds the rows so the child count matches the two records.
        assertEquals(2, laidOut(rv).childCount)

        // Refresh skips Go's range check, so an inverted range is refused by the server.
        pickDate(activity, R.id.tvSelectFromDate, 2024, Calendar.JANUARY, 20)
        pickDate(activity, R.id.tvSelectToDate, 2024, Calendar.JANUARY, 10)
        shadowOf(activity).clickMenuItem(R.id.action_refresh)
        // The refused reply ends the load and hides the progress bar.
        TestBackend.await { progress.visibility != View.VISIBLE }
        // No rows survive from the earlier 1 to 15 January load after the refusal.
        assertEquals(0, laidOut(rv).childCount)
    }

    // ---- refusals and edge cases ----

    @Test
    fun anInvertedRangeARefusedBookingAndAnEmptyHistoryAreSaid() {
        // An inverted QR range is refused on the screen, and nothing is asked.
        val report = Robolectric.buildActivity(QrPayReport::class.java,
            Intent(context, QrPayReport::class.java)).setup().get()
        // The first load has to end before the dates are picked.
        TestBackend.await { report.findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE }
        pickDate(report, R.id.tvSelectFromDate, 2024, Calendar.JANUARY, 20)
        // The To date, 10 January, now falls before the From date, 20 January.
        pickDate(report, R.id.tvSelectToDate, 2024, Calendar.JANUARY, 10)
        report.findViewById<Button>(R.id.btnGo).performClick()
        // The refusal text is searched across the whole window, so it is found wherever the screen
        // shows it.
        TestBackend.await { texts(report.window.decorView).contains("Invalid date") }
        assertEquals(View.INVISIBLE, report.findViewById<View>(R.id.progress_bar).visibility)

        // A booking the server refuses leaves the form open with its message.
        val book = Robolectric.buildActivity(BookNotifactionActivity::class.java,
            Intent(context, BookNotifactionActivity::class.java)
                .putExtra("notification_image", "festive-offer.png").putExtra("notification", "Festive offer")).setup().get()
        book.findViewById<EditText>(R.id.etBookName).setText("Asha Verma")
        // Every field but the email matches the booking that succeeds above; this email has no @
        // sign, and the server's Invalid Email reply is what the toast shows.
        book.findViewById<EditText>(R.id.etBookEmail).setText("asha at mail")
        book.findViewById<EditText>(R.id.etBookMobile).setText("9812345678")
        book.findViewById<EditText>(R.id.etBookAddress).setText("12 Market Road")
        book.findViewById<EditText>(R.id.etBookPincode).setText("462001")
        book.findViewById<Button>(R.id.btnBook).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Invalid Email" }
        // A refused booking leaves the screen open, unlike the accepted one that finishes.
        assertFalse(book.isFinishing)

        // An empty history says so.
        val history = Robolectric.buildActivity(HistoryActivity::class.java,
            Intent(context, HistoryActivity::class.java)).setup().get()
        // With no records, the screen hides its progress bar as GONE and shows tvNoHistory in
        // place of a list.
        TestBackend.await { history.findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.tvNoHistory).visibility)
    }

    @Test
    fun theDetailShowsADmtTransfersIdsAndSaysWhenATransactionIsUnknown() {
        // An Express DMT transfer shows its ids, number and amount.
        server.recordTransaction("DMT", "101", BigDecimal("1000"), "SUCCESS", "50100012345678", "DMT123456789012",
            "Transfer to Ravi Kumar").addProperty("utr", "IMPS998877")
        // The intent is built by hand with the extras a history row sends; the utr added to the
        // record shows as the second id, tvWellBornTransIdVal.
        val detail = Robolectric.buildActivity(HistorySingleActivity::class.java,
            Intent(context, HistorySingleActivity::class.java).putExtra("STATUS", "SUCCESS")
                .putExtra("NAME", "Transfer to Ravi Kumar").putExtra("DATE", "today")
                .putExtra("his_type", "Express DMT").putExtra("his_txnid", "DMT123456789012")).setup().get()
        val amount = detail.findViewById<TextView>(R.id.tvAmount)
        // The amount view fills only after the detail request returns.
        TestBackend.await { amount.text.isNotEmpty() }
        assertEquals("DMT123456789012", detail.findViewById<TextView>(R.id.tvTransIdVal).text.toString())
        assertEquals("IMPS998877", detail.findViewById<TextView>(R.id.tvWellBornTransIdVal).text.toString())
        // For a transfer, the number shown is the account number recorded with it.
        assertEquals("50100012345678", detail.findViewById<TextView>(R.id.tvNumber).text.toString())
        // 1000 comes back as 1000.00, without the rupee sign the history list adds.
        assertEquals("1000.00", amount.text.toString())

        // An unknown transaction: the server's message is shown.
        Robolectric.buildActivity(HistorySingleActivity::class.java,
            Intent(context, HistorySingleActivity::class.java).putExtra("STATUS", "SUCCESS")
                .putExtra("his_type", "Recharge").putExtra("his_txnid", "RC000000000000")).setup()
        // This second detail screen is not kept: its txnid has no record, and the server's
        // not-found message reaches the user as a toast.
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Transaction not found" }
    }

    /** The support screen once the server's contacts show. */
    private fun supportWithItsContacts(): SupportActivity {
        val activity = Robolectric.buildActivity(SupportActivity::class.java,
            Intent(context, SupportActivity::class.java)).setup().get()
        // The tech number stays empty until the contacts reply arrives, so its text marks the end
        // of the load.
        TestBackend.await { activity.findViewById<TextView>(R.id.tvTechNumberVal).text.isNotEmpty() }
        return activity
    }

    /** The QR pay report once its first load is over, with 1 to 15 January 2024 picked. */
    private fun qrReportOfJanuaryFirstToFifteenth(): QrPayReport {
        val activity = Robolectric.buildActivity(QrPayReport::class.java,
            Intent(context, QrPayReport::class.java)).setup().get()
        TestBackend.await { activity.findViewById<ProgressBar>(R.id.progress_bar).visibility != View.VISIBLE }
        // Months are zero-based as in Calendar, so Calendar.JANUARY with day 1 picks 1 January
        // 2024.
        pickDate(activity, R.id.tvSelectFromDate, 2024, Calendar.JANUARY, 1)
        pickDate(activity, R.id.tvSelectToDate, 2024, Calendar.JANUARY, 15)
        return activity
    }

    /**
     * Taps the field, takes the latest dialog as the DatePickerDialog it opened, sets it to the
     * given date and confirms it.
     */
    private fun pickDate(activity: Activity, id: Int, year: Int, month: Int, day: Int) {
        activity.findViewById<TextView>(id).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs whatever the click posted to the main looper, so the pick has taken effect before
        // the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Measures the list at exactly 1080 by 1920 pixels and lays it out at that size, so it binds
     * and attaches rows for the adapter's current items; the same list is returned for chaining.
     */
    private fun laidOut(rv: RecyclerView): RecyclerView {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /**
     * Collects the text of every TextView in the tree, depth first in child order; buttons and
     * edit fields count as TextViews, and other leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
