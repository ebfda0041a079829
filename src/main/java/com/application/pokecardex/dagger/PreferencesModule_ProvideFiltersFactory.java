/*
 * Builds the persisted card-filters subject from a PreferencesManager taken from its provider on
 * each get(), handing both to PreferencesModule.provideFilters. That module method reads the
 * stored filters and attaches a saving subscriber, so each get() call repeats the read and creates
 * another subject with its own subscriber. Nothing here keeps the first result.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesModule_ProvideFiltersFactory implements Factory<BehaviorSubject<CardsFilters>> {
  public final PreferencesModule module;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesModule_ProvideFiltersFactory(PreferencesModule module, Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public BehaviorSubject<CardsFilters> get() {
    // The manager is requested before the module runs, so its provider must be able to supply one
    // whenever filters are needed.
    return provideFilters(module, preferencesManagerProvider.get());
  }

  public static PreferencesModule_ProvideFiltersFactory create(PreferencesModule module, Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesModule_ProvideFiltersFactory(module, preferencesManagerProvider);
  }

  public static BehaviorSubject<CardsFilters> provideFilters(PreferencesModule instance, PreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilters(preferencesManager));
  }
}
