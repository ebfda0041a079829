/*
 * Shows the user's wishlists when the premium entitlement is active, and a buy prompt with a
 * paywall button when it is not. onCreate injects the dependencies and builds the purchase view
 * model and paywall launcher, then onViewCreated watches proActive to pick the premium or prompt
 * layout. In premium mode a combined repository stream fills the list, and the shared
 * wishlistUpdated subject, where true marks local changes not yet sent, drives the unsaved banner.
 * Toolbar actions upload both regions in turn or download them from the server, and success in
 * either direction resets wishlistUpdated to false.
 */
package com.application.pokecardex.ui.wishlist

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.database.JapanSynchronizationManager
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.database.dao.WishListResume
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.WishlistListLayoutBinding
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import es.dmoral.toasty.Toasty
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Implementing PaywallResultHandler lets the fragment pass itself as the result handler to
 * PaywallActivityLauncher in onCreate.
 */
class WishListFragment : ViewBindingFragment<WishlistListLayoutBinding>(),
    PaywallResultHandler {

    companion object {
        fun newInstance(): WishListFragment {
            return WishListFragment()
        }
    }

    /**
     * These lateinit fields are filled by injectWishListFragment in onCreate, so reading them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var wishListRepository: WishListRepository
    lateinit var worldSynchronizationManager: WorldSynchronizationManager
    lateinit var japanSynchronizationManager: JapanSynchronizationManager
    /**
     * Being a BehaviorSubject, it replays its latest value to new subscribers, so the banner in
     * showPremium reflects the current state at once, and onOptionsItemSelected can read it
     * through value.
     */
    lateinit var wishlistUpdated: BehaviorSubject<Boolean>

    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory
    lateinit var purchaseViewModel: PurchaseViewModel

    lateinit var paywallActivityLauncher: PaywallActivityLauncher

    private var menu: Menu? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> WishlistListLayoutBinding
        get() = WishlistListLayoutBinding::inflate

    /**
     * The safe calls make both progress helpers no-ops while the view binding is null.
     */
    private fun showProgress() {
        binding?.loadingWishlists?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding?.loadingWishlists?.visibility = View.GONE
    }

    private fun showPremium() {
        // Show content
        binding?.noPremiumLayout?.visibility = View.GONE
        binding?.addWishlist?.visibility = View.VISIBLE

        // Setup content
        showProgress()
        // The layout manager is set before any adapter arrives, so the first emission can render
        // immediately.
        binding?.wishlistList?.layoutManager = LinearLayoutManager(requireContext())

        // combineLatest waits for both streams to emit, then emits again whenever either changes.
        // Example: two stored wishlists and a default count of 5 give an adapter with three rows,
        // the first having id 0 and count 5.
        disposables.add(Observable.combineLatest(
            wishListRepository.getWishListResumes(),
            wishListRepository.getDefaultWishListCount(),
            BiFunction { wishlists, defaultWishlistCount ->
                // The default wishlist is always listed first
                wishlists.toMutableList().apply {
                    // A synthetic entry with id 0 is inserted at index 0. The fourth field gets
                    // the value from getDefaultWishListCount.
                    add(
                        0, WishListResume(
                            0,
                            getString(R.string.wishlist_default_title),
                            1,
                            defaultWishlistCount
                        )
                    )
                }
            })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { wishlists ->
                    if (isAdded) {
                        // Emissions can arrive after the fragment is detached, and the isAdded
                        // check stops them from touching views or resources then.
                        hideProgress()

                        // Each emission builds a fresh adapter over the whole list rather than
                        // updating the existing one.
                        binding?.let { binding ->
                            binding.wishlistList.adapter = WishListAdapter(wishlists) { wishlist ->
                                onWishListClick(wishlist)
                            }
                        }
                    }
                },
                onError = {
                }
            ))

        // Add new wishlist
        binding?.addWishlist?.setOnClickListener {
            // The fragment passes itself to the bottom sheet, and the click is ignored when there
            // is no activity.
            CreateWishlistModalBottomSheet.newInstance(this).show(
                activity?.supportFragmentManager ?: return@setOnClickListener, "ModalBottomSheet"
            )
        }

        // Save local wishlists on server
        binding?.wishlistNotSaved?.setOnClickListener {
            uploadWishlists()
        }

        // The banner is only toggled while the sync warning is enabled, so with the warning
        // disabled its visibility stays as it was.
        disposables.add(
            wishlistUpdated
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { unsaved ->
                        if (!isAdded) return@subscribeBy

                        if (!Utils.isSyncWarningDisabled(requireContext())) {
                            binding?.let { binding ->
                                binding.wishlistNotSaved.visibility =
                                    if (unsaved) View.VISIBLE else View.GONE
                            }
                        }
                    },
                    onError = {
                    }
                ))
    }

    private fun showPremiumPrompt() {
        binding?.addWishlist?.visibility = View.GONE
        binding?.noPremiumLayout?.visibility = View.VISIBLE
        // The purchase button only opens the paywall, and the premium state comes back later
        // through proActive rather than through onActivityResult.
        binding?.buttonBuy?.setOnClickListener {
            paywallActivityLauncher.launchIfNeeded(
                "pokecardex_plus",
                "pokecardex_plus"
            )
        }
    }

    /**
     * In landscape only the toolbar title changes and no details screen is pushed here.
     */
    private fun onWishListClick(wishList: WishListResume) {
        val orientation = resources.configuration.orientation
        val fragment = activity?.supportFragmentManager ?: return

        (activity as MainActivity).setToolbarTitle(wishList.wishlistName)
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // The details replace tabcontent and go on the back stack, so Back returns to this
            // list with the reverse animations.
            fragment.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .replace(
                    R.id.tabcontent,
                    WishListDetailsFragment.newInstance(wishList.wishlistId),
                    "WishListDetailsFragment"
                )
                .addToBackStack(null)
                .commit()
            (activity as MainActivity).showHomeUpButton()
        }
    }

    /**
     * Uploads the wishlists of one region. Emits true without a network call when the wishlists,
     * their cards and the wished cards are all empty. Otherwise it emits true only when the server response carries
     * no error, so a rejected save still succeeds as a Single with false.
     */
    private fun saveWishlists(lang: LangTheme): Single<Boolean> {
        return wishListRepository.getWishListsToSave(lang)
            .flatMap { toSave ->
                val wishlists = toSave.first
                // getWishListsToSave yields a triple of the wishlists, their cards and the wished
                // cards, all for the given region.
                val cardsInWishlist = toSave.second
                val wishedCards = toSave.third
                if (wishlists.isEmpty() && cardsInWishlist.isEmpty() && wishedCards.isEmpty()) {
                    Single.just(true)
                } else {
                    // The last argument is true only for LangTheme.JAPAN, so the world and Japan
                    // data are sent as separate requests.
                    serviceAPI.saveWishlist(
                        wishlists, cardsInWishlist, wishedCards, lang == LangTheme.JAPAN
                    ).map { response ->
                        response.error == null
                    }
                }
            }
    }

    /** Ends a synchronisation on screen: hides the progress and tells whether it went through. */
    private fun showSynchroResult(ok: Boolean) {
        // When the fragment is no longer added, this returns before hiding the progress or showing
        // a toast.
        if (!isAdded) return
        hideProgress()
        if (ok) {
            Toasty.success(
                requireActivity().applicationContext,
                getString(R.string.synchro_ok),
                Toast.LENGTH_SHORT,
                true
            ).show()
        } else {
            Toasty.warning(
                requireActivity().applicationContext,
                getString(R.string.synchro_ko),
                Toast.LENGTH_SHORT,
                true
            ).show()
        }
    }

    /**
     * The world save finishes before the Japan save starts, and the Japan save runs even when the
     * world one returned false. Example: world true and Japan false combine to false, which shows
     * the warning toast and leaves the unsaved flag unchanged. An error in either request also
     * reports failure.
     */
    private fun uploadWishlists() {
        showProgress()
        disposables.add(
            saveWishlists(LangTheme.WORLD)
                .flatMap { worldSaved -> saveWishlists(LangTheme.JAPAN).map { worldSaved && it } }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { saved ->
                        showSynchroResult(saved)
                        if (saved) {
                            // Pushing false hides the unsaved banner through the subscription set
                            // up in showPremium.
                            wishlistUpdated.onNext(false)
                        }
                    },
                    onError = { showSynchroResult(false) }
                )
        )
    }

    /**
     * The Japan request is subscribed only after the world data has been fetched and synced,
     * because andThen waits for the completable. Any failure stops the chain, shows the warning
     * and keeps the unsaved flag.
     */
    private fun syncWishlistsFromServer() {
        showProgress()
        disposables.add(
            serviceAPI.getWishlist(false)
                .flatMapCompletable {
                    worldSynchronizationManager.syncWishlist(it)
                }
                .andThen(serviceAPI.getWishlist(true))
                .flatMapCompletable {
                    japanSynchronizationManager.syncWishlist(it)
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { showSynchroResult(false) },
                    onComplete = {
                        showSynchroResult(true)
                        wishlistUpdated.onNext(false)
                    }
                ))
    }

    /**
     * The paywall result is ignored here.
     */
    override fun onActivityResult(result: PaywallResult) {
    }

    /**
     * Injection has to run before purchaseViewModelFactory is read on the next lines. The provider
     * is scoped to the activity, so fragments of that activity share one PurchaseViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectWishListFragment(this)
        purchaseViewModel =
            ViewModelProvider(requireActivity(), purchaseViewModelFactory)[PurchaseViewModel::class.java]
        paywallActivityLauncher = PaywallActivityLauncher(this, this)
    }

    override fun onCreateOptionsMenu(m: Menu, inflater: MenuInflater) {
        this.menu = m
        // Clearing first drops items already in the menu before this fragment's toolbar items are
        // inflated.
        m.clear()
        inflater.inflate(R.menu.toolbar_wishlist_list, m)
        super.onCreateOptionsMenu(m, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_download -> {
                // With unsaved local changes flagged, the download waits for confirmation, and
                // Cancel does nothing. A null value, meaning nothing was emitted yet, goes
                // straight to the download.
                if (wishlistUpdated.value == true) {
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage(getString(R.string.warning_wishlist_not_saved))
                        .setTitle(R.string.warning)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            syncWishlistsFromServer()
                        }
                        .setNegativeButton(R.string.annuler) { _, _ ->
                        }
                        .show()
                } else {
                    syncWishlistsFromServer()
                }
            }

            R.id.action_upload -> {
                uploadWishlists()
            }
        }
        // The super result is returned even for handled items, so this method does not report them
        // as consumed itself.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it stops with the view. The options menu
        // is only turned on in premium mode, and this code never turns it off again.
        purchaseViewModel.proActive.observe(viewLifecycleOwner) { isPremium ->
            if (isPremium) {
                showPremium()
                setHasOptionsMenu(true)
            } else {
                showPremiumPrompt()
            }
        }
    }
}
