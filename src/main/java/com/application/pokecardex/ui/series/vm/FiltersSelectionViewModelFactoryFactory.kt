/*
 * Holds the dependencies that stay the same between screens. Through createFactory, it combines
 * them with a per-call FilterBy and optional SearchMode into a new
 * FiltersSelectionViewModelFactory.
 */
package com.application.pokecardex.ui.series.vm

import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.cartes.SearchMode

import io.reactivex.subjects.BehaviorSubject

class FiltersSelectionViewModelFactoryFactory(
    private val seriesRepository: SeriesRepository,
    private val versionsRepository: VersionsRepository,
    private val listesRepository: ListesRepository,
    private val cardsFilterSubject: BehaviorSubject<CardsFilters>,
    private val cardsFilterNotSavedSubject: BehaviorSubject<CardsFilters>,
    private val cardsFilterResultSubject: BehaviorSubject<Int>,
    private val preferencesManager: PreferencesManager
) {

    /**
     * Each call returns a fresh factory, but the repositories, subjects and preferences manager
     * are passed by reference, so every factory built here points at the same instances.
     */
    fun createFactory(filterBy: FilterBy, searchMode: SearchMode?): FiltersSelectionViewModelFactory {
        return FiltersSelectionViewModelFactory(
            filterBy,
            searchMode,
            seriesRepository,
            listesRepository,
            versionsRepository,
            cardsFilterSubject,
            cardsFilterNotSavedSubject,
            cardsFilterResultSubject,
            preferencesManager
        )
    }

}
