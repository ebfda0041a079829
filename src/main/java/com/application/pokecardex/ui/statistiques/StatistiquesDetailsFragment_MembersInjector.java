/*
 * Fills the seriesRepository and statsManager fields of a StatistiquesDetailsFragment from two
 * providers. injectMembers takes one value from each provider and writes it through the matching
 * static helper, which can also be called alone to set one field.
 */
package com.application.pokecardex.ui.statistiques;

import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.StatsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StatistiquesDetailsFragment_MembersInjector implements MembersInjector<StatistiquesDetailsFragment> {
    private final Provider<SeriesRepository> seriesRepositoryProvider;
    private final Provider<StatsManager> statsManagerProvider;

    public StatistiquesDetailsFragment_MembersInjector(Provider<SeriesRepository> seriesRepositoryProvider, Provider<StatsManager> statsManagerProvider) {
        this.seriesRepositoryProvider = seriesRepositoryProvider;
        this.statsManagerProvider = statsManagerProvider;
    }

    /**
     * Reads both providers at the time of the call, so injecting the same fragment again
     * overwrites both fields with whatever the providers return then.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(final StatistiquesDetailsFragment instance) {
        injectSeriesRepository(instance, this.seriesRepositoryProvider.get());
        injectStatsManager(instance, this.statsManagerProvider.get());
    }

    /**
     * Plain field write with no null check.
     */
    public static void injectSeriesRepository(StatistiquesDetailsFragment instance, SeriesRepository seriesRepository) {
        instance.seriesRepository = seriesRepository;
    }

    public static void injectStatsManager(StatistiquesDetailsFragment instance, StatsManager statsManager) {
        instance.statsManager = statsManager;
    }
}
