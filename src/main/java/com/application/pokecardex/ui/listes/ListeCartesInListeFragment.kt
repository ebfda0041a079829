/*
 * Shows the cards of one user list and lets the user switch between list, grid and pictures
 * layouts, filter the cards and act on a multiple selection. The list id comes from the fragment
 * arguments or the saved state. Once the view exists, each pro-state emission from the
 * activity-scoped PurchaseViewModel calls loadData. loadData rebuilds the four adapters, picks the
 * one that matches the saved display preference, loads the list title and subscribes to the list's
 * filtered cards. The display preference and the selection flag decide which toolbar actions are
 * visible, and updateMenuItems recomputes them whenever the menu is invalidated. Selection actions
 * go through an action bottom sheet whose result code comes back to onActivityResult, which opens
 * the matching sheet.
 */
package com.application.pokecardex.ui.listes

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.dagger.DisplayCards
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ListeCartesInListeLayoutBinding
import com.application.pokecardex.ui.cartes.ActionSelectionModalBottomSheet
import com.application.pokecardex.ui.cartes.CarteDetailsActivity
import com.application.pokecardex.ui.cartes.ShowCardModalBottomSheet
import com.application.pokecardex.ui.cartes.adapter.BaseCartesAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesGridAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesListAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
import com.application.pokecardex.ui.cartes.adapter.StatistiquesRarityAdapter
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet
import com.application.pokecardex.ui.series.FilterModalBottomSheet
import com.application.pokecardex.ui.series.RemoveCardsModalBottomSheet
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ListeCartesInListeFragment : ViewBindingFragment<ListeCartesInListeLayoutBinding>() {

    /**
     * Field injection happens in onCreate, so none of the injected members may be touched before
     * super.onCreate has returned and the component has injected this fragment.
     */
    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var listesRepository: ListesRepository

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory

    /**
     * Holds the entity last returned by the one-shot getById lookup in loadData; it stays null
     * until that lookup succeeds.
     */
    private var listeEntity: ListeEntity? = null

    lateinit var purchaseViewModel: PurchaseViewModel
    /**
     * Restored in onCreate from the saved state first, then from the arguments, and written back
     * in onSaveInstanceState so the same list reopens after recreation.
     */
    private var listeId = 0L
    /**
     * Read by updateMenuItems, so it must be changed before invalidateOptionsMenu is called or the
     * toolbar would show the actions of the previous mode.
     */
    private var selectionMode = false
    /**
     * Latest value from the pro observer; the selection button reads it to decide whether action 2
     * is offered.
     */
    private var isPro = false
    private lateinit var adapter: StatistiquesRarityAdapter
    private lateinit var listAdapter: CartesListAdapter
    private lateinit var gridAdapter: CartesGridAdapter
    private lateinit var picturesAdapter: CartesPicturesAdapter

    /**
     * Assigned in onCreateOptionsMenu; applyDisplayCards and the filter-icon subscriber use it, so
     * they rely on the menu having been created first.
     */
    private lateinit var mMenu: Menu

    /**
     * Stays null until loadData runs one of the show*View methods; every card update and selection
     * call goes through this reference only.
     */
    private var currentAdapter: BaseCartesAdapter<*>? = null
    /**
     * True only while the pictures adapter is active, because each show*View method sets it.
     */
    private var picturesLayout = false

    /**
     * When the fragment is detached, activity is null and the click does nothing.
     */
    private val onDetailsClick: (CarteExtended) -> Unit = { carte ->
        activity?.let { it.startActivity(CarteDetailsActivity.createIntent(it, carte.cardId, carte.serieId)) }
    }
    /**
     * showPrices is read when the card is clicked, not when the adapter is built, so a preference
     * change applies to the next preview.
     */
    private val onShowClick: (CarteExtended) -> Unit = { carte ->
        val fragment = ShowCardModalBottomSheet.newInstance(
            DataPicture(carte.imagePath, carte.normalizedName, carte.cardId, carte.sort, preferencesManager.showPrices())
        )
        activity?.supportFragmentManager?.let { fragment.show(it, "ShowCardModalBottomSheet") }
    }
    /**
     * The fast-add preference picks which add sheet opens; both receive this fragment so they can
     * report back to it.
     */
    private val onAddClick: (CarteExtended) -> Unit = { carte ->
        val fragment: DialogFragment = if (preferencesManager.isFastAddEnabled()) {
            AddCardFastModalBottomSheet.newInstance(carte.cardId, this)
        } else {
            AddCardModalBottomSheet.newInstance(carte.cardId, this)
        }
        activity?.supportFragmentManager?.let { fragment.show(it, "MODAL") }
    }
    private val onWishlistClick: (CarteExtended) -> Unit = { carte ->
        val fragment = AddToWishlistModalBottomSheet.newInstance(carte.cardId, this)
        activity?.supportFragmentManager?.let { fragment.show(it, "ModalBottomSheet") }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ListeCartesInListeLayoutBinding = ListeCartesInListeLayoutBinding::inflate

    /**
     * The loader is shown before the card stream subscribes and hidden on its first emission while
     * the fragment is attached.
     */
    private fun showLoading() {
        binding?.apply {
            listeCartesLoader.visibility = View.VISIBLE
        }
    }

    /**
     * Switches layout without reloading: the active adapter's cards are cached before the adapter
     * changes, then pushed into the newly active adapter. For example, with 40 cards shown as a
     * list, choosing GRID copies those 40 cards into gridAdapter at once.
     */
    private fun applyDisplayCards(value: DisplayCards) {
        this.preferencesManager.displayCards = value
        // The menu is refreshed here because only the button for the next layout should stay
        // visible.
        updateMenuItems(mMenu, value)
        val cache = currentAdapter?.cartes

        when (value) {
            DisplayCards.LIST -> showListView()
            DisplayCards.GRID -> showGridView()
            DisplayCards.PICTURES -> showPicturesView()
        }

        cache?.let {
            currentAdapter?.replaceCartes(it)
        }
    }

    /**
     * Visibility follows one rule: every toggle starts hidden, then selection mode shows only the
     * select-all, deselect-all and stop actions. Outside selection mode, the filter and
     * multiple-selection items are shown along with one layout button, so the layouts cycle LIST
     * to PICTURES to GRID to LIST.
     */
    private fun updateMenuItems(menu: Menu, displayCards: DisplayCards) {
        val view = menu.findItem(R.id.action_picture_view)
        val grid = menu.findItem(R.id.action_grid_view)
        val list = menu.findItem(R.id.action_list_view)
        val multipleSelection = menu.findItem(R.id.action_multiple_selection)
        val selectAll = menu.findItem(R.id.action_select_all)
        val deselectAll = menu.findItem(R.id.action_deselect_all)
        val stopSelection = menu.findItem(R.id.action_stop_selection)
        val filter = menu.findItem(R.id.action_filter)

        // findItem returns null when toolbar_listes has not been inflated into this menu, so
        // nothing is changed in that case.
        if (view == null) return

        view.isEnabled = false
        view.isVisible = false
        grid.isEnabled = false
        grid.isVisible = false
        list.isEnabled = false
        list.isVisible = false
        selectAll.isEnabled = false
        selectAll.isVisible = false
        deselectAll.isEnabled = false
        deselectAll.isVisible = false
        stopSelection.isEnabled = false
        stopSelection.isVisible = false

        if (selectionMode) {
            multipleSelection.isEnabled = false
            multipleSelection.isVisible = false
            filter.isEnabled = false
            filter.isVisible = false
            selectAll.isEnabled = true
            selectAll.isVisible = true
            deselectAll.isEnabled = true
            deselectAll.isVisible = true
            stopSelection.isEnabled = true
            stopSelection.isVisible = true
        } else {
            multipleSelection.isEnabled = true
            multipleSelection.isVisible = true
            filter.isEnabled = true
            filter.isVisible = true

            // Each layout shows the button of the next layout in the cycle, never its own.
            when (displayCards) {
                DisplayCards.LIST -> {
                    view.isEnabled = true
                    view.isVisible = true
                }
                DisplayCards.GRID -> {
                    list.isEnabled = true
                    list.isVisible = true
                }
                DisplayCards.PICTURES -> {
                    grid.isEnabled = true
                    grid.isVisible = true
                }
            }
        }
    }

    private fun hideLoading() {
        binding?.apply {
            listeCartesLoader.visibility = View.GONE
        }
    }

    /**
     * Called again each time the pro state emits, so all four adapters are rebuilt with the new
     * proActive flag and the cards reload from the database.
     */
    private fun loadData(proActive: Boolean) {
        // The adapters start empty; the card stream below fills only the active one. All three
        // card adapters share the same click callbacks.
        this.listAdapter = CartesListAdapter(
            listOf(),
            preferencesManager.showPrices(),
            proActive,
            onDetailsClick,
            onAddClick,
            onWishlistClick,
            true,
        )

        this.gridAdapter = CartesGridAdapter(
            listOf(),
            preferencesManager.showPrices(),
            proActive,
            onDetailsClick,
            onAddClick,
            onWishlistClick,
            true,
        )

        this.picturesAdapter = CartesPicturesAdapter(
            listOf(),
            preferencesManager.showPrices(),
            proActive,
            defaultPreferences.getBoolean("live_scans", false),
            false,
            onDetailsClick,
            onShowClick,
            onAddClick,
            onWishlistClick,
            true,
            true,
            requireActivity(),
            showCollectionBadge = preferencesManager.showNumberLimit,
        )

        this.adapter = StatistiquesRarityAdapter(
            rarities = listOf(),
            context = requireActivity(),
        )

        // The fresh adapters replace the old ones, so currentAdapter and the RecyclerView must
        // point at the new instance or later updates would reach a discarded adapter.
        when (preferencesManager.displayCards) {
            DisplayCards.LIST -> showListView()
            DisplayCards.GRID -> showGridView()
            DisplayCards.PICTURES -> showPicturesView()
        }

        binding?.apply {
            listeCartes.setHasFixedSize(true)
            listeCartesStatsList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            listeCartesStatsList.adapter = adapter
            // Selection actions are numbered ids that onActivityResult maps back to sheets; 1 and
            // 3 are always offered and 2 only when isPro is true. With no card selected, a warning
            // toast appears instead of the sheet.
            listeCartesActionSelection.setOnClickListener {
                val selectedCartes = currentAdapter?.selectedCardIds
                if (!selectedCartes.isNullOrEmpty()) {
                    val actions = mutableListOf(1, 3)
                    if (isPro) {
                        actions.add(2)
                    }
                    val fragment = ActionSelectionModalBottomSheet.newInstance(this@ListeCartesInListeFragment, actions)
                    activity?.supportFragmentManager?.let { fragment.show(it, "ActionSelectionModalBottomSheet") }
                } else {
                    Toasty.warning(requireContext(), getString(R.string.warning_select_one_card), Toast.LENGTH_SHORT).show()
                }
            }
        }

        // One-shot lookup of the list entity that sets the title and the analytics screen name.
        // Errors are ignored, so a missing list leaves the title unchanged.
        disposables.add(
            listesRepository.getById(listeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { entity ->
                        listeEntity = entity
                        if (isAdded) {
                            tracker?.setScreenName("Liste ~" + entity.nom)
                            tracker?.send(HitBuilders.ScreenViewBuilder().build())
                            // Tablets show the full name and, when one exists, the description;
                            // phones show only the name.
                            if (Utils.isTwoColumnLayout(requireContext())) {
                                binding?.apply {
                                    titleListe.text = entity.nom
                                }
                                if (!TextUtils.isEmpty(entity.description)) {
                                    binding?.apply {
                                        descriptionListe.text = entity.description
                                        descriptionListe.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                binding?.apply {
                                    titleListe.text = entity.nom
                                }
                            }
                        }
                    },
                    onError = { },
                )
        )

        // Launch loading
        showLoading()

        // Each emission of the list entity restarts the card query through
        // observeFilteredCardsNotSaved. switchMap drops the previous card stream, so only cards
        // for the latest state of the list arrive. The mapping and the query run on the io
        // scheduler and results are delivered on the main thread.
        disposables.add(
            listesRepository.observeById(listeId)
                .switchMap(::observeFilteredCardsNotSaved)
                .map { cartes: List<CarteDetailedEntity> -> cartes.map { CarteExtendedWithVersions(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { list ->
                        if (isAdded) {
                            hideLoading()
                            // Only the active adapter receives the cards; the other adapters get
                            // them later by the cache copy in applyDisplayCards.
                            currentAdapter?.replaceCartes(list)
                        }
                    },
                    onError = { },
                )
        )
    }

    /**
     * Keeping currentAdapter and the RecyclerView adapter in step matters because selection,
     * select-all and card updates all go through currentAdapter.
     */
    private fun setActiveAdapter(adapter: BaseCartesAdapter<*>) {
        currentAdapter = adapter
        binding?.apply {
            listeCartes.adapter = adapter
        }
    }

    private fun showGridView() {
        setActiveAdapter(gridAdapter)
        binding?.apply {
            listeCartes.layoutManager =
                GridLayoutManager(activity, resources.getInteger(R.integer.number_col))
        }
        picturesLayout = false
    }

    private fun showListView() {
        setActiveAdapter(listAdapter)
        binding?.apply {
            listeCartes.layoutManager = LinearLayoutManager(activity)
        }
        picturesLayout = false
    }

    private fun showPicturesView() {
        setActiveAdapter(picturesAdapter)
        binding?.apply {
            listeCartes.layoutManager = GridLayoutManager(activity, 3)
        }
        picturesLayout = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_MODAL_SELECTION is the request code the selection-action sheet answers with; result codes 1, 2
        // and 3 match the action ids offered in the selection click handler, so changing either
        // side breaks the mapping.
        if (requestCode == ActionSelectionModalBottomSheet.REQUEST_MODAL_SELECTION) {
            // Every branch passes the active adapter's selected ids to the sheet; if no adapter
            // exists yet, nothing opens.
            when (resultCode) {
                1 -> {
                    currentAdapter?.apply {
                        AddGlobalModalBottomSheet.newCardsInstance(getSelectedCardIdList(), this@ListeCartesInListeFragment).apply {
                            this@ListeCartesInListeFragment.activity?.supportFragmentManager?.apply {
                                show(this, "AddGlobalModalBotto")
                            }
                        }
                    }
                }
                2 -> {
                    currentAdapter?.apply {
                        AddGlobalToWishlistModalBottomSheet.newInstance(getSelectedCardIdList()).apply {
                            this@ListeCartesInListeFragment.activity?.supportFragmentManager?.apply {
                                show(this, "AddGlobalToWishlistModalBottomSheet")
                            }
                        }
                    }
                }
                3 -> {
                    currentAdapter?.apply {
                        RemoveCardsModalBottomSheet.newInstance(getSelectedCardIdList()).apply {
                            this@ListeCartesInListeFragment.activity?.supportFragmentManager?.apply {
                                show(this, "RemoveCardsModalBottomSheet")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as AnalyticsApplication).appComponent.injectListeCartesInListeFragment(this)

        // Bundle.getLong returns a primitive, so the arguments are consulted only when there is no
        // saved state; a saved bundle without the key yields 0.
        this.listeId = savedInstanceState?.getLong(ARGS_ID_LISTE)
            ?: requireArguments().getLong(ARGS_ID_LISTE)

        // Scoping to the activity shares one PurchaseViewModel with every other caller that uses
        // the same activity and factory.
        purchaseViewModel = ViewModelProvider(requireActivity(), purchaseViewModelFactory).get(
            PurchaseViewModel::class.java
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.mMenu = menu
        // Clearing first leaves only the toolbar_listes items, so repeated calls do not stack
        // duplicate entries.
        this.mMenu.clear()
        inflater.inflate(R.menu.toolbar_listes, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_grid_view -> {
                applyDisplayCards(DisplayCards.GRID)
                showGridView()
            }
            R.id.action_picture_view -> {
                applyDisplayCards(DisplayCards.PICTURES)
                showPicturesView()
            }
            R.id.action_list_view -> {
                applyDisplayCards(DisplayCards.LIST)
                showListView()
            }
            R.id.action_multiple_selection -> {
                // Selection mode is entered by setting the flag, telling the adapter, and
                // invalidating the menu so onPrepareOptionsMenu hides the layout and filter items.
                // Because those items are hidden, the layout cannot change while a selection is in
                // progress.
                selectionMode = true
                currentAdapter?.setSelectionMode(true)
                requireActivity().invalidateOptionsMenu()
                binding?.apply {
                    listeCartesActionSelection.show()
                }
            }
            R.id.action_stop_selection -> {
                selectionMode = false
                currentAdapter?.setSelectionMode(false)
                requireActivity().invalidateOptionsMenu()
                binding?.apply {
                    listeCartesActionSelection.hide()
                }
            }
            R.id.action_select_all -> {
                currentAdapter?.selectAll()
            }
            R.id.action_deselect_all -> {
                currentAdapter?.clearSelection()
            }
            R.id.action_filter -> {
                // The filter sheet gets this list's id; the chosen filters come back through
                // cardsFiltersNotSaved, which the card query and the filter icon both follow.
                FilterModalBottomSheet.newInstanceForListe(listeId).apply {
                    this@ListeCartesInListeFragment.activity?.supportFragmentManager?.apply {
                        show(this, "FilterModalBottomSheet")
                    }
                }
            }
        }
        // Handled items still return whatever the superclass returns, not true.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs after each invalidateOptionsMenu, so the toolbar always reflects the current
        // selection flag and the stored display preference.
        updateMenuItems(menu, preferencesManager.displayCards)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(ARGS_ID_LISTE, this.listeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setHasOptionsMenu(true)
        // Observing with viewLifecycleOwner ties the observer to this view. LiveData delivers its
        // current value to a new observer, so loadData runs again each time the view is recreated,
        // as well as on every later pro change.
        purchaseViewModel.proActive.observe(viewLifecycleOwner) { pro ->
            isPro = pro
            loadData(pro)
        }
        // The filter icon switches to its active form whenever the current filters differ from the
        // defaults, and back when they are reset.
        disposables.add(cardsFiltersNotSaved
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { filters: CardsFilters ->
                    if (isAdded) {
                        mMenu.findItem(R.id.action_filter)?.setIcon(
                            ContextCompat.getDrawable(
                                requireContext(),
                                if (filters.isDefault()) R.drawable.ic_filter else R.drawable.ic_filter_active
                            )
                        )
                    }
                },
                onError = { },
            ))
    }

    companion object {
        const val ARGS_ID_LISTE = "ARGS_ID_LISTE"
        /**
         * Callers pass the list id here; onCreate reads it from these arguments unless a saved
         * state exists.
         */
        fun newInstance(listeId: Long) = ListeCartesInListeFragment().apply {
            arguments = Bundle().apply {
                putLong(ARGS_ID_LISTE, listeId)
            }
        }
    }

    /**
     * Adds space on the right, which suits horizontal lists; spacing defaults to 0, so it has no
     * effect until set.
     */
    class HorizontalSpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Applied only as a right inset, in pixels as given by the caller.
         */
        var spacing: Int = 0

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Example: with 5 items, positions 0 to 3 get the right inset and position 4 gets
            // none. With no adapter, itemCount counts as 0, so the last index is -1, which equals
            // NO_POSITION and gives an unbound view no inset.
            val itemPosition = parent.getChildAdapterPosition(view)
            // No spacing after the last item
            if (itemPosition != (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.right = spacing
            }
        }
    }
}
