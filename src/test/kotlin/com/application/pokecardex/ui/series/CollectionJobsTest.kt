/*
 * Drives the collection screens of the running app under Robolectric the way a person would,
 * through the Screens helpers. Each test opens the collection with AppTest.openCollection, taps
 * rows, sheets or toolbar actions, then polls until the shown texts, adapters, stored additions or
 * server data match. Stored additions are read back through the card fragment's ajoutsRepository,
 * and uploads through its serviceAPI. Tests that change preferences write them with commit()
 * before openCollection, so the screens already see them when they start.
 */
package com.application.pokecardex.ui.series

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.AppTest
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.camera.CameraScanActivity
import com.application.pokecardex.ui.cartes.ActionSelectionModalBottomSheet
import com.application.pokecardex.ui.cartes.ListeCartesFragment
import com.application.pokecardex.ui.cartes.adapter.CartesGridAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesListAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
import com.application.pokecardex.ui.series.Screens.collection
import com.application.pokecardex.ui.series.Screens.menu
import com.application.pokecardex.ui.series.Screens.openSerie
import com.application.pokecardex.ui.series.Screens.row
import com.application.pokecardex.ui.series.Screens.shown
import com.application.pokecardex.ui.series.Screens.texts
import com.application.pokecardex.ui.series.Screens.waitUntil
import com.application.pokecardex.ui.series.adapter.SeriesGridAdapter
import com.application.pokecardex.ui.series.adapter.SeriesListAdapter
import com.application.pokecardex.ui.statistiques.StatistiquesDetailsFragment
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/** The collection jobs driven from the main screen: series, cards, filters, adding and removing cards. */
@RunWith(RobolectricTestRunner::class)
class CollectionJobsTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    /**
     * Runs the repository query on the io scheduler and blocks the test thread until it answers,
     * so each call gives a fresh list of every stored addition.
     */
    private fun ajouts(cards: ListeCartesFragment): List<AjoutEntity> = cards.ajoutsRepository.getAll().subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Clicks the add-to-collection button in the card row showing name. row only looks at laid-out
     * rows and throws if none shows the name; the !! fails if the row has no such button.
     */
    private fun addButton(cards: ListeCartesFragment, name: String) =
        row(cards.binding!!.listeCartes, name).findViewById<android.view.View>(R.id.item_carte_list_ajout_collection)!!.performClick()

    @Test
    fun aSeriesShowsOnlyItsOwnLogoAndItsReleaseDate() {
        val main = AppTest.openCollection()
        waitUntil { "Wild Forest" in texts(main.window.decorView) }
        // Picks the series list by its adapter type, because the decor view holds other
        // RecyclerViews too.
        val list = Screens.views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is SeriesListAdapter }
        // A row without a loaded logo gives a null drawable, which is what the Wild Forest check
        // expects.
        val logo = { name: String -> row(list, name).findViewById<ImageView>(R.id.logoExtension)!!.drawable }
        assertTrue(logo("Base Set") != null)
        assertEquals(null, logo("Wild Forest"))

        val cards = openSerie(main, "Wild Forest")
        // The expected text is built with the short date style of the default locale, so it
        // matches whatever locale the tests run in.
        val date = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(Date(929664000000L))
        Screens.waitFor(date) { cards.binding!!.listeCartesSerieDateSortie.text.toString() }
    }

    @Test
    fun theToolbarSwitchesTheSeriesBetweenListAndGrid() {
        val main = AppTest.openCollection()
        waitUntil { "Base Set" in texts(main.window.decorView) }
        menu(main, R.id.action_grid_view_serie)
        // Kept as a lambda so that each call reads the tab's child fragments again, since
        // switching the layout replaces the fragment.
        val tab = { main.supportFragmentManager.findFragmentById(R.id.tabcontent)!!.childFragmentManager.fragments }
        // The grid counts only once a GrilleSeriesFragment holds a RecyclerView with a
        // SeriesGridAdapter that has laid out at least one row.
        waitUntil {
            tab().filterIsInstance<GrilleSeriesFragment>().flatMap { Screens.views(it.requireView()) }
                .any { it is RecyclerView && it.adapter is SeriesGridAdapter && it.childCount > 0 }
        }
        // The choice is stored in the default preferences under pref_affichage_extensions, as the
        // text of R.string.grille.
        assertEquals(main.getString(R.string.grille), AppTest.defaultPrefs.getString("pref_affichage_extensions", null))
        menu(main, R.id.action_list_view_serie)
        waitUntil { tab().any { it is ListeSeriesFragment } && "Wild Forest" in texts(main.window.decorView) }
    }

    @Test
    fun aSeriesShowsItsCardsAsListPicturesAndGrid() {
        val main = AppTest.openCollection()
        val cards = openSerie(main, "Base Set")
        // The summary reads owned/total ● percent: Base Set has three cards and none is owned yet,
        // so it shows 0/3 and 0%.
        Screens.waitFor("0/3 ● 0%") { collection(cards) }
        // Read again on each call because switching the view mode swaps the adapter of the same
        // RecyclerView.
        val adapter = { cards.binding!!.listeCartes.adapter!! }
        assertTrue(adapter() is CartesListAdapter)
        menu(main, R.id.action_picture_view)
        // Every mode lists the same three cards, so only the adapter type changes.
        waitUntil { adapter() is CartesPicturesAdapter && adapter().itemCount == 3 }
        menu(main, R.id.action_grid_view)
        waitUntil { adapter() is CartesGridAdapter && adapter().itemCount == 3 }
    }

    @Test
    fun theFilterSheetShowsOnlyOwnedCards() {
        val main = AppTest.openCollection()
        val cards = openSerie(main, "Base Set")
        menu(main, R.id.action_filter)
        val sheet = shown<FilterModalBottomSheet>(main, "FilterModalBottomSheet")
        // The filter sheet is drawn with Compose, so the tap goes through the semantics tree and
        // not through Android views.
        Screens.composeClick(sheet.requireView(), main.getString(R.string.filters_collection_possede_uniquement))
        // Nothing is owned yet, so "owned only" leaves no row and the empty-list view shows
        // instead.
        waitUntil { cards.binding!!.listeCartes.adapter!!.itemCount == 0 }
        assertTrue(cards.binding!!.emptyList.isShown)
    }

    @Test
    fun theFullSheetAddsOneCardInTheChosenCondition() {
        val main = AppTest.openCollection()
        val cards = openSerie(main, "Base Set")
        addButton(cards, "Potion")
        val sheet = shown<AddCardModalBottomSheet>(main, "MODAL")
        // The version choice is filled in only after the sheet has loaded, so the condition is not
        // picked before then.
        waitUntil { sheet.binding!!.version.adapter != null }
        // Picks the second entry of the condition spinner in place of its default.
        sheet.binding!!.etats.setSelection(1)
        Screens.tap(sheet.binding!!.validateButton)
        // One of three cards owned gives 1/3 and 33%. Further down, 2/3 shows 66%, so the
        // percentage is cut down, not rounded.
        Screens.waitFor("1/3 ● 33%") { collection(cards) }
        // The whole stored addition is compared, including the chosen condition and the -1 last
        // field, not just its count.
        assertEquals(listOf(AjoutEntity(1, 3, 1, 6, 2, 1, -1)), ajouts(cards))
    }

    @Test
    fun quickAddKeepsTheLanguageExceptForEnglishOnlyVersions() {
        // Quick mode shows the fast sheet in place of the full one. LAST_LANGUAGE is the language
        // a quick addition reuses.
        AppTest.defaultPrefs.edit().putBoolean("mode_rapide", true).commit()
        AppTest.prefs.edit().putInt("LAST_LANGUAGE", 1).commit()
        val main = AppTest.openCollection()
        val cards = openSerie(main, "Wild Forest")
        addButton(cards, "Thorn Moth")
        Screens.tap(shown<AddCardFastModalBottomSheet>(main, "MODAL").binding!!.addNormaleButton)
        // Wild Forest has two cards, so one owned card reads 1/2 and 50%.
        Screens.waitFor("1/2 ● 50%") { collection(cards) }
        addButton(cards, "Thorn Moth")
        val reverse = shown<AddCardFastModalBottomSheet>(main, "MODAL").binding!!.addReverseButton
        // The second button gets its action only once the sheet knows the card's versions, and
        // only then is its label final.
        waitUntil { reverse.hasOnClickListeners() }
        // For this card the second button adds the first edition, not a reverse.
        assertEquals(main.getString(R.string.add_edition1), reverse.text.toString())
        Screens.tap(reverse)
        Screens.waitFor(2) { ajouts(cards).size }
        // The map goes from version to language: the normal addition (version 1) keeps language 1
        // from LAST_LANGUAGE, while the first edition (version 6) is stored with language 2
        // whatever the last language was.
        assertEquals(mapOf(1 to 1, 6 to 2), ajouts(cards).associate { it.versionId to it.langueId })
    }

    @Test
    fun aSeriesAddedByRarityCanBeSelectedAndRemoved() {
        val main = AppTest.openCollection()
        val cards = openSerie(main, "Base Set")
        menu(main, R.id.action_add_global)
        val add = shown<AddGlobalModalBottomSheet>(main, "AddGlobalModalBotto")
        // The sheet lists one row per rarity present in Base Set, two here.
        waitUntil { (add.binding!!.raritiesRecyclerView.childCount) == 2 }
        add.binding!!.raritiesRecyclerView.getChildAt(0).performClick() // rarity 1: Tide Otter and Potion
        Screens.tap(add.binding!!.addGlobalButton)
        // Adding rarity 1 adds its two cards: 2 of 3 gives 66%.
        Screens.waitFor("2/3 ● 66%") { collection(cards) }
        val strip = cards.binding!!.listeCartesStatsList
        // The rarity strip shows one entry per rarity: rarity 1 is now complete at 2/2, and the
        // other rarity still reads 0/1.
        Screens.waitFor(listOf("2/2", "0/1")) { (0 until strip.childCount).map { texts(strip.getChildAt(it)).joinToString("") } }

        // Turns on multiple selection so that the rows show their selection views, then Potion is
        // ticked and removed through the action sheet and the confirmation sheet.
        menu(main, R.id.action_multiple_selection)
        Screens.tap(row(cards.binding!!.listeCartes, "Potion").findViewById(R.id.item_carte_list_selection_view)!!)
        cards.binding!!.listeCartesActionSelection.performClick()
        shown<ActionSelectionModalBottomSheet>(main, "ActionSelectionModalBottomSheet").binding!!.removeCollectionButton.performClick()
        shown<RemoveCardsModalBottomSheet>(main, "RemoveCardsModalBottomSheet").binding!!.deleteButton.performClick()
        Screens.waitFor("1/3 ● 33%") { collection(cards) }
        // Removing Potion leaves only the other rarity-1 card's addition, card 2.
        assertEquals(listOf(2), ajouts(cards).map { it.cardId })
    }

    /** Logged in as [pseudo], adds Potion from the full or the [quick] sheet to a collection of 30 lines. */
    private fun anAdditionIsUploaded(pseudo: String, quick: Boolean) {
        // Written with commit() before openCollection, so the add button opens the sheet this test
        // wants.
        AppTest.defaultPrefs.edit().putBoolean("mode_rapide", quick).commit()
        val main = AppTest.openCollection(pseudo)
        val cards = openSerie(main, "Base Set")
        // The upload starts once the collection holds more than 30 lines: 30 are there already.
        cards.ajoutsRepository.insertAll((1..30).map { AjoutEntity(0, 1 + it % 10, 1, 1 + it / 10, 3, 1, 1) }).subscribeOn(Schedulers.io()).blockingAwait()
        addButton(cards, "Potion")
        if (quick) Screens.tap(shown<AddCardFastModalBottomSheet>(main, "MODAL").binding!!.addNormaleButton)
        else {
            val sheet = shown<AddCardModalBottomSheet>(main, "MODAL")
            // As in the full-sheet test, validating waits until the version choice is loaded, and
            // the defaults are kept.
            waitUntil { sheet.binding!!.version.adapter != null }
            Screens.tap(sheet.binding!!.validateButton)
        }
        // Asks the server for the world collection of the logged-in user, whose id AppTest.prefs
        // holds under Const.id (0 when absent). Each call queries again.
        val onServer = {
            cards.serviceAPI.getWorldCollection(emptyList(), emptyList(), false, AppTest.prefs.getInt(Const.id, 0)).blockingGet().ajouts
        }
        // Polls until the server lists an entry whose first four values are 3, 1, 1, 2, the Potion
        // just added.
        waitUntil { onServer().any { it.take(4) == listOf(3, 1, 1, 2) } }
    }

    /**
     * Full sheet, logged in as misty.
     */
    @Test
    fun anAdditionWhenLoggedInIsUploadedToTheServer() = anAdditionIsUploaded("misty", quick = false)

    /**
     * Quick sheet, logged in as flora, so the fast path is checked to upload too.
     */
    @Test
    fun aQuickAdditionWhenLoggedInIsUploadedToTheServer() = anAdditionIsUploaded("flora", quick = true)

    /** The series screen ([ListeSeriesFragment] or [GrilleSeriesFragment]) the collection tab shows. */
    private inline fun <reified T : BaseSerieFragment<*>> seriesScreen(main: MainActivity): T {
        // Read on each call because the tab replaces its child fragment when the layout changes.
        val tab = { main.supportFragmentManager.findFragmentById(R.id.tabcontent)!!.childFragmentManager.fragments }
        // reified lets the is T check run at runtime. The view must exist too, since callers read
        // its binding straight away.
        waitUntil { tab().any { it is T && it.view != null } }
        return tab().filterIsInstance<T>().first()
    }

    @Test
    fun theSeriesListShowsTheServersLatestNews() {
        val main = AppTest.openCollection()
        // The news line comes from the server and is shown in the series list.
        waitUntil { "Nouveaux Horizons est disponible" in AppTest.texts(seriesScreen<ListeSeriesFragment>(main).binding!!.listeExtensions) }
    }

    @Test
    fun theUpdateBannerOnceClosedStaysClosed() {
        val main = AppTest.openCollection()
        val banner = seriesScreen<ListeSeriesFragment>(main).binding!!
        // The update banner shows on a fresh start. After it is closed, the grid screen that
        // replaces the list must not show it either, so the closing outlives the fragment.
        assertTrue(banner.newsVersion!!.isShown)
        banner.closeUpdate!!.performClick()
        assertFalse(banner.newsVersion!!.isShown)
        menu(main, R.id.action_grid_view_serie)
        assertFalse(seriesScreen<GrilleSeriesFragment>(main).binding!!.newsVersion!!.isShown)
    }

    @Test
    fun theScanButtonOfTheSeriesListStartsTheScanner() {
        val main = AppTest.openCollection()
        seriesScreen<ListeSeriesFragment>(main).binding!!.buttonScan.performClick()
        // Robolectric records the started intent instead of launching it, and AppTest.nextStarted
        // returns it for the check.
        assertEquals(CameraScanActivity::class.java.name, AppTest.nextStarted()!!.component!!.className)
    }

    @Test
    fun aSeriesRarityStripOpensItsStatistics() {
        val main = AppTest.openCollection()
        // The rarity strip of the cards screen is the way into that series' statistics.
        Screens.tap(openSerie(main, "Base Set").binding!!.listeCartesStatistiques)
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.tabcontent) is StatistiquesDetailsFragment }
        // The details screen replaces the tab content, and it must be for the series tapped.
        waitUntil { "Base Set" in texts(main.supportFragmentManager.findFragmentById(R.id.tabcontent)!!.requireView()) }
    }
}
