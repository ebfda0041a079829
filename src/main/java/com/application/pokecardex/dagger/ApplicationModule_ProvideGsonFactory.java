/*
 * Supplies a Gson from an ApplicationModule to Dagger. get() and the static provideGson both end
 * in the module call, which is checked so that a null result throws NullPointerException.
 */
package com.application.pokecardex.dagger;

import com.google.gson.Gson;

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
public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Nothing is cached here and the module builds a new Gson on each call, so sharing one
    // instance depends on whoever holds this factory.
    return provideGson(module);
  }

  public static ApplicationModule_ProvideGsonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
