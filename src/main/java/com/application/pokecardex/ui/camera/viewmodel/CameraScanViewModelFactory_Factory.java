/*
 * Builds CameraScanViewModelFactory objects from seven providers. create stores the providers in
 * public fields, get pulls one value from each provider and passes them to newInstance, and
 * newInstance calls the constructor. The providers must be set before get is called, either
 * through create or directly on the fields, because get reads every field without a null check.
 */
package com.application.pokecardex.ui.camera.viewmodel;

import android.app.Application;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.managers.ScanPreferences;
import com.application.pokecardex.networking.ServiceAPI;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraScanViewModelFactory_Factory implements Factory<CameraScanViewModelFactory> {
  // Each provider field is read once per get call. A null field makes get throw
  // NullPointerException when its get() is invoked.
  public Provider<Application> applicationProvider;

  public Provider<CartesRepository> cartesRepositoryProvider;

  public Provider<SeriesRepository> seriesRepositoryProvider;

  public Provider<AjoutsManager> ajoutsManagerProvider;

  public Provider<PreferencesManager> preferencesManagerProvider;

  public Provider<ScanPreferences> scanPreferencesProvider;

  public Provider<ServiceAPI> serviceApiProvider;

  // No argument is checked here, so a null provider is accepted and fails only later, inside get.
  public static CameraScanViewModelFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<CartesRepository> cartesRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<AjoutsManager> ajoutsManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ScanPreferences> scanPreferencesProvider,
      Provider<ServiceAPI> serviceApiProvider) {
    CameraScanViewModelFactory_Factory factory = new CameraScanViewModelFactory_Factory();
    factory.applicationProvider = applicationProvider;
    factory.cartesRepositoryProvider = cartesRepositoryProvider;
    factory.seriesRepositoryProvider = seriesRepositoryProvider;
    factory.ajoutsManagerProvider = ajoutsManagerProvider;
    factory.preferencesManagerProvider = preferencesManagerProvider;
    factory.scanPreferencesProvider = scanPreferencesProvider;
    factory.serviceApiProvider = serviceApiProvider;
    return factory;
  }

  @Override
  public CameraScanViewModelFactory get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, from
    // applicationProvider to serviceApiProvider. Each call to get builds a new
    // CameraScanViewModelFactory.
    return newInstance(applicationProvider.get(), cartesRepositoryProvider.get(), seriesRepositoryProvider.get(), ajoutsManagerProvider.get(), preferencesManagerProvider.get(), scanPreferencesProvider.get(), serviceApiProvider.get());
  }

  // Takes values that are already resolved, so a caller holding the dependencies can skip the
  // providers. The arguments go to the constructor in the same order.
  public static CameraScanViewModelFactory newInstance(Application application,
      CartesRepository cartesRepository, SeriesRepository seriesRepository,
      AjoutsManager ajoutsManager, PreferencesManager preferencesManager,
      ScanPreferences scanPreferences, ServiceAPI serviceAPI) {
    return new CameraScanViewModelFactory(application, cartesRepository, seriesRepository, ajoutsManager, preferencesManager, scanPreferences, serviceAPI);
  }
}
