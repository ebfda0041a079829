/*
 * Dagger factory that builds a ServiceAPI from three providers. It resolves each provider only
 * when get is called. This class does not apply the singleton scope named in ScopeMetadata itself:
 * every get returns a new ServiceAPI. create gives a factory for given providers, and newInstance
 * builds directly from ready dependencies.
 */
package com.application.pokecardex.networking;

import android.content.Context;

import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ServiceAPI_Factory implements Factory<ServiceAPI> {
  public final Provider<PokecardexAPI> apiProvider;

  public final Provider<Context> contextProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public ServiceAPI_Factory(Provider<PokecardexAPI> apiProvider, Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ServiceAPI get() {
    // Asks all three providers again on each call, so every dependency follows its own scope. The
    // arguments are passed in the constructor's order.
    return newInstance(apiProvider.get(), contextProvider.get(), preferencesManagerProvider.get());
  }

  public static ServiceAPI_Factory create(Provider<PokecardexAPI> apiProvider,
      Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new ServiceAPI_Factory(apiProvider, contextProvider, preferencesManagerProvider);
  }

  // Builds without providers, for code that already holds the three dependencies.
  public static ServiceAPI newInstance(PokecardexAPI api, Context context,
      PreferencesManager preferencesManager) {
    return new ServiceAPI(api, context, preferencesManager);
  }
}
