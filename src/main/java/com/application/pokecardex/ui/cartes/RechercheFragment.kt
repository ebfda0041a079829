/*
 * Runs a card search screen: text typed in an autocomplete field is normalized by submitSearch and
 * pushed into searchSubject. A pipeline built in loadData turns each query into a repository
 * stream (illustrator, number/total, title pattern or exact code), passes it through
 * observeFilteredCardsNotSaved and hands the results to whichever adapter is attached. The list,
 * grid and pictures adapters share one RecyclerView, and the chosen display mode is stored through
 * preferencesManager and reflected in the options menu. loadData runs on every pro-state emission
 * observed in onViewCreated, so the adapters and the search pipeline exist only after the first
 * emission. Multi-selection actions go through a bottom sheet whose chosen code comes back in
 * onActivityResult.
 */
package com.application.pokecardex.ui.cartes

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.dagger.DisplayCards
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.normalizeName
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.IllustrateursRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.RechercheLayoutBinding
import com.application.pokecardex.ui.cartes.adapter.BaseCartesAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesGridAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesListAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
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
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class RechercheFragment : ViewBindingFragment<RechercheLayoutBinding>() {

    @Inject
    lateinit var cartesRepository: CartesRepository
    @Inject
    lateinit var versionsRepository: VersionsRepository
    @Inject
    lateinit var illustrateursRepository: IllustrateursRepository
    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory

    /**
     * Taken from a ViewModelProvider scoped to the activity in onCreate, so fragments of the same
     * activity get the same instance.
     */
    lateinit var purchaseViewModel: PurchaseViewModel
    /**
     * The three adapters are rebuilt on each loadData call, and only one of them is attached at a
     * time, through setAdapter.
     */
    private lateinit var listAdapter: CartesListAdapter
    private lateinit var gridAdapter: CartesGridAdapter
    private lateinit var picturesAdapter: CartesPicturesAdapter

    /**
     * Assigned in onCreateOptionsMenu; onFiltersChanged, onCardsResult and applyDisplayMode read
     * it afterwards.
     */
    private lateinit var mMenu: Menu
    /**
     * Read by updateMenu to choose between the selection items and the display-mode items.
     */
    private var multipleSelection = false
    /**
     * The adapter currently attached, or null before loadData first runs; every replaceCartes and
     * selection call goes through it, so they act only on the visible layout.
     */
    private var cardsAdapter: BaseCartesAdapter<*>? = null

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * These lambdas are fields, so each rebuild in loadData passes the same callback instances to
     * all three adapters.
     */
    private val onCardOpen: (CarteExtended) -> Unit = { onCardOpenClick(it) }
    private val onCardPreview: (CarteExtended) -> Unit = { onCardPreviewClick(it) }
    private val onAddCard: (CarteExtended) -> Unit = { onAddCardClick(it) }
    private val onAddToWishlist: (CarteExtended) -> Unit = { onAddToWishlistClick(it) }
    /**
     * A PublishSubject delivers only to subscribers that are present when it emits. A query
     * restored in onCreate therefore reaches the pipeline through the searchQuery check at the end
     * of loadData.
     */
    private val searchSubject: PublishSubject<String> = PublishSubject.create()
    private var searchDisposable: Disposable? = null
    /**
     * Holds the last submitted query after normalization. It is saved in onSaveInstanceState,
     * controls whether the filter item is visible, and is passed to the filter sheet.
     */
    private var searchQuery: String = ""
    /**
     * Filled by onIllustratorsLoaded and copied into the suggestions when illustrator mode is
     * chosen.
     */
    private val illustratorNames = ArrayList<IllustrateurEntity>()
    /**
     * Card names that become the suggestions again when name mode is chosen.
     */
    private val names = ArrayList<String>()

    companion object {}

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RechercheLayoutBinding
        get() = RechercheLayoutBinding::inflate

    /**
     * Keeps cardsAdapter and the RecyclerView's adapter pointing at the same object.
     */
    private fun setAdapter(adapter: BaseCartesAdapter<*>) {
        cardsAdapter = adapter
        binding?.listeCartesRecherches?.adapter = adapter
    }

    private fun useGridLayout() {
        setAdapter(gridAdapter)
        // The column count comes from a resource integer, so it can change with the device
        // configuration.
        binding?.listeCartesRecherches?.layoutManager = GridLayoutManager(
            activity,
            resources.getInteger(R.integer.number_col)
        )
    }

    private fun useListLayout() {
        setAdapter(listAdapter)
        binding?.listeCartesRecherches?.layoutManager = LinearLayoutManager(activity)
    }

    private fun usePicturesLayout() {
        setAdapter(picturesAdapter)
        // The pictures layout always uses three columns.
        binding?.listeCartesRecherches?.layoutManager = GridLayoutManager(activity, 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectRechercheFragment(this)
        setHasOptionsMenu(true)
        // Restores the query saved under "RECHERCHE_ARG" in onSaveInstanceState.
        if (savedInstanceState?.getString("RECHERCHE_ARG") != null) {
            searchQuery = savedInstanceState.getString("RECHERCHE_ARG") ?: ""
            searchSubject.onNext(searchQuery)
        }

        purchaseViewModel = ViewModelProvider(
            requireActivity(),
            purchaseViewModelFactory
        ).get(PurchaseViewModel::class.java)
    }

    /**
     * Runs on every emission of getProActive, so adapters, listeners and subscriptions are rebuilt
     * each time the pro state changes. The subscriptions made here, except the filters and search
     * ones, are not added to disposables.
     */
    private fun loadData(proActive: Boolean) {
        listAdapter = CartesListAdapter(
            emptyList(),
            preferencesManager.showPrices(),
            proActive,
            onCardOpen,
            onAddCard,
            onAddToWishlist,
            true
        )
        gridAdapter = CartesGridAdapter(
            emptyList(),
            preferencesManager.showPrices(),
            proActive,
            onCardOpen,
            onAddCard,
            onAddToWishlist,
            true
        )
        // proActive comes from the pro state, while liveScans is a user preference read from
        // "live_scans" (default false). The pictures adapter receives both.
        val liveScans = preferences.getBoolean("live_scans", false)
        picturesAdapter = CartesPicturesAdapter(
            emptyList(),
            preferencesManager.showPrices(),
            proActive,
            liveScans,
            false,
            onCardOpen,
            onCardPreview,
            onAddCard,
            onAddToWishlist,
            true,
            true,
            requireActivity(),
            showCollectionBadge = preferencesManager.showSelectionCount()
        )

        // Attaches the adapter and layout manager that match the stored display preference; this
        // is the first point where cardsAdapter becomes non-null.
        when (preferencesManager.displayCards) {
            DisplayCards.LIST -> useListLayout()
            DisplayCards.GRID -> useGridLayout()
            DisplayCards.PICTURES -> usePicturesLayout()
        }

        // The keyboard's search action submits the query and consumes the event. Other actions
        // return false so the default handling still runs.
        binding?.rechercheEdittext?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding?.rechercheEdittext?.setOnKeyListener { view, keyCode, event ->
            return@setOnKeyListener onSearchKey(view, keyCode, event)
        }
        binding?.listeCartesActionSelection?.setOnClickListener { onActionClick(it) }
        // One suggestion adapter is shared by both search modes. onNamesLoaded,
        // onIllustratorModeClick and onNameModeClick clear it and refill it.
        val suggestions = ArrayList<String>()
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            suggestions
        )
        binding?.rechercheEdittext?.setAdapter(adapter)
        binding?.clearText?.setOnClickListener(this::onClearSearchClick)
        binding?.clearText?.isClickable = true
        binding?.clearText?.setOnTouchListener(this::onButtonTouch)
        illustrateursRepository.getAll().subscribeOn(Schedulers.io())
            .subscribe(this::onIllustratorsLoaded, this::onIllustratorsLoadFailed)
        disposables.add(cardsFiltersNotSaved.observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onFiltersChanged, this::onFiltersFailed))
        // The previous pipeline is disposed before a new one is built. Without this, repeated
        // loadData calls would leave several subscribers each running the same query.
        searchDisposable?.dispose()
        // doOnNext shows the loader. Each switchMap drops the stream of the previous query once a
        // new one arrives, so only results for the latest query reach onCardsResult.
        searchDisposable = searchSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::onSearchTextChanged)
            .switchMap(this::searchCards)
            .switchMap(this::observeFilteredCardsNotSaved)
            .map(this::wrapCardsWithVersions)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCardsResult, this::onCardsFailed)
        searchDisposable?.let { disposables.add(it) }
        binding?.selectionRechercheButton?.setOnClickListener(this::toggleOverlay)
        binding?.selectionIllustrateur?.setOnClickListener { view -> onIllustratorModeClick(adapter, view) }
        binding?.selectionName?.setOnClickListener { view -> onNameModeClick(adapter, view) }
        binding?.rechercheEdittext?.setOnItemClickListener(this::onSuggestionSelected)
        // Fills the field with a restored query and submits it again, because the emission made in
        // onCreate had no subscriber.
        if (searchQuery.isNotEmpty()) {
            binding?.rechercheEdittext?.setText(searchQuery, TextView.BufferType.EDITABLE)
            submitSearch()
        }
        // Utils.showOwnedOnly decides which names the repository returns; the result fills both
        // the suggestion list and the names field.
        cartesRepository.getCardNames(Utils.showOwnedOnly(requireContext())).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onNamesLoaded(adapter, it) },
                { onNamesFailed(it) }
            )
    }


    /**
     * A query goes through only if it is not empty and is longer than two characters or counts as
     * a code. For example, "ab" is dropped, "abc" is sent, and "12" is sent because it is all
     * digits. The isAdded check prevents a call on a fragment that is not attached.
     */
    fun submitSearch() {
        if (isAdded) {
            binding?.rechercheEdittext?.dismissDropDown()
            val s = binding?.rechercheEdittext?.text.toString()
            if (!TextUtils.isEmpty(s) && (s.length > 2 || isCodeQuery(s))) {
                Utils.hideKeyboard(activity, binding?.rechercheEdittext)
                // After normalizeName, a straight apostrophe is replaced by a typographic one
                // before the query is stored and emitted.
                searchQuery = normalizeName(s).replace("'", "’")
                searchSubject.onNext(searchQuery)
            }
        }
    }

    /**
     * Treats a query as a code or number if it holds a digit along with "N" or "AZ"
     * (case-insensitive), contains "/", or is all digits. Note that TextUtils.isDigitsOnly returns
     * true for an empty string.
     */
    fun isCodeQuery(query: String): Boolean {
        // Worked cases: "N12" is true (digit plus N), "25/102" is true (slash), "12" is true
        // (digits only), "SV12" is false (digit but no N or AZ), and "pika" is false.
        return (query.any { it.isDigit() } && (query.contains("N", true) || query.contains("AZ", true))) || query.contains("/") || TextUtils.isDigitsOnly(query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner limits updates to the lifetime of the view. Each
        // change of the pro state calls setProActive and then rebuilds everything in loadData.
        purchaseViewModel.proActive.observe(viewLifecycleOwner) { proActive ->
            setProActive(proActive)
            loadData(proActive)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_MODAL_SELECTION is the request code of the selection action picker. Result codes 1, 2 and 3
        // are the action codes built in onActionClick.
        if (requestCode == ActionSelectionModalBottomSheet.REQUEST_MODAL_SELECTION) {
            when (resultCode) {
                1 -> cardsAdapter?.let {
                    AddGlobalModalBottomSheet.newCardsInstance(
                        it.getSelectedCardIdList(),
                        this@RechercheFragment
                    ).show(activity?.supportFragmentManager ?: return, "AddGlobalModalBotto")
                }
                2 -> cardsAdapter?.let {
                    AddGlobalToWishlistModalBottomSheet.newInstance(
                        it.getSelectedCardIdList()
                    ).show(activity?.supportFragmentManager ?: return, "AddGlobalToWishlistModalBottomSheet")
                }
                3 -> cardsAdapter?.let {
                    RemoveCardsModalBottomSheet.newInstance(
                        it.getSelectedCardIdList()
                    ).show(activity?.supportFragmentManager ?: return, "RemoveCardsModalBottomSheet")
                }
            }
        }
    }

    /**
     * Opens the details screen for the card's id and series id. It does nothing once the fragment
     * has no activity.
     */
    private fun onCardOpenClick(carte: CarteExtended) {
        val activity = activity ?: return

        activity.startActivity(
            CarteDetailsActivity.createIntent(
                activity, carte.cardId, carte.serieId,
            )
        )
    }

    private fun onCardPreviewClick(carte: CarteExtended) {
        // Shows a preview sheet built from the card's image path, normalized name, id and sort
        // value, together with the current show-prices preference.
        ShowCardModalBottomSheet.newInstance(
            DataPicture(
                carte.imagePath, carte.normalizedName, carte.cardId, carte.sort,
                preferencesManager.showPrices()
            )
        ).show(activity?.supportFragmentManager ?: return, "ShowCardModalBottomSheet")
    }

    private fun onAddCardClick(carte: CarteExtended) {
        val tag = "MODAL"
        // The fast-add preference decides which add sheet opens. Both sheets receive this
        // fragment, and both are shown under the tag "MODAL".
        if (preferencesManager.isFastAddEnabled()) {
            AddCardFastModalBottomSheet.newInstance(carte.cardId, this@RechercheFragment)
                .show(activity?.supportFragmentManager ?: return, tag)
        } else {
            AddCardModalBottomSheet.newInstance(carte.cardId, this@RechercheFragment)
                .show(activity?.supportFragmentManager ?: return, tag)
        }
    }

    private fun onAddToWishlistClick(carte: CarteExtended) {
        AddToWishlistModalBottomSheet.newInstance(carte.cardId, this).show(
            activity?.supportFragmentManager ?: return,
            "ModalBottomSheet"
        )
    }

    private fun onIllustratorsLoadFailed(it: Throwable) {
    }

    /**
     * Replaces the whole list, so a second load does not duplicate illustrators.
     */
    private fun onIllustratorsLoaded(it: List<IllustrateurEntity>) {
        if (isAdded) {
            illustratorNames.clear()
            illustratorNames.addAll(it)
        }
    }

    private fun onFiltersFailed(it: Throwable) {
    }

    /**
     * The filter icon shows the active drawable whenever the unsaved filters differ from their
     * defaults, as judged by isDefault.
     */
    private fun onFiltersChanged(it: CardsFilters) {
        if (isAdded) {
            mMenu.findItem(R.id.action_filter)?.setIcon(
                ContextCompat.getDrawable(requireContext(),
                    if (it.isDefault())
                        R.drawable.ic_filter
                    else
                        R.drawable.ic_filter_active
                )
            )
        }
    }

    /**
     * Holds the ids of the last results. Both onCardsResult and updateMenu check whether it is
     * empty to decide if the filter item is visible.
     */
    private val cards = ArrayList<Int>()
    private fun onCardsResult(cartes: List<CarteExtendedWithVersions>) {
        if (isAdded) {
            cards.clear()
            cards.addAll(cartes.map { it.carte.carte.cardId })
            // The loader shown in onSearchTextChanged is hidden here. An empty result shows the
            // empty-state view and clears the adapter.
            hideProgress()
            if (cartes.isNotEmpty()) {
                binding?.listeCartesRechercheEmpty?.visibility = View.GONE
                cardsAdapter?.replaceCartes(cartes)
            } else {
                binding?.listeCartesRechercheEmpty?.visibility = View.VISIBLE
                cardsAdapter?.replaceCartes(emptyList())
            }

            val menuItem = mMenu.findItem(R.id.action_filter)
            menuItem?.let {
                // The filter item stays visible while a query is set, even with no results. For
                // example, a query "zzz" with zero cards still shows it.
                val visible = cards.isNotEmpty() || !TextUtils.isEmpty(searchQuery)
                menuItem.setEnabled(visible).setVisible(visible)
            }
        }
    }

    /**
     * On an error the screen looks the same as an empty result: the loader is hidden, the empty
     * view is shown and the list is cleared.
     */
    private fun onCardsFailed(it: Throwable) {
        if (isAdded) {
            hideProgress()
            binding?.listeCartesRechercheEmpty?.visibility = View.VISIBLE
            cardsAdapter?.replaceCartes(emptyList())
        }
    }

    /**
     * Chooses the repository stream for a query. Illustrator mode takes precedence and passes the
     * query unchanged. Otherwise a slash selects number and total, a non-code query is searched as
     * a title wrapped in "%", and a code query is searched as a title without wrapping.
     */
    private fun searchCards(query: String): Observable<List<CarteDetailedEntity>> {
        if (illustratorSearch) {
            return cartesRepository.observeByIllustrator(query)
        } else if (query.contains("/")) {
            // "25/102" splits into "25" and "102". "1/2/3" gives three parts and falls through to
            // an empty result. "25/" gives "25" and an empty total, which still counts as two
            // parts.
            val searchRequest = query.split("/")
            if (searchRequest.size == 2) {
                return cartesRepository.observeByNumberAndTotal(searchRequest[0], searchRequest[1])
                    .subscribeOn(Schedulers.io())
            }
        } else if (!isCodeQuery(query)) {
            return cartesRepository.observeByTitle("%$query%").subscribeOn(Schedulers.io())
        } else {
            return cartesRepository.observeByTitle(query).subscribeOn(Schedulers.io())
        }
        // Reached only when a slash query does not split into exactly two parts.
        return Observable.just(emptyList<CarteDetailedEntity>()).subscribeOn(Schedulers.io())
    }

    private fun wrapCardsWithVersions(cartes: List<CarteDetailedEntity>): List<CarteExtendedWithVersions> {
        return cartes.map {
            CarteExtendedWithVersions(it)
        }
    }

    /**
     * Runs on the main thread before each search starts. It clears the empty and hint indicators
     * and shows the loader until a result or an error arrives.
     */
    private fun onSearchTextChanged(query: String) {
        binding?.listeCartesRechercheEmpty?.visibility = View.GONE
        binding?.indicatorSearch?.visibility = View.GONE
        binding?.indicatorTap?.visibility = View.GONE
        showProgress()
    }

    /**
     * Shows or hides the panel for choosing the search mode.
     */
    private fun toggleOverlay(v: View) {
        binding?.selectionRecherche?.visibility =
            if (binding?.selectionRecherche?.visibility == View.VISIBLE)
                View.GONE else View.VISIBLE
    }

    /**
     * Read by searchCards to pick the illustrator stream, and by the filter action to pick
     * SearchType.ILLUSTRATEUR.
     */
    private var illustratorSearch = false
    private fun onIllustratorModeClick(
        adapter: ArrayAdapter<String>,
        v: View?
    ) {
        // Clears the field and the shown cards so that results from the other mode do not stay on
        // screen, then swaps the suggestions to illustrator names.
        binding?.rechercheEdittext?.setText("")
        binding?.rechercheEdittext?.setHint(R.string.name_illustrator)
        cardsAdapter?.replaceCartes(emptyList())
        illustratorSearch = true
        binding?.selectionRecherche?.visibility = View.GONE
        adapter.clear()
        adapter.addAll(illustratorNames.map { it.nomIllustrateur })
        binding?.selectionRechercheButton?.setImageResource(R.drawable.ic_brush)
    }

    private fun onNameModeClick(
        adapter: ArrayAdapter<String>,
        v: View?
    ) {
        // Mirrors onIllustratorModeClick: the text, the list and the mode are reset, and the
        // card-name suggestions come back.
        binding?.rechercheEdittext?.setText("")
        binding?.rechercheEdittext?.setHint(R.string.nom)
        cardsAdapter?.replaceCartes(emptyList())
        illustratorSearch = false
        binding?.selectionRecherche?.visibility = View.GONE
        adapter.clear()
        adapter.addAll(names)
        binding?.selectionRechercheButton?.setImageResource(R.drawable.ic_alphabet)
    }

    private fun onSuggestionSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Choosing a suggestion submits the text now in the field, so the same length and code
        // rules apply.
        submitSearch()
    }

    private fun onNamesLoaded(
        adapter: ArrayAdapter<String>,
        list: List<String>
    ) {
        // The isAdded guard skips the update if the fragment was detached before the names
        // arrived.
        if (isAdded) {
            names.addAll(list)
            adapter.clear()
            adapter.addAll(list)
        }
    }

    private fun onNamesFailed(it: Throwable) {
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.mMenu = menu
        // The menu is cleared before inflating, so repeated calls do not add the toolbar items
        // twice.
        menu.clear()
        inflater.inflate(R.menu.toolbar_recherche, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Toggling selection calls invalidateOptionsMenu, which leads to onPrepareOptionsMenu and
     * updateMenu swapping the visible items. Every branch falls through to super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_grid_view -> {
                applyDisplayMode(DisplayCards.GRID)
                useGridLayout()
            }
            R.id.action_picture_view -> {
                applyDisplayMode(DisplayCards.PICTURES)
                usePicturesLayout()
            }
            R.id.action_list_view -> {
                applyDisplayMode(DisplayCards.LIST)
                useListLayout()
            }
            R.id.action_multiple_selection -> {
                multipleSelection = true
                cardsAdapter?.setSelectionMode(true)
                requireActivity().invalidateOptionsMenu()
                binding?.listeCartesActionSelection?.show()
            }
            R.id.action_stop_selection -> {
                multipleSelection = false
                cardsAdapter?.setSelectionMode(false)
                requireActivity().invalidateOptionsMenu()
                binding?.listeCartesActionSelection?.hide()
            }
            R.id.action_select_all -> cardsAdapter?.selectAll()
            R.id.action_deselect_all -> cardsAdapter?.clearSelection()
            R.id.action_filter -> {
                val fragment = FilterModalBottomSheet
                    .newInstance(
                        SearchMode(
                            searchQuery, when {
                                illustratorSearch -> SearchType.ILLUSTRATEUR
                                searchQuery.contains("/") -> SearchType.NUMERO
                                else -> SearchType.NOM
                            }
                        )
                    )
                activity?.supportFragmentManager?.let { fragment.show(it, "FilterModalBottomSheet") }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The current cards are read before the adapter swap, because the newly attached adapter may
     * hold another list. For example, after a search with 20 results, switching from list to grid
     * gives the grid adapter those 20 cards.
     */
    private fun applyDisplayMode(cards: DisplayCards) {
        preferencesManager.setDisplayCards(cards)
        updateMenu(mMenu, cards)
        val c = cardsAdapter?.cartes
        when (cards) {
            DisplayCards.LIST -> useListLayout()
            DisplayCards.GRID -> useGridLayout()
            DisplayCards.PICTURES -> usePicturesLayout()
        }
        if (c != null) {
            cardsAdapter?.replaceCartes(c)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        updateMenu(menu, preferencesManager.displayCards)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Every item is hidden first, and then only the relevant ones are shown. Outside selection
     * mode, exactly one display-mode item appears, pointing to the next mode in the cycle: LIST
     * shows pictures, GRID shows list, and PICTURES shows grid.
     */
    private fun updateMenu(menu: Menu, cards: DisplayCards) {
        val pictureViewItem = menu.findItem(R.id.action_picture_view)
        val gridViewItem = menu.findItem(R.id.action_grid_view)
        val listViewItem = menu.findItem(R.id.action_list_view)
        val multipleSelectionItem = menu.findItem(R.id.action_multiple_selection)
        val selectAllItem = menu.findItem(R.id.action_select_all)
        val deselectAllItem = menu.findItem(R.id.action_deselect_all)
        val stopSelectionItem = menu.findItem(R.id.action_stop_selection)
        val filterItem = menu.findItem(R.id.action_filter)
        pictureViewItem.setEnabled(false).setVisible(false)
        gridViewItem.setEnabled(false).setVisible(false)
        listViewItem.setEnabled(false).setVisible(false)
        selectAllItem.setEnabled(false).setVisible(false)
        deselectAllItem.setEnabled(false).setVisible(false)
        stopSelectionItem.setEnabled(false).setVisible(false)
        val visible = this.cards.isNotEmpty() || !TextUtils.isEmpty(searchQuery)
        filterItem.setEnabled(visible).setVisible(visible)

        // In selection mode the multiple-selection item is hidden and the select-all, deselect-all
        // and stop items are shown instead.
        if (multipleSelection) {
            multipleSelectionItem.setEnabled(false).setVisible(false)
            selectAllItem.setEnabled(true).setVisible(true)
            deselectAllItem.setEnabled(true).setVisible(true)
            stopSelectionItem.setEnabled(true).setVisible(true)
        } else {
            multipleSelectionItem.setEnabled(true).setVisible(true)
            when (cards) {
                DisplayCards.LIST -> pictureViewItem.setEnabled(true).setVisible(true)
                DisplayCards.GRID -> listViewItem.setEnabled(true).setVisible(true)
                DisplayCards.PICTURES -> gridViewItem.setEnabled(true).setVisible(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a screen view under "Recherche Fragment" each time the fragment resumes.
        tracker?.setScreenName("Recherche Fragment")
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The normalized query is saved, and onCreate reads it back under the same key.
        outState.putString("RECHERCHE_ARG", searchQuery)
    }

    private fun showProgress() {
        binding?.listeCartesRechercheLoader?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding?.listeCartesRechercheLoader?.visibility = View.GONE
    }

    /**
     * Clears the field and the results but leaves searchQuery unchanged.
     */
    private fun onClearSearchClick(v: View) {
        binding?.rechercheEdittext?.setText("")
        cardsAdapter?.replaceCartes(emptyList())
    }

    /**
     * The button's alpha is 0.87 while pressed and 0.54 after release or cancel. Returning false
     * lets the click listener still receive the event.
     */
    private fun onButtonTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.alpha = 0.87f
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            v.alpha = 0.54f
        }
        return false
    }

    private fun onSearchKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Enter is handled only on ACTION_DOWN, so one key press submits once.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            submitSearch()
            return true
        }
        // Back clears the field's focus on ACTION_UP and returns false, so the back key is still
        // handled as usual.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                binding?.rechercheEdittext?.clearFocus()
            }
        }
        return false
    }

    private fun onActionClick(v: View) {
        // Code 2 (wishlist) is offered only while the pro state is active. With
        // nothing selected, a warning toast is shown instead.
        if (cardsAdapter?.selectedCardIds?.isNotEmpty() == true) {
            // Action codes handed back through onActivityResult
            val list = mutableListOf(1, 3)
            if (isProActive()) {
                list.add(2)
            }
            ActionSelectionModalBottomSheet.newInstance(this, list)
                .show(activity?.supportFragmentManager ?: return, "ActionSelectionModalBottomSheet")
        } else {
            Toasty.warning(
                requireContext(),
                getString(R.string.warning_select_one_card),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
