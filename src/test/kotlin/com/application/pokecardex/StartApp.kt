/*
 * Walks the app's start the way a launcher would and reports the screen it ends on, as text and as
 * a PNG image. Each started activity is built with its intent, and the main looper then runs for
 * about two seconds. The next recorded intent is followed only while the current activity is
 * finishing. Native graphics mode makes drawing the view tree produce real pixels.
 */
package com.application.pokecardex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): opens the app's launcher activity as Android would, follows the activities
 * it starts, then prints the texts on the screen and saves a screenshot. Run by tools/start.sh,
 * which points the app's base_url at the local web service of stubs/server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The manifest's launcher intent starts the walk.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // At most eight hops. A skipped iteration leaves the last built activity in place.
        repeat(8) {
            val next = intent ?: return@repeat
            // Builds whichever activity class the intent names, passing the intent so its extras
            // reach it.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            settle()
            intent = shadowOf(app).nextStartedActivity
            // An activity that stays open is the screen to report, even if it started another one.
            if (intent == null || !activity!!.isFinishing) return@repeat
        }
        val root = activity!!.window.decorView
        println("Screen: ${activity!!.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        // Measures and lays out the tree at exactly 1080 by 1920, the size of the bitmap it is
        // drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screenshot system property overrides the default output path.
        val out = File(System.getProperty("screenshot", "target/start-screen.png"))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }

    private fun settle() {
        // About two seconds: twenty idles of the main looper, with real sleeps between them for
        // background threads.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    /**
     * Hidden or gone views and blank texts are left out, and Compose content is not read, unlike
     * AppTest.texts.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
