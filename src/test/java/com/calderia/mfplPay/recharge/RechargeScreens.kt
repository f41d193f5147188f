package com.calderia.mfplPay.recharge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.PayRechargeActivity
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.SelectRechargePlanActivity
import com.otpview.OTPTextView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** What the recharge tests share: waiting with the clock moving (layout and animations), views found by text, PIN entry. */
object RechargeScreens {
    val context get() = RuntimeEnvironment.getApplication()

    /** Waits for the condition while replies arrive and the UI lays itself out. */
    fun waitFor(condition: () -> Boolean) = TestBackend.await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /** A screen as the app opens it; READ_CONTACTS is taken as granted, so no permission screen comes first. */
    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(context, type)): T {
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The next activity the screen started, once it has started one. */
    fun nextStarted(activity: Activity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Every shown TextView (buttons too) under the root, in layout order. */
    fun texts(root: View): List<TextView> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The page of the plan tab showing now (the pager keeps its neighbours laid out beside it). */
    fun currentTab(plans: SelectRechargePlanActivity): View? {
        val pages = plans.binding.tabViewpager.getChildAt(0) as RecyclerView
        return pages.layoutManager?.findViewByPosition(plans.binding.tabViewpager.currentItem)
    }

    /** The amount buttons ("₹ 10") of the plan tab showing now. */
    fun planButtons(plans: SelectRechargePlanActivity): List<Button> =
        currentTab(plans)?.let { page -> texts(page).filterIsInstance<Button>().filter { it.id == R.id.btnAmount } }.orEmpty()

    /** Opens the plan screen for the number as the mobile recharge screen does, once its plans are shown. */
    fun openPlans(number: String, name: String = "Asha"): SelectRechargePlanActivity {
        val plans = start(SelectRechargePlanActivity::class.java, Intent(context, SelectRechargePlanActivity::class.java)
            .putExtra("CONTACT_NAME", name).putExtra("CONTACT_NUMBER", number))
        waitFor { plans.binding.progressBar.visibility != View.VISIBLE && planButtons(plans).isNotEmpty() }
        return plans
    }

    /** From the plan screen, the plan of that amount tapped, to the PIN screen it opens (balance shown). */
    fun choosePlan(plans: SelectRechargePlanActivity, amount: String): PayRechargeActivity {
        planButtons(plans).first { it.text == "₹ $amount" }.performClick()
        val pay = nextStarted(plans)
        assertEquals(amount, pay.getStringExtra("AMOUNT"))
        return start(PayRechargeActivity::class.java, pay).also { screen ->
            waitFor { screen.findViewById<TextView>(R.id.tvMainWalletVAl).text.isNotEmpty() }
        }
    }

    fun typePin(activity: Activity, pin: String) =
        activity.findViewById<OTPTextView>(R.id.otp_view).otpEditText.setText(pin)

    /** The AlertDialog shown last (after the one given), once there is one. */
    fun latestAlert(after: AlertDialog? = null): AlertDialog {
        waitFor { ShadowDialog.getLatestDialog().let { it is AlertDialog && it.isShowing && it !== after } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    fun AlertDialog.message(): String = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The receipt plays a sound: the media framework of a device is stood in for by a short clip. */
    fun allowSound() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
}
