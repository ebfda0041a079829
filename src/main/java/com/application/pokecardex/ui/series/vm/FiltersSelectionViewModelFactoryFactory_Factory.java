/*
 * Produces FiltersSelectionViewModelFactoryFactory instances from seven providers. get takes one
 * value from each provider and passes them in constructor order to newInstance, which calls the
 * constructor directly; newInstance can also be called with values already in hand. The providers
 * are public, non-final fields that no constructor sets, so all seven must be assigned before get
 * runs, or it throws NullPointerException.
 */
package com.application.pokecardex.ui.series.vm;

import com.application.pokecardex.database.repository.ListesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class FiltersSelectionViewModelFactoryFactory_Factory implements Factory<FiltersSelectionViewModelFactoryFactory> {
    public Provider<SeriesRepository> seriesRepositoryProvider;
    public Provider<VersionsRepository> versionsRepositoryProvider;
    public Provider<ListesRepository> listesRepositoryProvider;
    /**
     * Three providers share the raw BehaviorSubject type, so only their position tells them apart;
     * the order filters, unsaved filters, filter result must match the constructor's.
     */
    public Provider<BehaviorSubject> cardsFilterSubjectProvider;
    public Provider<BehaviorSubject> cardsFilterNotSavedSubjectProvider;
    public Provider<BehaviorSubject> cardsFilterResultSubjectProvider;
    public Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * Asks every provider again on each call, so each call builds a new factory object; whether
     * the dependencies inside it are shared depends on each provider.
     */
    @Override
    public FiltersSelectionViewModelFactoryFactory get() {
        return newInstance(this.seriesRepositoryProvider.get(), this.versionsRepositoryProvider.get(), this.listesRepositoryProvider.get(), this.cardsFilterSubjectProvider.get(), this.cardsFilterNotSavedSubjectProvider.get(), this.cardsFilterResultSubjectProvider.get(), this.preferencesManagerProvider.get());
    }

    /**
     * Makes no checks, so any null argument goes straight to the constructor.
     */
    public static FiltersSelectionViewModelFactoryFactory newInstance(SeriesRepository seriesRepository, VersionsRepository versionsRepository, ListesRepository listesRepository, BehaviorSubject cardsFilterSubject, BehaviorSubject cardsFilterNotSavedSubject, BehaviorSubject cardsFilterResultSubject, PreferencesManager preferencesManager) {
        return new FiltersSelectionViewModelFactoryFactory(seriesRepository, versionsRepository, listesRepository, cardsFilterSubject, cardsFilterNotSavedSubject, cardsFilterResultSubject, preferencesManager);
    }
}
