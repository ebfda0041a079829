/*
 * Fills the blocsRepository, seriesRepository and statsManager fields of a StatistiquesFragment
 * from three providers. injectMembers pulls one value from each provider in declaration order and
 * writes it through the matching static helper; each helper is a plain field write and can be
 * called on its own. The fragment must exist before this runs, since a null instance makes the
 * first helper throw NullPointerException.
 */
package com.application.pokecardex.ui.statistiques;

import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.StatsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StatistiquesFragment_MembersInjector implements MembersInjector<StatistiquesFragment> {
    private final Provider<BlocsRepository> blocsRepositoryProvider;
    private final Provider<SeriesRepository> seriesRepositoryProvider;
    private final Provider<StatsManager> statsManagerProvider;

    public StatistiquesFragment_MembersInjector(Provider<BlocsRepository> blocsRepositoryProvider, Provider<SeriesRepository> seriesRepositoryProvider, Provider<StatsManager> statsManagerProvider) {
        this.blocsRepositoryProvider = blocsRepositoryProvider;
        this.seriesRepositoryProvider = seriesRepositoryProvider;
        this.statsManagerProvider = statsManagerProvider;
    }

    /**
     * Each get happens at call time, so a second call replaces all three fields with the
     * providers' current values.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(final StatistiquesFragment instance) {
        injectBlocsRepository(instance, this.blocsRepositoryProvider.get());
        injectSeriesRepository(instance, this.seriesRepositoryProvider.get());
        injectStatsManager(instance, this.statsManagerProvider.get());
    }

    /**
     * No null check on the value; a null repository is stored as is.
     */
    public static void injectBlocsRepository(StatistiquesFragment instance, BlocsRepository blocsRepository) {
        instance.blocsRepository = blocsRepository;
    }

    public static void injectSeriesRepository(StatistiquesFragment instance, SeriesRepository seriesRepository) {
        instance.seriesRepository = seriesRepository;
    }

    public static void injectStatsManager(StatistiquesFragment instance, StatsManager statsManager) {
        instance.statsManager = statsManager;
    }
}
