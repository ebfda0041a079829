/*
 * Supplies the OkHttpClient from EnvModule.provideOkHTTPclient: get() fetches the logging
 * interceptor from interceptorProvider and passes it with the module to the static helper.
 */
package com.application.pokecardex.dagger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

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
public final class EnvModule_ProvideOkHTTPclientFactory implements Factory<OkHttpClient> {
  public final EnvModule module;

  public final Provider<HttpLoggingInterceptor> interceptorProvider;

  public EnvModule_ProvideOkHTTPclientFactory(EnvModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved first, then the client is built around it; neither result is
    // cached by this class.
    return provideOkHTTPclient(module, interceptorProvider.get());
  }

  public static EnvModule_ProvideOkHTTPclientFactory create(EnvModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new EnvModule_ProvideOkHTTPclientFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideOkHTTPclient(EnvModule instance, HttpLoggingInterceptor interceptor) {
    // Throws NullPointerException if the module returns null rather than a client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHTTPclient(interceptor));
  }
}
