/*
 * Shows the details of one card: the card id and the starting tab come from the arguments, and a
 * two-page pager with tabs is set up. Then the card, its series and its illustrator are loaded in
 * one Rx chain, and each is bound to the view on the main thread as it arrives. The repositories
 * and helpers are injected in onCreate, which has to run before onViewCreated uses them. Each
 * binder checks isAdded or a null binding, and the chain is kept in disposables with its errors
 * and final result ignored.
 */
package com.application.pokecardex.ui.cartes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseActivity
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.IllustrateursRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.CarteDetailsBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.ui.cartes.adapter.CardDetailsPageAdapter
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.ui.helpers.ImageLoaderListener
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableId
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CarteDetailsFragment: ViewBindingFragment<CarteDetailsBinding>(), ImageLoaderListener {

    /**
     * These are lateinit and are filled by the injection in onCreate, so reading any of them
     * earlier throws.
     */
    lateinit var cartesRepository: CartesRepository
    lateinit var seriesRepository: SeriesRepository
    lateinit var illustrateursRepository: IllustrateursRepository

    lateinit var ajoutsManager: AjoutsManager
    lateinit var imageLoaderHelper: ImageLoaderHelper

    /**
     * Set from the arguments in onViewCreated, and 0 when there is no arguments bundle or the key
     * is missing.
     */
    private var cardId: Int = 0
    private var selectedTab: Int = 0

    companion object {
        private const val ARGS_ID_CARD = "ARGS_ID_CARD"
        private const val ARGS_SELECTED_TAB = "ARGS_SELECTED_TAB"

        /**
         * Puts both values into the arguments bundle under the companion keys for onViewCreated to
         * read back; for example, newInstance(42, 1) opens card 42 on the second tab.
         */
        fun newInstance(cardId: Int, selectedTab: Int): CarteDetailsFragment {
            val fragment = CarteDetailsFragment()

            val bundle = Bundle()
            bundle.putInt(ARGS_ID_CARD, cardId)
            bundle.putInt(ARGS_SELECTED_TAB, selectedTab)
            fragment.arguments = bundle

            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CarteDetailsBinding
        get() = CarteDetailsBinding::inflate

    private fun bindSerie(serie: SerieEntity) {
        // The series name follows the device language through Utils.isFrenchLanguage: the French
        // name for French, the US name for every other language.
        Utils.loadSerieLogo(binding?.carteDetailsLogoSerie, serie)

        binding?.carteDetailsNomSerie?.text = if (Utils.isFrenchLanguage(requireContext())) serie.nomSerieFR else serie.nomSerieUS
    }

    private fun bindCarte(carteWithGroupes : CarteDetailedEntity) {
        val carte = carteWithGroupes.carte

        // The binding is checked once and copied into a non-null local, so the rest of the method
        // needs no safe calls.
        if (binding == null) return
        val binding = binding!!

        if(carteWithGroupes.groupes.isNotEmpty()) {
            // groupId is force-unwrapped whenever reprints exist. A card that has groups but a null
            // groupId throws here on the main thread.
            showReeditions(carteWithGroupes.groupes.size, carteWithGroupes.carte.groupId!!)
        }

        // The header and number backgrounds share one colour derived from typeId. Tinting the
        // drawable in place can affect other users of the same drawable instance.
        DrawableCompat.setTint(binding.carteDetailsHeader.background, ContextCompat.getColor(requireContext(), Utils.getTypeColor(carte.typeId)))
        DrawableCompat.setTint(binding.carteDetailsNumeroCarte.background, ContextCompat.getColor(requireContext(), Utils.getTypeColor(carte.typeId)))

        // Only typeId 6 gets white number text; every other type uses text_primary over the tinted
        // background.
        if(carte.typeId == 6) run {
            binding.carteDetailsNumeroCarte.setTextColor(ResourcesCompat.getColor(requireContext().resources, R.color.white, null))
        }else {
            binding.carteDetailsNumeroCarte.setTextColor(ResourcesCompat.getColor(requireContext().resources, R.color.text_primary, null))
        }


        // Icons are found by a drawable name built from the value, so typeId 3 looks up "type_3"
        // and rarity 2 looks up "rarete_2".
        binding.carteDetailsTypeCarte.setImageResource(resources.getDrawableId(requireContext(), "type_${carte.typeId}", ))
        binding.carteDetailsTypeCarte.scaleType = ImageView.ScaleType.FIT_CENTER
        binding.carteDetailsRareteCarte.setImageResource(resources.getDrawableId(requireContext(), "rarete_${carte.rarity}", ))
        binding.carteDetailsRareteCarte.scaleType = ImageView.ScaleType.FIT_CENTER

        binding.carteDetailsNumeroCarte.text = carte.numberLabel
        binding.carteDetailsNomCarte.text = if (Utils.isFrenchLanguage(requireContext())) carte.nomCarteFR else carte.nomCarteUS

        // The fragment is passed as the listener, so onImageLoadStarted runs during this load.
        // onShowCardClick builds the same DataPicture fields again for the full view.
        imageLoaderHelper.loadImage(requireContext(), binding.carteDetailsPicture, DataPicture(carte.imagePath, carte.normalizedName, carte.cardId, carte.sort, preferencesManager.isHighQuality()), this)

        binding.carteDetailsAdd.setOnClickListener { onAddCardClick(carte) }
        binding.carteDetailsPicture.setOnClickListener { onShowCardClick(carte) }
    }

    private fun bindIllustrateur(illustrateur : IllustrateurEntity) {
        // Id 0 matches the placeholder emitted by loadIllustrateur, so the name and the brush icon
        // are hidden. The text is still set, to the placeholder's empty name.
        if(illustrateur.idIllustrateur == 0) {
            binding?.carteDetailsIllustrateur?.visibility = View.GONE
            binding?.carteDetailsIcBrush?.visibility = View.GONE
        }
        binding?.carteDetailsIllustrateur?.text = illustrateur.nomIllustrateur
    }

    private fun showReeditions(nbRelated: Int, groupeId: Int) {
        binding?.reeditions?.apply {
            // The plural resource gets the count twice: once to pick the quantity form and once as
            // the format argument.
            text = resources.getQuantityString(R.plurals.reeditions, nbRelated, nbRelated)
            visibility = View.VISIBLE
            setOnClickListener { onReeditionsClick(groupeId) }
        }
    }

    private fun onReeditionsClick(groupeId: Int) {
        // The reprint list is opened by group id, not by card id.
        val bottomSheetFragment = ReeditionsBottomSheet.newInstance(groupeId)
        activity?.supportFragmentManager?.let { bottomSheetFragment.show(it, "ReeditionsBottomSheet") }
    }

    private fun onAddCardClick(carte: CarteExtended) {
        // The fragment itself is handed to the add-card sheet along with the card id.
        val bottomSheetFragment = AddCardModalBottomSheet.newInstance(carte.cardId, this)
        activity?.supportFragmentManager?.let { bottomSheetFragment.show(it, "ModalBottomSheet") }
    }

    private fun onShowCardClick(carte: CarteExtended) {
        val bottomSheetFragment = ShowCardModalBottomSheet.newInstance(DataPicture(carte.imagePath, carte.normalizedName, carte.cardId, carte.sort, preferencesManager.isHighQuality()))
        activity?.supportFragmentManager?.let { bottomSheetFragment.show(it, "ShowCardModalBottomSheet") }
    }

    /**
     * Both load outcomes are ignored here.
     */
    override fun onImageLoadFailed(error: Exception) { }

    override fun onImageLoadSucceeded() { }

    /**
     * The application must be an AnalyticsApplication, or this cast throws. The injection here
     * fills the lateinit fields before onViewCreated starts the load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectCarteDetailsFragment(this)
    }

    override fun onDestroyView() {
        // The pager adapter was built with childFragmentManager and the view lifecycle, so it is
        // detached before the view is torn down.
        binding?.viewpager?.adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).showHomeUpButton()

        // Bundle.getInt returns 0 for a missing key, and the elvis covers a null arguments bundle.
        cardId = arguments?.getInt(ARGS_ID_CARD) ?: 0
        selectedTab = arguments?.getInt(ARGS_SELECTED_TAB) ?: 0

        // Manage PageView
        requireBinding.viewpager.adapter = CardDetailsPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, cardId)
        // Pages are labelled by position: 0 is the collection tab and every other position the
        // searches tab.
        TabLayoutMediator(requireBinding.slidingTabs, requireBinding.viewpager) { tab, pos ->
            tab.text = if (pos == 0) getString(R.string.collection) else getString(R.string.recherches)
        }.attach()

        requireBinding.slidingTabs.tabMode = TabLayout.MODE_FIXED
        // selectedTab is used directly as the tab index, so 0 selects collection and 1 selects
        // recherches.
        requireBinding.slidingTabs.selectTab(requireBinding.slidingTabs.getTabAt(selectedTab))

        // The card is bound on the main thread first, then the series is fetched, then the
        // illustrator. Each step maps back to the same CarteDetailedEntity so the next step
        // receives it. If the card query fails, nothing is bound and onError discards the error.
        disposables.add(cartesRepository.getDetailedById(cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { carteWithGroupes -> onCardLoaded(carteWithGroupes) }
            .observeOn(Schedulers.io())
            .flatMap { carteWithGroupes ->  loadSerie(carteWithGroupes) }
            .observeOn(Schedulers.io())
            .flatMapMaybe { carteWithGroupes -> loadIllustrateur(carteWithGroupes) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { },
                onSuccess = { }
            ))

        // BUTTONS
        binding?.carteDetailsBack?.setOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Binding only happens while the fragment is attached. The screen hit is sent either way and
     * always carries the French card name.
     */
    private fun onCardLoaded(carteWithGroupes: CarteDetailedEntity) {
        if(isAdded) {
            bindCarte(carteWithGroupes)
        }

        tracker?.setScreenName("Carte Details")
        tracker?.send(HitBuilders.ScreenViewBuilder()
            .set("Carte", carteWithGroupes.carte.nomCarteFR)
            .build()
        )
    }

    private fun loadSerie(carte: CarteDetailedEntity): Single<CarteDetailedEntity> {
        // Binding is moved to the main thread for the series, then map returns the card so the
        // outer flatMap keeps carrying it; a failure here skips the illustrator step.
        return seriesRepository.getSerieById(carte.serie.idSerie)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { serie -> onSerieLoaded(serie) }
            .map { carte }
    }

    /**
     * The isAdded guard stops a series that arrives after the fragment is detached from touching
     * its views.
     */
    private fun onSerieLoaded(serie: SerieEntity) {
        if(isAdded) {
            bindSerie(serie)
        }
    }

    /**
     * The illustrator is looked up by the card's illustratorId. When nothing matches, a placeholder
     * with id 0 and an empty name is emitted, so bindIllustrateur still runs and hides the row
     * instead of the chain completing empty.
     */
    private fun loadIllustrateur(carte: CarteDetailedEntity): Maybe<CarteDetailedEntity> {
        return illustrateursRepository.findById(carte.carte.illustratorId)
            .defaultIfEmpty(IllustrateurEntity(0, ""))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { illustrateur -> onIllustrateurLoaded(illustrateur) }
            .map { carte }
    }

    /**
     * This gets either the found illustrator or the id 0 placeholder, and binds it only while the
     * fragment is attached.
     */
    private fun onIllustrateurLoaded(illustrateur: IllustrateurEntity) {
        if(isAdded) {
            bindIllustrateur(illustrateur)
        }
    }

    // INPUT SEARCH : LISTENER
    override fun onImageLoadStarted() {
        // The scan indicator is shown when an image load begins, but only while the fragment is
        // attached, since requireBinding would otherwise be read with no view.
        if(isAdded) {
            requireBinding.carteDetailsSearchScan.visibility = View.VISIBLE
        }
    }
}
