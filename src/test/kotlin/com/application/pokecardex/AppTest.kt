package com.application.pokecardex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.home.InscriptionActivity
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.others.SynchronizationActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

    /**
     * Opens the collection as a person would from the login screen: logged in as [pseudo] (registered
     * first with password "secret1") or, without one, offline; both synchronise the server's catalogue.
     */
    fun openCollection(pseudo: String? = null): MainActivity {
        defaultPrefs.edit().putBoolean(Const.preferenceFirstStart, false).commit()
        prefs.edit().putString("LANG_THEME", LangTheme.WORLD.name).commit()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        if (pseudo == null) {
            login.binding.signUpLater.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        } else {
            val b = Robolectric.buildActivity(InscriptionActivity::class.java).setup().get().binding
            b.inscriptionPseudo.setText(pseudo)
            b.email.setText("$pseudo@example.org")
            b.password.setText("secret1")
            b.passwordRepeat.setText("secret1")
            b.cguCheckBox.isChecked = true
            b.inscriptionButton.performClick()
            waitUntil { b.inscriptionCheckView.visibility == View.VISIBLE }
            login.binding.pseudo.setText(pseudo)
            login.binding.password.setText("secret1")
            login.binding.connexion.performClick()
        }
        follow(SynchronizationActivity::class.java)
        val main = follow(MainActivity::class.java)
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.tabcontent) != null }
        return main
    }

    /** Waits for the next activity the app starts and opens it. */
    fun <T : Activity> follow(type: Class<T>): T {
        var intent: Intent? = null
        waitUntil { nextStarted()?.also { intent = it } != null }
        assertTrue("started ${intent!!.component}", intent!!.component!!.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
