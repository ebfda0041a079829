/*
 * Shows one card's name, number and picture, loads its versions and the user's wishlists, and adds
 * the card to the chosen wishlist in the chosen version and language. The card id arrives through
 * the arguments and is read in onCreate after injection. onViewCreated then starts two independent
 * loads whose results fill the version and wishlist spinners. Either load can finish first, so
 * each result calls updateAddButton, which enables the add button only once both lists are
 * non-empty. All subscriptions share one CompositeDisposable that is cleared in onDestroy, and
 * every callback checks isAdded before touching the view.
 */
package com.application.pokecardex.ui.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.VersionOfCardWithDetails
import com.application.pokecardex.database.dao.WishListResume
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.ModalBottomSheetAjoutCarteWishlistBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.MainActivity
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
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Wishes one card, in a chosen version and language, into a chosen wishlist.
 */
class AddToWishlistModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAjoutCarteWishlistBinding>(),
    ImageLoaderListener {

    @Inject lateinit var cartesRepository: CartesRepository
    @Inject lateinit var versionsRepository: VersionsRepository
    @Inject lateinit var ajoutsManager: AjoutsManager
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var imageLoaderHelper: ImageLoaderHelper
    @Inject lateinit var wishListRepository: WishListRepository

    private val disposables = CompositeDisposable()
    /**
     * Id of the card to add; it stays 0 when the sheet is created without arguments.
     */
    private var cardId = 0
    /**
     * Filled by showCard in the same order as the version spinner, so a spinner position indexes
     * it directly.
     */
    private var versions = listOf<VersionOfCardWithDetails>()
    /**
     * Built in setupLangues in the order of the langues string array, so language spinner
     * positions index it directly.
     */
    private var langues = listOf<Langue>()
    /**
     * Holds the last wishlist emission in spinner order; its previous size is how showWishLists
     * tells that a wishlist was just created.
     */
    private val wishLists = mutableListOf<WishListResume>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAjoutCarteWishlistBinding
        get() = ModalBottomSheetAjoutCarteWishlistBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectAddToWishlistModalBottomSheet(this)
        cardId = arguments?.getInt(KEY_CARD_ID) ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cancelButton?.setOnClickListener { dismiss() }
        binding?.createWishlistButton?.setOnClickListener {
            // Nothing is handed back from the create sheet directly; if no activity is attached,
            // the click does nothing.
            CreateWishlistModalBottomSheet.newInstance(this)
                .show(activity?.supportFragmentManager ?: return@setOnClickListener, "ModalBottomSheet")
        }
        // Disabled until both the card's versions and at least one wishlist have arrived;
        // updateAddButton then turns it on.
        binding?.validateButton?.isEnabled = false
        binding?.validateButton?.setOnClickListener { onAddClicked() }
        setupLangues()

        // A single result; an error is ignored, which leaves the version spinner empty and the add
        // button disabled.
        disposables.add(cartesRepository.getDetailedById(cardId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { if (isAdded) showCard(it) }, onError = {}))
        // A stream, so a wishlist created from this sheet shows up in the spinner
        disposables.add(wishListRepository.getWishListResumes()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { if (isAdded) showWishLists(it) }, onError = {}))

        // Runs on every layout pass and is never removed, so the sheet is pushed back to fully
        // expanded after each relayout, not only the first.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun setupLangues() {
        // Each displayed name is turned into a stored id with languageToId, which accepts either
        // English or French names.
        langues = resources.getStringArray(R.array.langues).map { Langue(it, languageToId(it)) }
        binding?.langue?.adapter = object : ArrayAdapter<Langue>(requireContext(), R.layout.spinner_langues, langues) {
            // Both the closed spinner and its drop-down rows inflate a fresh view with flag and
            // name; convertView is not reused.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = langueView(position, parent)
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = langueView(position, parent)
        }
        if (preferencesManager.isSingleLanguageMode()) {
            // Same locked language as the other add sheets
            binding?.langue?.setSelection(4)
            binding?.langue?.isEnabled = false
            binding?.langue?.visibility = View.INVISIBLE
        } else {
            // Stored language ids are one more than the spinner position; 0 means none was stored
            val langueId = preferencesManager.getDefaultLanguageId()
            // Example: a stored id of 3 selects position 2; with none stored, a French device
            // starts at position 0 and any other device at 1.
            binding?.langue?.setSelection(if (langueId != 0) langueId - 1 else if (Utils.isFrenchLanguage(requireContext())) 0 else 1)
        }
    }

    private fun langueView(position: Int, parent: ViewGroup): View =
        layoutInflater.inflate(R.layout.spinner_langues, parent, false).apply {
            ViewCompat.requireViewById<TextView>(this, R.id.langue).text = langues[position].name
            // The flag drawable is looked up by a name built from the language id, for example
            // langue_2 for id 2.
            ViewCompat.requireViewById<ImageView>(this, R.id.image).setImageResource(resources.getDrawableId(requireContext(), "langue_${langues[position].id}"))
        }

    private fun showCard(card: CarteDetailedEntity) {
        val carte = card.carte
        // The card name follows the device language, while the version names below follow
        // MainActivity's language code.
        binding?.nameCard?.text = if (Utils.isFrenchLanguage(requireContext())) carte.nomCarteFR else carte.nomCarteUS
        binding?.numberCard?.text = carte.numberLabel
        binding?.cardPicture?.let {
            imageLoaderHelper.loadImage(requireContext(), it,
                DataPicture(carte.imagePath, carte.normalizedName, carte.cardId, carte.sort, preferencesManager.isSingleLanguageMode()), this)
        }
        // Kept so that onAddClicked can map the selected spinner position back to a version.
        versions = card.versions
        val names = versions.map {
            if (MainActivity.getLanguageCode() == "fr") it.versionDetails.nameVersionFr else it.versionDetails.nameVersionUs
        }
        binding?.version?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, names).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        updateAddButton()
    }

    private fun showWishLists(resumes: List<WishListResume>) {
        // True only when lists were already shown and the new emission has more of them; the first
        // emission never counts. Example: 3 lists followed by 4 gives true, and position 3 is
        // selected below.
        val created = wishLists.isNotEmpty() && resumes.size > wishLists.size
        wishLists.clear()
        wishLists.addAll(resumes)
        // Without wishlists the spinner only invites to create one
        val names = if (resumes.isEmpty()) listOf(getString(R.string.create_wishlist)) else resumes.map { it.wishlistName }
        binding?.wishlistSpinner?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, names).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // While only the placeholder entry is shown, the spinner is locked so the placeholder
        // cannot be picked.
        binding?.wishlistSpinner?.isEnabled = resumes.isNotEmpty()
        // A wishlist just created (listed last) is selected, else the default one
        val position = if (created) resumes.size - 1 else resumes.indexOfFirst { it.wishlistId == preferencesManager.getDefaultWishListId() }
        // The position is -1 when the default id matches no list; the spinner then keeps its own
        // first position.
        if (position >= 0) binding?.wishlistSpinner?.setSelection(position)
        updateAddButton()
    }

    private fun updateAddButton() {
        binding?.validateButton?.isEnabled = versions.isNotEmpty() && wishLists.isNotEmpty()
    }

    private fun onAddClicked() {
        val binding = binding ?: return
        // getOrNull also covers an empty spinner, whose selected position is -1, so nothing is
        // added.
        val version = versions.getOrNull(binding.version.selectedItemPosition) ?: return
        val wishList = wishLists.getOrNull(binding.wishlistSpinner.selectedItemPosition) ?: return
        // A version that only exists in English is always wished in English
        val langue = if (version.versionOfCard.onlyEnglish) 2 else langues[binding.langue.selectedItemPosition].id
        // The card is passed as a one-element list; on failure the error is ignored and the sheet
        // stays open with no message.
        disposables.add(ajoutsManager.addCardsToWishList(listOf(cardId), langue, version.versionOfCard.idVersion, wishList.wishlistId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onComplete = {
                if (isAdded) {
                    Toasty.success(requireContext(), getString(R.string.wish_added), Toast.LENGTH_SHORT, true).show()
                    dismiss()
                }
            }))
    }

    /**
     * Image load results need no handling; the sheet implements the listener only so that it can
     * be passed to loadImage.
     */
    override fun onImageLoadSucceeded() {}

    override fun onImageLoadFailed(exception: Exception) {}

    companion object {
        private const val KEY_CARD_ID = "KEY_CARD_ID"

        /**
         * Stores the card id under KEY_CARD_ID, where onCreate reads it back.
         */
        fun newInstance(cardId: Int, targetFragment: Fragment): AddToWishlistModalBottomSheet =
            AddToWishlistModalBottomSheet().apply {
                arguments = Bundle().apply { putInt(KEY_CARD_ID, cardId) }
                setTargetFragment(targetFragment, 0)
            }
    }
}
