/*
 * Shows the cards of one series in one of three interchangeable layouts, chosen by the series id
 * from the fragment arguments or saved state, along with per-rarity statistics, collection
 * completion and an optional scan download. Each time the observed pro state changes, loadData
 * rebuilds the three card adapters and subscribes to the series, filter, card and statistics
 * streams, and each result goes to the adapter attached at that moment. Menu actions swap the
 * active adapter through changeDisplayMode and the show*View methods, or toggle multiple
 * selection. The action picked for a selection comes back through onActivityResult as a result
 * code. Scan download progress arrives as local broadcasts, which progressReceiver turns into
 * visibility changes on the download button and progress bar.
 */
package com.application.pokecardex.ui.cartes

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.dagger.DisplayCards
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.dao.Statistique
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ListeCartesLayoutBinding
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.networking.DownloadInfo
import com.application.pokecardex.ui.cartes.adapter.BaseCartesAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesGridAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesListAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
import com.application.pokecardex.ui.cartes.adapter.StatistiquesRarityAdapter
import com.application.pokecardex.ui.compose.TipAddCardsDialog
import com.application.pokecardex.ui.compose.theme.AppTheme
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet
import com.application.pokecardex.ui.series.FilterModalBottomSheet
import com.application.pokecardex.ui.series.RemoveCardsModalBottomSheet
import com.application.pokecardex.ui.statistiques.StatistiquesDetailsFragment
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.floor

/**
 * Relies on onCreate running before onViewCreated. Injection and purchaseViewModel must exist
 * before the pro state observer calls loadData.
 */
class ListeCartesFragment : ViewBindingFragment<ListeCartesLayoutBinding>() {

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var statsManager: StatsManager

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory
    /**
     * Obtained from a ViewModelProvider owned by the activity, so it is the same instance any
     * other fragment of that activity gets from the same provider and key.
     */
    lateinit var purchaseViewModel: PurchaseViewModel

    /**
     * Stays null until getSerieById emits. The download buttons then enqueue nothing, and
     * showStatistiquesDetails falls back to SerieCategory.PRIMARY.
     */
    private var serie: SerieEntity? = null
    /**
     * Restored in onCreate, with saved state taking priority over arguments, and written back in
     * onSaveInstanceState under the same key.
     */
    private var serieId = 0
    /**
     * Assigned only by registerProgressReceiver, so onDetach unregisters nothing if no download
     * dialog was ever opened.
     */
    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * 2 is set by the SD button and 1 by the HD button. The value is passed as-is to
     * enqueueSerieDownload.
     */
    private var downloadDefinition = 0
    /**
     * Read by updateMenuItems to choose the selection menu set, and by the scroll listener, which
     * leaves the download button alone while selecting.
     */
    private var multipleSelection = false
    private lateinit var adapter: StatistiquesRarityAdapter
    private lateinit var listAdapter: CartesListAdapter
    private lateinit var gridAdapter: CartesGridAdapter
    private lateinit var picturesAdapter: CartesPicturesAdapter
    /**
     * Whichever of the three card adapters applyAdapter attached last. It is null before the first
     * show*View call, so every use goes through a safe call.
     */
    private var cardsAdapter: BaseCartesAdapter<*>? = null
    /**
     * Assigned in onCreateOptionsMenu. changeDisplayMode and the filter subscription read it, so
     * the menu must have been created before they run.
     */
    private lateinit var mMenu: Menu
    /**
     * True only in the pictures layout. It is the one layout where scrolling hides and shows the
     * download button.
     */
    private var isPicturesLayout = false
    /**
     * Set when a download ends or when scans for this series already exist. While true, scrolling
     * no longer brings the download button back.
     */
    private var scanAvailable = false

    /**
     * Held as fields so every adapter rebuilt by loadData receives the same lambda instances, each
     * delegating to a private method below.
     */
    private val cardDetailsCallback: (CarteExtended) -> Unit = { carte -> openCardDetails(carte) }
    private val cardPreviewCallback: (CarteExtended) -> Unit = { carte -> showCardPreview(carte) }
    private val cardAddCallback: (CarteExtended) -> Unit = { carte -> addCard(carte) }
    private val wishlistCallback: (CarteExtended) -> Unit = { carte -> addToWishlist(carte) }

    /**
     * Registered by registerProgressReceiver and removed in onDetach. It ignores other actions,
     * and it ignores broadcasts that arrive after the fragment is no longer added.
     */
    private val progressReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if(intent.action == "message_progress" && isAdded) {
                // The extra is read as a Serializable and cast to DownloadInfo. Progress values
                // other than 100, TIMEOUT and EXTERNAL_STORAGE_UNAVAILABLE fall through with no
                // change.
                val downloadInfo = intent.getSerializableExtra("DownloadInfo") as DownloadInfo

                // Progress 100 and TIMEOUT both end the download the same way: scans count as
                // available, the download button and progress bar are hidden, and every row is
                // redrawn so the adapter can show the scans.
                if(downloadInfo.progress == 100 || downloadInfo.progress == DownloadInfo.TIMEOUT) {
                    scanAvailable = true
                    hideFab()
                    binding?.listeCartesDownloadScansProgress?.visibility = View.GONE
                    cardsAdapter?.notifyDataSetChanged()
                }else if(downloadInfo.progress == DownloadInfo.EXTERNAL_STORAGE_UNAVAILABLE) {
                    activity?.applicationContext?.let { context ->
                        Toasty.error(
                            context,
                            getString(R.string.external_storage_unavailable),
                            Toasty.LENGTH_SHORT,
                            true
                        ).show()
                    }
                    showFab()
                    binding?.listeCartesDownloadScansProgress?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Hands the generated binding's inflate function to ViewBindingFragment, which uses it to
     * create the binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ListeCartesLayoutBinding
        get() = ListeCartesLayoutBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectListeCartesFragment(this)

        // After recreation the saved id wins. Without saved state, requireArguments throws if the
        // fragment was not built through newInstance.
        serieId = savedInstanceState?.getInt("ARGS_ID_SERIE") ?: requireArguments().getInt("ARGS_ID_SERIE")
        purchaseViewModel = ViewModelProvider(
            requireActivity(),
            purchaseViewModelFactory
        ).get(PurchaseViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // distinctUntilChanged lets the first value through, then suppresses repeats. loadData,
        // and with it the rebuilding of the adapters and subscriptions, runs only when the pro
        // state actually flips.
        purchaseViewModel.proActive.distinctUntilChanged().observe(viewLifecycleOwner) { isProActive ->
            proActiveChanged(isProActive)
            loadData(isProActive)
        }
    }

    private fun proActiveChanged(isProActive: Boolean) = setProActive(isProActive)

    /**
     * The menu is cleared before inflating, so repeated calls do not stack duplicate toolbar
     * items. The reference is kept for later icon and visibility updates.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.mMenu = menu

        menu.clear()
        inflater.inflate(R.menu.toolbar_cartes, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs again after every invalidateOptionsMenu, so the visible items follow the current
        // multipleSelection flag and the stored display mode.
        updateMenuItems(menu, preferencesManager.displayCards)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key the arguments use, so onCreate can read either source the same
        // way.
        outState.putInt("ARGS_ID_SERIE", serieId)
    }

    /**
     * Every adapter starts empty. Cards arrive later through replaceCartes from the card
     * subscription, and isActive is passed to each adapter as the pro state.
     */
    private fun loadData(isActive: Boolean) {
        listAdapter = CartesListAdapter(
            emptyList(),
            preferencesManager.isHighQuality(),
            isActive,
            cartesOnClickListener = cardDetailsCallback,
            ajoutOnClickListener = cardAddCallback,
            wishOnClickListener = wishlistCallback
        )

        gridAdapter = CartesGridAdapter(
            emptyList(),
            preferencesManager.isHighQuality(),
            isActive,
            cartesOnClickListener = cardDetailsCallback,
            ajoutOnClickListener = cardAddCallback,
            wishOnClickListener = wishlistCallback
        )

        // Only the pictures adapter gets a long-click preview, the live_scans default preference
        // and the compact-pictures badge setting.
        picturesAdapter = CartesPicturesAdapter(
            emptyList(),
            preferencesManager.isHighQuality(),
            isActive,
            defaultPreferences.getBoolean("live_scans", false),
            showSelectionCount = false,
            cartesOnClickListener = cardDetailsCallback,
            cartesOnLongClickListener = cardPreviewCallback,
            ajoutOnClickListener = cardAddCallback,
            wishOnClickListener = wishlistCallback,
            showWishVersion = false,
            allowAjout = true,
            fragmentContext = requireActivity(),
            showCollectionBadge = preferencesManager.compactPictures
        )

        adapter = StatistiquesRarityAdapter(emptyList(), requireActivity())

        // Attaches the adapter and layout manager for the stored mode before any stream emits, so
        // the first card list lands in the adapter on screen.
        when(preferencesManager.displayCards) {
            DisplayCards.LIST -> showListView()
            DisplayCards.GRID -> showGridView()
            DisplayCards.PICTURES -> showPicturesView()
        }

        binding?.let {
            it.listeCartes.setHasFixedSize(true)
            // Hides the extended download button while scrolling down and shows it while scrolling
            // up. This happens only in the pictures layout, only while scans are missing and only
            // outside selection mode.
            it.listeCartes.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if(isPicturesLayout && isAdded && !scanAvailable && !multipleSelection) {
                        if(dy > 0) {
                            binding?.listeCartesDownloadScans?.hide()
                        }else {
                            binding?.listeCartesDownloadScans?.show()
                        }
                    }
                }
            })
            // The rarity statistics scroll horizontally in their own list, fed by the
            // StatistiquesRarityAdapter created above.
            it.listeCartesStatsList.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            it.listeCartesStatsList.adapter = adapter
            it.listeCartesStatistiques.setOnClickListener {
                showStatistiquesDetails(serieId)
            }
            it.listeCartesDownloadScans.setOnClickListener { showDownloadDialog(it) }
            it.listeCartesActionSelection.setOnClickListener {
                // The selected ids are null when no adapter is attached. That case and an empty
                // selection both fall to the warning toast.
                cardsAdapter?.getSelectedCardIdList().let { cards ->
                    if(cards != null && cards.isNotEmpty()) {
                        // Actions offered: 1 add, 3 remove, 2 add to wishlist
                        val actions = arrayListOf(1, 3)

                        // Action 2 (add to wishlist) is offered only while the pro state is active.
                        // Actions 1 and 3 are always offered.
                        if(isProActive()) {
                            actions.add(2)
                        }

                        // The sheet receives this fragment and the offered codes. onActivityResult
                        // handles REQUEST_MODAL_SELECTION with these same codes: 1 add, 2
                        // wishlist, 3 remove.
                        val actionSelectionModalBottomSheet = ActionSelectionModalBottomSheet.newInstance(
                            this,
                            actions
                        )
                        activity?.supportFragmentManager?.let { fragmentManager ->
                            actionSelectionModalBottomSheet.show(fragmentManager, "ActionSelectionModalBottomSheet")
                        }
                    }else {
                        Toasty.warning(
                            requireContext(),
                            getString(R.string.warning_select_one_card),
                            Toasty.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        // Loads the series off the main thread and applies it on the main thread. Errors are
        // swallowed by the empty handler, which leaves serie null.
        disposables.add(
            seriesRepository.getSerieById(serieId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    this.serie = it
                    // The emission may land after the fragment is removed, so the view updates are
                    // skipped then. The serie field is still stored.
                    if(isAdded) {
                        with(it) {
                            binding?.listeCartesSerieLogo?.visibility = View.VISIBLE
                            binding?.listeCartesSerieLogo?.let { logo ->
                                Utils.loadSerieLogo(logo, this)
                            }
                            // releasedDate is stored in seconds. Multiplying by 1000 gives the
                            // milliseconds Date expects, so 1,000,000 seconds becomes
                            // 1,000,000,000 ms.
                            val releaseDate = Date(this.releasedDate * 1000)
                            // Formats in the device locale's short date style, so the same day
                            // shows with a different field order depending on the locale.
                            binding?.listeCartesSerieDateSortie?.text = DateFormat.getDateInstance(
                                DateFormat.SHORT,
                                Locale.getDefault()
                            ).format(
                                releaseDate
                            )

                            tracker?.setScreenName("Liste Cartes~${this.nomSerieFR}")
                            tracker?.send(HitBuilders.ScreenViewBuilder().build())

                            // scanAvailable is derived from scans already present for this series
                            // id at the chosen definition. It decides whether the download
                            // button reacts to scrolling.
                            this@ListeCartesFragment.scanAvailable = Utils.hasScans(
                                this.idSerie.toString(),
                                preferencesManager.isHighQuality(),
                                activity
                            )
                        }
                    }
                },
                {}
            )
        )

        // Shown until the first card list arrives in the card subscription, which hides it whether
        // or not the list is empty.
        showLoadingIndicator()

        // Swaps the filter icon for its active variant whenever the current filters differ from
        // the defaults. Errors are ignored.
        disposables.add(
            cardsFilters.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { cardsFilters ->
                    if(isAdded) {
                        mMenu.findItem(R.id.action_filter)?.setIcon(
                            ContextCompat.getDrawable(
                                requireContext(),
                                if(cardsFilters.isDefault) {
                                    R.drawable.ic_filter
                                }else {
                                    R.drawable.ic_filter_active
                                }
                            )
                        )
                    }
                },
                {

                }
            )
        )

        // switchMap drops the filtered stream of the previous raw list whenever getCartes emits
        // again. distinctUntilChanged then skips wrapped lists equal to the last one delivered.
        disposables.add(
            cartesRepository.getCartes(serieId).switchMap {
                observeFilteredCards(it)
            }.map {
                it.map {
                    CarteExtendedWithVersions(it)
                }
            }.distinctUntilChanged().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    if(isAdded) {
                        // The empty-state view appears only when the filtered list has no cards.
                        binding?.emptyList?.visibility = if(it.isEmpty()) {
                            View.VISIBLE
                        }else {
                            View.GONE
                        }

                        hideLoadingIndicator()
                        // replaceCartes fills only the adapter attached at that moment.
                        // changeDisplayMode carries the list over when the adapter is swapped.
                        cardsAdapter?.replaceCartes(it)
                        // Called after every delivered list, so the tip is built or hidden again
                        // each time the cards change.
                        showTip()
                    }
                },
                {

                }
            )
        )

        // Each emission pairs the series totals with its per-rarity rows, destructured here as
        // serie and stats.
        disposables.add(
            statsManager.observeSerieStats(serieId.toLong()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { (serie, stats) ->
                    if(isAdded) {
                        this@ListeCartesFragment.adapter.setRarities(
                            stats.map {
                                // Rows with rarity id 0 become null and are dropped by
                                // filterNotNull, so they never reach the statistics strip.
                                if(it.idRarete == 0) {
                                    null
                                }else {
                                    // In master-set mode, owned and total counts are summed across
                                    // the four version kinds. For example, normales 3/5, reverses
                                    // 1/5, alternates 0/1 and firstEdition 0/0 give 4/11.
                                    // Otherwise the row's own count and total are used.
                                    val showAllVersions = preferencesManager.isMasterSet()
                                    Statistique(
                                        it.idRarete,
                                        if(showAllVersions) {
                                            it.normales.possessions +
                                            it.reverses.possessions +
                                            it.alternates.possessions +
                                            it.firstEdition.possessions
                                        }else {
                                            it.count
                                        },
                                        if(showAllVersions) {
                                            it.normales.total +
                                            it.reverses.total +
                                            it.alternates.total +
                                            it.firstEdition.total
                                        }else {
                                            it.total
                                        }
                                    )
                                }
                            }.filterNotNull()
                        )

                        // Floors the percentage. For example, 37 of 120 cards gives 30.83, which
                        // shows as 30%. A series with 0 cards shows 0% and avoids the division.
                        val completePercentValue = if(serie.nbCartes != 0) {
                            floor(serie.count.toDouble() / serie.nbCartes * 100).toInt()
                        }else {
                            0
                        }
                        // Renders as count/total ● percent, for example 37/120 ● 30%.
                        binding?.listeCartesSerieCollection?.text = "${serie.count}/${serie.nbCartes} ● $completePercentValue%"
                    }
                },
                {}
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the action picked in the selection bottom sheet
        if(requestCode == ActionSelectionModalBottomSheet.REQUEST_MODAL_SELECTION) {
            // Maps the code returned by the selection sheet: 3 opens removal, 1 opens bulk add and
            // 2 opens bulk wishlist. Any other code is ignored.
            when(resultCode) {
                3 -> {
                    cardsAdapter?.let {
                        val removeCardsModalBottomSheet = RemoveCardsModalBottomSheet.newInstance(it.getSelectedCardIdList())
                        activity?.supportFragmentManager?.let { removeCardsModalBottomSheet.show(it, "RemoveCardsModalBottomSheet") }
                    }
                }
                1 -> {
                    cardsAdapter?.let {
                        // This bulk-add sheet also receives this fragment, as the series-wide
                        // variant in onOptionsItemSelected does.
                        val addGlobalModalBottomSheet = AddGlobalModalBottomSheet.newCardsInstance(it.getSelectedCardIdList(), this)
                        activity?.supportFragmentManager?.let { addGlobalModalBottomSheet.show(it, "AddGlobalModalBotto") }
                    }
                }
                2 -> {
                    cardsAdapter?.let {
                        val addGlobalModalBottomSheet = AddGlobalToWishlistModalBottomSheet.newInstance(it.getSelectedCardIdList())
                        activity?.supportFragmentManager?.let { addGlobalModalBottomSheet.show(it, "AddGlobalToWishlistModalBottomSheet") }
                    }
                }
            }
        }
    }

    /**
     * Every branch falls through to the superclass call, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_list_view -> {
                changeDisplayMode(DisplayCards.LIST)
                showListView()
            }
            R.id.action_grid_view -> {
                changeDisplayMode(DisplayCards.GRID)
                showGridView()
            }
            R.id.action_picture_view -> {
                changeDisplayMode(DisplayCards.PICTURES)
                showPicturesView()
            }
            R.id.action_multiple_selection -> {
                // Switches the current adapter into selection mode. invalidateOptionsMenu then
                // triggers onPrepareOptionsMenu, and updateMenuItems shows the selection items.
                // The download button gives way to the action button.
                multipleSelection = true
                cardsAdapter?.setSelectionMode(true)
                requireActivity().invalidateOptionsMenu()
                binding?.listeCartesDownloadScans?.hide()
                binding?.listeCartesActionSelection?.show()
            }
            R.id.action_stop_selection -> {
                // Leaves selection mode without showing the download button again. In the pictures
                // layout, it returns on the next upward scroll if scans are still missing.
                multipleSelection = false
                cardsAdapter?.setSelectionMode(false)
                requireActivity().invalidateOptionsMenu()
                binding?.listeCartesActionSelection?.hide()
            }
            R.id.action_select_all -> {
                cardsAdapter?.selectAll()
            }
            R.id.action_deselect_all -> {
                cardsAdapter?.clearSelection()
            }
            R.id.action_filter -> {
                // Opens the filter sheet for this series. Filter changes come back through the
                // cardsFilters and card streams subscribed in loadData.
                val filterModalBottomSheet = FilterModalBottomSheet.newInstance(serieId)
                activity?.supportFragmentManager?.let {
                    filterModalBottomSheet.show(it, "FilterModalBottomSheet")
                }
            }
            R.id.action_add_global -> {
                val addGlobalModalBottomSheet = AddGlobalModalBottomSheet.newSerieInstance(
                    serieId,
                    this
                )
                activity?.supportFragmentManager?.let {
                    addGlobalModalBottomSheet.show(it, "AddGlobalModalBotto")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDetach() {
        super.onDetach()
        // Unregisters only if a download dialog created the manager. Otherwise
        // localBroadcastManager is still null and nothing happens.
        localBroadcastManager?.unregisterReceiver(progressReceiver)
    }

    private fun openCardDetails(carte: CarteExtended) {
        // Opens the detail screen with the card and series ids, and does nothing once the fragment
        // has no activity.
        activity?.let { it.startActivity(CarteDetailsActivity.createIntent(it, carte.cardId, carte.serieId)) }
    }

    /**
     * Wired only as the pictures adapter's long-click action. It shows the card image at the
     * current quality setting.
     */
    private fun showCardPreview(carte: CarteExtended) {
        val showCardModalBottomSheet = ShowCardModalBottomSheet.newInstance(
            DataPicture(carte.imagePath, carte.normalizedName, carte.cardId, carte.sort, preferencesManager.isHighQuality())
        )
        activity?.supportFragmentManager?.let {
            showCardModalBottomSheet.show(it, "ShowCardModalBottomSheet")
        }
    }

    private fun addCard(carte: CarteExtended) {
        // The fast-add preference chooses between the two add sheets. Both receive this fragment
        // and are shown under the same tag.
        val addCardModalBottomSheet: DialogFragment = if(preferencesManager.isFastAddEnabled()) {
            AddCardFastModalBottomSheet.newInstance(carte.cardId, this)
        }else {
            AddCardModalBottomSheet.newInstance(carte.cardId, this)
        }
        activity?.supportFragmentManager?.let {
            addCardModalBottomSheet.show(it, "MODAL")
        }
    }

    private fun addToWishlist(carte: CarteExtended) {
        val addToWishlistModalBottomSheet = AddToWishlistModalBottomSheet.newInstance(carte.cardId, this)
        activity?.supportFragmentManager?.let {
            addToWishlistModalBottomSheet.show(it, "ModalBottomSheet")
        }
    }

    /**
     * Hides the tip and stores the dismissal, so later calls to showTip take the hidden branch.
     */
    private fun dismissTip() {
        binding?.composeView?.visibility = View.GONE
        preferencesManager.disableCardsTip()
    }

    private fun showTip() {
        if(preferencesManager.showCardsTip) {
            binding?.composeView?.setContent {
                // update starts from the stored flag and is remembered across recompositions.
                // Closing the dialog sets it false, which drops the dialog from the composition
                // straight away.
                var update by remember { mutableStateOf(preferencesManager.showCardsTip) }

                AppTheme {
                    if(update) {
                        TipAddCardsDialog(onDialogClosed = {
                            update = false
                            dismissTip()
                        })
                    }
                }
            }
        }else {
            binding?.composeView?.visibility = View.GONE
        }
    }

    private fun hideFab() {
        // The isAdded check makes the broadcast receiver and the dialog buttons no-ops after the
        // fragment is removed.
        if(isAdded) {
            binding?.listeCartesDownloadScans?.visibility = ExtendedFloatingActionButton.GONE
        }
    }

    private fun showFab() {
        if(isAdded) {
            binding?.listeCartesDownloadScans?.visibility = ExtendedFloatingActionButton.VISIBLE
        }
    }

    private fun registerProgressReceiver() {
        activity?.let {
            // The receiver is registered on each call, and the call happens every time the
            // download dialog opens.
            localBroadcastManager = LocalBroadcastManager.getInstance(it)
            val intentFilter = IntentFilter()
            intentFilter.addAction("message_progress")
            localBroadcastManager?.registerReceiver(
                progressReceiver,
                intentFilter
            )
        }
    }

    private fun changeDisplayMode(displayCards: DisplayCards) {
        // Stores the new mode and refreshes the menu. It then moves the list held by the old
        // adapter into the new one. For example, leaving the list view with 120 cards loaded shows
        // those 120 cards in the grid right away.
        preferencesManager.displayCards = displayCards
        updateMenuItems(mMenu, displayCards)

        // Read before the swap, because the show*View call below replaces cardsAdapter.
        val results = cardsAdapter?.cartes

        when(displayCards) {
            DisplayCards.LIST -> showListView()
            DisplayCards.GRID -> showGridView()
            DisplayCards.PICTURES -> showPicturesView()
        }

        results?.let { cardsAdapter?.replaceCartes(it) }
    }

    private fun showDownloadDialog(view: View) {
        // Registration happens before any download starts, so the first progress broadcast is not
        // missed.
        registerProgressReceiver()

        val popupContentView = layoutInflater.inflate(R.layout.dialog_download, null, false)

        // Init popup dialog view and it's ui controls.
        val alertDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(resources.getString(R.string.telechargement_scan))
            .setView(popupContentView)
            .setNegativeButton(resources.getString(R.string.annuler)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()

        // The dialog layout must contain both buttons, or the non-null assertion throws.
        val sdDefinition = popupContentView.findViewById<Button>(R.id.sd_definition)!!
        val hdDefinition = popupContentView.findViewById<Button>(R.id.hd_definition)!!

        // Set the button actions.
        sdDefinition.setOnClickListener {
            // Both buttons hide the download button, show the progress bar and close the dialog.
            // If serie has not loaded yet, no download is enqueued.
            downloadDefinition = 2
            hideFab()
            binding?.listeCartesDownloadScansProgress?.visibility = View.VISIBLE
            serie?.let { enqueueSerieDownload(it, downloadDefinition) }
            alertDialog.dismiss()
        }
        hdDefinition.setOnClickListener {
            downloadDefinition = 1
            hideFab()
            binding?.listeCartesDownloadScansProgress?.visibility = View.VISIBLE
            serie?.let { enqueueSerieDownload(it, downloadDefinition) }
            alertDialog.dismiss()
        }

        // Display the dialog.
        alertDialog.show()
    }

    private fun showLoadingIndicator() {
        binding?.listeCartesLoader?.visibility = View.VISIBLE
    }

    private fun hideLoadingIndicator() {
        binding?.listeCartesLoader?.visibility = View.GONE
    }

    private fun applyAdapter(cartesAdapter: BaseCartesAdapter<*>) {
        // Keeps cardsAdapter and the RecyclerView's adapter pointing at the same instance.
        // Selection actions and replaceCartes rely on that.
        cardsAdapter = cartesAdapter
        binding?.listeCartes?.adapter = cartesAdapter
    }

    private fun showGridView() {
        applyAdapter(gridAdapter)
        // The column count comes from an integer resource, so resource qualifiers can change it,
        // for example by screen width.
        binding?.listeCartes?.layoutManager =
            GridLayoutManager(activity, resources.getInteger(R.integer.number_col))
        isPicturesLayout = false
        // The list and grid layouts never offer the scan download, so they hide the button.
        binding?.listeCartesDownloadScans?.hide()
    }

    private fun showListView() {
        applyAdapter(listAdapter)
        binding?.listeCartes?.layoutManager = LinearLayoutManager(activity)
        isPicturesLayout = false
        binding?.listeCartesDownloadScans?.hide()
    }

    private fun showPicturesView() {
        applyAdapter(picturesAdapter)
        // The pictures layout has a fixed three columns. It leaves the download button as it is
        // and lets the scroll listener drive it.
        binding?.listeCartes?.layoutManager = GridLayoutManager(
            activity,
            3
        )
        isPicturesLayout = true
    }

    private fun showStatistiquesDetails(id: Int) {
        val fragmentManager = requireActivity().supportFragmentManager
        // The side container exists only in layouts that define it. Its presence chooses the
        // side-pane branch over full-screen navigation.
        val sidelayout: FrameLayout? = binding?.root?.findViewById(R.id.statistiques_sidelayout)

        if(sidelayout != null) {
            // We remove the last fragment added
            sidelayout.removeAllViews()

            // In the side pane, the statistics fragment replaces the previous one with a fade and
            // no back stack entry.
            fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_out, R.anim.fade_in)
                .replace(
                    R.id.statistiques_sidelayout,
                    StatistiquesDetailsFragment.newInstance(id, serie?.category ?: SerieCategory.PRIMARY)
                )
                .commit()
        }else {
            // Without a side pane, the statistics fragment replaces the tab content with slide
            // animations. Adding to the back stack lets Back return to the card list.
            fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(
                    R.id.tabcontent,
                    StatistiquesDetailsFragment.newInstance(id, serie?.category ?: SerieCategory.PRIMARY)
                )
                .addToBackStack(null)
                .commit()
        }
    }

    private fun updateMenuItems(menu: Menu, displayCards: DisplayCards) {
        val picture = menu.findItem(R.id.action_picture_view)
        val grid = menu.findItem(R.id.action_grid_view)
        val list = menu.findItem(R.id.action_list_view)
        val addGlobal = menu.findItem(R.id.action_add_global)
        val filter = menu.findItem(R.id.action_filter)
        val multiSelection = menu.findItem(R.id.action_multiple_selection)
        val selectAll = menu.findItem(R.id.action_select_all)
        val deselectAll = menu.findItem(R.id.action_deselect_all)
        val stopSelection = menu.findItem(R.id.action_stop_selection)
        // Returns early when the toolbar items are not in the menu yet. Every other item is then
        // used without a null check.
        picture ?: return

        // Hide and disable all menu actions
        picture.setVisible(false).setEnabled(false)
        grid.setVisible(false).setEnabled(false)
        list.setVisible(false).setEnabled(false)
        selectAll.setVisible(false).setEnabled(false)
        deselectAll.setVisible(false).setEnabled(false)
        stopSelection.setVisible(false).setEnabled(false)

        // Selection mode shows only the select-all, deselect-all and stop items, and hides bulk
        // add, filter and the layout switch.
        if(multipleSelection) {
            addGlobal.setVisible(false).setEnabled(false)
            filter.setVisible(false).setEnabled(false)
            multiSelection.setVisible(false).setEnabled(false)
            selectAll.setVisible(true).setEnabled(true)
            deselectAll.setVisible(true).setEnabled(true)
            stopSelection.setVisible(true).setEnabled(true)
        }else {
            addGlobal.setVisible(true).setEnabled(true)
            filter.setVisible(true).setEnabled(true)
            multiSelection.setVisible(true).setEnabled(true)

            // Only one layout switch is shown, pointing to the next mode in a cycle. LIST offers
            // PICTURES, PICTURES offers GRID, and GRID offers LIST.
            when(displayCards) {
                DisplayCards.LIST -> picture.setVisible(true).setEnabled(true)
                DisplayCards.GRID -> list.setVisible(true).setEnabled(true)
                DisplayCards.PICTURES -> grid.setVisible(true).setEnabled(true)
            }
        }
    }

    companion object {
        /**
         * Puts the series id under the key onCreate reads when there is no saved state.
         */
        fun newInstance(idSerie: Int): ListeCartesFragment {
            val fragment = ListeCartesFragment()
            val args = Bundle()
            args.putInt("ARGS_ID_SERIE", idSerie)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Adds space pixels to the right of each item except the last. With space 8 and three items,
     * positions 0 and 1 get 8 and position 2 gets 0.
     */
    class HorizontalSpaceItemDecoration : RecyclerView.ItemDecoration() {
        @JvmField
        var space = 0

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // With no adapter, itemCount is 0 and the last index becomes -1. A view with no
            // adapter position, which is also -1, therefore gets no offset.
            val itemCount = parent.adapter?.itemCount ?: 0
            // No spacing after the last item
            if(position != itemCount - 1) {
                outRect.right = space
            }
        }
    }
}
