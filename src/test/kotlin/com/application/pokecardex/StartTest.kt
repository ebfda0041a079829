/*
 * Checks where MainActivity sends each kind of user at launch, with preferences written straight
 * into the app's private store. Not logged in leads to login, missing data updates to the
 * mandatory update, no zone to the zone choice, and everything set to the collection itself. The
 * last test starts the app twice to check that the what's-new dialog appears only on the first
 * start after an update.
 */
package com.application.pokecardex

import android.view.View
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.others.SelectLangageActivity
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.application.pokecardex.ui.others.UpdateAppliActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The launcher's routing: login, mandatory data update, zone choice, or the collection. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        /**
         * Starts the stub server and publishes its address before any activity reads base_url.
         */
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    /**
     * A fresh launch of MainActivity, the activity every routing case starts from.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun loggedIn(dataUpdated: Boolean) {
        // Logged in with a salt, and both data update flags get the same value.
        AppTest.prefs.edit().putBoolean(Const.connexion, true).putString(Const.saltAppli, "salt")
            .putBoolean(Const.preferenceJapanUpdate, dataUpdated).putBoolean(Const.preferenceScannerUpdate, dataUpdated).commit()
    }

    @Test
    fun aUserNotLoggedInIsSentToLogin() {
        launch()
        // Only the first started intent is checked, without following it.
        assertEquals(LoginActivity::class.java.name, AppTest.nextStarted()!!.component!!.className)
    }

    @Test
    fun dataNotUpdatedLeadsToTheMandatoryUpdate() {
        loggedIn(dataUpdated = false)
        launch()
        val update = AppTest.follow(UpdateAppliActivity::class.java)
        // Tapping the update button must lead on to SynchronizationActivity.
        update.findViewById<View>(R.id.synchro_update)!!.performClick()
        AppTest.waitUntil { AppTest.nextStarted()?.component?.className == SynchronizationActivity::class.java.name }
    }

    @Test
    fun noZoneChosenLeadsToTheZoneChoice() {
        loggedIn(dataUpdated = true)
        launch()
        assertEquals(SelectLangageActivity::class.java.name, AppTest.nextStarted()!!.component!!.className)
    }

    @Test
    fun everythingSetOpensTheCollection() {
        loggedIn(dataUpdated = true)
        AppTest.prefs.edit().putString("LANG_THEME", LangTheme.WORLD.name).commit()
        val activity = launch()
        AppTest.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.tabcontent) != null }
        // No other activity was started, so the collection is shown in place.
        assertNull(AppTest.nextStarted())
        assertNotNull(activity.supportFragmentManager.findFragmentById(R.id.tabcontent))
    }

    /** Starts the app once and tells whether it showed the "what's new" dialog. */
    private fun whatsNewShown(): Boolean {
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        // 300 ms of looper time lets the dialog appear before it is looked for.
        AppTest.frames(300)
        val shown = ShadowDialog.getShownDialogs().any {
            it.isShowing && AppTest.texts(it.window!!.decorView).contains(AppTest.context.getString(R.string.update_text))
        }
        // Tears the activity down, so the next call is a fresh launch.
        start.pause().stop().destroy()
        AppTest.frames() // the dismissal runs now: Compose's main dispatcher outlives this test
        return shown
    }

    @Test
    fun whatsNewShowsOnceAfterAnUpdate() {
        loggedIn(dataUpdated = true)
        // The app version stored here must make the first start count as one after an update.
        AppTest.prefs.edit().putString("LANG_THEME", LangTheme.WORLD.name).putInt(Const.preferenceAppVersion, 60010).commit()
        assertTrue(whatsNewShown())
        // The second start must not show the dialog again, so the first start has to record it.
        assertFalse(whatsNewShown())
    }
}
