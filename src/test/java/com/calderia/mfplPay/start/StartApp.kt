/*
 * Opens the launcher screen once against a freshly reset backend and reports what it shows. It
 * checks that the manifest's launcher entry is OnBoardingActivity and builds that activity with
 * the launch intent. It waits for shown images to get their drawables, then renders the window's
 * decor view to a PNG and prints the visible texts.
 */
package com.calderia.mfplPay.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calderia.mfplPay.TestBackend
import com.calderia.mfplPay.on_boarding.OnBoardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start (README, "Start"): the backend stand-in on 127.0.0.1 with the app pointed at it, the launcher
 * (OnBoardingActivity) under Robolectric, a PNG of its screen in target/start-screen.png and the texts that show.
 * Not part of the tests (its name matches none of surefire's test patterns); run it with
 * `mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartApp {
    @Test
    fun start() {
        val server = TestBackend.fresh()
        println("Backend stand-in at " + server.url() + " (mfplPay.server=" + System.getProperty("mfplPay.server") + ")")
        val context = RuntimeEnvironment.getApplication()
        val launcher = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
            "no MAIN/LAUNCHER activity in the manifest"
        }
        check(launcher.component?.className == OnBoardingActivity::class.java.name) { "the launcher is " + launcher.component }
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, launcher).setup().get()
        val root = activity.window.decorView
        // Waits in real time, at most five seconds, while any shown ImageView still lacks a
        // drawable; sleeping lets work off the main thread finish, and idle() then runs what it
        // posted. After the deadline the screen is drawn as it is.
        val end = System.currentTimeMillis() + 5000
        while (views(root).filterIsInstance<ImageView>().any { it.isShown && it.drawable == null } &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Sized from the laid-out decor view; at mdpi 1dp is 1px, so the configured screen gives
        // roughly 360 by 640 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Areas the views leave transparent come out white in the PNG.
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: " + activity.javaClass.name + ", " + root.width + "x" + root.height + " written to " + png.absolutePath)
        println("Texts that show:")
        views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }
            .forEach { println("  " + it.javaClass.simpleName + ": " + it.text) }
    }

    /**
     * Depth first with the root first, hidden views included; callers keep only those that are
     * shown.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
