/*
 * Shows a bottom sheet for quickly adding one card to the collection. When the view is created it
 * loads the card's details and its available versions together, then fills in the number badge,
 * rarity, name, picture and a language spinner, and shows up to two add buttons depending on which
 * versions exist. A click on a button works out the language from the version and the spinner,
 * runs the add off the main thread, and on success reports result 200 to the target fragment and
 * closes. All async work sits in one CompositeDisposable that is cleared in onDestroy, and
 * instances should come from newInstance so the card id argument and the target fragment are set.
 */
package com.application.pokecardex.ui.series

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.VersionAvailable
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ModalBottomSheetAjoutRapideCarteBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.ui.helpers.ImageLoaderListener
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet.Langue
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableId
import com.application.pokecardex.util.languageToId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Implements ImageLoaderListener so that it can pass itself to the image loader in updateViewData
 * and react when a picture starts loading.
 */
class AddCardFastModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAjoutRapideCarteBinding>(),
    ImageLoaderListener {

    companion object {
        private const val KEY_CARD_ID = "KEY_CARD_ID"

        /**
         * Stores the card id in the arguments so onCreate can read it back, and registers the
         * target with request code 111, which dismissWithResult later returns as
         * targetRequestCode.
         */
        fun newInstance(cardId: Int, targetFragment: Fragment): AddCardFastModalBottomSheet {
            val bottomSheet = AddCardFastModalBottomSheet()
            val args = Bundle()
            args.putInt(KEY_CARD_ID, cardId)
            bottomSheet.arguments = args
            bottomSheet.setTargetFragment(targetFragment, 111)
            return bottomSheet
        }
    }

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Stays 0 until onCreate reads the argument, and also stays 0 when no arguments were set.
     */
    private var cardId = 0

    /**
     * Holds the initial load and any add operations so that onDestroy can dispose of whichever are
     * still pending.
     */
    private val disposables = CompositeDisposable()

    /**
     * Supplies the generated binding's inflate function for the base class to use.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAjoutRapideCarteBinding
        get() = ModalBottomSheetAjoutRapideCarteBinding::inflate

    /**
     * Finishes with a callback to initiate additional actions
     */
    private fun dismissWithResult() {
        // An add can complete after the sheet has been detached; this check skips both the
        // callback and the dismiss in that case.
        if (this.isAdded) {
            // The target fragment receives its request code and result 200 with no data, telling it
            // a card was added.
            targetFragment?.onActivityResult(
                targetRequestCode,
                200,
                null
            )
            dismiss()
        }
    }

    override fun onImageLoadFailed(exception: Exception) {
    }

    override fun onImageLoadSucceeded() {
    }

    /**
     * Makes searchScan visible as soon as the loader begins fetching the card picture.
     */
    override fun onImageLoadStarted() {
        if (this.isAdded) {
            binding?.searchScan?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as AnalyticsApplication).appComponent.injectAddCardFastModalBottomSheet(this)

        arguments?.let {
            cardId = it.getInt(KEY_CARD_ID)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the pending subscriptions stops their success or error callbacks from touching
        // the sheet after it is destroyed.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // zip emits only after both queries succeed, pairing the detailed card with its version
        // list; if either query fails, onError runs instead and the view is not filled in.
        val single: Single<Pair<CarteDetailedEntity, List<VersionAvailable>>> = Single.zip(
            cartesRepository.getDetailedById(cardId),
            versionsRepository.getAvailableVersions(cardId),
            { carte, versions ->
                Pair(carte, versions)
            })
            .subscribeOn(
                Schedulers.computation()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
        disposables.add(
            single.subscribeBy(
                onSuccess = { onVersionsLoaded(it) },
                onError = { onLoadError(it) }
            )
        )

        // Bottom sheet behavior
        val behaviorCallback: ViewTreeObserver.OnGlobalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                // Runs each time a layout pass finishes, so the sheet is forced back to fully
                // expanded after every layout.
                setupBottomSheetBehavior()
            }
        view.viewTreeObserver.addOnGlobalLayoutListener(behaviorCallback)
    }

    /**
     * Unwraps the zipped pair; the isAdded check drops results that arrive after the sheet has
     * left its host.
     */
    private fun onVersionsLoaded(pair: Pair<CarteDetailedEntity, List<VersionAvailable>>) {
        val card: CarteExtended = pair.first.carte
        val versions: List<VersionAvailable> = pair.second
        if (this.isAdded) {
            updateViewData(card, versions)
        }
    }

    private fun onLoadError(t: Throwable) {
    }

    private fun setupBottomSheetBehavior() {
        // The cast assumes the dialog is a BottomSheetDialog; the sheet container is looked up by
        // the Material library's standard id.
        val dialog: BottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet: FrameLayout? = dialog.findViewById(
            com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
            // Opens the sheet fully, and a peek height of 0 means it has no partly open resting
            // state.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setPeekHeight(0)
        }
    }

    private fun updateViewData(card: CarteExtended, versions: List<VersionAvailable>) {
        if (this.isAdded) {
            // Version ids 1, 2 and 6 decide which buttons appear; the rest of the code checks the
            // same ids again when adding.
            val hasNormal: Boolean = versions.any { it.versionId == 1 }
            val hasReverse: Boolean = versions.any { it.versionId == 2 }
            val hasFirstEdition: Boolean = versions.any { it.versionId == 6 }

            binding?.addNormaleButton?.visibility =
                if (hasNormal) View.VISIBLE else View.GONE

            // The second button serves either version: with both 2 and 6 present it shows and adds
            // reverse, and with only 6 it shows and adds first edition.
            binding?.addReverseButton?.visibility =
                if (hasReverse || hasFirstEdition) View.VISIBLE else View.GONE
            if (hasReverse) {
                binding?.addReverseButton?.text =
                    getString(R.string.add_reverse)
            } else if (hasFirstEdition) {
                binding?.addReverseButton?.text =
                    getString(R.string.add_edition1)
            }

            binding?.numberCard?.text = card.numberLabel
            // Tints the existing background drawable of the number badge with the color that Utils
            // picks for the card's type.
            binding?.numberCard?.background?.let {
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(requireContext(),
                        Utils.getTypeColor(card.typeId))
                )
            }
            // Type 6 gets white number text, and every other type gets text_primary.
            if (card.typeId == 6) {
                binding?.numberCard?.setTextColor(
                    ResourcesCompat.getColor(
                        requireContext().resources,
                        R.color.white,
                        null
                    )
                )
            } else {
                binding?.numberCard?.setTextColor(
                    ResourcesCompat.getColor(
                        requireContext().resources,
                        R.color.text_primary,
                        null
                    )
                )
            }

            // The help row is shown only for rarity 4; its icon opens an alert dialog built from
            // dialog_holo_help.
            binding?.helpGroup?.visibility =
                if (card.rarity == 4) View.VISIBLE else View.GONE
            binding?.helpIcon?.setOnClickListener { view: View -> showHelpDialog(view) }

            binding?.rarityCard?.let {
                // The drawable is resolved by name, so rarity 3 looks up "rarete_3".
                it.setImageResource(resources.getDrawableId(requireContext(), "rarete_" + card.rarity))
                it.scaleType = ImageView.ScaleType.FIT_CENTER
            }

            // Chooses the French or the US name from the device language, the same test that picks
            // defaultLang below.
            binding?.nameCard?.text = if (Utils.isFrenchLanguage(requireContext())) card.nomCarteFR
            else card.nomCarteUS

            binding?.cardPicture?.let {
                imageLoaderHelper.loadImage(
                    requireContext(),
                    it,
                    DataPicture(
                        card.imagePath,
                        card.normalizedName,
                        card.cardId,
                        card.sort,
                        preferencesManager.isSingleLanguageMode()
                    ),
                    this
                )
            }

            binding?.cancelButton?.setOnClickListener { view: View -> onCloseClick(view) }

            // AJOUTS
            // Langues
            val isFrenchLang: Boolean = Utils.isFrenchLanguage(requireContext())
            // Fallback language id, 1 for a French device and 2 otherwise, used whenever the
            // spinner has no item at the selected position.
            val defaultLang: Int = if (isFrenchLang) 1
            else 2

            // Préparer le spinner des langues
            val langues: List<Langue> = resources.getStringArray(R.array.langues).map {
                // Each spinner entry pairs the displayed string from R.array.langues with the id
                // that languageToId returns for it.
                Langue(it, languageToId(it))
            }

            val languesAdapter: ArrayAdapter<Langue> = object : ArrayAdapter<Langue>(
                requireContext(),
                R.layout.spinner_langues,
                langues
            ) {
                // Both the dropdown rows and the closed spinner view are inflated fresh on every
                // call, with convertView not reused.
                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    return createSpinnerView(position, parent)
                }

                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    return createSpinnerView(position, parent)
                }

                private fun createSpinnerView(position: Int, viewGroup: ViewGroup): View {
                    val vi: View = layoutInflater.inflate(
                        R.layout.spinner_langues,
                        viewGroup,
                        false
                    )
                    val langue: TextView = vi.findViewById(R.id.langue)!!
                    langue.text = (getItem(position)?.name)
                    // A missing item falls back to defaultLang, so the flag drawable name becomes
                    // "langue_" plus that id.
                    val langueId: Int = getItem(position)?.id ?: defaultLang
                    val flagImage: ImageView = vi.findViewById(R.id.image)!!
                    flagImage.setImageResource(
                        resources.getDrawableId(requireContext(), "langue_$langueId"
                        )
                    )
                    return vi
                }
            }

            binding?.langue?.adapter = languesAdapter
            if (preferencesManager.isSingleLanguageMode()) {
                // In single-language mode the spinner is fixed at position 4 and hidden, and the
                // add handlers still read that position to get the language.
                binding?.langue?.setSelection(4)
                binding?.langue?.isEnabled = false
                binding?.langue?.visibility = View.GONE
            } else {
                val langueId: Int = preferencesManager.getLastLanguage()
                // Turns a stored language id back into a spinner position by subtracting one,
                // which assumes that ids follow list order starting at 1; a stored 3 selects index
                // 2, and 0 (nothing stored yet) selects 0 for French and 1 otherwise.
                val langueIndex: Int = if (langueId == 0) {
                    if (isFrenchLang) {
                        0
                    } else {
                        1
                    }
                } else {
                    langueId - 1
                }
                binding?.langue?.setSelection(langueIndex)
            }

            // The listeners capture this load's versions, card and adapter, so a click always adds
            // against the data that was shown.
            binding?.addNormaleButton?.setOnClickListener { view: View -> onAddNormaleClick(
                versions = versions,
                defaultLang = defaultLang,
                card = card,
                languesAdapter = languesAdapter,
                view = view
            ) }

            binding?.addReverseButton?.setOnClickListener { view: View -> onAddReverseClick(
                hasReverse = hasReverse,
                versions = versions,
                hasFirstEdition = hasFirstEdition,
                defaultLang = defaultLang,
                card = card,
                languesAdapter = languesAdapter,
                view = view
            ) }
        }
    }

    /**
     * Closes without calling the target fragment, so the caller receives no result.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onAddNormaleClick(
        versions: List<VersionAvailable>,
        defaultLang: Int,
        card: CarteExtended,
        languesAdapter: ArrayAdapter<Langue>,
        @Suppress("UNUSED_PARAMETER") view: View?
    ) {
        // Nothing happens when no version has id 1, although the button is shown only when such a
        // version exists.
        val normalVersion: VersionAvailable? = versions.find { it.versionId == 1 }
        var langue: Int = defaultLang
        normalVersion?.let {
            // A version with a fixed language always uses language 2 and ignores the spinner.
            if (normalVersion.isLanguageFixed) {
                langue = 2
            } else {
                binding?.langue?.let {
                    langue = languesAdapter.getItem(binding!!.langue.selectedItemPosition)?.id ?: defaultLang
                }
            }
            // The chosen language is stored only when the user could really pick it, meaning
            // neither single-language mode nor a fixed-language version.
            if (!preferencesManager.isSingleLanguageMode() && !normalVersion.isLanguageFixed) {
                preferencesManager.setLastLanguage(langue)
            }
            val edition: Int = 1

            // The normal add always passes edition 1, with the card converted to its entity form;
            // dismissWithResult runs only after the add completes.
            val completable: Completable = ajoutsManager.addCarte(
                card.toEntity(),
                1,
                1,
                edition,
                langue
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
            disposables.add(
                completable.subscribeBy(
                    onError = { onAddNormaleError(it) },
                    onComplete = { dismissWithResult() }
                )
            )
        }
    }

    private fun onAddNormaleError(throwable: Throwable) {
    }

    private fun onAddReverseClick(
        hasReverse: Boolean,
        versions: List<VersionAvailable>,
        hasFirstEdition: Boolean,
        defaultLang: Int,
        card: CarteExtended,
        languesAdapter: ArrayAdapter<Langue>,
        @Suppress("UNUSED_PARAMETER") view: View?
    ) {
        // Picks the same version that the button label shows, giving reverse (2) priority over
        // first edition (6).
        val secondVersion: VersionAvailable? =
            if (hasReverse) versions.find { it.versionId == 2 }
            else if (hasFirstEdition) versions.find { it.versionId == 6 }
            else null
        var langue: Int = defaultLang

        // Resolves the language the same way as the normal add, but this path never stores the
        // chosen language as the last one used.
        secondVersion?.let {
            if (secondVersion.isLanguageFixed) {
                langue = 2
            } else {
                binding?.langue?.let {
                    langue = languesAdapter.getItem(binding!!.langue.selectedItemPosition)?.id ?: defaultLang
                }
            }
            // The else branch yields 1 but cannot be reached here, because secondVersion is
            // non-null only when hasReverse or hasFirstEdition holds.
            val edition: Int = when {
                // The edition passed to the add matches the chosen version's id, 2 or 6.
                hasReverse -> 2
                hasFirstEdition -> 6
                else -> 1
            }

            val completable: Completable = ajoutsManager.addCarte(
                card.toEntity(),
                1,
                1,
                edition,
                langue
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
            disposables.add(
                completable.subscribeBy(
                    onError = { onAddError(it) },
                    onComplete = { dismissWithResult() }
                )
            )
        }
    }

    private fun onAddError(throwable: Throwable) {
    }

    private fun showHelpDialog(@Suppress("UNUSED_PARAMETER") view: View?) {
        // The help layout is inflated without a parent because the alert dialog supplies its own
        // container.
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_holo_help, null, false)

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(resources.getString(R.string.help))
            .setView(dialogView)
            .setNegativeButton(resources.getString(R.string.ok)) { di: DialogInterface, i: Int ->
                dismissDialog(di, i)
            }
            .show()
    }

    /**
     * Closes only the help alert, and the bottom sheet stays open.
     */
    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
