/*
 * Robolectric tests that take the account flows through real activities against a local stub
 * server. They cover the intro, registration, a wrong password, login, the offline start, the zone
 * switch and a repeated catalogue update. Each test drives screens with AppTest's helpers and
 * follows the activities that the app starts. The results are checked in the shared preferences
 * and by counting rows in the two Room databases, one per zone.
 */
package com.application.pokecardex

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.room.Room
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.home.IntroActivity
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.others.SelectLangageActivity
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.networking.request.toSynchroItem
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The account jobs, driven from the screens as a person would: intro, register, login, sync, offline, zone. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Reading AppTest.baseUrl runs its lazy setup once. That starts the stub server and sets the
     * base URL property before any test of the class opens a screen.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    /**
     * Counts rows with raw SQL through Room's open helper, so any table can be checked without a
     * DAO; the table name goes straight into the query.
     */
    private fun count(db: AppDatabase, table: String) =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    /**
     * Depth-first search that returns the first Button in view order, or null when there is none.
     */
    private fun button(view: View): Button? = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theFirstStartShowsTheIntroThenLogin() {
        // With the first-start flag still unset, the login screen finishes at once and the intro
        // is started in its place.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(login.isFinishing)
        val intro = AppTest.follow(IntroActivity::class.java)
        // Taps the first button found on the intro seven times, then expects the login screen to
        // be started.
        repeat(7) { button(intro.window.decorView)!!.performClick() }
        AppTest.follow(LoginActivity::class.java)
    }

    @Test
    fun registrationConfirmsTheNewAccount() {
        // register has already waited for the confirmation view, which must show the new name.
        val activity = AppTest.register("ondine")
        assertEquals("ondine", activity.binding.pseudo.text.toString())
    }

    @Test
    fun aWrongPasswordIsRefused() {
        AppTest.register("pierre")
        val login = AppTest.login("pierre", "wrong")
        // The refusal comes back asynchronously, so the test polls for the error text.
        AppTest.waitUntil { AppTest.screenShows(login, login.getString(R.string.wrong_password_login)) }
    }

    @Test
    fun loginSynchronisesBothZonesAndOpensTheCollection() {
        AppTest.openCollection("regis")
        // A logged-in account stores a positive user id, unlike the -1 of the offline start.
        assertTrue(AppTest.prefs.getInt(Const.id, 0) > 0)
        // the seed catalogue: 10 cards in the world zone, 3 in the Japanese one
        mapOf("pokecardex-database" to 10, "pokecardex-database-japan" to 3).forEach { (name, cards) ->
            val db = Room.databaseBuilder(AppTest.context, AppDatabase::class.java, name).build()
            // Each zone has its own database file, so both must hold the seed cards after one
            // login.
            assertEquals(cards, count(db, "cartes"))
            db.close()
        }
    }

    @Test
    fun continuingWithoutAccountSynchronisesOffline() {
        AppTest.openCollection()
        assertEquals(-1, AppTest.prefs.getInt(Const.id, 0))
    }

    @Test
    fun choosingTheZoneSwitchesTheCatalogue() {
        val main = AppTest.openCollection()
        AppTest.waitUntil { AppTest.screenShows(main, "Base Set") }
        // Drawer item 8 starts the zone chooser.
        main.binding.slider.setSelection(8L)
        val activity = AppTest.follow(SelectLangageActivity::class.java)
        activity.findViewById<View>(R.id.japan_series)!!.performClick()
        // Choosing Japan is stored as the language theme before the main screen restarts.
        assertEquals(LangTheme.JAPAN, PreferencesManager(AppTest.prefs, AppTest.defaultPrefs).getLangTheme())
        val japan = AppTest.follow(MainActivity::class.java)
        AppTest.waitUntil { AppTest.screenShows(japan, "Extension Initiale") }
        assertFalse(AppTest.screenShows(japan, "Base Set"))
    }

    /** A logged-in user on Wi-Fi updates the catalogue twice: kept additions stay, graded cards come once. */
    @Test
    fun updatingTheCatalogueKeepsTheCollectionAsItIs() {
        val main = AppTest.openCollection("resync")
        val app = AppTest.context as AnalyticsApplication
        // One graded addition per zone is put on the server, so each synchronisation downloads it.
        val grade = AjoutGradeEntity(0, 0, 1, 1, 1, 1, "", "", -1).toSynchroItem()
        listOf(LangTheme.WORLD, LangTheme.JAPAN).forEach { app.serviceAPI.synchroAuto(emptyList(), listOf(grade), it).blockingFirst() }
        val connectivity = AppTest.context.getSystemService(ConnectivityManager::class.java)!!
        // A connected Wi-Fi network is set for the update.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        val world = Room.databaseBuilder(AppTest.context, AppDatabase::class.java, "pokecardex-database").build()
        val japan = Room.databaseBuilder(AppTest.context, AppDatabase::class.java, "pokecardex-database-japan").build()
        // A local addition made only in the Japanese database must survive both updates.
        japan.ajoutsDao().insertAjout(AjoutEntity(0, 1, 1, 1, 1, 1, -1)).subscribeOn(Schedulers.io()).blockingAwait()
        repeat(2) {
            // Drawer item 7 starts a synchronisation, which then reopens the main screen; running
            // it twice checks that nothing is duplicated.
            main.binding.slider.setSelection(7L)
            AppTest.follow(SynchronizationActivity::class.java)
            AppTest.follow(MainActivity::class.java)
        }
        // One row each: the graded card in both zones and the kept addition in the Japanese one.
        assertEquals(listOf(1, 1, 1), listOf(count(world, "ajouts_grades"), count(japan, "ajouts_grades"), count(japan, "ajouts")))
        world.close()
        japan.close()
    }
}
