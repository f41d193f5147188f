package com.calderia.mfplPay.aeps

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.activity_aeps_new.AepsEKycActivity
import com.calderia.mfplPay.activity_aeps_new.AepsNewActivity
import com.calderia.mfplPay.activity_aeps_new.BankListNewActivity
import com.calderia.mfplPay.utils.AppPrefs
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stub.rdservice.RdServiceStandIn

/** Drives the AEPS screens as the agent does, from the intro screen that the home screen's AEPS tile opens. */
class AepsFlow {
    val context = RuntimeEnvironment.getApplication()
    lateinit var controller: ActivityController<AepsNewActivity>
    val aeps: AepsNewActivity get() = controller.get()

    init {
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
        AppPrefs.putStringPref("latitude", "28.6139", context)
        AppPrefs.putStringPref("longitude", "77.2090", context)
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().clear().commit()
        BankListNewActivity.selectBank = false
    }

    /** The intro screen as the home screen starts it (no extras), its button, then the AEPS screen it opens. */
    fun open(device: String? = null): AepsFlow {
        val intro = Robolectric.buildActivity(AepsEKycActivity::class.java,
            Intent(context, AepsEKycActivity::class.java)).setup().get()
        intro.findViewById<View>(R.id.btnSendMoneyAeps).performClick()
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(AepsNewActivity::class.java.name, next.component?.className)
        controller = Robolectric.buildActivity(AepsNewActivity::class.java, next).setup()
        if (device != null) pickDevice(device)
        return this
    }

    fun pickDevice(device: String) {
        val dropDown = aeps.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)
        val list = ListView(context).apply { adapter = dropDown.adapter }
        val position = listOf("Mantra MFS100", "Morpho").indexOf(device)
        dropDown.onItemClickListener.onItemClick(list, null, position, position.toLong())
    }

    /** What the user sees in the latest dialog: its message. */
    fun dialogMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /** Taps OK on the latest dialog and gives it back. */
    fun tapOk(): Dialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return dialog
    }

    /** The tab's view, once the pager shows it. */
    fun tab(position: Int): View {
        aeps.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
        return aeps.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    /** Fills a transaction tab (a quick-pick bank when [bankTile] is given) and taps "Scan fingerprint". */
    fun submit(tab: View, aadhaar: String, amount: String? = null, bankTile: Int? = R.id.clSbi) {
        bankTile?.let { tab.findViewById<View>(it).performClick() }
        tab.findViewById<EditText>(R.id.etMobileNo).setText("9812345678")
        tab.findViewById<EditText>(R.id.etAadhaarNo).setText(aadhaar)
        amount?.let { tab.findViewById<EditText>(R.id.etAmount).setText(it) }
        tab.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        tab.findViewById<View>(R.id.btnScanFing).performClick()
    }

    /** The next screen the app starts, waiting for server replies until there is one. */
    fun nextStarted(): Intent {
        TestBackend.await { shadowOf(aeps).peekNextStartedActivity() != null }
        return shadowOf(aeps).nextStartedActivity
    }

    /**
     * Starts the capture screen with [screen]'s Intent, hands the RD service stand-in's answer to its capture
     * request back as Android would, and returns the receipt Intent it starts once the server has replied.
     */
    fun capture(screen: Intent): Intent {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(screen.component!!.className) as Class<Activity>
        val device = Robolectric.buildActivity(type, screen).setup().get()
        val request = shadowOf(device).nextStartedActivityForResult.intent
        shadowOf(device).nextStartedActivity
        assertEquals(RdServiceStandIn.ACTION_CAPTURE, request.action)
        shadowOf(device).receiveResult(request, Activity.RESULT_OK, RdServiceStandIn.capture(request))
        TestBackend.await { shadowOf(device).peekNextStartedActivity() != null }
        return shadowOf(device).nextStartedActivity
    }
}
