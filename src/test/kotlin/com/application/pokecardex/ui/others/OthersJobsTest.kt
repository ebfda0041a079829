/*
 * Checks the news, settings, help and about screens as a user reaches them from the main shell,
 * all in Robolectric against the test server. Most tests open the collection and then a drawer
 * item through AppTest, and they drive preferences by key. Activities that a click starts are
 * rebuilt from the started intent with AppTest.nextStarted or AppTest.follow. Some tests pause or
 * pump the frame clock so that Compose content settles.
 */
package com.application.pokecardex.ui.others

import android.widget.ListView
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.application.pokecardex.AppTest
import com.application.pokecardex.R
import com.application.pokecardex.ui.news.NewsFragment
import com.application.pokecardex.ui.news.NewsScreenView
import com.application.pokecardex.ui.news.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** News, settings, help and about, each opened from its place in the main shell. */
@RunWith(RobolectricTestRunner::class)
class OthersJobsTest {
    /**
     * Reads AppTest.baseUrl before any test in the class runs; only the getter's side effects
     * matter, because the value is dropped.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    @Test
    fun theNewsScreenShowsTheServersNews() {
        val main = AppTest.openCollection()
        // Selects the drawer entry on the slider itself instead of through openDrawerItem, then
        // polls the whole screen for the news title.
        main.binding.slider.setSelection(14L)
        AppTest.waitUntil { AppTest.screenShows(main, "Nouveaux Horizons est disponible") }
    }

    /** News that load with no article end the loading: the tabs show, not the spinner's text. */
    @Test
    fun newsLoadedWithoutArticlesEndTheLoading() {
        val main = AppTest.openCollection()
        val news = AppTest.openDrawerItem(main, 14L) as NewsFragment
        // frames come on the clock alone, so a spinner left running can't hold the looper
        ShadowChoreographer.setPaused(true)
        // Replaces the fragment's Compose content with a state that is already loaded and has no
        // articles, isolating how the view renders that case.
        news.binding!!.composeView.setContent { NewsScreenView(State(isLoaded = true)) }
        AppTest.frames()
        ShadowChoreographer.setPaused(false)
        assertFalse(AppTest.screenShows(main, main.getString(R.string.news_loading)))
        assertTrue(AppTest.screenShows(main, main.getString(R.string.articles)))
        // the tabs' pending frames run before the test ends, as the other Compose tests do
        AppTest.frames()
    }

    @Test
    fun helpShowsTheAnswerToAQuestion() {
        val settings = AppTest.openDrawerItem(AppTest.openCollection(), 6L) as SettingsFragment
        settings.findPreference<Preference>("help")!!.performClick()
        // Builds the FAQ activity from the intent the help preference just started and runs it
        // through setup, since Robolectric does not launch it on its own.
        val faq = Robolectric.buildActivity(FaqActivity::class.java, AppTest.nextStarted()).setup()
        val questions = faq.get().findViewById<ListView>(R.id.faq)!!
        // Clicks the first question with a row view taken from the list's own adapter, the way a
        // real tap reports position 0.
        questions.performItemClick(questions.adapter.getView(0, null, questions), 0, 0)
        AppTest.waitUntil { faq.get().findViewById<android.view.View>(R.id.link) != null }
        // Turning the device keeps the answer on screen
        faq.recreate()
        AppTest.waitUntil { faq.get().findViewById<android.view.View>(R.id.link) != null }
    }

    @Test
    fun aboutAndPrivacyOpenFromTheSettings() {
        val settings = AppTest.openDrawerItem(AppTest.openCollection(), 6L) as SettingsFragment
        assertEquals("6.0.11", settings.findPreference<Preference>("version")!!.summary)
        settings.findPreference<Preference>("about")!!.performClick()
        val about = AppTest.follow(AboutActivity::class.java).binding
        assertEquals("6.0.11", about.version.text.toString())
        // TextView.urls returns the text's URL spans, so each social link must both be visible and
        // contain at least one link.
        listOf(about.facebookLink, about.twitterLink).forEach { assertTrue(it.isShown && it.urls.isNotEmpty()) }
        settings.findPreference<Preference>("privacy")!!.performClick()
        assertNotNull(AppTest.follow(PrivacyActivity::class.java))
    }

    @Test
    fun aFreeUsersPremiumSwitchesAreForced() {
        // commit writes synchronously, so both premium switches are on before the settings screen
        // reads them.
        AppTest.defaultPrefs.edit().putBoolean("count_alternates", true).putBoolean("master_set", true).commit()
        val settings = AppTest.openDrawerItem(AppTest.openCollection(), 6L) as SettingsFragment
        // The pro_access entry becoming visible is used as the sign that the settings screen has
        // applied its free-user rules.
        AppTest.waitUntil { settings.findPreference<Preference>("pro_access")!!.isVisible }
        assertFalse(AppTest.defaultPrefs.getBoolean("count_alternates", true))
        assertFalse(AppTest.defaultPrefs.getBoolean("master_set", true))
        assertFalse(settings.findPreference<SwitchPreferenceCompat>("count_alternates")!!.isEnabled)
        // Read with false as its default, so a true result means the screen actively set
        // count_reverses on.
        assertTrue(AppTest.defaultPrefs.getBoolean("count_reverses", false))
    }

    @Test
    fun turningTheNewsOffHidesTheNewsCardOnTheSeriesList() {
        val main = AppTest.openCollection()
        val news = "Nouveaux Horizons est disponible"
        AppTest.waitUntil { AppTest.frames(); AppTest.screenShows(main, news) }
        val settings = AppTest.openDrawerItem(main, 6L) as SettingsFragment
        // Clicking the switch toggles show_news off from its state on screen, where the news card
        // was just seen.
        settings.findPreference<SwitchPreferenceCompat>("show_news")!!.performClick()
        AppTest.openDrawerItem(main, 1L)
        AppTest.waitUntil { AppTest.frames(); AppTest.screenShows(main, "Base Set") }
        // Runs more frames after the series list appears, so a news card arriving late would have
        // shown before the negative check.
        AppTest.frames(500)
        assertFalse(AppTest.screenShows(main, news))
    }
}
