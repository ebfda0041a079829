/*
 * Supplies the plus entitlement flag as MutableLiveData by forwarding to
 * PreferencesModule.providePlusActive, with get() and the static helper reaching the same module
 * method. Each call makes a new LiveData starting at false, so a value posted to one result is not
 * seen by another.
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
public final class PreferencesModule_ProvidePlusActiveFactory implements Factory<MutableLiveData<Boolean>> {
  public final PreferencesModule module;

  public PreferencesModule_ProvidePlusActiveFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Boolean> get() {
    // Routing through the static method keeps the null check in one place for both ways in.
    return providePlusActive(module);
  }

  public static PreferencesModule_ProvidePlusActiveFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvidePlusActiveFactory(module);
  }

  public static MutableLiveData<Boolean> providePlusActive(PreferencesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlusActive());
  }
}
