/*
 * Hands out the filter-result-count subject by delegating to
 * PreferencesModule.provideCardsFilterResult, either through get() on an instance that holds a
 * module or through the static helper directly. Nothing in this class caches the result, so each
 * get() call builds a new subject.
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
public final class PreferencesModule_ProvideCardsFilterResultFactory implements Factory<BehaviorSubject<Integer>> {
  public final PreferencesModule module;

  public PreferencesModule_ProvideCardsFilterResultFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Integer> get() {
    return provideCardsFilterResult(module);
  }

  public static PreferencesModule_ProvideCardsFilterResultFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideCardsFilterResultFactory(module);
  }

  public static BehaviorSubject<Integer> provideCardsFilterResult(PreferencesModule instance) {
    // checkNotNullFromProvides throws if the module returns null instead of letting null reach the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCardsFilterResult());
  }
}
