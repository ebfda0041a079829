/*
 * Shows one card's collection entries, plain and graded, in a list, and sends the list's button
 * taps to storage. onViewCreated reads the card id from the arguments set by newInstance. It joins
 * live streams of graded entries, entries and card details with a one-time load of versions, grade
 * scales and companies. On each emission the private showAjouts matches these by id, and the
 * public showAjouts installs a new adapter and switches the empty view. The lateinit collaborators
 * are injected in onCreate, so they are set before onViewCreated or any tap handler uses them.
 */
package com.application.pokecardex.ui.cartes

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData
import com.application.pokecardex.database.dao.AjoutWithVersionData
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.NotationWithSociete
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.NotationsRepository
import com.application.pokecardex.database.repository.SocieteRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.CarteDetailsAjoutsBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.ui.cartes.adapter.CarteDetailsAjoutsListAdapter
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.Triple

class CarteDetailsAjoutsFragment :
    ViewBindingFragment<CarteDetailsAjoutsBinding>(),
    CarteDetailsAjoutsListAdapter.OnAjoutButtonsListener,
    CarteDetailsAjoutsListAdapter.OnAjoutGradeButtonsListener {

    override val bindingInflater = CarteDetailsAjoutsBinding::inflate

    /**
     * This field and the repositories below are set by appComponent in onCreate; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var ajoutsManager: AjoutsManager

    lateinit var cartesRepository: CartesRepository

    lateinit var versionsRepository: VersionsRepository
    lateinit var notationsRepository: NotationsRepository
    lateinit var societeRepository: SocieteRepository

    /**
     * Stays 0 until onViewCreated runs, and the tap handlers pass whatever value it holds.
     */
    var cardId = 0

    /**
     * The cast requires an attached activity whose application is an AnalyticsApplication.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectCarteDetailsAjoutsFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment created without newInstance has no argument, so it loads card 0.
        cardId = arguments?.getInt(ARGS_ID_CARD) ?: 0

        val ajoutsGrades = ajoutsGradesRepository.observeByCardId(cardId)
        val ajouts = ajoutsRepository.observeByCardId(cardId)
        val carte = cartesRepository.getDetailedById(cardId).toObservable()
        // combineLatest emits nothing until all three sources have emitted once. If the card
        // never emits, the list stays blank, even when ajouts exist.
        val combinedLatestWith: Observable<Triple<List<AjoutGradeEntity>, List<AjoutEntity>, CarteDetailedEntity>> =
            Observables.combineLatest(ajoutsGrades, ajouts, carte)
        // Each Single emits once, so this side of the outer combineLatest keeps reusing its first
        // Triple, and later changes to versions, grade scales or companies do not appear until the
        // view is created again.
        val references = Singles.zip(versionsRepository.getVersions(), notationsRepository.getAll(), societeRepository.getAll()).toObservable()

        // The queries run on the io scheduler, and the results are handled on the main thread
        // because showAjouts touches views; every subscription is added to disposables.
        Observables.combineLatest(combinedLatestWith, references).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { (triple, refs) ->
                    val (ajoutsGrades, ajouts, carte) = triple
                    if (isAdded) {
                        // Each emission rebuilds the list with a new adapter, so any change to
                        // grades, ajouts or the card redraws the whole list. The isAdded
                        // check drops emissions that arrive after the fragment is detached, when
                        // there is no view to fill.
                        showAjouts(ajouts, ajoutsGrades, carte, refs)
                    }
                },
                onError = { }
            ).addTo(disposables)
    }

    override fun onMinusClick(ajout: AjoutGradeEntity) {
        // Nothing here refreshes the screen; any redraw comes from the grades stream subscribed in
        // onViewCreated.
        ajoutsGradesRepository.deleteById(ajout.idGradation).subscribeOn(Schedulers.io()).subscribeBy(
            onError = { }
        ).addTo(disposables)
    }

    override fun onPlusClick(ajout: AjoutEntity) {
        // synchroniseIfAllowed runs only after addAjout completes, not after an error, and the
        // thread comes from whatever AjoutsManager returns.
        ajoutsManager.addAjout(ajout, cardId, true)
            .doOnComplete { synchroniseIfAllowed() }
            .subscribeBy(
                onError = { }
            ).addTo(disposables)
    }

    override fun onMinusClick(ajout: AjoutEntity) {
        // This is the same call as onPlusClick without the trailing true flag, so the removal
        // depends on the default value of that parameter in AjoutsManager.
        ajoutsManager.addAjout(ajout, cardId)
            .doOnComplete { synchroniseIfAllowed() }
            .subscribeBy(
                onError = { }
            ).addTo(disposables)
    }

    override fun onMinusLongClick(ajout: AjoutEntity) {
        // Unlike plus and minus, a favourite toggle is not followed by synchroniseIfAllowed.
        ajoutsManager.toggleFavorite(ajout)
            .subscribeBy(
                onError = { }
            ).addTo(disposables)
    }

    /** Pairs each line with its version and the card's versions, and each graded line with its grade and company. */
    private fun showAjouts(ajouts: List<AjoutEntity>, grades: List<AjoutGradeEntity>, carte: CarteDetailedEntity,
                           refs: Triple<List<VersionEntity>, List<NotationEntity>, List<SocieteEntity>>) {
        val (versions, notations, societes) = refs
        // Every row receives the same list of versions that the card offers.
        val available = carte.versions.map { it.versionDetails }
        // An entry whose versionId matches no loaded version is still shown, with a null version.
        showAjouts(ajouts.map { AjoutWithVersionData(it, versions.find { v -> v.idVersion == it.versionId }, available) },
            grades.mapNotNull { grade ->
                val notation = notations.find { it.idNotation == grade.idNotation }
                // A grade with idNotation 5 whose notation has idSociete 2 is kept only if company
                // 2 is loaded; a missing notation makes the lookup compare against null.
                val societe = societes.find { it.idSociete == notation?.idSociete }
                // Dropped grades count as absent, so a card whose only grades were dropped shows
                // the empty view.
                if (notation == null || societe == null) null
                else AjoutGradeWithVersionData(grade, versions.find { it.idVersion == grade.versionId }, NotationWithSociete(notation, societe), available)
            }, carte.carte)
    }

    fun showAjouts(ajouts: List<AjoutWithVersionData>, grades: List<AjoutGradeWithVersionData>, carte: CarteExtended) {
        // When the view is gone, binding is null and these calls do nothing; otherwise nothing
        // from the previous adapter is carried over.
        binding?.carteDetailsListAjouts?.layoutManager = LinearLayoutManager(activity)
        binding?.carteDetailsListAjouts?.adapter = CarteDetailsAjoutsListAdapter(
            ajouts,
            grades,
            this,
            this,
            carte
        )

        // The empty view shows only when both lists are empty after filtering.
        if (ajouts.isEmpty() && grades.isEmpty()) {
            showEmptyView()
        } else {
            hideEmptyView()
        }
    }

    fun showEmptyView() {
        binding?.carteDetailsEmptyList?.isVisible = true
    }

    fun hideEmptyView() {
        binding?.carteDetailsEmptyList?.isVisible = false
    }

    companion object {
        private const val ARGS_ID_CARD = "ARGS_ID_CARD"

        /**
         * Storing the id in the arguments lets the framework restore it when the fragment is
         * recreated.
         */
        fun newInstance(cardId: Int): CarteDetailsAjoutsFragment {
            return CarteDetailsAjoutsFragment().apply {
                val bundle = Bundle().apply {
                    putInt(ARGS_ID_CARD, cardId)
                }
                arguments = bundle

            }
        }
    }
}
