/*
 * Gives the screen's physical diagonal from its pixel counts and its density along each axis.
 */
package com.calderia.mfplPay.utils

import android.app.Activity
import android.util.DisplayMetrics
import kotlin.math.sqrt

object CommonMethods {
    /** The screen's diagonal in inches. */
    fun getDisplaySize(activity: Activity): Double {
        val metrics: DisplayMetrics = activity.resources.displayMetrics
        val width = metrics.widthPixels / metrics.xdpi.toDouble()
        val height = metrics.heightPixels / metrics.ydpi.toDouble()
        // Width and height in inches go through Pythagoras, so a 3 in by 4 in screen gives 5 in.
        return sqrt(width * width + height * height)
    }
}
