package com.application.pokecardex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.home.InscriptionActivity
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.others.SynchronizationActivity
import org.junit.Assert.assertTrue
import java.time.Duration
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

    /** Runs the main looper, its clock moving on (Compose frames included), until [condition] holds (background work included), or fails after [seconds]. */
    fun waitUntil(seconds: Int = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("condition not met in $seconds s", condition())
    }

    fun nextStarted(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    /** Registers [pseudo] (password "secret1") on the registration screen and waits for its confirmation. */
    fun register(pseudo: String): InscriptionActivity {
        val activity = Robolectric.buildActivity(InscriptionActivity::class.java).setup().get()
        val b = activity.binding
        b.inscriptionPseudo.setText(pseudo)
        b.email.setText("$pseudo@example.org")
        b.password.setText("secret1")
        b.passwordRepeat.setText("secret1")
        b.cguCheckBox.isChecked = true
        b.inscriptionButton.performClick()
        waitUntil { b.inscriptionCheckView.visibility == View.VISIBLE }
        return activity
    }

    /** Types [pseudo] and [password] on the login screen (past the intro) and taps the login button. */
    fun login(pseudo: String, password: String): LoginActivity {
        defaultPrefs.edit().putBoolean(Const.preferenceFirstStart, false).commit()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.pseudo.setText(pseudo)
        login.binding.password.setText(password)
        login.binding.connexion.performClick()
        return login
    }

    /**
     * Opens the collection as a person would from the login screen: logged in as [pseudo] (registered
     * first with password "secret1") or, without one, offline; both synchronise the server's catalogue.
     */
    fun openCollection(pseudo: String? = null): MainActivity {
        freshWorkManager()
        // Picasso takes its context from its provider, which Robolectric does not start from the manifest.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        prefs.edit().putString("LANG_THEME", LangTheme.WORLD.name).commit()
        if (pseudo == null) {
            defaultPrefs.edit().putBoolean(Const.preferenceFirstStart, false).commit()
            Robolectric.buildActivity(LoginActivity::class.java).setup().get().binding.signUpLater.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        } else {
            register(pseudo)
            login(pseudo, "secret1")
        }
        follow(SynchronizationActivity::class.java)
        val main = follow(MainActivity::class.java)
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.tabcontent) != null }
        return main
    }

    /**
     * The texts a view shows, Compose content included. Compose lays out new content on the next draw, which
     * Robolectric does not always run, so each Compose root is measured and laid out first, as Compose's own test
     * rule does.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is RootForTest -> {
            view.measureAndLayoutForTest()
            texts(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    fun screenShows(activity: Activity, text: String) = texts(activity.window.decorView).contains(text)

    /** The view under [view] that shows [text], if any. */
    fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs the main looper's clock on by [millis], so that frames are drawn (layout passes fill lists with rows). */
    fun frames(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

    /** Picks item [id] in the main shell's drawer and returns the screen it puts in the content area. */
    fun openDrawerItem(main: MainActivity, id: Long): androidx.fragment.app.Fragment {
        val before = main.supportFragmentManager.findFragmentById(R.id.tabcontent)
        main.binding.slider.setSelection(id)
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.tabcontent).let { it != null && it !== before } }
        return main.supportFragmentManager.findFragmentById(R.id.tabcontent)!!
    }

    /**
     * WorkManager keeps its instance in statics that outlive each test's Application: gives this test's app a
     * WorkManager of its own (the app's worker factory, an in-memory work database), which the app's calls then get.
     */
    fun freshWorkManager(): WorkManager {
        val configuration = (context as Configuration.Provider).workManagerConfiguration
        return WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true)
            .also { WorkManagerImpl.setDelegate(it) }
    }

    /** Waits for the next activity the app starts and opens it. */
    fun <T : Activity> follow(type: Class<T>): T {
        var intent: Intent? = null
        waitUntil { nextStarted()?.also { intent = it } != null }
        assertTrue("started ${intent!!.component}", intent!!.component!!.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
