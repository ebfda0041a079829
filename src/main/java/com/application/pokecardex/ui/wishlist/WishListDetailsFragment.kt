/*
 * Shows the cards of one wishlist and lets the user browse them, act on a selection of them, edit
 * the wishlist or delete it. onCreate injects dependencies and reads the wishlist id.
 * onViewCreated watches the pro state, and each emission builds both card adapters and subscribes
 * to the wishlist's card stream, whose lists go to whichever adapter is attached. The options menu
 * is rebuilt from the multipleSelection flag and the stored display mode. Actions on selected
 * cards start from a bottom sheet and come back through onActivityResult, keyed by request code
 * and result code.
 */
package com.application.pokecardex.ui.wishlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.dagger.DisplayCards
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.dao.WishInfo
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.WishlistDetailsLayoutBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.cartes.ActionSelectionModalBottomSheet
import com.application.pokecardex.ui.cartes.CarteDetailsActivity
import com.application.pokecardex.ui.cartes.SelectEtatModalBottomSheet
import com.application.pokecardex.ui.cartes.ShowCardModalBottomSheet
import com.application.pokecardex.ui.cartes.adapter.BaseCartesAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesListAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Extends ViewBindingFragment, so binding may be null outside the view's lifetime; every view
 * access here goes through binding?.
 */
class WishListDetailsFragment : ViewBindingFragment<WishlistDetailsLayoutBinding>() {
    @Inject
    lateinit var wishListRepository: WishListRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory
    /**
     * Obtained in onCreate from the activity's ViewModelProvider, so it is shared with other
     * fragments of the same activity that ask for PurchaseViewModel.
     */
    lateinit var purchaseViewModel: PurchaseViewModel

    /**
     * Built in setupAdapters together with picturesAdapter; only one of the two is attached to the
     * RecyclerView at a time.
     */
    private lateinit var listAdapter: CartesListAdapter
    private lateinit var picturesAdapter: CartesPicturesAdapter
    /**
     * Set in onCreateOptionsMenu; applyDisplayCards reads it, so it must only run after the menu
     * exists or the lateinit access throws.
     */
    private lateinit var mMenu: Menu
    /**
     * Replaced in onCreate from the arguments, with 1 as fallback; the value 0 hides the update
     * and delete menu items.
     */
    private var wishlistId: Long = 1
    /**
     * True while the user is picking cards; updateMenuItems shows the selection items instead of
     * the normal ones.
     */
    private var multipleSelection: Boolean = false

    /**
     * The adapter currently attached to the RecyclerView; selection, select-all and incoming card
     * lists all go to it.
     */
    private var adapter: BaseCartesAdapter<*>? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> WishlistDetailsLayoutBinding
        get() = { inflater, container, attach -> WishlistDetailsLayoutBinding.inflate(inflater, container, attach) }

    /**
     * Opens the card details screen with the card and serie ids; does nothing if the fragment is
     * detached from its activity.
     */
    private val onCardDetailsClick: (CarteExtended) -> Unit = {
        activity?.let { appCompatActivity ->
            appCompatActivity.startActivity(CarteDetailsActivity.createIntent(appCompatActivity, it.cardId, it.serieId, 1))
        }
    }

    /**
     * Shows the card picture in a bottom sheet, passing the collection-mode preference along with
     * the image and name.
     */
    private val onCardPreviewClick: (CarteExtended) -> Unit = { carte: CarteExtended ->
        val modal = ShowCardModalBottomSheet.newInstance(
            DataPicture(carte.imagePath, carte.normalizedName, carte.cardId, carte.sort, preferencesManager.isCollectionMode)
        )
        activity?.supportFragmentManager?.let { modal.show(it, "ShowCardModalBottomSheet") }
    }

    /**
     * The fast-add preference decides between the quick and the full add sheet; both receive this
     * fragment.
     */
    private val onAddCardClick: (CarteExtended) -> Unit = { carte: CarteExtended ->
        val modal = if (preferencesManager.isFastAddEnabled()) {
            AddCardFastModalBottomSheet.newInstance(carte.cardId, this)
        } else {
            AddCardModalBottomSheet.newInstance(carte.cardId, this)
        }
        activity?.supportFragmentManager?.let { modal.show(it, "MODAL") }
    }

    private val onAddToWishlistClick: (CarteExtended) -> Unit = { carte: CarteExtended ->
        val modal = AddToWishlistModalBottomSheet.newInstance(carte.cardId, this)
        activity?.supportFragmentManager?.let { modal.show(it, "ModalBottomSheet") }
    }

    /**
     * Keeps the field and the RecyclerView pointing at the same adapter, so later calls on adapter
     * act on what is shown.
     */
    private fun setAdapter(
        adapter: BaseCartesAdapter<*>
    ) {
        this.adapter = adapter
        binding?.wishlistCartes?.adapter = adapter
    }

    private fun setListLayoutManager() {
        setAdapter(listAdapter)
        binding?.wishlistCartes?.layoutManager = LinearLayoutManager(activity)
    }

    private fun setGridLayoutManager() {
        setAdapter(picturesAdapter)
        binding?.wishlistCartes?.layoutManager = GridLayoutManager(activity, GRID_COLUMNS)
    }

    private fun showEmptyView() {
        binding?.emptyList?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        binding?.emptyList?.visibility = View.GONE
    }

    /**
     * Stores the mode, refreshes the menu, then swaps adapter and layout manager. The cards are
     * read from the old adapter first and handed to the new one, because the other adapter may
     * hold an older list: with 12 cards in list mode, switching to pictures copies those 12 into
     * picturesAdapter.
     */
    private fun applyDisplayCards(displayCards: DisplayCards) {
        preferencesManager.displayCards = displayCards
        updateMenuItems(mMenu, displayCards)
        val cards = adapter?.cartes
        when (displayCards) {
            DisplayCards.LIST -> setListLayoutManager()
            else -> setGridLayoutManager()
        }
        cards?.let { adapter?.replaceCartes(it) }
    }

    /**
     * Hides and disables all eight items, then turns on the set for the current state. Outside
     * selection in LIST mode that is update, delete, multiple selection and picture view; in
     * selection mode it is select all, deselect all and stop selection, whatever the display mode.
     */
    private fun updateMenuItems(menu: Menu, displayCards: DisplayCards) {
        val itemPictureView: MenuItem = menu.findItem(R.id.action_picture_view)
        val itemListView: MenuItem = menu.findItem(R.id.action_list_view)
        val itemMultipleSelection: MenuItem = menu.findItem(R.id.action_multiple_selection)
        val itemSelectAll: MenuItem = menu.findItem(R.id.action_select_all)
        val itemDeselectAll: MenuItem = menu.findItem(R.id.action_deselect_all)
        val itemStopSelection: MenuItem = menu.findItem(R.id.action_stop_selection)
        val itemUpdate: MenuItem = menu.findItem(R.id.action_update)
        val itemDelete: MenuItem = menu.findItem(R.id.action_delete)

        itemPictureView.setEnabled(false).setVisible(false)
        itemListView.setEnabled(false).setVisible(false)
        itemSelectAll.setEnabled(false).setVisible(false)
        itemDeselectAll.setEnabled(false).setVisible(false)
        itemStopSelection.setEnabled(false).setVisible(false)
        itemUpdate.setEnabled(false).setVisible(false)
        itemDelete.setEnabled(false).setVisible(false)
        itemMultipleSelection.setEnabled(false).setVisible(false)

        if (multipleSelection) {
            itemSelectAll.setEnabled(true).setVisible(true)
            itemDeselectAll.setEnabled(true).setVisible(true)
            itemStopSelection.setEnabled(true).setVisible(true)
        } else {
            itemUpdate.setEnabled(true).setVisible(true)
            itemDelete.setEnabled(true).setVisible(true)
            itemMultipleSelection.setEnabled(true).setVisible(true)

            when (displayCards) {
                DisplayCards.LIST -> itemPictureView.setEnabled(true).setVisible(true)
                else -> itemListView.setEnabled(true).setVisible(true)
            }
        }

        // Only visibility is reset here, so for wishlist 0 update and delete stay enabled but
        // hidden.
        if (wishlistId == 0L) {
            itemDelete.setVisible(false)
            itemUpdate.setVisible(false)
        }
    }

    /**
     * Runs on each pro-state emission. It builds fresh adapters, attaches the one matching the
     * stored display mode, wires the selection button and adds a new subscription to the wishlist
     * cards.
     */
    private fun setupAdapters(isProActive: Boolean) {
        val isCollectionMode = preferencesManager.isCollectionMode
        // Both flags are always true on this screen and are passed to both adapters.
        val enableAdd = true
        val showCount = true

        listAdapter = CartesListAdapter(
            listOf(),
            cartesOnClickListener = onCardDetailsClick,
            ajoutOnClickListener = onAddCardClick,
            wishOnClickListener = onAddToWishlistClick,
            showCollectionAdd = enableAdd,
            showWishButton = isProActive,
            showPrices = isCollectionMode,
            wishedListMode = showCount
        )

        val isPicturesCollectionMode = preferencesManager.isCollectionMode
        // The rarity-icons flag comes from the "live_scans" key in default preferences and is
        // false when that key is unset.
        val rarityIcons = defaultPreferences.getBoolean("live_scans", false)
        picturesAdapter = CartesPicturesAdapter(
            listOf(),
            isPicturesCollectionMode,
            isProActive,
            rarityIcons,
            false,
            onCardDetailsClick,
            onCardPreviewClick,
            onAddCardClick,
            onAddToWishlistClick,
            enableAdd,
            showCount,
            requireActivity(),
            true,
            false
        )

        // The starting layout follows the stored preference; any value other than LIST gives the
        // grid.
        when (preferencesManager.displayCards) {
            DisplayCards.LIST -> setListLayoutManager()
            else -> setGridLayoutManager()
        }

        // Lets the RecyclerView skip re-measuring itself when only its items change.
        binding?.wishlistCartes?.setHasFixedSize(true)

        // With no selected card it only shows a warning; otherwise it opens the action sheet,
        // whose choice comes back as the result code in onActivityResult.
        binding?.wishlistCartesActionSelection?.setOnClickListener {
            val list = adapter?.selectedCardIds
            if (list.isNullOrEmpty()) {
                Toasty.warning(requireContext(), getString(R.string.warning_select_one_card), Toast.LENGTH_SHORT).show()
            } else {
                // action codes: 1 = add the cards, 4 = remove them from the wishlist
                val actions = listOf(1, 4)
                val actionSelectionModal = ActionSelectionModalBottomSheet.newInstance(this, actions)
                activity?.supportFragmentManager?.let { actionSelectionModal.show(it, "ActionSelectionModalBottomSheet") }
            }
        }

        // Each emitted list is mapped on the io thread into CarteExtendedWithVersions, pairing the
        // card details with a WishInfo for its wished language and version. distinctUntilChanged
        // drops a list equal to the previous one, and errors are ignored.
        disposables.add(
            wishListRepository.getWishedCartes(wishlistId)
                .map { cartes ->
                    cartes.map { carte ->
                        val carteExtended = carte.carte
                        // The French version name is used only when the app language code is
                        // exactly "fr"; every other language gets the US name.
                        val versionName = if (MainActivity.getLanguageCode() == "fr") carteExtended.nameVersionFr else carteExtended.nameVersionUs
                        val wishInfo = WishInfo(
                            langueId = carteExtended.langueId,
                            versionId = carteExtended.versionId,
                            versionName = versionName
                        )
                        // The last list passed to CarteDetailedEntity is always empty here.
                        CarteExtendedWithVersions(
                            CarteDetailedEntity(carte.carte, carte.ajouts, carte.ajoutsGrades, carte.serie, carte.versions, listOf()),
                            wishInfo
                        )
                    }
                }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { cartes ->
                        if (isAdded) {
                            // Runs only while the fragment is added, so a late emission after
                            // removal does not touch views or adapters.
                            if (cartes.isEmpty()) showEmptyView() else hideEmptyView()
                            adapter?.replaceCartes(cartes)
                        }
                    },
                    onError = {}
                )
        )
    }

    /**
     * Handles the results of the selection flow. The action sheet reports which action was chosen;
     * the condition sheet reports which condition to add the cards with.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SelectEtatModalBottomSheet.REQUEST_CODE -> {
                // With no data or no extra, the condition defaults to 1.
                val etatId = data?.getIntExtra("EXTRA_ETAT_ID", 1) ?: 1
                // Adds the selected cards with the chosen condition for this wishlist; selection
                // is cleared only on success, and errors are ignored.
                adapter?.let { cartesAdapter ->
                    disposables.add(
                        ajoutsManager.addCards(cartesAdapter.getSelectedCardIdList(), etatId, wishlistId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = {},
                                onComplete = {
                                    context?.let { Toasty.success(it, getString(R.string.cards_added), Toast.LENGTH_SHORT, true).show() }
                                    cartesAdapter.clearSelection()
                                }
                            )
                    )
                }
            }
            // Here resultCode carries the chosen action code rather than a standard result.
            ActionSelectionModalBottomSheet.REQUEST_MODAL_SELECTION -> {
                when (resultCode) {
                    1 -> {
                        // Action 1 first asks for a condition; that sheet answers with
                        // SelectEtatModalBottomSheet.REQUEST_CODE, handled by the branch above.
                        val modal = SelectEtatModalBottomSheet.newInstance(this, true)
                        activity?.supportFragmentManager?.let { modal.show(it, "SelectEtatModalBottomSheet") }
                    }
                    // Removes the selected cards from this wishlist and clears the selection once
                    // the removal completes.
                    4 -> {
                        adapter?.let { cartesAdapter ->
                            disposables.add(
                                ajoutsManager.removeFromWishlist(cartesAdapter.getSelectedCardIdList(), wishlistId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = {},
                                        onComplete = {
                                            context?.let { Toasty.success(it, getString(R.string.wishes_removed), Toast.LENGTH_SHORT, true).show() }
                                            cartesAdapter.clearSelection()
                                        }
                                    )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Injection has to happen before purchaseViewModelFactory is read, two lines later. The cast
     * assumes the application is an AnalyticsApplication and fails otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        (activity?.application as AnalyticsApplication).appComponent.injectWishListDetailsFragment(this)
        this.wishlistId = arguments?.getLong("ARGS_ID_WISHLIST") ?: 1
        purchaseViewModel = ViewModelProvider(requireActivity(), purchaseViewModelFactory).get(PurchaseViewModel::class.java)
    }

    /**
     * Keeps the menu for applyDisplayCards and clears it first so items added earlier are not
     * inflated twice.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.mMenu = menu
        menu.clear()
        inflater.inflate(R.menu.toolbar_wishlist, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Requests the options menu again on each view creation, on top of the request in onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Every branch falls through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_picture_view -> {
                // applyDisplayCards already switches the adapter and layout manager; the following
                // call attaches the same adapter again with a new grid manager.
                applyDisplayCards(DisplayCards.PICTURES)
                setGridLayoutManager()
            }
            R.id.action_list_view -> {
                applyDisplayCards(DisplayCards.LIST)
                setListLayoutManager()
            }
            R.id.action_delete -> {
                // Deletes the wishlist only after confirmation. On success it dismisses the dialog
                // and leaves the screen; on error nothing happens.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.warning_title))
                    .setMessage(getString(R.string.confirmation_delete_wishlist))
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                        disposables.add(
                            ajoutsManager.deleteWishlist(wishlistId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError = {},
                                    onComplete = {
                                        dialog.dismiss()
                                        activity?.onBackPressed()
                                    }
                                )
                        )
                    }
                    .setNegativeButton(getString(R.string.annuler)) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            R.id.action_update -> {
                val modal = CreateWishlistModalBottomSheet.newInstance(this, wishlistId)
                activity?.supportFragmentManager?.let { modal.show(it, "ModalBottomSheet") }
            }
            // Invalidating the menu makes onPrepareOptionsMenu rerun updateMenuItems with the new
            // flag; the action button is extended to show it can be used.
            R.id.action_multiple_selection -> {
                multipleSelection = true
                adapter?.setSelectionMode(true)
                requireActivity().invalidateOptionsMenu()
                binding?.wishlistCartesActionSelection?.extend()
            }
            // The reverse of starting selection: the flag, adapter mode, menu and action button
            // all return to normal.
            R.id.action_stop_selection -> {
                multipleSelection = false
                adapter?.setSelectionMode(false)
                requireActivity().invalidateOptionsMenu()
                binding?.wishlistCartesActionSelection?.shrink()
            }
            R.id.action_select_all -> adapter?.selectAll()
            R.id.action_deselect_all -> adapter?.clearSelection()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called after each invalidateOptionsMenu, so the visible items always follow
     * multipleSelection and the stored display mode.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        updateMenuItems(menu, preferencesManager.displayCards)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Wishlists are a premium feature: without the entitlement the screen goes back to the
     * overview, which shows the premium prompt.
     */
    private fun updateProState(isProActive: Boolean) {
        // The pop is queued on the fragment manager, so setupAdapters still runs right after this
        // call in the same observer.
        if (!isProActive) parentFragmentManager.popBackStack()
    }

    /**
     * Tied to viewLifecycleOwner so the observer stops with the view; each value first checks the
     * entitlement, then rebuilds the adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        purchaseViewModel.proActive.observe(viewLifecycleOwner) { isProActive ->
            updateProState(isProActive)
            setupAdapters(isProActive)
        }
    }

    companion object {
        /**
         * Column count of the grid used for the picture display mode.
         */
        private const val GRID_COLUMNS = 3
        /**
         * Stores the wishlist id under "ARGS_ID_WISHLIST", the key onCreate reads back.
         */
        fun newInstance(id: Long): WishListDetailsFragment {
            val wishListDetailsFragment = WishListDetailsFragment()
            val arguments = Bundle()
            arguments.putLong("ARGS_ID_WISHLIST", id)
            wishListDetailsFragment.arguments = arguments
            return wishListDetailsFragment
        }
    }
}
