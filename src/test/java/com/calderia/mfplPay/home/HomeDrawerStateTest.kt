/*
 * Checks two pieces of home screen state under Robolectric, with a fresh backend and a signed-in
 * customer. One is the drawer switch, whose state a second launch reads back. The other is the
 * language row, whose return makes the home screen start itself anew and finish.
 */
package com.calderia.mfplPay.home

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import android.view.View
import com.calderia.mfplPay.MainActivity
import com.calderia.mfplPay.R
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.language.LanguageActivity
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

/** The home screen's own state: the drawer switch kept across launches, and the drawer's language return. */
@RunWith(RobolectricTestRunner::class)
class HomeDrawerStateTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn(context, "9876543210")
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()

    /**
     * Drains the started intents until none are left, keeping only those that name a component.
     */
    private fun screens(activity: MainActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.component != null }.toList()

    @Test
    fun theDrawerSwitchKeepsItsStateAcrossLaunchesAndTheLanguageReturnReplacesTheScreen() {
        val first = launch().get()
        val switch = first.findViewById<View>(R.id.navigation_view).findViewById<SwitchCompat>(R.id.idSwitch)
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(switch.isChecked)
        // A second, separate MainActivity shows the switch off, so the click's state outlives the
        // first instance.
        val second = launch()
        assertFalse(second.get().findViewById<View>(R.id.navigation_view).findViewById<SwitchCompat>(R.id.idSwitch).isChecked)

        second.get().findViewById<View>(R.id.navigation_view).findViewById<View>(R.id.rl_language).performClick()
        assertEquals(listOf(LanguageActivity::class.java.name), screens(second.get()).map { it.component?.className })
        // Takes the screen through stop and restart as on return from the language screen; that
        // return starts a new MainActivity and finishes this one.
        second.pause().stop().restart().start().resume()
        assertEquals(listOf(MainActivity::class.java.name), screens(second.get()).map { it.component?.className })
        assertTrue(second.get().isFinishing)
    }
}
