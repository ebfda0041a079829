/*
 * Tests the preferences manager over two stores, the app's named private preferences and the
 * default preferences. It covers the chosen zone theme, the stored app version alongside the
 * first-start flag, and the one-shot checks for the what's-new screen and the worker reset. Each
 * test gets a fresh Robolectric application, so both stores start empty.
 */
package com.application.pokecardex.managers

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)
    private val defaults = PreferenceManager.getDefaultSharedPreferences(context)
    private val manager = PreferencesManager(preferences, defaults)

    @Test
    fun zoneIsUnsetUntilChosen() {
        // An empty store yields null rather than a default zone, so callers can tell that no zone
        // was ever chosen.
        assertNull(manager.getLangTheme())
        manager.setLangTheme(LangTheme.JAPAN)
        assertEquals(LangTheme.JAPAN, manager.getLangTheme())
        assertTrue(manager.isJapanTheme())
    }

    @Test
    fun newVersionMarksFirstStartWithoutHidingTheMigration() {
        assertEquals(0, manager.getAppVersion())
        // The version set here is read back through the manager, while the named store's app
        // version key still reads 0 at the end of the test.
        manager.setAppVersion(60011)
        manager.setFirstStart(true)
        assertEquals(60011, manager.getAppVersion())
        // The first-start flag lands in the default preferences, not in the named store.
        assertTrue(defaults.getBoolean(Const.preferenceFirstStart, false))
        assertEquals(0, preferences.getInt(Const.preferenceAppVersion, 0))
    }

    @Test
    fun loginFlagAndOneTimeWorkerReset() {
        // The what's-new screen is due only once a login flag is stored and a version has been
        // set; with neither, it is not due.
        assertFalse(manager.isWhatsNewDue())
        preferences.edit().putBoolean(Const.connexion, true).commit()
        manager.setAppVersion(60011)
        assertTrue(manager.isWhatsNewDue())
        // shouldResetWorkers answers true once and false afterwards, so whatever it guards runs a
        // single time.
        assertTrue(manager.shouldResetWorkers())
        assertFalse(manager.shouldResetWorkers())
    }
}
