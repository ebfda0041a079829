/*
 * Lists the wishlist entries recorded for one card and lets the user act on each of them.
 * onViewCreated combines the wishlist stream for the card id with the card's details, and each
 * emitted pair rebuilds the list through displayWishlists. The adapter calls back into this
 * fragment. A minus tap deletes that version through AjoutsManager. A got-it tap stores the row in
 * selectedWish and opens the état picker, whose answer arrives in onActivityResult and is written
 * with updateEtat.
 */
package com.application.pokecardex.ui.cartes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.WishedCardWithVersion
import com.application.pokecardex.database.dao.WishedCardWithVersionAndWishlist
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.CarteDetailsRecherchesBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.ui.cartes.adapter.CarteDetailsRecherchesListAdapter
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CarteDetailsRecherchesFragment : ViewBindingFragment<CarteDetailsRecherchesBinding>(),
    CarteDetailsRecherchesListAdapter.OnAjoutButtonsListener {

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var wishListRepository: WishListRepository

    /**
     * Read from the arguments in onViewCreated, and 0 when no arguments were set.
     */
    private var cardId: Int = 0
    /**
     * Set by onGotItClick and read when the picker result comes back, so it must outlive the
     * bottom sheet round trip; while it is null the result is ignored.
     */
    private var selectedWish: WishedCardWithVersion? = null

    companion object {

        private const val ARGS_ID_CARD = "ARGS_ID_CARD"

        /**
         * The id travels in the arguments bundle so the framework can restore it when it recreates
         * the fragment.
         */
        fun newInstance(cardId: Int): CarteDetailsRecherchesFragment {
            return CarteDetailsRecherchesFragment().also {
                it.arguments = Bundle().apply {
                    putInt(ARGS_ID_CARD, cardId)
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CarteDetailsRecherchesBinding get() {
        return CarteDetailsRecherchesBinding::inflate
    }

    /**
     * Injection must happen here, before onViewCreated touches the lateinit repositories, which
     * throw if read uninitialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectCarteDetailsRecherchesFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.cardId = arguments?.getInt(ARGS_ID_CARD) ?: 0
        val wishObservable = wishListRepository.observeByCardId(cardId)
        val cardObservable = cartesRepository.getDetailedById(cardId).toObservable()
        // combineLatest emits nothing until both sources have emitted once; after that, each new
        // wishlist emission is paired with the latest card details.
        val pairObservable = Observable.combineLatest(wishObservable, cardObservable, BiFunction { wish, card ->
            return@BiFunction wish to card
        })
        pairObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = this::onWishlistsLoadError,
                onNext = this::onWishlistsLoaded
            )
            .addTo(disposables)
    }

    private fun onWishlistsLoaded(pair: Pair<List<WishedCardWithVersionAndWishlist>, CarteDetailedEntity>) {
        // Drops results that arrive after the fragment is detached.
        if (isAdded) {
            displayWishlists(pair.first, pair.second.carte)
        }
    }

    private fun onWishlistsLoadError(throwable: Throwable) {

    }

    private fun onWishRemoveError(throwable: Throwable) {

    }

    private fun onEtatUpdateError(throwable: Throwable) {

    }

    private fun displayWishlists(wishlists: List<WishedCardWithVersionAndWishlist>, card: CarteExtended) {
        // One row per wish and wishlist pair: a wish kept in two wishlists gives two rows sharing
        // the same wish and version.
        val wishAndVersions = wishlists.flatMap {
            it.wishlists.map { wishlist ->
                WishedCardWithVersion(it.wish, it.versionInformation, wishlist)
            }
        }

        binding?.run {
            // A new layout manager and adapter are set on every emission, so the whole list is
            // rebuilt.
            this.carteDetailsListRecherches.layoutManager = LinearLayoutManager(activity)
            this.carteDetailsListRecherches.adapter = CarteDetailsRecherchesListAdapter(wishAndVersions, this@CarteDetailsRecherchesFragment, card)

            // Based on the grouped list passed in, not on the flattened rows.
            this.carteDetailsEmptyList.visibility = if (wishlists.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onGotItClick(wish: WishedCardWithVersion) {
        this.selectedWish = wish

        // This fragment is passed to the sheet so the chosen état comes back through
        // onActivityResult.
        SelectEtatModalBottomSheet.newInstance(this, false).show(parentFragmentManager, "SelectEtatModalBottomSheet")
    }

    override fun onMinusClick(wish: WishedCardWithVersion) {
        ajoutsManager.delete(listOf(wish.wish.idCard.toInt()), wish.versionInformation.idVersion)
            .subscribeBy(
                onError = this::onWishRemoveError
            )
            .addTo(disposables)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the état picker
        if (requestCode != SelectEtatModalBottomSheet.REQUEST_CODE) return

        // Null data or a missing extra falls back to état 1.
        val etat = data?.getIntExtra("EXTRA_ETAT_ID", 1) ?: 1
        selectedWish?.let {
            // Subscribed on the io scheduler with only an error handler, so nothing comes back to
            // the main thread.
            ajoutsManager.updateEtat(it.wish, etat, it.versionInformation.idVersion)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = this::onEtatUpdateError
                )
                .addTo(disposables)
        }
    }
}
