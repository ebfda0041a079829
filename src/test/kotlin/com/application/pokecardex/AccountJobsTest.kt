package com.application.pokecardex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.databinding.ActivityInscriptionBinding
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.home.InscriptionActivity
import com.application.pokecardex.ui.home.IntroActivity
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.others.SelectLangageActivity
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.application.pokecardex.managers.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The account jobs, driven from the screens as a person would: intro, register, login, sync, offline, zone. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun button(view: View): Button? = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it)) }
        else -> null
    }

    private fun screenShows(activity: Activity, text: String) = texts(activity.window.decorView).contains(text)

    private fun login(pseudo: String, password: String): LoginActivity {
        AppTest.defaultPrefs.edit().putBoolean(Const.preferenceFirstStart, false).commit()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.pseudo.setText(pseudo)
        login.binding.password.setText(password)
        login.binding.connexion.performClick()
        return login
    }

    private fun register(pseudo: String): InscriptionActivity {
        val activity = Robolectric.buildActivity(InscriptionActivity::class.java).setup().get()
        val b: ActivityInscriptionBinding = activity.binding
        b.inscriptionPseudo.setText(pseudo)
        b.email.setText("$pseudo@example.org")
        b.password.setText("secret1")
        b.passwordRepeat.setText("secret1")
        b.cguCheckBox.isChecked = true
        b.inscriptionButton.performClick()
        AppTest.waitUntil { b.inscriptionCheckView.visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun theFirstStartShowsTheIntroThenLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(login.isFinishing)
        val intro = AppTest.follow(IntroActivity::class.java)
        repeat(7) { button(intro.window.decorView)!!.performClick() }
        AppTest.follow(LoginActivity::class.java)
    }

    @Test
    fun registrationConfirmsTheNewAccount() {
        val activity = register("ondine")
        assertEquals("ondine", activity.binding.pseudo.text.toString())
    }

    @Test
    fun aWrongPasswordIsRefused() {
        register("pierre")
        val login = login("pierre", "wrong")
        AppTest.waitUntil { screenShows(login, login.getString(R.string.wrong_password_login)) }
    }

    @Test
    fun loginSynchronisesAndOpensTheCollection() {
        AppTest.openCollection("sacha")
        assertTrue(AppTest.prefs.getInt(Const.id, 0) > 0)
    }

    @Test
    fun continuingWithoutAccountSynchronisesOffline() {
        AppTest.openCollection()
        assertEquals(-1, AppTest.prefs.getInt(Const.id, 0))
    }

    @Test
    fun choosingTheZoneSwitchesTheCatalogue() {
        val activity = Robolectric.buildActivity(SelectLangageActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.japan_series)!!.performClick()
        assertEquals(LangTheme.JAPAN, PreferencesManager(AppTest.prefs, AppTest.defaultPrefs).getLangTheme())
        AppTest.follow(MainActivity::class.java)
    }
}
