/*
 * Builds PreferencesManager instances for dependency injection from two SharedPreferences
 * providers. Each call to get pulls one value from each provider and passes them to newInstance in
 * a fixed order, first then second. Swapping the providers passed to create would swap which
 * preferences the manager receives. No instance is cached here, so each get returns a new manager.
 */
package com.application.pokecardex.managers;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
  public final Provider<SharedPreferences> firstPreferencesProvider;

  public final Provider<SharedPreferences> secondPreferencesProvider;

  public PreferencesManager_Factory(Provider<SharedPreferences> firstPreferencesProvider,
      Provider<SharedPreferences> secondPreferencesProvider) {
    this.firstPreferencesProvider = firstPreferencesProvider;
    this.secondPreferencesProvider = secondPreferencesProvider;
  }

  @Override
  public PreferencesManager get() {
    return newInstance(firstPreferencesProvider.get(), secondPreferencesProvider.get());
  }

  public static PreferencesManager_Factory create(
      Provider<SharedPreferences> firstPreferencesProvider,
      Provider<SharedPreferences> secondPreferencesProvider) {
    return new PreferencesManager_Factory(firstPreferencesProvider, secondPreferencesProvider);
  }

  public static PreferencesManager newInstance(SharedPreferences firstPreferences,
      SharedPreferences secondPreferences) {
    return new PreferencesManager(firstPreferences, secondPreferences);
  }
}
