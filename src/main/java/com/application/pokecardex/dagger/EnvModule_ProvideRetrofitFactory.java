/*
 * Supplies the Retrofit from EnvModule.provideRetrofit, combining an OkHttpClient and a Gson taken
 * from their providers at each get().
 */
package com.application.pokecardex.dagger;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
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
public final class EnvModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final EnvModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  public EnvModule_ProvideRetrofitFactory(EnvModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is read before the Gson provider, so a failure building the client stops
    // the call before Gson is requested; nothing is cached.
    return provideRetrofit(module, clientProvider.get(), gsonProvider.get());
  }

  public static EnvModule_ProvideRetrofitFactory create(EnvModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new EnvModule_ProvideRetrofitFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(EnvModule instance, OkHttpClient client, Gson gson) {
    // A null Retrofit from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, gson));
  }
}
