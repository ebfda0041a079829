package com.application.pokecardex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** What the app's tests share: the local web service the app is pointed at, and waiting for its answers. */
object AppTest {
    val baseUrl: String by lazy {
        val url = "http://127.0.0.1:${StubServer.start(0).address.port}"
        System.setProperty("firebase.remoteconfig.base_url", url)
        url
    }

    val context: Context get() = ApplicationProvider.getApplicationContext()
    val prefs: SharedPreferences get() = context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)
    val defaultPrefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** Runs the main looper until [condition] holds (background work included), or fails after [seconds]. */
    fun waitUntil(seconds: Int = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("condition not met in $seconds s", condition())
    }

    fun nextStarted(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    /** Waits for the next activity the app starts and opens it. */
    fun <T : Activity> follow(type: Class<T>): T {
        var intent: Intent? = null
        waitUntil { nextStarted()?.also { intent = it } != null }
        assertTrue("started ${intent!!.component}", intent!!.component!!.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
