/*
 * Exercises the home screen's wallet cards, service tiles, drawer actions and offer dialog under
 * Robolectric, each test starting from a fresh backend and a signed-in customer. Most tests start
 * from home(), which returns once the dashboard reply has shown the offer dialog. They then tap
 * views reached through inHome or clickTile and check the next started screen, a dialog's text,
 * preferences or backend values. nextScreen and awaitNextScreen skip the intents with no component
 * that the activity also starts.
 */
package com.calderia.mfplPay.home

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.MainActivity
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.activities_bbps.bill_payment.BillPaymentActivity
import com.calderia.mfplPay.activity_aeps_new.AepsEKycActivity
import com.calderia.mfplPay.cms.CmsWebViewActivity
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
import stub.backend.BackendServer
import java.math.BigDecimal

/** The home screen's tiles and actions, started as login leaves the app: signed in, then MainActivity with no extras. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
    }

    /** The home screen once its dashboard has come: the reply shows the seed's offer, once. */
    private fun home(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java))
            .setup().get()
        // The offer dialog appears only after the dashboard reply, so its presence means the
        // dashboard has loaded.
        TestBackend.await { offerDialog() != null }
        return activity
    }

    /**
     * The latest dialog counts only while showing and only if it holds a tv_book view, which tells
     * the offer apart from other dialogs.
     */
    private fun offerDialog(): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_book) != null }

    /**
     * Each id is looked up inside the view found for the one before it, starting at includeHome;
     * the cast is unchecked, so a wrong type fails where the caller uses the result.
     */
    private fun <T : View> MainActivity.inHome(vararg ids: Int): T {
        var view: View = findViewById(R.id.includeHome)
        for (id in ids) view = view.findViewById(id)
        @Suppress("UNCHECKED_CAST") return view as T
    }

    /**
     * Depth-first search for a tvRecharge label with the given text; its parent's parent is
     * returned as the view to tap, or null when no descendant matches.
     */
    private fun View.tile(label: String): View? {
        if (this is TextView && id == R.id.tvRecharge && text == label) return parent.parent as View
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).tile(label)?.let { return it }
        return null
    }

    private fun clickTile(activity: MainActivity, grid: Int, label: String) {
        val recycler = activity.inHome<RecyclerView>(grid)
        // Grid entries are bound after the home screen loads, so the tile is awaited before the
        // click.
        TestBackend.await { recycler.tile(label) != null }
        recycler.tile(label)!!.performClick()
    }

    /** The next screen the activity starts, past the permission requests (no component) it also sends. */
    private fun nextScreen(activity: MainActivity): Intent? {
        while (true) {
            // Returns null as soon as Robolectric's queue of started intents is empty.
            val intent = shadowOf(activity).nextStartedActivity ?: return null
            if (intent.component != null) return intent
        }
    }

    private fun awaitNextScreen(activity: MainActivity): Intent {
        var next: Intent? = null
        // Each try stores its result in next, so the intent that ended the wait is the one
        // returned.
        TestBackend.await { next = nextScreen(activity); next != null }
        return next!!
    }

    /**
     * Null when the latest dialog is not an AlertDialog or has no message view.
     */
    private fun alertMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun theDashboardFillsTheWalletCardsAndTheEyeHidesThemAgain() {
        val activity = home()
        offerDialog()!!.findViewById<View>(R.id.tv_skip).performClick()

        activity.inHome<View>(R.id.cvViewBalance).performClick()
        // After the tap, 1500 shows with grouping and two decimals.
        assertEquals("₹1,500.00", activity.inHome<TextView>(R.id.includeMainWallet, R.id.tvMainWalletAmount).text)
        // The eye masks the amount once it is shown.
        activity.inHome<View>(R.id.includeMainWallet, R.id.ivEye).performClick()
        assertEquals("₹****", activity.inHome<TextView>(R.id.includeMainWallet, R.id.tvMainWalletAmount).text)

        activity.inHome<View>(R.id.cvViewAepsBalance).performClick()
        assertEquals("₹250.00", activity.inHome<TextView>(R.id.includeAepsWallet, R.id.tvMainWalletAmount).text)
    }

    @Test
    fun aHeadersViewBalanceFetchesTheCurrentBalanceFromTheServer() {
        val activity = home()
        val user = TestBackend.server.user("101")
        // Balances change on the backend after the dashboard has loaded, so 1,234.50 and 99.00 can
        // only come from the fetch each header tap starts.
        BackendServer.setBalance(user, "cus_bal", BigDecimal("1234.50"))
        BackendServer.setBalance(user, "aeps_bal", BigDecimal("99"))
        activity.inHome<View>(R.id.headerMainWallet, R.id.tvViewBalance).performClick()
        activity.inHome<View>(R.id.headerAepsWallet, R.id.tvViewBalance).performClick()

        // Each header shows its own progress bar while fetching; both must be GONE before the
        // values are read.
        TestBackend.await { activity.inHome<View>(R.id.headerAepsWallet, R.id.viewProgressBar).visibility == View.GONE &&
            activity.inHome<View>(R.id.headerMainWallet, R.id.viewProgressBar).visibility == View.GONE }
        assertEquals("₹1,234.50", activity.inHome<TextView>(R.id.headerMainWallet, R.id.tvViewBalanceVal).text)
        assertEquals("₹99.00", activity.inHome<TextView>(R.id.headerAepsWallet, R.id.tvViewBalanceVal).text)
        assertEquals(View.VISIBLE, activity.inHome<View>(R.id.cvViewBalance).visibility)
    }

    @Test
    fun theCmsTileOpensTheLinkTheServerGives() {
        val activity = home()
        clickTile(activity, R.id.recycleView1, "CMS")

        val next = awaitNextScreen(activity)
        assertEquals(CmsWebViewActivity::class.java.name, next.component?.className)
        // The link is the backend's CMS page for customer 101; startsWith lets further parameters
        // follow.
        assertTrue(next.getStringExtra("LINK")!!.startsWith(TestBackend.server.url() + "/dmt/ekocmspage?cus_id=101"))
    }

    @Test
    fun theScanAndPayHistoryTileOpensTheQrPayReport() {
        val activity = home()
        clickTile(activity, R.id.recycleView1, "Scan and Pay History")

        assertEquals(QrPayReport::class.java.name, nextScreen(activity)!!.component?.className)
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToLogin() {
        val activity = home()
        activity.findViewById<View>(R.id.navigation_view).findViewById<View>(R.id.rl_logOut).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure, do you want to Logout?", alertMessage())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals("com.calderia.mfplPay.authentication.LoginActivity", awaitNextScreen(activity).component?.className)
        // Logout clears the stored user model to an empty string and sets isLogin to false.
        assertEquals("", AppPrefs.getStringPref("userModel", context))
        assertFalse(AppPrefs.getBooleanPref("isLogin", context))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aUtilitiesTileOpensBillPaymentWithItsOperatorAndTheStoredLocation() {
        // Coordinates are stored before the home screen starts, and the tile passes them on
        // unchanged as extras.
        AppPrefs.putStringPref("latitude", "12.9716", context)
        AppPrefs.putStringPref("longitude", "77.5946", context)
        val activity = home()
        clickTile(activity, R.id.recycleViewTemp, "Electricity")

        val next = nextScreen(activity)!!
        assertEquals(BillPaymentActivity::class.java.name, next.component?.className)
        // The tile sends its operator code and screen name as extras.
        assertEquals("8", next.getStringExtra("op_code"))
        assertEquals("Electricity", next.getStringExtra("screen_name"))
        assertEquals("12.9716", next.getStringExtra("latitude"))
        assertEquals("77.5946", next.getStringExtra("longitude"))
    }

    @Test
    fun theAepsTileOpensTheAepsScreenWhenTheServiceIsActive() {
        val activity = home()
        clickTile(activity, R.id.recycleViewTemp, "AEPS")

        assertEquals(AepsEKycActivity::class.java.name, awaitNextScreen(activity).component?.className)
    }

    @Test
    fun theAepsTileSaysServiceIsInactiveWhenItIs() {
        // The AEPS entry in the backend's services list is set inactive before the home screen
        // loads.
        TestBackend.server.state().getAsJsonArray("services").map { it.asJsonObject }
            .first { it["name"].asString == "AEPS" }.addProperty("status", "inactive")
        val activity = home()
        clickTile(activity, R.id.recycleViewTemp, "AEPS")

        TestBackend.await { alertMessage() == "Service is Inactive" }
        // An inactive service shows the alert and starts no screen.
        assertEquals(null, nextScreen(activity))
    }

    @Test
    fun supportShowsTheServersContacts() {
        val activity = home()
        activity.findViewById<View>(R.id.navigation_view).findViewById<View>(R.id.rl_support).performClick()

        // The contacts dialog appears after the server's reply; its tvContactNumber view
        // identifies it.
        TestBackend.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvContactNumber) != null }
        val contacts = ShadowDialog.getLatestDialog()
        assertEquals("9000012345", contacts.findViewById<TextView>(R.id.tvContactNumber).text)
        // One number fills both the call and WhatsApp fields.
        assertEquals("9000012345", contacts.findViewById<TextView>(R.id.tvWhatsAppNumber).text)
        assertEquals("help@support.example", contacts.findViewById<TextView>(R.id.tvContactEmail).text)
    }

    @Test
    fun theOffersBookOpensTheBookingScreenWithTheOffer() {
        val activity = home()
        offerDialog()!!.findViewById<View>(R.id.tv_book).performClick()

        val next = nextScreen(activity)!!
        assertEquals(BookNotifactionActivity::class.java.name, next.component?.className)
        // The image extra is the file name joined to the backend's /images/ path, and the text is
        // the offer's full message.
        assertEquals(TestBackend.server.url() + "/images/festive-offer.png", next.getStringExtra("notification_image"))
        assertEquals("Festive offer: book a card reader at half price this week.", next.getStringExtra("notification"))
        // Tapping book also sets isFirstTimeNotification.
        assertTrue(AppPrefs.getBooleanPref("isFirstTimeNotification", context))
    }

    @Test
    fun theBalanceCardsTakeATapBeforeTheDashboardComes() {
        // No active network is set before launch; the amount read right after start is what the
        // taps below must leave unchanged.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
        val amount = activity.inHome<TextView>(R.id.includeMainWallet, R.id.tvMainWalletAmount).text.toString()
        activity.inHome<View>(R.id.cvViewBalance).performClick()
        activity.inHome<View>(R.id.includeMainWallet, R.id.ivEye).performClick()
        activity.inHome<View>(R.id.cvViewAepsBalance).performClick()
        activity.inHome<View>(R.id.includeAepsWallet, R.id.ivEye).performClick()
        assertEquals(amount, activity.inHome<TextView>(R.id.includeMainWallet, R.id.tvMainWalletAmount).text.toString())
    }

    @Test
    fun theUtilitiesGridOpensFromItsMoreCellAndShowsEveryEntry() {
        val activity = home()
        val grid = activity.inHome<RecyclerView>(R.id.recycleViewTemp)
        // The last entry's label comes from the string resource, so the check follows the resource
        // text.
        val last = context.getString(R.string.fasttag_recharge)
        clickTile(activity, R.id.recycleViewTemp, "More")
        // Tapping More expands the grid until a Less cell and the last entry both show.
        TestBackend.await { grid.tile("Less") != null && grid.tile(last) != null }
        // Expanding the grid starts no screen.
        assertEquals(null, nextScreen(activity))
    }
}
