/*
 * Builds a FiltersSelectionViewModel from a filter key, an optional search mode, three
 * repositories, three RxJava BehaviorSubjects and the preferences manager. All of these are fixed
 * when the factory is constructed, so every view model it creates shares the same subjects and
 * settings.
 */
package com.application.pokecardex.ui.series.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.cartes.SearchMode

import io.reactivex.subjects.BehaviorSubject

class FiltersSelectionViewModelFactory(
    private val filterBy: FilterBy,
    private val searchMode: SearchMode?,
    private val seriesRepository: SeriesRepository,
    private val listesRepository: ListesRepository,
    private val versionsRepository: VersionsRepository,
    private val cardsFilterSubject: BehaviorSubject<CardsFilters>,
    private val cardsFilterNotSavedSubject: BehaviorSubject<CardsFilters>,
    private val cardsFilterResultSubject: BehaviorSubject<Int>,
    private val preferencesManager: PreferencesManager
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts FiltersSelectionViewModel itself or any supertype of it, such
        // as ViewModel, and the new instance is then cast unchecked to T.
        if (modelClass.isAssignableFrom(FiltersSelectionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FiltersSelectionViewModel(
                filterBy,
                searchMode,
                seriesRepository,
                listesRepository,
                versionsRepository,
                cardsFilterSubject,
                cardsFilterNotSavedSubject,
                cardsFilterResultSubject,
                preferencesManager
            ) as T
        }
        // Any other requested class fails here instead of returning a view model.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
