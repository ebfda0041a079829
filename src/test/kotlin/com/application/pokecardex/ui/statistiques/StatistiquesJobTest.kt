/*
 * Checks the Statistiques drawer item from start to finish. One addition of card 1 is stored
 * before the tab opens. The series list must then group series under their bloc with an
 * owned/total count. Tapping Base Set must open the details screen, listing each rarity and then
 * the whole series by version, with a help dialog beside the total. The tall screen qualifier lets
 * the lists lay out all their rows, so texts sees every entry.
 */
package com.application.pokecardex.ui.statistiques

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.AppTest
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseFragment
import com.application.pokecardex.database.entity.AjoutEntity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Drawer "Statistiques": each bloc's series with what the collection holds, then one series' rarities. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class StatistiquesJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    /** Taps the row that shows [text]. */
    private fun clickRowShowing(root: View, text: String) {
        // Climbs from the found text to the nearest ancestor with a click listener, which is the
        // row itself.
        var view: View = AppTest.find(root, text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** Base Set holds cards 1 (rarity 3), 2 and 3 (rarity 1); card 1 is owned in its normal version. */
    @Test
    fun statisticsShowEachSeriesThenItsRarities() {
        val main = AppTest.openCollection()
        (main.supportFragmentManager.findFragmentById(R.id.tabcontent) as BaseFragment).ajoutsRepository.insert(AjoutEntity(0, 1, 1, 1, 1, 1, -1)).subscribeOn(Schedulers.io()).blockingAwait()
        val tab = AppTest.openDrawerItem(main, 2L) as StatistiquesTabFragment
        // The tab adds its StatistiquesFragment as a child only after frames have run.
        AppTest.waitUntil { AppTest.frames(); tab.childFragmentManager.fragments.isNotEmpty() }
        val stats = tab.childFragmentManager.fragments.filterIsInstance<StatistiquesFragment>().first()
        val list = stats.requireView().findViewById<RecyclerView>(R.id.stats_series_list)!!
        AppTest.waitUntil { AppTest.frames(); AppTest.texts(list).contains("Base Set") }
        val shown = AppTest.texts(list)
        // Five texts starting at the bloc title: the bloc, then each of its series with its
        // owned/total count. Only card 1 is owned, so Base Set reads 1/3.
        assertEquals(listOf("Origins", "Base Set", "1/3", "Wild Forest", "0/2"),
            shown.subList(shown.indexOf("Origins"), shown.indexOf("Origins") + 5))
        // Another bloc and its series are listed too, at 0/3.
        assertTrue(shown.containsAll(listOf("Horizons", "New Horizons", "0/3")))

        clickRowShowing(list, "Base Set")
        AppTest.waitUntil { main.supportFragmentManager.findFragmentById(R.id.tabcontent) is StatistiquesDetailsFragment }
        val details = main.supportFragmentManager.findFragmentById(R.id.tabcontent)!!.requireView()
        // "1/3" is the series total, so once it shows, the details content has loaded.
        AppTest.waitUntil { AppTest.frames(); AppTest.texts(details).contains("1/3") }
        // Rarity 1, rarity 3, then the whole series; each by version: normal, first edition.
        assertEquals(listOf("Base Set", "1/3", "Normale", "0%", "0/2", "1re édition", "0%", "0/2",
            "Normale", "100%", "1/1", "1re édition", "0%", "0/1", "Normale", "33%", "1/3", "1re édition", "0%", "0/3"),
            AppTest.texts(details))
        // The help beside the total shows with the content and explains the counts
        val help = details.findViewById<View>(R.id.help_total_serie)!!
        // The help view only needs to be shown once the content is there; tapping it opens a
        // dialog with the stats_help text.
        assertTrue(help.isShown)
        help.performClick()
        assertTrue(AppTest.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.stats_help)))
    }
}
