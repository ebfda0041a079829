/*
 * Produces the app's named SharedPreferences by taking a Context from its provider at each get()
 * and passing it to PreferencesModule.providePreferences. The module opens the store under a fixed
 * name in private mode, so any Context of the app reaches the same store. The factory itself
 * stores only the module and the provider.
 */
package com.application.pokecardex.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  public final PreferencesModule module;

  public final Provider<Context> contextProvider;

  public PreferencesModule_ProvidePreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, contextProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesFactory create(PreferencesModule module, Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidePreferencesFactory(module, contextProvider);
  }

  // Callers holding a Context can use this static form and skip the provider.
  public static SharedPreferences providePreferences(PreferencesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
  }
}
