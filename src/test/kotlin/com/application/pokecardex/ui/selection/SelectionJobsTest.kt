/*
 * Changes what the settings count and display, then checks the collection and the statistics
 * through the main activity. statistics() opens the statistics tab and returns the texts of its
 * main page, where a series name is followed by its owned/total count. The series choice is made
 * in SelectionSeriesActivity; the rarity choice needs the purchase entitlement and is made in
 * SelectionRaretesActivity; both are read back from their repositories before the screens are
 * checked.
 */
package com.application.pokecardex.ui.selection

import android.view.View
import android.widget.CheckBox
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.AppTest
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseFragment
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.others.SettingsFragment
import com.application.pokecardex.ui.series.Screens
import com.application.pokecardex.ui.statistiques.StatistiquesFragment
import com.application.pokecardex.ui.statistiques.StatistiquesTabFragment
import com.application.pokecardex.ui.views.RareteSelectionView
import com.revenuecat.purchases.Purchases
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Settings' choices of the series displayed and the rarities counted, which the collection and statistics follow. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SelectionJobsTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    /** The texts of the main (non-deck) statistics page, once it shows Base Set. */
    private fun statistics(main: MainActivity): List<String> {
        // The statistics tab adds its pages as child fragments, so the wait covers their creation
        // before the first StatistiquesFragment is picked.
        val tab = AppTest.openDrawerItem(main, 2L) as StatistiquesTabFragment
        AppTest.waitUntil { AppTest.frames(); tab.childFragmentManager.fragments.isNotEmpty() }
        val page = tab.childFragmentManager.fragments.filterIsInstance<StatistiquesFragment>().first().requireView()
        AppTest.waitUntil { AppTest.frames(); AppTest.texts(page).contains("Base Set") }
        return AppTest.texts(page)
    }

    /**
     * Each call opens the settings from the drawer again, so it also works after another drawer
     * item was shown.
     */
    private fun setting(main: MainActivity, key: String) =
        (AppTest.openDrawerItem(main, 6L) as SettingsFragment).findPreference<Preference>(key)!!

    @Test
    fun aSeriesUncheckedIsHiddenFromTheCollectionAndTheStatistics() {
        val main = AppTest.openCollection()
        setting(main, "selection").performClick()
        val selection = AppTest.follow(SelectionSeriesActivity::class.java)
        val list = selection.findViewById<RecyclerView>(R.id.selection_list_series)!!
        AppTest.waitUntil { AppTest.frames(); AppTest.texts(list).contains("Wild Forest") }
        // Walks up from the Wild Forest text to the first ancestor holding a checkbox, which is
        // that series' row.
        val row = generateSequence<View>(AppTest.find(list, "Wild Forest")) { it.parent as? View }
            .first { it.findViewById<CheckBox>(R.id.checkbox) != null }
        // The box is marked pressed before the click, as a finger would leave it.
        row.findViewById<CheckBox>(R.id.checkbox)!!.apply { isPressed = true; performClick() }
        // Series 2, Wild Forest, must be stored as not displayed before the other screens are
        // checked.
        AppTest.waitUntil { selection.seriesRepository.getSeriesAffichage().subscribeOn(Schedulers.io()).blockingGet().none { it.id == 2 && it.isDisplayed } }

        val collection = AppTest.openDrawerItem(main, 1L).requireView()
        AppTest.waitUntil { AppTest.frames(); AppTest.texts(collection).contains("Base Set") }
        assertFalse(AppTest.texts(collection).contains("Wild Forest"))
        assertFalse(statistics(main).contains("Wild Forest"))
    }

    /** Base Set holds card 1 (rarity 3, owned) and cards 2 and 3 (rarity 1); the rarity choice is a Plus feature. */
    @Test
    fun aRarityUncheckedIsNoLongerCounted() {
        val main = AppTest.openCollection()
        (main.supportFragmentManager.findFragmentById(R.id.tabcontent) as BaseFragment).ajoutsRepository.insert(AjoutEntity(0, 1, 1, 1, 1, 1, -1)).subscribeOn(Schedulers.io()).blockingAwait()
        // The text after Base Set is owned over counted: card 1 of 3 cards.
        assertEquals("1/3", statistics(main).let { it[it.indexOf("Base Set") + 1] })
        val choice = setting(main, "selection_raretes")
        choice.performClick()
        // Without the entitlement, the click starts no activity.
        assertNull(AppTest.nextStarted())
        Purchases.sharedInstance.setActiveEntitlementsForTests("pokecardex_plus")
        AppTest.frames()
        choice.performClick()
        val raretes = AppTest.follow(SelectionRaretesActivity::class.java)
        val stored = { raretes.selectionRaretesRepository.getSelectedRaretes().subscribeOn(Schedulers.io()).blockingGet() }
        val boxes = Screens.views(raretes.binding.root).filterIsInstance<RareteSelectionView>().map { it._binding.checkBox }
        // Every rarity starts checked, and the stored selection has one entry per box.
        AppTest.waitUntil { boxes.all { it.isChecked } }
        assertEquals(boxes.size, stored().size)
        // Unchecking rarity 3 drops card 1, the only card of that rarity, so Base Set goes from
        // 1/3 to 0/2.
        raretes.binding.rarete3._binding.checkBox.performClick()
        AppTest.waitUntil { !stored().contains(3) }

        val shown = statistics(main)
        assertEquals("0/2", shown[shown.indexOf("Base Set") + 1])
        // Unchecking every box: the last one is refused and stays checked.
        boxes.filter { it.isChecked }.forEach { it.performClick() }
        assertEquals(raretes.getString(R.string.error_too_few_rarities), ShadowToast.getTextOfLatestToast())
        assertEquals(1, boxes.count { it.isChecked })
        // The stored selection ends with the one rarity left.
        AppTest.waitUntil { stored().size == 1 }
    }
}
