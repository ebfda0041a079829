/*
 * Drives the wishlist screens of a running MainActivity under Robolectric and checks the results
 * on screen, in the activities started and in the local database. The helpers poll view state
 * through AppTest.waitUntil: shown() waits for a fragment's view, card() and select() wait for a
 * row and its selection box, and each test waits again after every click whose effect shows up
 * later. Pro access comes from pro(), which sets an entitlement on the shared Purchases instance;
 * a test that needs it calls pro() before it opens the wishlist screen. Setup writes and database
 * checks go through the repositories and manager that app() gets injected, run on the io scheduler
 * and blocked on.
 */
package com.application.pokecardex.ui.wishlist

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.application.pokecardex.AppTest
import com.application.pokecardex.R
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.cartes.ActionSelectionModalBottomSheet
import com.application.pokecardex.ui.cartes.ListeCartesFragment
import com.application.pokecardex.ui.cartes.SelectEtatModalBottomSheet
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.others.SettingsFragment
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.revenuecat.purchases.Purchases
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The wishlist jobs (a Pro feature) and the paywall, driven from the main shell's screens. */
@RunWith(RobolectricTestRunner::class)
class WishlistJobsTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    /**
     * Returns the activity it was given, so it can wrap openCollection(); the entitlement is set
     * after the activity is open, and screens opened afterwards treat the user as Pro.
     */
    private fun pro(main: MainActivity) = main.also { Purchases.sharedInstance.setActiveEntitlementsForTests("pokecardex_plus") }

    /**
     * Drawer item 3 must open the wishlist overview; otherwise the cast throws ClassCastException.
     */
    private fun MainActivity.wishlists() = AppTest.openDrawerItem(this, 3) as WishListFragment

    /**
     * Polls until the newest fragment of type T has a view, then returns that same newest one, so
     * when several fragments of type T are in the manager the latest wins.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T {
        AppTest.waitUntil { supportFragmentManager.fragments.lastOrNull { it is T }?.view != null }
        return supportFragmentManager.fragments.last { it is T } as T
    }

    /**
     * True only when the next started activity's component is PaywallActivity; a null from
     * nextStarted() gives false through the safe calls.
     */
    private fun paywallStarted() = AppTest.nextStarted()?.component?.className == PaywallActivity::class.java.name

    /** The app's own managers and repositories, as its screens get them (to set up what a job starts from). */
    private fun app() = AddToWishlistModalBottomSheet().also { (AppTest.context as AnalyticsApplication).appComponent.injectAddToWishlistModalBottomSheet(it) }

    /**
     * Blocks on the WORLD wishlists to save, read on the io scheduler; tests destructure it as
     * (lists, links, wished), where wished rows carry idCard and idVersion and links join an
     * idWishLocal to an idWishlist.
     */
    private fun saved() = app().wishListRepository.getWishListsToSave(LangTheme.WORLD).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Runs the Completable on the io scheduler and blocks until it completes; an error is rethrown
     * here, so a failed setup step fails the test at once.
     */
    private fun Completable.done() = subscribeOn(Schedulers.io()).blockingAwait()

    /**
     * The card's ajouts, each with an etatId and a versionId, used to see which condition and
     * version a card entered the collection with.
     */
    private fun collected(card: Int) = app().cartesRepository.getDetailedById(card).subscribeOn(Schedulers.io()).blockingGet().ajouts

    /**
     * Expected count text from the plurals resource, so cards(0) and cards(3) match the app's own
     * wording in any locale.
     */
    private fun cards(n: Int) = AppTest.context.resources.getQuantityString(R.plurals.cards, n, n)

    /** The overview's rows, name to card count. */
    private fun WishListFragment.rows() = binding!!.wishlistList.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.associate {
            // Only laid-out children are read and equal names collapse into one key; both text
            // views must exist in every row, or the !! throws.
            it.findViewById<TextView>(R.id.wishlist_name)!!.text.toString() to it.findViewById<TextView>(R.id.wishlist_card_number)!!.text.toString()
        }
    }

    /**
     * Names of the rows currently laid out, in screen order; rows scrolled out of view are absent.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.item_carte_list_nom)!!.text.toString() }

    /**
     * Waits until a row with this name is laid out, then returns it by its position among the
     * children, so of two equal names the first wins.
     */
    private fun RecyclerView.card(name: String): View {
        AppTest.waitUntil { name in names() }
        return getChildAt(names().indexOf(name))
    }

    /**
     * The wait lets the selection box become visible (the tests turn multiple selection on first)
     * before the click goes to it.
     */
    private fun RecyclerView.select(name: String) = card(name).findViewById<View>(R.id.item_carte_list_selection_view)!!.let {
        AppTest.waitUntil { it.visibility == View.VISIBLE }
        it.performClick()
    }

    /** Opens the "Base Set" series of the collection. */
    private fun MainActivity.baseSet(): RecyclerView {
        // The view holding the text "Base Set" is found first, but the click must reach its
        // nearest clickable ancestor, the series row, which the loop below climbs to.
        AppTest.waitUntil { AppTest.find(window.decorView, "Base Set") != null }
        var row = AppTest.find(window.decorView, "Base Set")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // The click puts the card list into tabcontent later; liste_cartes is looked up only once
        // ListeCartesFragment is in place.
        AppTest.waitUntil { supportFragmentManager.findFragmentById(R.id.tabcontent) is ListeCartesFragment }
        return findViewById(R.id.liste_cartes)!!
    }

    /**
     * Fills in and confirms whichever CreateWishlistModalBottomSheet the previous click opened,
     * for a new list or a rename, then waits until the sheet is removed so the next step sees the
     * result.
     */
    private fun MainActivity.createWishlist(name: String) {
        val create = shown<CreateWishlistModalBottomSheet>()
        create.binding!!.name.setText(name)
        create.binding!!.validateButton.performClick()
        AppTest.waitUntil { !create.isAdded }
    }

    @Test
    fun aFreeUserGetsThePremiumScreenAndThePaywall() {
        val wishlists = AppTest.openCollection().wishlists()
        // A free user gets the premium layout and no add button, and the buy button must start
        // PaywallActivity.
        AppTest.waitUntil { wishlists.binding!!.noPremiumLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, wishlists.binding!!.addWishlist.visibility)
        wishlists.binding!!.buttonBuy.performClick()
        assertTrue(paywallStarted())
    }

    @Test
    fun updateToProOpensThePaywallUntilAnEntitlementUnlocksPro() {
        val main = AppTest.openCollection()
        // Drawer selection 11 starts the paywall while the user is free; after pro() the same
        // selection starts no activity, which the null at the end checks.
        main.binding.slider.setSelection(11)
        assertTrue(paywallStarted())
        pro(main)
        val wishlists = main.wishlists()
        // The overview is opened only after pro(), so it shows the add button instead of the
        // premium layout.
        AppTest.waitUntil { wishlists.binding!!.addWishlist.visibility == View.VISIBLE }
        assertEquals(View.GONE, wishlists.binding!!.noPremiumLayout.visibility)
        main.binding.slider.setSelection(11)
        assertNull(AppTest.nextStarted())
    }

    @Test
    fun aProUserCreatesRenamesAndDeletesAWishlist() {
        val main = pro(AppTest.openCollection())
        val wishlists = main.wishlists()
        AppTest.waitUntil { wishlists.binding!!.addWishlist.visibility == View.VISIBLE }
        // The add button opens the create sheet that createWishlist fills; a new list starts at
        // cards(0).
        wishlists.binding!!.addWishlist.performClick()
        main.createWishlist("Rares")
        AppTest.waitUntil { wishlists.rows()["Rares"] == cards(0) }
        // Child 0 is the default wishlist, the only row left at the end of this test, so child 1
        // is the list just created.
        wishlists.binding!!.wishlistList.getChildAt(1).performClick()
        main.shown<WishListDetailsFragment>()
        assertEquals("Rares", main.supportActionBar!!.title)

        // Rename goes through the same create sheet, prefilled with the current name, and the
        // action bar title follows the new name.
        shadowOf(main).clickMenuItem(R.id.action_update)
        AppTest.waitUntil { main.shown<CreateWishlistModalBottomSheet>().binding!!.name.text.toString() == "Rares" }
        main.createWishlist("Holos")
        assertEquals("Holos", main.supportActionBar!!.title)

        // Deleting asks for confirmation; after the positive button the overview comes back
        // holding only the default wishlist.
        shadowOf(main).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val overview = main.shown<WishListFragment>()
        AppTest.waitUntil { overview.rows().keys == setOf(main.getString(R.string.wishlist_default_title)) }
    }

    /** The wish button of a card row: card 1 wished in its second version (6) in a list made on the way. */
    @Test
    fun aProUserWishesACardFromTheCollection() {
        val main = pro(AppTest.openCollection())
        // The wish container of the Ember Fox row opens AddToWishlistModalBottomSheet for that
        // single card.
        main.baseSet().card("Ember Fox").findViewById<View>(R.id.item_carte_list_wish_container)!!.performClick()
        val sheet = main.shown<AddToWishlistModalBottomSheet>()
        // A list is created from inside the sheet, which stays added underneath; the test waits
        // for its validate button to turn enabled before going on.
        sheet.binding!!.createWishlistButton.performClick()
        main.createWishlist("Envies")
        AppTest.waitUntil { sheet.binding!!.validateButton.isEnabled }
        // Spinner position 1 is the version saved as idVersion 6 in the check below.
        sheet.binding!!.version.setSelection(1)
        sheet.binding!!.validateButton.performClick()
        AppTest.waitUntil { !sheet.isAdded }
        val (lists, links, wished) = saved()
        assertEquals(listOf(1 to 6), wished.map { it.idCard to it.idVersion })
        // The single link must join that wish to the list named Envies, found by name among the
        // saved lists.
        assertEquals(listOf(wished[0].idWishLocal to lists.single { it.name == "Envies" }.idWishlist), links.map { it.idWishLocal to it.idWishlist })
    }

    @Test
    fun aProUserWishesSelectedCards() {
        val main = pro(AppTest.openCollection())
        val list = main.baseSet()
        // Multiple selection must be on before select() finds the selection boxes; Ember Fox and
        // Potion are cards 1 and 3 in the check below.
        shadowOf(main).clickMenuItem(R.id.action_multiple_selection)
        list.select("Ember Fox")
        list.select("Potion")
        main.findViewById<View>(R.id.liste_cartes_action_selection)!!.performClick()
        main.shown<ActionSelectionModalBottomSheet>().binding!!.addWishlistButton.performClick()
        // The selection action leads to AddGlobalToWishlistModalBottomSheet, which adds every
        // selected card to the chosen list in one step.
        val sheet = main.shown<AddGlobalToWishlistModalBottomSheet>()
        sheet.binding!!.createWishlistButton.performClick()
        main.createWishlist("Lot")
        AppTest.waitUntil { sheet.binding!!.addButton.isEnabled }
        sheet.binding!!.addButton.performClick()
        AppTest.waitUntil { !sheet.isAdded }
        val (lists, links, wished) = saved()
        assertEquals(setOf(1, 3), wished.map { it.idCard }.toSet())
        // single() fails unless exactly one list is returned, and both wishes must link to that
        // list.
        assertEquals(listOf(lists.single().idWishlist, lists.single().idWishlist), links.map { it.idWishlist })
    }

    /** Cards 2, 3, 1 wished in that order (wishes 1, 2, 3) in version 6: card 2 goes into the collection in condition 3, card 3 leaves the list. */
    @Test
    fun aWishlistsCardsGoToTheCollectionOrLeaveIt() {
        val main = pro(AppTest.openCollection())
        val app = app()
        // Setup skips the UI: Envies is inserted directly and then gets all three wishes, the last
        // argument of addCardsToWishList being wishlist id 1, which the overview count of three
        // confirms is Envies.
        app.wishListRepository.currentDao.insertWishlist(WishListEntity(0, "Envies", 1)).done()
        app.ajoutsManager.addCardsToWishList(listOf(2, 3, 1), 1, 6, 1).done()
        val overview = main.wishlists()
        AppTest.waitUntil { overview.rows()["Envies"] == cards(3) }
        // Child 0 is the default wishlist, so child 1 is Envies.
        overview.binding!!.wishlistList.getChildAt(1).performClick()
        val list = main.shown<WishListDetailsFragment>().binding!!.wishlistCartes
        shadowOf(main).clickMenuItem(R.id.action_multiple_selection)

        // Tide Otter is card 2, the card collected below.
        list.select("Tide Otter")
        main.findViewById<View>(R.id.wishlist_cartes_action_selection)!!.performClick()
        main.shown<ActionSelectionModalBottomSheet>().binding!!.addCollectionButton.performClick()
        val etat = main.shown<SelectEtatModalBottomSheet>()
        // Spinner position 3 is stored as etatId 3, and the collected entry keeps version 6 from
        // the wish.
        etat.binding!!.etatSpinner.setSelection(3)
        etat.binding!!.validateButton.performClick()
        AppTest.waitUntil { collected(2).map { it.etatId to it.versionId } == listOf(3 to 6) }
        // Card 1 stays out of the collection: only the selected card moves there.
        assertEquals(0, collected(1).size)

        list.select("Potion")
        main.findViewById<View>(R.id.wishlist_cartes_action_selection)!!.performClick()
        main.shown<ActionSelectionModalBottomSheet>().binding!!.removeWishlistButton.performClick()
        // Tide Otter is still listed after being collected, and Ember Fox (card 1) comes first
        // although card 2 was wished first, so the expected order is not wish order.
        AppTest.waitUntil { list.names() == listOf("Ember Fox", "Tide Otter") }
    }

    /** The menu's upload saves the wishlists on the server; its download brings them back after a local loss. */
    @Test
    fun wishlistsUploadToAndDownloadFromTheServer() {
        val main = pro(AppTest.openCollection("wishsaver"))
        app().wishListRepository.currentDao.insertWishlist(WishListEntity(0, "Envies", 1)).done()
        app().ajoutsManager.addCardsToWishList(listOf(2), 1, 1, 1).done()
        val overview = main.wishlists()
        // A local change the server has not seen shows wishlistNotSaved, and a successful upload
        // hides it.
        AppTest.waitUntil { overview.binding!!.wishlistNotSaved.visibility == View.VISIBLE }
        shadowOf(main).clickMenuItem(R.id.action_upload)
        AppTest.waitUntil { overview.binding!!.wishlistNotSaved.visibility == View.GONE }

        // Removing Envies locally takes it off the overview; the download, once its dialog is
        // confirmed, brings it back with its one card.
        app().ajoutsManager.deleteWishlist(1).done()
        AppTest.waitUntil { "Envies" !in overview.rows() }
        shadowOf(main).clickMenuItem(R.id.action_download)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTest.waitUntil { overview.rows()["Envies"] == cards(1) }
    }

    /** Logging out saves the wishlists (SaveWishlistsWorker); logging in again brings them back from the server. */
    @Test
    fun wishlistsAreFoundAgainAfterLogoutAndLogin() {
        val main = pro(AppTest.openCollection("wishtraveller"))
        // Called before the logout enqueues anything; the check below expects exactly one state
        // for the unique work.
        AppTest.freshWorkManager()
        app().wishListRepository.currentDao.insertWishlist(WishListEntity(0, "Envies", 1)).done()
        app().ajoutsManager.addCardsToWishList(listOf(2), 1, 1, 1).done()
        val settings = AppTest.openDrawerItem(main, 6L) as SettingsFragment
        // The account preference, once its dialog is confirmed, logs out, and the start of
        // LoginActivity marks that the logout happened.
        settings.findPreference<Preference>("account_action")!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTest.waitUntil { AppTest.nextStarted()?.component?.className == LoginActivity::class.java.name }
        // A lambda, so each poll asks WorkManager again; get() blocks on the returned future.
        val saves = { WorkManager.getInstance(AppTest.context).getWorkInfosForUniqueWork("TAG_WISHLIST_WORLD").get().map { it.state } }
        AppTest.waitUntil { saves() == listOf(WorkInfo.State.SUCCEEDED) }

        // Logging in again passes through SynchronizationActivity to MainActivity, whose overview
        // must show Envies with its one card restored from the server.
        AppTest.login("wishtraveller", "secret1")
        AppTest.follow(SynchronizationActivity::class.java)
        val again = AppTest.follow(MainActivity::class.java).wishlists()
        AppTest.waitUntil { again.rows()["Envies"] == cards(1) }
    }
}
