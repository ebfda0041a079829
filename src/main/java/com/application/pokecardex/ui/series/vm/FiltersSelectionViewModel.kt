/*
 * View model of the filter sheet. On creation it loads the rarities, types and versions offered
 * for the series, the list or everything, then renders. From then on, every value on the chosen
 * subject re-renders the state, so the sheet shows the filters as they stand, including changes
 * made elsewhere. User actions never mutate the current CardsFilters: publish copies it, applies
 * the change and emits the copy. The result count is mirrored from its own subject.
 */
package com.application.pokecardex.ui.series.vm

import androidx.lifecycle.ViewModel
import com.application.pokecardex.base.rarityOrder
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.cartes.SearchMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

/**
 * The filter sheet. The filters live in the shared subject (the saved one for a series, the other
 * for a search or a list): each change publishes a new [CardsFilters], which the card lists apply
 * and this sheet shows back. The choices offered are those of the cards filtered.
 */
class FiltersSelectionViewModel(
    filterBy: FilterBy,
    @Suppress("UNUSED_PARAMETER") searchMode: SearchMode?,
    seriesRepository: SeriesRepository,
    listesRepository: ListesRepository,
    versionsRepository: VersionsRepository,
    cardsFilterSubject: BehaviorSubject<CardsFilters>,
    cardsFilterNotSavedSubject: BehaviorSubject<CardsFilters>,
    cardsFilterResultSubject: BehaviorSubject<Int>,
    @Suppress("UNUSED_PARAMETER") preferencesManager: PreferencesManager,
) : ViewModel() {

    /**
     * A series id selects the saved subject; searches and lists, where idSerie is 0, share the
     * unsaved one.
     */
    private val subject = if (filterBy.idSerie != 0) cardsFilterSubject else cardsFilterNotSavedSubject
    private val state = MutableStateFlow(FiltersSelectionState())
    val uiState: StateFlow<FiltersSelectionState> = state
    /**
     * The flag stays false until the choices have loaded.
     */
    private val expanded = MutableStateFlow(false)

    /** The quick filters are offered once the versions they set are known. */
    val isExpanded: StateFlow<Boolean> = expanded
    /**
     * The count starts from the last published value, or 0 when none has been published.
     */
    private val count = MutableStateFlow(cardsFilterResultSubject.value ?: 0)
    val resultCount: StateFlow<Int> = count

    private val disposables = CompositeDisposable()
    private var rarities = emptyList<Int>()
    private var types = emptyList<Int>()
    private var versions = emptyList<VersionEntity>()
    private var quickFilters = QuickFilters.ALL_CARDS
    /**
     * An empty subject reads as a new CardsFilters().
     */
    private val filters get() = subject.value ?: CardsFilters()

    init {
        val serie = filterBy.idSerie
        // idSerie takes priority over idList. With neither, the sheet uses all rarities, the types
        // for id 0 and every version.
        val values = when {
            serie != 0 -> Singles.zip(seriesRepository.getRarities(serie), seriesRepository.getTypes(serie), versionsRepository.getAllOfSerie(serie))
            filterBy.idList != 0L -> Singles.zip(listesRepository.getRarities(filterBy.idList), listesRepository.getTypes(filterBy.idList), versionsRepository.getVersions())
            else -> Singles.zip(seriesRepository.getAllRarities(), seriesRepository.getTypes(0), versionsRepository.getVersions())
        }
        disposables.add(values.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (r, t, v) ->
                rarities = r.sortedBy(::rarityOrder)
                types = t.sorted()
                versions = v
                expanded.value = true
                // The render is repeated with the current filters now that the choices are known.
                show(filters)
            }, {}))
        // A BehaviorSubject replays its current value on subscribe, so show runs at once, possibly
        // with empty choice lists before the load finishes.
        disposables.add(subject.subscribe(::show))
        disposables.add(cardsFilterResultSubject.subscribe { count.value = it })
    }

    override fun onCleared() = disposables.clear()

    /**
     * Ids above 6 count as alternative: for example, 1 to 6 are regular and 7 is alternative.
     */
    private fun isAlternative(versionId: Int) = versionId > 6

    private fun show(f: CardsFilters) {
        // The label language comes from the default Locale.
        val french = Locale.getDefault().language == "fr"
        fun version(v: VersionEntity) =
            SelectedValue(v.idVersion, if (french) v.nameVersionFr else v.nameVersionUs, v.idVersion !in f.excludedVersions)
        state.value = FiltersSelectionState(
            collectionFilter = CollectionFilter.values().map { SelectedValue(it.ordinal, it.name, it == f.collectionFilter) },
            raritiesSelected = rarities.map { SelectedValue(it, "", it !in f.excludedRarities) },
            typesSelected = types.map { SelectedValue(it, "", it !in f.excludedTypes) },
            versionsSelected = versions.filterNot { isAlternative(it.idVersion) }.map(::version),
            altVersionsSelected = versions.filter { isAlternative(it.idVersion) }.map(::version),
            conditionsSelected = ConditionsFilter.values().map { SelectedValue(it.id, it.name, it.id !in f.excludedConditions) },
            quickFilters = quickFilters,
            graded = f.isGraded,
        )
    }

    /** Publishes a copy of the current filters changed by [change]. */
    private fun publish(change: CardsFilters.() -> Unit) {
        val current = filters
        // The sets are copied into a new CardsFilters, so the previous emission is not changed.
        // change runs last and sees the copied values.
        subject.onNext(CardsFilters().apply {
            excludedRarities.addAll(current.excludedRarities)
            excludedTypes.addAll(current.excludedTypes)
            excludedVersions.addAll(current.excludedVersions)
            excludedConditions.addAll(current.excludedConditions)
            collectionFilter = current.collectionFilter
            isGraded = current.isGraded
            change()
        })
    }

    private fun CardsFilters.excluded(type: FilterType): MutableSet<Int> = when (type) {
        FilterType.VERSIONS, FilterType.VERSIONS_ALT -> excludedVersions
        FilterType.RARITY -> excludedRarities
        FilterType.TYPE -> excludedTypes
        FilterType.CONDITIONS -> excludedConditions
    }

    private fun idsOf(type: FilterType): List<Int> = when (type) {
        FilterType.VERSIONS -> versions.map { it.idVersion }.filterNot(::isAlternative)
        FilterType.VERSIONS_ALT -> versions.map { it.idVersion }.filter(::isAlternative)
        FilterType.RARITY -> rarities
        FilterType.TYPE -> types
        FilterType.CONDITIONS -> ConditionsFilter.values().map { it.id }
    }

    fun selectCollectionFilter(value: SelectedValue) = publish { collectionFilter = CollectionFilter.values()[value.id] }

    /**
     * When remove succeeds, the id was excluded and becomes selected; otherwise it is added to the
     * excluded set. For example, an excluded rarity 3 becomes included.
     */
    fun toggleValue(filterType: FilterType, value: SelectedValue) =
        publish { excluded(filterType).let { if (!it.remove(value.id)) it.add(value.id) } }

    fun setAllValues(filterType: FilterType, select: Boolean) =
        publish { excluded(filterType).let { if (select) it.removeAll(idsOf(filterType).toSet()) else it.addAll(idsOf(filterType)) } }

    fun setGraded(graded: Boolean) = publish { isGraded = graded }

    /**
     * The quick filter is kept here and not in CardsFilters. The sheet keeps showing it after
     * other changes until reset or a new quick filter.
     */
    fun applyQuickFilters(quickFilters: QuickFilters) {
        this.quickFilters = quickFilters
        val kept: (Int) -> Boolean = when (quickFilters) {
            // The kept predicate decides which version ids remain. For example, with versions 1 to
            // 8, MISSING_NORMALE excludes 2 to 8, and ALTERNATE_VERSIONS excludes 1 to 6.
            QuickFilters.MISSING_NORMALE_OR_REVERSE -> { id -> id == 1 || id == 2 || id == 6 }
            QuickFilters.MISSING_NORMALE -> { id -> id == 1 }
            QuickFilters.MISSING_REVERSE -> { id -> id == 2 || id == 6 }
            QuickFilters.ALTERNATE_VERSIONS -> ::isAlternative
            else -> { _ -> true }
        }
        publish {
            collectionFilter = when (quickFilters) {
                QuickFilters.ALL_CARDS, QuickFilters.ALTERNATE_VERSIONS -> CollectionFilter.ALL
                QuickFilters.ALL_MISSING -> CollectionFilter.MISSING_ANY
                QuickFilters.MISSING_NORMALE_OR_REVERSE, QuickFilters.MISSING_NORMALE, QuickFilters.MISSING_REVERSE -> CollectionFilter.MISSING_VERSIONS
                QuickFilters.COLLECTION, QuickFilters.COLLECTION_GRADED -> CollectionFilter.POSSESSED
                QuickFilters.DUPLICATES -> CollectionFilter.DUPLICATES
            }
            // The graded flag is turned on only by COLLECTION_GRADED; every other quick filter
            // turns it off.
            isGraded = quickFilters == QuickFilters.COLLECTION_GRADED
            // All version exclusions are replaced, both regular and alternative; the other groups
            // keep their exclusions.
            excludedVersions.clear()
            excludedVersions.addAll(versions.map { it.idVersion }.filterNot(kept))
        }
    }

    fun reset() {
        quickFilters = QuickFilters.ALL_CARDS
        // Emits a new CardsFilters(), which replaces every current choice at once.
        subject.onNext(CardsFilters())
    }
}
