/*
 * Bottom sheet that loads the card, its available versions, the grading companies and all grades
 * in one zipped query, then builds every control in showCard. The plain path records version,
 * language, condition and quantity through AjoutsManager.addCarte. The graded path, chosen with
 * gradeSwitch, records a grade through addGrade instead. The language choices depend on the
 * selected version and on the single-language and last-language preferences. Once the write
 * completes, the target fragment is called and the sheet closes.
 */
package com.application.pokecardex.ui.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.VersionAvailable
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.NotationsRepository
import com.application.pokecardex.database.repository.SocieteRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ModalBottomSheetAjoutCarteBinding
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Adds one card to the collection: version, language, condition and quantity, or a graded copy
 * (company, grade, qualifier, comment). A version that only exists in English is added in English.
 * The target fragment gets request 111 once the card is added.
 */
class AddCardModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAjoutCarteBinding>(), ImageLoaderListener {

    @Inject lateinit var cartesRepository: CartesRepository
    @Inject lateinit var versionsRepository: VersionsRepository
    @Inject lateinit var societeRepository: SocieteRepository
    @Inject lateinit var notationsRepository: NotationsRepository
    @Inject lateinit var ajoutsManager: AjoutsManager
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var imageLoaderHelper: ImageLoaderHelper

    /**
     * These are the sheet's own subscriptions. They are cleared in onDestroy, which drops a
     * pending load or add once the sheet is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * The card id comes from the arguments written by newInstance, and is 0 when no arguments were
     * given.
     */
    private var cardId = 0

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAjoutCarteBinding
        get() = ModalBottomSheetAjoutCarteBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectAddCardModalBottomSheet(this)
        cardId = arguments?.getInt(KEY_CARD_ID) ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The four queries complete together, so showCard runs only when all of them succeed. The
        // isAdded check skips a result that arrives after the sheet was dismissed.
        disposables.add(
            Singles.zip(Singles.zip(cartesRepository.getDetailedById(cardId), versionsRepository.getAvailableVersions(cardId)),
                Singles.zip(societeRepository.getAll(), notationsRepository.getAll()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { (cardVersions, grades) ->
                    if (isAdded) showCard(cardVersions.first, cardVersions.second, grades.first, grades.second)
                }, onError = {})
        )
        // This runs on every layout pass. It forces the sheet fully expanded with a peek height of
        // 0, so the sheet always shows at full height, and a collapsed state would have no visible
        // height.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).apply { state = BottomSheetBehavior.STATE_EXPANDED; peekHeight = 0 }
            }
        }
    }

    /**
     * These ImageLoaderListener callbacks show and hide the searchScan progress while the card
     * picture loads. Each one does nothing once the binding is null.
     */
    override fun onImageLoadStarted() {
        binding?.searchScan?.visibility = View.VISIBLE
    }

    override fun onImageLoadSucceeded() {
        binding?.searchScan?.visibility = View.GONE
    }

    override fun onImageLoadFailed(exception: Exception) {
        binding?.searchScan?.visibility = View.GONE
    }

    private fun showCard(detailed: CarteDetailedEntity, versions: List<VersionAvailable>, societes: List<SocieteEntity>, notations: List<NotationEntity>) {
        // The binding is null after the view has been destroyed; then nothing is built.
        val b = binding ?: return
        val card = detailed.carte
        val french = Utils.isFrenchLanguage(requireContext())
        b.numberCard.text = card.numberLabel
        b.nameCard.text = if (french) card.nomCarteFR else card.nomCarteUS
        // The rarity drawable is looked up by name; for example, rarity 4 gives rarete_4.
        b.rarityCard.setImageResource(resources.getDrawableId(requireContext(), "rarete_" + card.rarity))
        b.helpGroup.visibility = if (card.rarity == 4) View.VISIBLE else View.GONE
        b.helpIcon.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.help)
                .setView(layoutInflater.inflate(R.layout.dialog_holo_help, null, false))
                .setNegativeButton(R.string.ok) { d, _ -> d.dismiss() }.show()
        }
        // This sheet is passed as the listener, so searchScan follows the load. The quality flag
        // comes from the preferences.
        imageLoaderHelper.loadImage(requireContext(), b.cardPicture,
            DataPicture(card.imagePath, card.normalizedName, card.cardId, card.sort, preferencesManager.isHighQuality()), this)
        b.topClose.setOnClickListener { dismiss() }
        b.cancelButton.setOnClickListener { dismiss() }
        // With no versions, only the card and the close buttons work: the spinners stay empty and
        // validate gets no listener, so nothing can be added.
        if (versions.isEmpty()) return

        // The labels keep the order of versions, so a spinner position indexes versions directly
        // in add. A version missing from the card's details is labelled with its numeric id.
        b.version.adapter = textAdapter(versions.map { v ->
            detailed.versions.firstOrNull { it.versionDetails.idVersion == v.versionId }?.versionDetails
                ?.let { if (french) it.nameVersionFr else it.nameVersionUs } ?: v.versionId.toString()
        })
        // Language ids start at 1, and a spinner position is the id minus 1: French defaults to id
        // 1 (position 0), any other locale to id 2 (position 1).
        val defaultLang = if (french) 1 else 2
        // The language spinner is rebuilt on each version change, because a fixed version offers a
        // different list.
        b.version.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                showLanguages(versions[position].isLanguageFixed, defaultLang)

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The spinner is filled at once for the first version as well, so the language spinner has
        // an adapter before any selection event arrives.
        showLanguages(versions[0].isLanguageFixed, defaultLang)

        b.societe.adapter = textAdapter(societes.map { it.nom })
        // The grades are refilled for each company. The notation positions therefore index
        // notationsOf for the selected company, the same filter that add applies.
        b.societe.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                b.notation.adapter = textAdapter(notationsOf(societes[position], notations).map { it.nom })
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The sheet always starts on the plain, ungraded path.
        showGraded(false)
        b.gradeSwitch.setOnCheckedChangeListener { _, checked -> showGraded(checked) }
        // add receives the same lists the spinners were built from, which keeps positions and
        // items aligned.
        b.validateButton.setOnClickListener { add(detailed, versions, societes, notations, defaultLang) }
    }

    /**
     * filter keeps the original order, so the spinner and add see the same sequence.
     */
    private fun notationsOf(societe: SocieteEntity, notations: List<NotationEntity>) = notations.filter { it.idSociete == societe.idSociete }

    private fun textAdapter(items: List<String>) =
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

    private fun showGraded(graded: Boolean) {
        val b = binding ?: return
        val gradedVisibility = if (graded) View.VISIBLE else View.GONE
        val plainVisibility = if (graded) View.GONE else View.VISIBLE
        // The graded fields and the plain fields are mutually exclusive: exactly one group is
        // visible.
        listOf(b.societe, b.notation, b.qualifier, b.comment).forEach { it.visibility = gradedVisibility }
        listOf(b.etats, b.quantity, b.maxQuantity).forEach { it.visibility = plainVisibility }
    }

    /** English only for a version printed only in English; otherwise every language, as the quick add. */
    private fun showLanguages(fixed: Boolean, defaultLang: Int) {
        // Without a binding the view is gone, and nothing is rebuilt.
        val spinner: Spinner = binding?.langue ?: return
        val names = resources.getStringArray(if (fixed) R.array.only_english else R.array.langues)
        // Each item shows its name and a flag drawable named langue_ followed by its id, falling
        // back to defaultLang when no item is found at the position.
        spinner.adapter = object : ArrayAdapter<Langue>(requireContext(), R.layout.spinner_langues, names.map { Langue(it, languageToId(it)) }) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = langueView(position, parent)
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = langueView(position, parent)

            private fun langueView(position: Int, parent: ViewGroup): View {
                val view = layoutInflater.inflate(R.layout.spinner_langues, parent, false)
                view.findViewById<TextView>(R.id.langue)!!.text = getItem(position)?.name
                view.findViewById<ImageView>(R.id.image)!!.setImageResource(
                    resources.getDrawableId(requireContext(), "langue_" + (getItem(position)?.id ?: defaultLang)))
                return view
            }
        }
        // The spinner is re-enabled and shown first, because single-language mode may have hidden
        // and disabled it for an earlier version.
        spinner.isEnabled = true
        spinner.visibility = View.VISIBLE
        when {
            // A fixed version selects the first entry of only_english.
            fixed -> spinner.setSelection(0)
            preferencesManager.isSingleLanguageMode() -> {
                // In single-language mode position 4 is forced and the spinner is hidden and
                // disabled, so every add in this mode uses that entry.
                spinner.setSelection(4)
                spinner.isEnabled = false
                spinner.visibility = View.GONE
            }
            else -> preferencesManager.getLastLanguage().let { spinner.setSelection(if (it == 0) defaultLang - 1 else it - 1) }
        }
    }

    private fun add(detailed: CarteDetailedEntity, versions: List<VersionAvailable>,
                    societes: List<SocieteEntity>, notations: List<NotationEntity>, defaultLang: Int) {
        val b = binding ?: return
        // The spinner position indexes versions because the labels were built in the same order.
        val version = versions[b.version.selectedItemPosition]
        @Suppress("UNCHECKED_CAST")
        val langue = (b.langue.adapter as ArrayAdapter<Langue>).getItem(b.langue.selectedItemPosition)?.id ?: defaultLang
        // The language is remembered only when the user could actually choose it. Fixed-English
        // versions and single-language mode never overwrite the last choice.
        if (!version.isLanguageFixed && !preferencesManager.isSingleLanguageMode()) preferencesManager.setLastLanguage(langue)
        val completable: Completable = if (b.gradeSwitch.isChecked) {
            // With no company or no grade at the selected position, including position -1 when
            // nothing is selected, getOrNull yields null and add returns without writing.
            val notation = societes.getOrNull(b.societe.selectedItemPosition)
                ?.let { notationsOf(it, notations).getOrNull(b.notation.selectedItemPosition) } ?: return
            // "OC (décentrée)" is kept as "OC"; the first entry means none.
            val qualifier = if (b.qualifier.selectedItemPosition <= 0) "" else b.qualifier.selectedItem.toString().substringBefore(" (")
            ajoutsManager.addGrade(AjoutGradeEntity(0, 0, detailed.carte.cardId, version.versionId, langue, notation.idNotation,
                qualifier, b.comment.text.toString(), -1))
        } else {
            // The spinner position becomes a condition id through ETATS. coerceIn keeps a missing
            // selection on a valid index: -1 becomes 0, which is condition 1.
            val etat = ETATS[b.etats.selectedItemPosition.coerceIn(ETATS.indices)]
            // An empty, non-numeric, zero or negative quantity becomes 1. For example, an empty
            // field gives 1, 3 gives 3 and 0 gives 1.
            val quantite = b.quantity.text.toString().toIntOrNull()?.takeIf { it > 0 } ?: 1
            ajoutsManager.addCarte(detailed.carte.toEntity(), quantite, etat, version.versionId, langue)
        }
        // The write runs on io. On completion, and only if the sheet is still added, the target
        // fragment is called directly with request 111, matching newInstance, and the sheet
        // closes. On error the sheet stays open.
        disposables.add(completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onComplete = {
                if (isAdded) {
                    // targetFragment is null when newInstance got no target, and then no fragment
                    // is called.
                    targetFragment?.onActivityResult(111, 200, null)
                    dismiss()
                }
            }))
    }

    companion object {
        private const val KEY_CARD_ID = "KEY_CARD_ID"

        /** Condition ids in the order of R.array.etats. */
        private val ETATS = listOf(1, 6, 2, 3, 4, 5)

        /**
         * The card id travels in the arguments so that it is restored with the fragment. Request
         * code 111 is attached only when a target is given.
         */
        fun newInstance(cardId: Int, target: Fragment?) = AddCardModalBottomSheet().apply {
            arguments = Bundle().apply { putInt(KEY_CARD_ID, cardId) }
            if (target != null) setTargetFragment(target, 111)
        }
    }
}
