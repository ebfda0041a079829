/*
 * Gives screens a shared base with injected repositories, the network service and the card filter
 * subjects, plus helpers for scan downloads, add-result handling, automatic synchronisation and
 * card filtering. A result with request code 111 may prompt for a review and then calls
 * synchroniseIfAllowed. That method checks network, offline mode and a preference before
 * startSynchroAuto reads every plain and graded entry, sends them, and writes the server's answer
 * back. observeFilteredCards and observeFilteredCardsNotSaved re-run matchesCardFilters over a
 * fixed list on each filter emission and publish the match count. Every sync subscription is kept
 * in disposables, which onDestroy clears.
 */
package com.application.pokecardex.base

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import com.application.pokecardex.R
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.managers.AppRaterManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.DownloadScanWork
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.request.toSynchroItem
import com.application.pokecardex.ui.series.vm.CollectionFilter
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import es.dmoral.toasty.Toasty
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

abstract class BaseFragment : Fragment() {

    @Inject lateinit var ajoutsRepository: AjoutsRepository
    @Inject lateinit var ajoutsGradesRepository: AjoutsGradesRepository
    @Inject lateinit var serviceAPI: ServiceAPI
    @Inject lateinit var sharedPreferences: SharedPreferences
    /**
     * Read by synchroniseIfAllowed for the "pref_synchronisation" switch, which counts as on when
     * the key is absent.
     */
    @Inject lateinit var defaultPreferences: SharedPreferences
    @Inject lateinit var preferencesManager: PreferencesManager
    /**
     * As a BehaviorSubject it replays its latest filters, so a new subscriber to
     * observeFilteredCards gets a filtered list at once if filters were already set.
     */
    @Inject lateinit var cardsFilters:BehaviorSubject<CardsFilters>
    @Inject lateinit var cardsFiltersNotSaved:BehaviorSubject<CardsFilters>
    /**
     * Receives the size of each filtered list from both observe methods, so it holds whichever
     * emitted last.
     */
    @Inject lateinit var cardsFilterResult:BehaviorSubject<Int>
    @Inject lateinit var appRaterManager:AppRaterManager
    /**
     * Null until onCreate runs; callers use safe calls, so events sent earlier are dropped.
     */
    var tracker : Tracker? = null
        private set
    /**
     * Holds the sync subscriptions so they can be cancelled together when the fragment is
     * destroyed.
     */
    val disposables = CompositeDisposable()
    /**
     * Only stored and returned here; it starts false and changes only through setProActive.
     */
    private var proActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host application must be an AnalyticsApplication; the non-null cast throws
        // otherwise, and also when the fragment has no activity yet.
        tracker = (activity?.application as AnalyticsApplication).getTracker()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes a pending sync, so its success or failure toast cannot run after
        // destruction; the container stays usable for later adds.
        disposables.clear()
    }

    fun isProActive(): Boolean = proActive

    fun setProActive(proActive: Boolean) {
        this.proActive = proActive
    }

    open fun enqueueSerieDownload(serie: SerieEntity, quality: Int) {
        // The request carries the quality with the series short name, id and the isJap flag.
        val request = DownloadScanWork.buildRequest(quality, serie.nomCourt, serie.idSerie, serie.isJap)
        // enqueue adds a new request each time; repeated calls for the same series and quality are
        // not merged here.
        WorkManager.getInstance(requireContext()).enqueue(request)
        // The event label joins the French series name and quality with a colon, so quality 2
        // gives "<nomSerieFR>:2".
        tracker?.send(
                HitBuilders.EventBuilder()
                        .setCategory("UX")
                        .setAction("download")
                        .setLabel(serie.nomSerieFR + ":" + quality)
                        .build()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for request code 111 are handled; any other code just reaches super.
        if (requestCode == 111) {
            // True when the extra is present at all, whatever its value; a null intent gives
            // false.
            val addGlobal = data?.hasExtra("EXTRA_ADD_GLOBAL") == true
            // Review prompts are skipped for global-add results and when the rater manager
            // declines.
            if (isAdded && appRaterManager.shouldAskForRating() && !addGlobal) {
                val manager: ReviewManager = ReviewManagerFactory.create(requireContext())
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task: Task<ReviewInfo> ->
                    if (task.isSuccessful && isAdded) {
                        val reviewInfo = task.result
                        manager.launchReviewFlow(requireActivity(), reviewInfo)
                    }
                }
            }
            // Runs for every 111 result, even with a null intent, whether or not a review was
            // requested.
            synchroniseIfAllowed()

            if (data != null) {
                // Each warning needs its extra both present and true; when both are set, two
                // dialogs open one after the other.
                if (data.hasExtra("EXTRA_ENGLISH_NOT_ADDED")) {
                    val englishNotAdded = data.getBooleanExtra("EXTRA_ENGLISH_NOT_ADDED", false)
                    if (isAdded && englishNotAdded) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.warning_title))
                            .setMessage(getString(R.string.english_not_added))
                            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
                if (data.hasExtra("EXTRA_CARDS_NOT_ADDED")) {
                    val cardsNotAdded = data.getBooleanExtra("EXTRA_CARDS_NOT_ADDED", false)
                    if (isAdded && cardsNotAdded) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.warning_title))
                            .setMessage(getString(R.string.cards_not_added))
                            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
            }
        }
    }

    fun synchroniseIfAllowed() {
        // All three gates must pass; failing any one skips the sync with no message.
        if (Utils.isNetworkAvailable(activity) && !Utils.isOfflineMode(activity) && defaultPreferences.getBoolean("pref_synchronisation", true)) {
            startSynchroAuto()
        }
    }

    fun startSynchroAuto() {
        // Both reads are combined with Single.zip below and run on the io scheduler when
        // subscribed.
        val ajouts = ajoutsRepository.getAll()
        val ajoutsGrades = ajoutsGradesRepository.getAll()

        // Zip waits for both lists; an error in either read goes to the onError warning toast.
        val disposable = Single.zip(ajouts, ajoutsGrades, { ajouts, ajoutsGrades -> Pair(ajouts, ajoutsGrades) })
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { (ajouts, ajoutsGrades) ->
                val synchro = preferencesManager.getLangTheme()
                // Only synchronise once the collection holds more than 30 entries
                if(ajouts.size + ajoutsGrades.size > 30 && synchro != null) {
                    // Sends the plain and graded entries with the language theme, so 20 plain plus
                    // 11 graded (31) triggers a sync, while 20 plus 10 (30) does not.
                    return@flatMapCompletable serviceAPI.synchroAuto(
                            ajouts.map { ajout -> ajout.toSynchroItem() },
                            ajoutsGrades.map { ajoutGrade -> ajoutGrade.toSynchroItem() },
                            synchro
                    )
                            .flatMapCompletable { synchroAutoResponse ->
                                ajoutsRepository.deleteEmpty()
                                        .andThen(ajoutsRepository.markAllSynchronized())
                                        .andThen(buildGradeUpdates(ajoutsGrades, synchroAutoResponse.getIdsServer()))
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete {
                                // Completion can arrive after detach, so the toast only shows
                                // while the fragment is still added.
                                if (isAdded) {
                                    Toasty.success(requireActivity().applicationContext, getString(R.string.synchro_ok), Toast.LENGTH_SHORT, true).show()
                                }
                            }
                }else {
                    // Below the threshold or with no language theme, the chain completes with no
                    // request and no toast.
                    return@flatMapCompletable Completable.complete()
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { _ ->
                if (isAdded) {
                    // Any failure in the reads, the request or the database updates ends here and
                    // shows a warning toast.
                    Toasty.warning(requireActivity().applicationContext, getString(R.string.synchro_ko), Toast.LENGTH_SHORT, true).show()
                }
            }, onComplete = {})

        disposables.add(disposable)
    }

    // Grades not yet known to the server receive the returned server ids in order
    fun buildGradeUpdates(ajoutsGrades: List<AjoutGradeEntity>, idsServer: List<Int>): Completable {
        // Concat runs the updates one at a time and stops at the first error; with three pending
        // grades and two ids, the first two get ids and the third is left unchanged.
        return Completable.concat(
            ajoutsGrades.filter { ajoutGrade -> ajoutGrade.isSynchronized == -1 }
                .mapIndexed { index, ajoutGrade ->
                    if (index < idsServer.size) {
                        ajoutsGradesRepository.updateGrade(ajoutGrade.idGradation, idsServer[index])
                    } else {
                        Completable.complete()
                    }
                }
        )
    }

    fun observeFilteredCards(cartes: List<CarteDetailedEntity>): Observable<List<CarteDetailedEntity>> {
        // The card list is captured once, so a changed list needs a new call; only filter
        // emissions trigger re-filtering.
        return cardsFilters
            .map { cardsFilters -> cartes.filter { carte -> matchesCardFilters(carte, cardsFilters) } }
            .doOnNext { cartes -> cardsFilterResult.onNext(cartes.size) }
    }

    fun observeFilteredCardsNotSaved(cartes: List<CarteDetailedEntity>): Observable<List<CarteDetailedEntity>> {
        return cardsFiltersNotSaved
            .map { cardsFiltersNotSaved -> cartes.filter { carte -> matchesCardFilters(carte, cardsFiltersNotSaved) } }
            .doOnNext { cartes -> cardsFilterResult.onNext(cartes.size) }
    }

    fun matchesCardFilters(carte: CarteDetailedEntity, cardsFilters: CardsFilters): Boolean {
        // Rarity and type exclusions win over every collection mode, so an excluded rarity hides a
        // card even in ALL.
        if (cardsFilters.getExcludedRarities().contains(carte.carte.rarity) || cardsFilters.getExcludedTypes().contains(carte.carte.typeId)) {
            return false
        }
        // Unless looking for missing cards, a card needs at least one version that is not excluded
        if (cardsFilters.getCollectionFilter() != CollectionFilter.MISSING_ANY) {
            // A card with no versions fails this check, so it is hidden in every mode except
            // MISSING_ANY.
            val displayedIds = carte.versions.map { it.versionDetails.idVersion }
            val hasDisplayed = displayedIds.any { !cardsFilters.getExcludedVersions().contains(it) }
            if (!hasDisplayed) {
                return false
            }
        }

        return matchesCollectionFilter(cardsFilters, carte)
    }

    fun matchesCollectionFilter(cardsFilters: CardsFilters, carte: CarteDetailedEntity): Boolean {
        return when (cardsFilters.getCollectionFilter()) {
            // ALL keeps every card that passed the exclusions above.
            CollectionFilter.ALL -> true
            CollectionFilter.POSSESSED -> {
                if (cardsFilters.isGraded()) {
                    // Graded entries count only with isSynchronized of 1 or -1; any other value is
                    // ignored.
                    val valid = carte.ajoutsGrades.filter { ag -> ag.isSynchronized == 1 || ag.isSynchronized == -1 }
                    if (valid.isEmpty()) return false
                    // True when at least one valid graded entry sits on a version that is not
                    // excluded; conditions are not checked for graded entries.
                    valid.all { ag -> cardsFilters.getExcludedVersions().contains(ag.versionId) }.not()
                } else {
                    // Plain entries count only with a positive quantity; zero-quantity rows are
                    // treated as not owned.
                    val valid = carte.ajouts.filter { a -> a.quantite > 0 }
                    if (valid.isEmpty()) return false
                    // A plain entry counts only if both its version and its condition pass the
                    // exclusions, so an owned card only in an excluded condition is hidden.
                    valid.any { a ->
                        !cardsFilters.getExcludedVersions().contains(a.versionId) && !cardsFilters.getExcludedConditions().contains(a.etatId)
                    }
                }
            }
            // True when some version that is not excluded lacks an owned entry: with versions 1, 2
            // and 3 and 3 excluded, owning only 1 gives true and owning 1 and 2 gives false.
            CollectionFilter.MISSING_VERSIONS -> {
                val allVersions = carte.versions.map { it.versionDetails.idVersion }
                // If every version were excluded this set would be empty and the result false, but
                // such cards are already rejected in matchesCardFilters.
                val requiredVersions = allVersions.filter { !cardsFilters.getExcludedVersions().contains(it) }
                if (cardsFilters.isGraded()) {
                    val missing = carte.ajoutsGrades
                        .filter { ag -> ag.isSynchronized == 1 || ag.isSynchronized == -1 }
                        .groupBy { ag -> ag.versionId }
                        .keys
                        .toSet()
                    // The set named missing holds the versions that are owned; for graded entries
                    // conditions play no part.
                    missing.containsAll(requiredVersions).not()
                } else {
                    val missing = carte.ajouts
                        .filter { a -> a.quantite > 0 }
                        .groupBy { a -> a.versionId }
                        .filterValues { list -> list.any { a -> !cardsFilters.getExcludedConditions().contains(a.etatId) } }
                        .keys
                        .toSet()
                    missing.containsAll(requiredVersions).not()
                }
            }
            CollectionFilter.MISSING_ANY -> {
                if (cardsFilters.isGraded()) {
                    // In graded mode a card is missing when it has no graded entry with
                    // isSynchronized of 1 or -1.
                    carte.ajoutsGrades.filter { ag -> ag.isSynchronized == 1 || ag.isSynchronized == -1 }.isEmpty()
                } else {
                    val ajouts = carte.ajouts.filter { a -> a.quantite > 0 }
                    if (ajouts.isEmpty()) {
                        true
                    } else {
                        // Owned cards whose only entries are in excluded conditions still count as
                        // missing.
                        ajouts.any { a -> !cardsFilters.getExcludedConditions().contains(a.etatId) }.not()
                    }
                }
            }
            CollectionFilter.DUPLICATES -> {
                // Duplicates depend only on the entity's hasAjoutOverOne flag; version, condition
                // and grading filters do not apply here.
                carte.hasAjoutOverOne
            }
        }
    }
}
