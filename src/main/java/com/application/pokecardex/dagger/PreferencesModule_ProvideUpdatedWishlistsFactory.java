/*
 * Builds the wishlist-updated subject from a PreferencesManager pulled from its provider at each
 * get(), via PreferencesModule.provideUpdatedWishlists. The module seeds the subject with the
 * manager's stored flag at that moment, so two get() calls made on either side of a change to that
 * flag start from different values. The factory keeps only the module and the provider and never
 * holds a built subject.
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
public final class PreferencesModule_ProvideUpdatedWishlistsFactory implements Factory<BehaviorSubject<Boolean>> {
  public final PreferencesModule module;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesModule_ProvideUpdatedWishlistsFactory(PreferencesModule module, Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public BehaviorSubject<Boolean> get() {
    // The manager is obtained before the module runs, so the stored flag is read again on every
    // call.
    return provideUpdatedWishlists(module, preferencesManagerProvider.get());
  }

  public static PreferencesModule_ProvideUpdatedWishlistsFactory create(PreferencesModule module, Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesModule_ProvideUpdatedWishlistsFactory(module, preferencesManagerProvider);
  }

  public static BehaviorSubject<Boolean> provideUpdatedWishlists(PreferencesModule instance, PreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatedWishlists(preferencesManager));
  }
}
