/*
 * Drives the card-details screen end to end under Robolectric against the test server. Each test
 * opens Base Set's list, taps a card row and then works on the details activity, its pager and the
 * page's child fragments. The helpers build on each other: details() returns the resumed
 * CarteDetailsFragment, detailsWithOneCopy() uses it to add one copy through the add sheet and
 * returns the activity with its copies tab, and copyRow() and press() act on that tab's single
 * row. Each step waits for the screen to change, because the database and network work ends on
 * other threads.
 */
package com.application.pokecardex.ui.cartes

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.ActionBar
import com.application.pokecardex.AppTest
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.ui.series.Screens
import com.application.pokecardex.ui.series.Screens.openSerie
import com.application.pokecardex.ui.series.Screens.row
import com.application.pokecardex.ui.series.Screens.texts
import com.application.pokecardex.ui.series.Screens.waitUntil
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A card's details, reached by tapping it in its series: the pager and the copies the collection holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone screen: the details page has room for its tabs
class CardDetailsJobsTest {
    companion object {
        /**
         * Reading AppTest.baseUrl once, before any test of the class, runs whatever that
         * property's initialization does before a screen is opened.
         */
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    /** Opens the details page of the Base Set card [name] by a tap on its row. */
    private fun details(name: String): CarteDetailsFragment {
        val cards = openSerie(AppTest.openCollection(), "Base Set")
        row(cards.binding!!.listeCartes, name).performClick()
        val details = AppTest.follow(CarteDetailsActivity::class.java)
        // Waits until the card's name appears among the whole window's texts, so the page is bound
        // before its fragment is looked up.
        waitUntil({ texts(details.window.decorView) }) { name in texts(details.window.decorView) }
        // The pager keeps more than one page alive, so the resumed one is the page on screen;
        // single throws if none or several are resumed, which fails the test at once.
        return details.supportFragmentManager.fragments.filterIsInstance<CarteDetailsFragment>().single { it.isResumed }
    }

    /** Opens Potion's details from the Base Set list and adds one copy from there (graded if [graded]). */
    private fun detailsWithOneCopy(graded: Boolean): Pair<CarteDetailsActivity, CarteDetailsAjoutsFragment> {
        val page = details("Potion")
        val details = page.requireActivity() as CarteDetailsActivity
        Screens.tap(page.binding!!.carteDetailsAdd)
        // Gives the main loop 500 ms so the add sheet is shown before it is looked up by its tag.
        Screens.idle(500)
        // Under Robolectric the search-scan strip under the picture keeps the screen's height from its first
        // measure, pushing the copies tab out of sight; laid out again, it takes its own height.
        page.binding!!.carteDetailsSearchScan.let { it.getChildAt(0).requestLayout(); it.requestLayout() }
        val sheet = Screens.shown<AddCardModalBottomSheet>(details, "ModalBottomSheet")
        // Waits for the sheet's version spinner to get its adapter, so its choices are loaded
        // before the switch and the button are used.
        waitUntil { sheet.binding?.version?.adapter != null }
        if (graded) sheet.binding!!.gradeSwitch.isChecked = true
        Screens.tap(sheet.binding!!.validateButton)
        val copies = page.childFragmentManager.fragments.filterIsInstance<CarteDetailsAjoutsFragment>().single()
        // The copies tab is a child of the details page; the wait ends when its list has exactly
        // one row, the copy just added.
        waitUntil({ texts(copies.requireView()) }) { (copies.binding?.carteDetailsListAjouts?.childCount ?: 0) == 1 }
        return details to copies
    }

    /**
     * Each test adds a single copy, so the first child of the list is always that copy's row.
     */
    private fun copyRow(copies: CarteDetailsAjoutsFragment): View = copies.binding!!.carteDetailsListAjouts.getChildAt(0)

    /** The minus button ignores taps in the first 250 ms of a row's life. */
    private fun press(row: View, id: Int) {
        // 300 ms is more than the 250 ms guard, so the click is not dropped; the plus button gets
        // the same wait, which does no harm.
        Thread.sleep(300)
        row.findViewById<View>(id)!!.performClick()
    }

    /**
     * Walks the count 1 → 2 → 1 → 0: plus makes the row show 2, each minus takes one off, and the
     * last minus removes the row, so the empty view shows and the list has no children.
     */
    @Test
    fun aCardsCopiesGoUpAndDownFromItsDetails() {
        val (_, copies) = detailsWithOneCopy(graded = false)
        press(copyRow(copies), R.id.plusButton)
        waitUntil { "2" in texts(copyRow(copies)) }
        press(copyRow(copies), R.id.minusButton)
        waitUntil { "1" in texts(copyRow(copies)) }
        press(copyRow(copies), R.id.minusButton)
        waitUntil { copies.binding!!.carteDetailsEmptyList.isShown }
        assertEquals(0, copies.binding!!.carteDetailsListAjouts.childCount)
    }

    /**
     * A press held past the long-press timeout turns the minus into a wish: the copy stays as the
     * only row, and card 3 becomes the only wished card.
     */
    @Test
    fun aLongPressOnACopysMinusWishesTheCardAndKeepsTheCopy() {
        val (details, copies) = detailsWithOneCopy(graded = false)
        // Same wait as press(), so the row's guard has expired before the touch starts.
        Thread.sleep(300)
        val minus = copyRow(copies).findViewById<View>(R.id.minusButton)!!
        val down = SystemClock.uptimeMillis()
        minus.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Idling 200 ms past the system's long-press timeout lets the long-press callback run
        // before the finger is lifted.
        Screens.idle(ViewConfiguration.getLongPressTimeout() + 200L)
        minus.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        Screens.idle(500)
        assertEquals(1, copies.binding!!.carteDetailsListAjouts.childCount)
        // Each call runs the query on the io scheduler and blocks for its result, so every check
        // of waitUntil reads the stored wishes again.
        val wished = { (details.application as AnalyticsApplication).wishListRepository.currentDao.getAllWishedCards().subscribeOn(Schedulers.io()).blockingGet() }
        waitUntil { wished().map { it.idCard } == listOf(3) }
    }

    /**
     * The copy added first stays in the collection; confirming the wished card adds a second copy
     * in the condition picked in the sheet, giving one copy each of conditions 1 and 6.
     */
    @Test
    fun aWishedCardObtainedGoesToTheCollectionInThePickedCondition() {
        val (details, copies) = detailsWithOneCopy(graded = false)
        val page = copies.requireParentFragment()
        // The wishes tab is reached by a click on the text of its title.
        Screens.click(page.requireView(), details.getString(R.string.recherches))
        val wishes = page.childFragmentManager.fragments.filterIsInstance<CarteDetailsRecherchesFragment>().single()
        // Potion is wished, in English and normal version, in the wishlist "Envies".
        wishes.wishListRepository.currentDao.insertWishlist(WishListEntity(1, "Envies", 0))
            .andThen(wishes.ajoutsManager.addCardsToWishList(listOf(3), 2, 1, 1L)).subscribeOn(Schedulers.io()).blockingAwait()
        // The wish is written straight through the repository, so the test waits until the tab's
        // list shows its row.
        waitUntil { (wishes.binding?.carteDetailsListRecherches?.childCount ?: 0) == 1 }
        Screens.tap(wishes.binding!!.carteDetailsListRecherches.getChildAt(0).findViewById(R.id.got_it_button)!!)
        // The condition sheet is shown in the page's child fragment manager; its view is awaited
        // before its binding is touched.
        waitUntil { page.childFragmentManager.findFragmentByTag("SelectEtatModalBottomSheet")?.view != null }
        val condition = page.childFragmentManager.findFragmentByTag("SelectEtatModalBottomSheet") as SelectEtatModalBottomSheet
        condition.binding!!.etatSpinner.setSelection(1)
        Screens.tap(condition.binding!!.validateButton)
        // Pairs are (condition id, quantity), sorted by condition id, so the order of the rows in
        // the table does not matter.
        Screens.waitFor(listOf(1 to 1, 6 to 1)) {
            copies.ajoutsRepository.getAll().subscribeOn(Schedulers.io()).blockingGet().map { it.etatId to it.quantite }.sortedBy { it.first }
        }
    }

    /**
     * A graded copy shows its grader's label, and a single minus takes the whole row out, leaving
     * the empty view on screen.
     */
    @Test
    fun theMinusOfAGradedCopyTakesItOut() {
        val (_, copies) = detailsWithOneCopy(graded = true)
        assertTrue("PSA" in texts(copyRow(copies)))
        press(copyRow(copies), R.id.minusButton)
        waitUntil { copies.binding!!.carteDetailsEmptyList.isShown }
    }

    /**
     * The title follows the pager: Potion on the first page, Tide Otter on page 1; home-as-up then
     * finishes the activity.
     */
    @Test
    fun theActionBarNamesTheCardFollowsASwipeAndGoesUpToTheList() {
        val details = details("Potion").requireActivity() as CarteDetailsActivity
        assertEquals("Potion", details.supportActionBar?.title)
        assertTrue((details.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP) != 0)
        // Setting the current item stands in for the swipe.
        details.binding.detailsPager.currentItem = 1
        waitUntil({ details.supportActionBar?.title }) { details.supportActionBar?.title == "Tide Otter" }
        shadowOf(details).clickMenuItem(android.R.id.home)
        assertTrue(details.isFinishing)
    }

    /**
     * A tap on the picture opens the preview sheet, which is awaited until its content is shown.
     */
    @Test
    fun aTapOnTheCardsPictureShowsItLargeFromTheServer() {
        val page = details("Potion")
        Screens.tap(page.binding!!.carteDetailsPicture)
        val preview = Screens.shown<ShowCardModalBottomSheet>(page.requireActivity(), "ShowCardModalBottomSheet")
        waitUntil { preview.binding!!.contentLayout.isShown }
    }

    /** Ember Fox (4/102) is reprinted as card 6 of New Horizons (27/198). */
    @Test
    fun aCardsReprintsOpenTheirOwnDetails() {
        // Ember Fox's reprint button opens a sheet listing both printings, by number over total.
        val page = details("Ember Fox")
        Screens.tap(page.binding!!.reeditions!!)
        val sheet = Screens.shown<ReeditionsBottomSheet>(page.requireActivity(), "ReeditionsBottomSheet")
        waitUntil({ AppTest.texts(sheet.requireView()) }) { AppTest.texts(sheet.requireView()).containsAll(listOf("4/102", "27/198")) }
        // Clicking the 27/198 row opens another details activity, for the New Horizons printing.
        Screens.composeClick(sheet.requireView(), "27/198")
        val reprint = AppTest.follow(CarteDetailsActivity::class.java)
        waitUntil({ texts(reprint.window.decorView) }) { "New Horizons" in texts(reprint.window.decorView) }
    }
}
