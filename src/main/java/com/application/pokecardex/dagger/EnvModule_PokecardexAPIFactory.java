/*
 * Supplies the PokecardexAPI from EnvModule.pokecardexAPI: get() takes a Retrofit from
 * retrofitProvider and passes it with the module to the static helper.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.networking.PokecardexAPI;
import retrofit2.Retrofit;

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
public final class EnvModule_PokecardexAPIFactory implements Factory<PokecardexAPI> {
  public final EnvModule module;

  public final Provider<Retrofit> retrofitProvider;

  public EnvModule_PokecardexAPIFactory(EnvModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PokecardexAPI get() {
    // Each call asks the provider and the module afresh; this class keeps no instance, so sharing
    // one API object depends on the component.
    return pokecardexAPI(module, retrofitProvider.get());
  }

  public static EnvModule_PokecardexAPIFactory create(EnvModule module, Provider<Retrofit> retrofitProvider) {
    return new EnvModule_PokecardexAPIFactory(module, retrofitProvider);
  }

  public static PokecardexAPI pokecardexAPI(EnvModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null instead of an API object.
    return Preconditions.checkNotNullFromProvides(instance.pokecardexAPI(retrofit));
  }
}
