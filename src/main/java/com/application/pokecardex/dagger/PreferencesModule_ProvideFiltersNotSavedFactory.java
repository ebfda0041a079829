/*
 * Returns the unsaved card-filters subject by calling PreferencesModule.provideFiltersNotSaved,
 * either directly through the static helper or via get() on an instance holding the module. It
 * needs no other dependency, and each call yields a fresh subject starting from default
 * CardsFilters.
 */
package com.application.pokecardex.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesModule_ProvideFiltersNotSavedFactory implements Factory<BehaviorSubject<CardsFilters>> {
  public final PreferencesModule module;

  public PreferencesModule_ProvideFiltersNotSavedFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<CardsFilters> get() {
    return provideFiltersNotSaved(module);
  }

  public static PreferencesModule_ProvideFiltersNotSavedFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideFiltersNotSavedFactory(module);
  }

  public static BehaviorSubject<CardsFilters> provideFiltersNotSaved(PreferencesModule instance) {
    // A null from the module throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersNotSaved());
  }
}
