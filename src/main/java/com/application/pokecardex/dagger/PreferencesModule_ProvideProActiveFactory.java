/*
 * Gives out the pro entitlement flag by forwarding to PreferencesModule.provideProActive, either
 * through get() on an instance bound to a module or through the static helper. Every call builds a
 * fresh MutableLiveData holding false, so separate results do not share posted values.
 */
package com.application.pokecardex.dagger;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesModule_ProvideProActiveFactory implements Factory<MutableLiveData<Boolean>> {
  public final PreferencesModule module;

  public PreferencesModule_ProvideProActiveFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Boolean> get() {
    return provideProActive(module);
  }

  public static PreferencesModule_ProvideProActiveFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideProActiveFactory(module);
  }

  public static MutableLiveData<Boolean> provideProActive(PreferencesModule instance) {
    // Throws if the module returns null, so callers can rely on the LiveData being present.
    return Preconditions.checkNotNullFromProvides(instance.provideProActive());
  }
}
