/*
 * Checks the generated CustomToolbarBinding. inflate() yields a binding whose views are set.
 * bind() on a layout lacking them throws a NullPointerException naming the first required id it
 * looks for.
 */
package com.calderia.mfplPay.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun bindsItsLayoutAndNamesTheFirstMissingView() {
        val binding = CustomToolbarBinding.inflate(LayoutInflater.from(context))
        assertNotNull(binding.tvMainWallet)
        try {
            // A bare FrameLayout has none of the layout's ids, so bind() fails on its first
            // lookup, which the message names.
            CustomToolbarBinding.bind(FrameLayout(context))
            fail("bind() of a layout without the views must throw")
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.calderia.mfplPay:id/custToolbar", e.message)
        }
    }
}
