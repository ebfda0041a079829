/*
 * A bottom sheet that adds many cards to the collection at once, with one chosen state, version
 * and language. It works in one of two modes. If a serie id is given, it adds the cards of that
 * serie whose rarities the user selects. Otherwise it adds the cards with the given ids. Versions
 * (and, in serie mode, rarities) load off the main thread into the spinners and the rarity list.
 * On confirmation, cards lacking the chosen version or language are filtered out, the rest go
 * through AjoutsManager, and the outcome is reported to the target fragment.
 */
package com.application.pokecardex.ui.series

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Rarity
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.dao.CardWithVersion
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ModalBottomSheetAddGlobalBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet.Langue
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableId
import com.application.pokecardex.util.languageToId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddGlobalModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAddGlobalBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAddGlobalBinding
        get() = ModalBottomSheetAddGlobalBinding::inflate

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Created empty so it can be attached before data arrives. onRaritiesLoaded fills it, and each
     * Rarity keeps its own isSelected flag, which onAddClicked reads back.
     */
    private val rarityAdapter = FilterRarityAdapter(listOf())

    /**
     * Zero means card-id mode. Any other value selects serie mode in onViewCreated, setupViewData
     * and onAddClicked.
     */
    private var serieId = 0

    private var cardIds = ArrayList<Int>()

    /**
     * Holds the loading subscriptions so onDestroy can cancel them. The add subscriptions in
     * onAddClicked are not placed here.
     */
    private val disposables = CompositeDisposable()

    /**
     * Injection must run before onViewCreated starts loads that use the repositories. Missing
     * arguments fall back to 0 and an empty list, which means card mode with no ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectAddGlobalModalBottomSheet(this)
        serieId = arguments?.getInt("KEY_SERIE_ID") ?: 0
        cardIds = arguments?.getIntegerArrayList("KEY_CARD_IDS") ?: ArrayList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending loads. The isAdded checks in the callbacks cover results that still
        // arrive after the fragment is detached.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Serie mode also loads rarities. Card mode loads every version, because the cards can
        // come from different series.
        if (serieId != 0) {
            loadVersionsForSerie()
        } else {
            loadVersions()
        }
        binding?.closeButton?.setOnClickListener { onCloseClicked(it) }
        // Runs on every layout pass, so the sheet is forced open again each time its content
        // changes size.
        view.viewTreeObserver.addOnGlobalLayoutListener { expandBottomSheet() }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun expandBottomSheet() {
        val bottomSheet = dialog as BottomSheetDialog
        val sheet = bottomSheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        sheet?.let {
            val behaviour = BottomSheetBehavior.from(sheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // With a peek height of 0, the collapsed state shows nothing, so the sheet is either
            // fully open or hidden.
            behaviour.setPeekHeight(0)
        }
    }

    private fun loadVersions() {
        disposables.add(
                versionsRepository.getVersions()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onSuccess = this::onVersionsLoaded,
                                onError = this::ignoreVersionsError
                        )
        )

    }

    /**
     * Skips the UI setup if the result arrives after the sheet has been removed, since
     * setupViewData needs a context.
     */
    private fun onVersionsLoaded(versions: List<VersionEntity>) {
        if (isAdded) {
            setupViewData(versions)
        }
    }

    private fun ignoreVersionsError(error: Throwable) {

    }

    private fun loadVersionsForSerie() {
        disposables.add(
                versionsRepository.getAllOfSerie(serieId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onSuccess = this::onVersionsForSerieLoaded,
                                onError = this::ignoreSerieVersionsError
                        )
        )
        // Runs alongside the version load with no fixed order. Both paths use the same
        // rarityAdapter, so the rarities can arrive before or after the RecyclerView is attached.
        disposables.add(
                seriesRepository.getRarities(serieId)
                        .map { sortRarities(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onSuccess = this::onRaritiesLoaded,
                                onError = this::ignoreRaritiesError
                        )
        )
    }

    private fun onRaritiesLoaded(rarities: List<Rarity>) {
        if (isAdded) {
            rarityAdapter.updateRarities(rarities)
        }
    }

    private fun ignoreRaritiesError(error: Throwable) {

    }

    private fun onVersionsForSerieLoaded(versions: List<VersionEntity>) {
        if (isAdded) {
            setupViewData(versions)
        }
    }

    private fun ignoreSerieVersionsError(error: Throwable) {

    }

    /**
     * Ids are wrapped in Rarity and ordered by Rarity.order, not by id. Because this runs inside
     * the chain before subscribeOn, it executes on the io scheduler.
     */
    private fun sortRarities(rarities: List<Int>): List<Rarity> {
        return rarities.map { Rarity(it) }.sortedBy { it.order }
    }

    private fun setupViewData(versions: List<VersionEntity>) {
        // With no versions there is nothing to pick, so the sheet closes without any message.
        if (versions.isEmpty()) {
            dismiss()
            return
        }
        // The spinner keeps the same order as versions, so a spinner position can be used directly
        // as an index into versions in onAddClicked.
        val versionList = if (MainActivity.getLanguageCode() == "fr") {
            versions.map { it.nameVersionFr }
        } else {
            versions.map { it.nameVersionUs }
        }

        val versionAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, versionList)
        versionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.versionSpinner?.adapter = versionAdapter

        // The rarity picker only makes sense for a whole serie. In card mode it is hidden and the
        // instruction text is replaced.
        if (serieId != 0) {
            binding?.raritiesRecyclerView?.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
            )
            binding?.raritiesRecyclerView?.adapter = rarityAdapter
            rarityAdapter.setOnRarityClickListener { toggleRarity(it) }
        } else {
            binding?.instructionsTextView?.setText(R.string.add_global_multiple_explication)
            binding?.raritiesRecyclerView?.visibility = View.GONE
        }

        // The fallback language id is 1 on a French device and 2 otherwise. It is used when an
        // item has no id and as the language when nothing is selected.
        val defaultLangue = if (Utils.isFrenchLanguage(requireContext())) {
            1
        } else {
            2
        }
        val langueNames = resources.getStringArray(R.array.langues)
        val languesList = langueNames.map { Langue(it, languageToId(it)) }.toMutableList()
        // Both the closed view and the dropdown rows use the same custom layout with a name and a
        // flag image.
        val langueAdapter: ArrayAdapter<Langue> =
                object : ArrayAdapter<Langue>(requireContext(), R.layout.spinner_langues, languesList) {
                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                        return inflateItem(position, parent)
                    }

                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        return inflateItem(position, parent)
                    }

                    // Inflates a fresh row every time and ignores convertView. The flag is looked
                    // up by the drawable name "langue_" plus the language id, so langue id 3
                    // resolves "langue_3".
                    private fun inflateItem(position: Int, parent: ViewGroup): View {
                        val view = layoutInflater.inflate(R.layout.spinner_langues, parent, false)
                        view.findViewById<TextView>(R.id.langue)!!.text = getItem(position)?.name
                        val langueId = getItem(position)?.id ?: defaultLangue
                        view.findViewById<ImageView>(R.id.image)!!.setImageResource(
                                resources.getDrawableId(requireContext(), "langue_$langueId")
                        )
                        return view
                    }
                }
        binding?.langueSpinner?.adapter = langueAdapter
        // Single-language mode forces spinner position 4 and hides the spinner, so that entry's id
        // is always used.
        if (preferencesManager.isSingleLanguageMode()) {
            binding?.langueSpinner?.setSelection(4)
            binding?.langueSpinner?.isEnabled = false
            binding?.langueSpinner?.visibility = View.GONE
        }
        binding?.addGlobalButton?.setOnClickListener {
            // Captures this call's versions and adapters, so the click handler always uses the
            // lists that populated the spinners.
            onAddClicked(versions, langueAdapter, defaultLangue, it)
        }
    }

    /**
     * Flips the flag on the shared Rarity object and redraws every row of the list.
     */
    private fun toggleRarity(rarity: Rarity) {
        rarity.isSelected = !rarity.isSelected
        rarityAdapter.notifyDataSetChanged()
    }

    private fun onAddClicked(
            versions: List<VersionEntity>,
            langueAdapter: ArrayAdapter<Langue>,
            defaultLangue: Int,
            view: View
    ) {
        // Reads the selected row of the state spinner, or null if the binding is gone.
        val statePosition = binding?.modalBottomSheetEtats?.selectedItemPosition
        // Maps the spinner position to the state stored with each added card
        val etat = when (statePosition) {
            // Position 1 maps to 6, positions 2 to 5 keep their value, and position 0 or a missing
            // binding gives 1. For example, selecting row 3 stores state 3.
            1 -> 6
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> 1
        }
        val versionPosition = binding?.versionSpinner?.selectedItemPosition ?: 0
        val version = versions[versionPosition]
        // A missing binding reads position 0. An item without an id falls back to defaultLangue.
        val langue = langueAdapter.getItem(binding?.langueSpinner?.selectedItemPosition ?: 0)?.id ?: defaultLangue
        val raritiesList = rarityAdapter.rarities.filter { it.isSelected }.map { it.id }.toMutableList()

        // Set inside the map step on the io thread and read in onComplete on the main thread. It
        // becomes true when at least one card was dropped, even if others were added.
        var noCarteAdded = false
        if (serieId != 0) {
            // Takes only the first emission of the rarity query. firstOrError fails if the stream
            // ends without emitting.
            cartesRepository.getByRarete(serieId, raritiesList)
                    .firstOrError()
                    .map {
                        val completeList = filterCardsByVersion(version, langue, it)
                        // Any difference in size means some cards had no matching version for the
                        // chosen language, so the caller is told not every card was added.
                        if (completeList.size != it.size) {
                            noCarteAdded = true
                        }
                        completeList
                    }
                    .flatMapCompletable {
                        addCardsToCollection(etat, version, langue, it)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = this::onAddCardsError,
                            onComplete = { onAddCardsComplete(noCarteAdded) }
                    )
        } else {
            // Card mode loads the cards directly by id and skips any rarity filtering.
            cartesRepository.getByIds(cardIds)
                    .map {
                        val completeList = filterCartesByVersion(version, langue, it)
                        if (completeList.size != it.size) {
                            noCarteAdded = true
                        }
                        completeList
                    }
                    .flatMapCompletable {
                        addCartesToCollection(etat, version, langue, it)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = this::onAddCartesError,
                            onComplete = { onAddCartesComplete(noCarteAdded) }
                    )
        }
    }

    /**
     * A card passes if one of its versions has the chosen id and is either not onlyEnglish or the
     * language is 2. For example, a matching onlyEnglish version is kept with langue 2 and dropped
     * with langue 1.
     */
    private fun filterCardsByVersion(version: VersionEntity, langue: Int, cards: List<CarteDetailedEntity>): List<CarteDetailedEntity> {
        return cards.filter { carte ->
            carte.versions.any { versionCarteEntity ->
                versionCarteEntity.versionOfCard.idVersion == version.idVersion && (versionCarteEntity.versionOfCard.onlyEnglish && langue == 2 || !versionCarteEntity.versionOfCard.onlyEnglish)
            }
        }
    }

    /**
     * Same rule as filterCardsByVersion, applied to CardWithVersion. It returns the bare card
     * entities that addCartesToCollection needs.
     */
    private fun filterCartesByVersion(version: VersionEntity, langue: Int, cards: List<CardWithVersion>): List<CarteEntity> {
        return cards.filter { carte ->
            carte.versions.any { versionCarteEntity ->
                versionCarteEntity.idVersion == version.idVersion && (versionCarteEntity.onlyEnglish && langue == 2 || !versionCarteEntity.onlyEnglish)
            }
        }.map { it.card }
    }

    /**
     * Converts each detailed card with toEntity and calls addCarte with 1, the state, the version
     * id and the language. merge runs all the adds together and completes when every one finishes,
     * or at once if the list is empty. It fails as soon as any add fails.
     */
    private fun addCardsToCollection(etat: Int, version: VersionEntity, langue: Int, cards: List<CarteDetailedEntity>): Completable {
        return Completable.merge(cards.map {
            ajoutsManager.addCarte(it.carte.toEntity(), 1, etat, version.idVersion, langue)
        })
    }

    /**
     * Same as addCardsToCollection, but the cards are already entities, so no conversion is
     * needed.
     */
    private fun addCartesToCollection(etat: Int, version: VersionEntity, langue: Int, cartes: List<CarteEntity>): Completable {
        return Completable.merge(cartes.map {
            ajoutsManager.addCarte(it, 1, etat, version.idVersion, langue)
        })
    }

    private fun onAddCartesError(error: Throwable) {

    }

    /**
     * Sends request code 111, the same code the factories pass to setTargetFragment, with result
     * 200. The extras tell the target that this was a global add and whether cards were skipped.
     */
    private fun onAddCartesComplete(noCarteAdded: Boolean) {
        if (isAdded) {
            val intent = Intent()
            intent.putExtra("EXTRA_CARDS_NOT_ADDED", noCarteAdded)
            intent.putExtra("EXTRA_ADD_GLOBAL", true)
            targetFragment?.onActivityResult(111, 200, intent)
            dismiss()
        }
    }

    private fun onAddCardsError(error: Throwable) {

    }

    /**
     * Same result delivery as onAddCartesComplete, used by the serie-mode path.
     */
    private fun onAddCardsComplete(noCarteAdded: Boolean) {
        if (isAdded) {
            val intent = Intent()
            intent.putExtra("EXTRA_CARDS_NOT_ADDED", noCarteAdded)
            intent.putExtra("EXTRA_ADD_GLOBAL", true)
            targetFragment?.onActivityResult(111, 200, intent)
            dismiss()
        }
    }

    companion object {
        /**
         * Sets only the serie id, which switches the sheet into serie mode. A serie id of 0 would
         * fall back to card mode with no ids.
         */
        fun newSerieInstance(serieId: Int, target: Fragment): AddGlobalModalBottomSheet {
            val fragment = AddGlobalModalBottomSheet()
            val args = Bundle()
            args.putInt("KEY_SERIE_ID", serieId)
            fragment.arguments = args
            fragment.setTargetFragment(target, 111)
            return fragment
        }

        /**
         * Leaves the serie id unset, so onCreate reads 0 and the sheet runs in card mode with the
         * given ids.
         */
        fun newCardsInstance(cardIds: ArrayList<Int>, target: Fragment): AddGlobalModalBottomSheet {
            val fragment = AddGlobalModalBottomSheet()
            val args = Bundle()
            args.putIntegerArrayList("KEY_CARD_IDS", cardIds)
            fragment.arguments = args
            fragment.setTargetFragment(target, 111)
            return fragment
        }
    }
}
