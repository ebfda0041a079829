/*
 * Drives the search and graded-cards screens end to end in Robolectric against the test server's
 * catalogue. Each test opens the collection shell through AppTest, picks a drawer item, and casts
 * the fragment it returns to the screen it expects. The tests then act on real views and wait on
 * AppTest's polling until the rows or database rows match. The search helper is shared by three
 * tests and always clears the field by setting new text, so searches can follow one another on one
 * screen.
 */
package com.application.pokecardex.ui.cartes

import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.AppTest
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet
import com.application.pokecardex.ui.series.Screens
import com.revenuecat.purchases.Purchases
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Drawer "Recherche" and "My graded cards", on the server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class CartesJobsTest {
    /**
     * Reads AppTest.baseUrl once before any test in this class and discards the value, so only the
     * side effects of its getter matter.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    /** Types [query] in the search field, sends it as the keyboard's search key does, and waits for the rows to show [found]. */
    private fun search(screen: RechercheFragment, query: String, found: List<String>) {
        // Both views come from the fragment's own view, so the fragment must already be attached
        // when search is called.
        val field = screen.requireView().findViewById<AutoCompleteTextView>(R.id.recherche_edittext)!!
        val results = screen.requireView().findViewById<RecyclerView>(R.id.liste_cartes_recherches)!!
        field.setText(query)
        // Triggers the field's editor-action handling directly, the same path the keyboard's
        // search key takes, rather than waiting on text changes.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Each poll runs pending frames before reading, then compares the whole flattened text
        // list (number, then name, per row), so both order and row count must match.
        AppTest.waitUntil { AppTest.frames(); AppTest.texts(results) == found }
    }

    /** "Flammèche" is card 1 (4 of Base Set's 102) and card 6 (27 of New Horizons' 198); card 2 is number 58 of Base Set. */
    @Test
    fun searchFindsCardsByNameNumberAndNumberOverTotal() {
        val main = AppTest.openCollection()
        val screen = AppTest.openDrawerItem(main, 4L) as RechercheFragment
        // The upper-case, unaccented query must still match the accented name, so the test expects
        // matching to ignore both case and the accent.
        search(screen, "FLAMMECHE", listOf("27/198", "Ember Fox", "4/102", "Ember Fox"))
        search(screen, "58", listOf("58/102", "Tide Otter"))
        search(screen, "4/102", listOf("4/102", "Ember Fox"))
        // part of a name with an "n" in it ("Ondine")
        search(screen, "ondi", listOf("58/102", "Tide Otter"))
    }

    /** Card 4 is graded; its preview asks for the high-definition picture only once Plus is granted. */
    @Test
    fun gradedCardsShowWithPlusOnlyPicturesBehindTheEntitlement() {
        val main = AppTest.openCollection()
        val screen = AppTest.openDrawerItem(main, 10L) as CartesGradeesFragment
        // Inserts the graded entry for card 4 through the fragment's own repository, running it on
        // an io thread and blocking until it completes, so the grid's data source sees it.
        screen.ajoutsGradesRepository.insert(AjoutGradeEntity(0, 0, 4, 1, 2, 1, "", "", -1)).subscribeOn(Schedulers.io()).blockingAwait()
        val grid = screen.requireView().findViewById<RecyclerView>(R.id.liste_cartes_gradees)!!
        AppTest.waitUntil { AppTest.frames(); grid.childCount == 1 }
        assertTrue(AppTest.texts(grid).contains("Thorn Moth"))

        // Long-presses the first tile, waits for the sheet to be added under its tag, and
        // dismisses it at once, so each call opens a fresh sheet whose cardPicture state is read
        // afterwards.
        fun preview(): ShowCardModalBottomSheet {
            grid.getChildAt(0).performLongClick()
            AppTest.waitUntil { main.supportFragmentManager.findFragmentByTag("ShowCardModalBottomSheet") != null }
            return (main.supportFragmentManager.findFragmentByTag("ShowCardModalBottomSheet") as ShowCardModalBottomSheet)
                .also { it.dismissNow() }
        }
        assertFalse(preview().cardPicture.plus)
        Purchases.sharedInstance.setActiveEntitlementsForTests("pokecardex_plus")
        // Runs frames so the changed entitlement reaches the screen before the second preview is
        // built.
        AppTest.frames()
        assertTrue(preview().cardPicture.plus)
    }

    /** Aiko Mori drew cards 1 (Ember Fox), 4 (Thorn Moth), 7 and 9 (Spark Finch). */
    @Test
    fun searchByIllustratorFindsTheCardsTheyDrew() {
        val screen = AppTest.openDrawerItem(AppTest.openCollection(), 4L) as RechercheFragment
        // Opens the search-type choice and switches to illustrator search before typing, so the
        // query is matched against illustrators.
        screen.binding!!.selectionRechercheButton.performClick()
        screen.binding!!.selectionIllustrateur.performClick()
        search(screen, "Aiko Mori", listOf("63/198", "Spark Finch", "4/102", "Ember Fox", "1/60", "Spark Finch", "12/64", "Thorn Moth"))
    }

    @Test
    fun searchResultsSelectedTogetherGoToTheCollection() {
        val main = AppTest.openCollection()
        val screen = AppTest.openDrawerItem(main, 4L) as RechercheFragment
        search(screen, "FLAMMECHE", listOf("27/198", "Ember Fox", "4/102", "Ember Fox"))
        Screens.menu(main, R.id.action_multiple_selection)
        Screens.menu(main, R.id.action_select_all)
        screen.binding!!.listeCartesActionSelection.performClick()
        Screens.shown<ActionSelectionModalBottomSheet>(main, "ActionSelectionModalBottomSheet").binding!!.addCollectionButton.performClick()
        Screens.tap(Screens.shown<AddGlobalModalBottomSheet>(main, "AddGlobalModalBotto").binding!!.addGlobalButton)
        // Polls until the collection holds exactly the card ids 1 and 6, the two results selected
        // above; sorting makes the check independent of insert order.
        Screens.waitFor(listOf(1, 6)) { screen.ajoutsRepository.getAll().subscribeOn(Schedulers.io()).blockingGet().map { it.cardId }.sorted() }
    }
}
