/*
 * Lets the user add a set of card ids, passed in through the fragment arguments, to a wishlist
 * they pick, together with a card version and a language. onCreate injects the dependencies and
 * reads the ids. onViewCreated starts two Rx loads: versions arrive once, and wishlist summaries
 * may arrive several times. Their main-thread callbacks fill three spinners, and the add button
 * turns the selected spinner positions back into ids for ajoutsManager. Every subscription goes
 * into one CompositeDisposable that is cleared in onDestroy, and each callback returns early once
 * the fragment is no longer added.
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
import androidx.constraintlayout.widget.ConstraintSet
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.dao.WishListResume
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.ModalBottomSheetAjoutCarteWishlistGlobalBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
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

class AddGlobalToWishlistModalBottomSheet :
    ViewBindingBottomSheet<ModalBottomSheetAjoutCarteWishlistGlobalBinding>() {

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    @Inject
    lateinit var wishListRepository: WishListRepository

    private val disposables = CompositeDisposable()
    /**
     * Replaced in onCreate with the list stored under "KEY_CARD_IDS", or with an empty list when
     * there are no arguments or no such entry.
     */
    private var selectedCardIds: ArrayList<Int> = arrayListOf()

    /**
     * Pairs a display name from R.array.langues with the id that languageToId gives for it; the id
     * picks the "langue_<id>" drawable and is the language passed to addCardsToWishList.
     */
    data class Langue(
        val name: String,
        val id: Int
    )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAjoutCarteWishlistGlobalBinding
        get() = ModalBottomSheetAjoutCarteWishlistGlobalBinding::inflate


    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Kept in the same order as the wishlist spinner's adapter, because onAddClicked turns the
     * selected spinner position into a wishlistId by indexing this list.
     */
    private val wishListResumes = mutableListOf<WishListResume>()
    /**
     * Stays false until the first non-empty list arrives, so only that first list selects the
     * preferred default wishlist.
     */
    private var hasLoadedSpinner = false

    /**
     * Runs on every emission of getWishListResumes and rebuilds the adapter from scratch each
     * time.
     */
    private fun onWishListsLoaded(wishLists: List<WishListResume>) {
        if (!isAdded) return

        wishListResumes.clear()
        wishListResumes.addAll(wishLists)

        // With no wishlists the spinner shows a single create_wishlist placeholder, and the add
        // button is disabled, so nothing can be added to a wishlist that does not exist.
        if (wishLists.isEmpty()) {
            val spinnerAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                listOf(getString(R.string.create_wishlist))
            )
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding?.wishlistSpinner?.adapter = spinnerAdapter
            if (binding != null) {
                binding?.wishlistSpinner?.isEnabled = false
                binding?.addButton?.isEnabled = false
            }

        } else {
            val strings = wishLists.map { it.wishlistName }
            val spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, strings)
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding?.wishlistSpinner?.adapter = spinnerAdapter

            // If the preferred default id is not in the list, indexOfFirst gives -1, which becomes
            // position 0, the first wishlist.
            val selectedPosition = wishLists
                .indexOfFirst { it.wishlistId == preferencesManager.getDefaultWishListId() }
                .takeIf { it != -1 }
                ?: 0

            // After the first load, the last wishlist of the list is selected
            if(hasLoadedSpinner) {
                binding?.wishlistSpinner?.setSelection(wishLists.size - 1)
            } else {
                binding?.wishlistSpinner?.setSelection(selectedPosition)
            }
            // Set only after a selection has been made, so every later non-empty emission takes
            // the branch that selects the last entry.
            hasLoadedSpinner = true

            if (binding != null) {
                binding?.wishlistSpinner?.isEnabled = true
                binding?.addButton?.isEnabled = true
            }
        }
    }

    private fun onWishListsError(it: Throwable) {
        // Errors are ignored
    }

    private fun onVersionsError(error: Throwable) {
        // Errors are ignored
    }

    /**
     * This is the only path to updateViewData, so the spinners and the click listeners exist only
     * after the versions have loaded.
     */
    private fun onVersionsLoaded(versions: List<VersionEntity>) {
        if (!isAdded) return

        updateViewData(versions)
    }

    /**
     * Looks up Material's design_bottom_sheet container inside the dialog, forces it to the
     * expanded state and sets its peek height to 0.
     */
    private fun expandBottomSheet() {
        val bottomSheetDialog = getDialog() as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setPeekHeight(0)
        }
    }

    /**
     * Builds the language and version adapters, sets their first selections and wires the buttons.
     * The add listener captures versions and langueAdapter, so a click always reads the same lists
     * the spinners show.
     */
    private fun updateViewData(versions: List<VersionEntity>) {
        if (isAdded) {
            binding?.cancelButton?.setOnClickListener(::onCancelClicked)

            // Used as a fallback language id when an adapter item is null: 1 for a French device
            // and 2 for any other.
            val defaultLangue = if (Utils.isFrenchLanguage(requireContext())) { 1 } else { 2 }
            val langueArray = resources.getStringArray(R.array.langues)
            val langues = langueArray.map { Langue(name = it, id = languageToId(it)) }.toList()
            val langueAdapter = object : ArrayAdapter<Langue>(
                requireContext(),
                R.layout.spinner_langues,
                langues,
            ) {
                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    return inflateLangueView(position, parent)
                }

                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    return inflateLangueView(position, parent)
                }

                // Inflates a new view on every call, ignoring convertView, and uses the same
                // layout for the closed spinner and its dropdown rows.
                private fun inflateLangueView(position: Int, parent: ViewGroup): View {
                    val view = layoutInflater.inflate(R.layout.spinner_langues, parent, false)
                    view.findViewById<TextView>(R.id.langue)!!.text = getItem(position)?.name
                    val langueImageId = getItem(position)?.id ?: defaultLangue
                    view.findViewById<ImageView>(R.id.image)!!.setImageResource(resources.getDrawableId(requireContext(), "langue_$langueImageId"))
                    return view
                }
            }
            binding?.languesSpinner?.adapter = langueAdapter

            val strings = arrayListOf<String>()

            // Labels are added in the same order as versions, so the version spinner's selected
            // position can index straight into versions in onAddClicked.
            if (MainActivity.getLanguageCode() == "fr") {
                versions.forEach {
                    strings.add(it.nameVersionFr)
                }
            } else {
                versions.forEach {
                    strings.add(it.nameVersionUs)
                }
            }

            val versionAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                strings
            )

            versionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding?.modalBottomSheetVersion?.adapter = versionAdapter

            binding?.createWishlistButton?.setOnClickListener(this::openCreateWishlist)
            // Single-language mode fixes the selection at position 4 and hides the spinner.
            // INVISIBLE still takes up space, so the version spinner's start is reconnected to the
            // parent's start to move it across.
            if (preferencesManager.isSingleLanguageMode()) {
                binding?.languesSpinner?.setSelection(4)
                binding?.languesSpinner?.isEnabled = false
                binding?.languesSpinner?.visibility = View.INVISIBLE
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding?.constraintLayout)
                constraintSet.connect(R.id.modal_bottom_sheet_version, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                constraintSet.applyTo(binding?.constraintLayout)
            } else {
                // A stored id of 0 means no preference, and the device locale then chooses
                // position 0 or 1. Any other id N selects position N-1; for example, id 3 selects
                // position 2.
                val langueId = preferencesManager.getDefaultLanguageId()
                if (langueId == 0) {
                    if (Utils.isFrenchLanguage(requireContext())) {
                        binding?.languesSpinner?.setSelection(0)
                    } else {
                        binding?.languesSpinner?.setSelection(1)
                    }
                } else {
                    binding?.languesSpinner?.setSelection(langueId - 1)
                }
            }

            binding?.addButton?.setOnClickListener {
                onAddClicked(
                    versions,
                    langueAdapter,
                    defaultLangue,
                    it
                )
            }
        }
    }

    /**
     * Hands this sheet to CreateWishlistModalBottomSheet.newInstance, and returns without showing
     * anything when no activity is attached.
     */
    private fun openCreateWishlist(view: View) {
        val modalBottomSheet = CreateWishlistModalBottomSheet.newInstance(this)
        modalBottomSheet.show(activity?.supportFragmentManager ?: return, "ModalBottomSheet")
    }

    /**
     * Does nothing if the binding is gone. Spinner positions are turned back into values: the
     * version by index into versions, the language from the adapter item with defaultLangue as
     * fallback, and the wishlist id by index into wishListResumes, with 1L when the position is
     * beyond that list.
     */
    private fun onAddClicked(versions: List<VersionEntity>, languesAdapter: ArrayAdapter<Langue>, defaultLangue: Int, view: View) {
        binding?.let {
            val versionSelected = versions[it.modalBottomSheetVersion.selectedItemPosition]
            val langueSelected = languesAdapter.getItem(it.languesSpinner.selectedItemPosition)?.id ?: defaultLangue
            val position = it.wishlistSpinner.selectedItemPosition
            val wishListId = if (position < wishListResumes.size) wishListResumes[position].wishlistId else 1L


            // Runs on the computation scheduler and delivers the result on the main thread. Adding
            // the disposable means onDestroy disposes any add still in flight.
            ajoutsManager.addCardsToWishList(selectedCardIds, langueSelected, versionSelected.idVersion, wishListId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { onAddError(it) },
                    onComplete = { onAddComplete() })
                .let {
                    disposables.add(it)
                }
        }

    }

    private fun onAddError(error: Throwable) {
        // Errors are ignored
    }

    /**
     * Checked first because completion can arrive after the fragment has been detached, when
     * requireContext would throw.
     */
    private fun onAddComplete() {
        if (!isAdded) return

        Toasty.success(requireContext(), getString(R.string.wish_added), Toast.LENGTH_SHORT, true).show()
        dismiss()
    }

    companion object {
        /**
         * Stores the ids under the same key that onCreate reads them back from.
         */
        fun newInstance(cardsId: ArrayList<Int>): AddGlobalToWishlistModalBottomSheet {
            return AddGlobalToWishlistModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList("KEY_CARD_IDS", cardsId)
                }
            }
        }
    }

    /**
     * Injection has to happen here, before onViewCreated uses the repositories. The cast requires
     * the application to be an AnalyticsApplication.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectAddGlobalToWishlistModalBottomSheet(this)
        selectedCardIds = arguments?.getIntegerArrayList("KEY_CARD_IDS") ?: arrayListOf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes both loads and any pending add while leaving the container usable.
        disposables.clear()
    }

    /**
     * The two loads run independently. If the wishlists arrive first, the add button is enabled
     * before updateViewData has given it a click listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        versionsRepository.getVersions()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { onVersionsLoaded(it) },
                onError = { onVersionsError(it) })
            .let {
                disposables.add(it)
            }

        // Subscribed with onNext, so each new emission refills the wishlist spinner through
        // onWishListsLoaded.
        wishListRepository.getWishListResumes()
            .subscribeOn( Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { onWishListsLoaded(it) },
                onError = { onWishListsError(it) }
            ).let {
                disposables.add(it)
            }

        // Expand the bottom sheet on every layout pass
        view.viewTreeObserver.addOnGlobalLayoutListener { expandBottomSheet() }
    }
}
