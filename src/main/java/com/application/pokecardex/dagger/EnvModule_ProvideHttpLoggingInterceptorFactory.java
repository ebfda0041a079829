/*
 * Supplies the HttpLoggingInterceptor from EnvModule; having no dependencies, it holds only the
 * module and calls it from get().
 */
package com.application.pokecardex.dagger;

import okhttp3.logging.HttpLoggingInterceptor;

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
public final class EnvModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  public final EnvModule module;

  public EnvModule_ProvideHttpLoggingInterceptorFactory(EnvModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // A fresh interceptor is built on every call, since nothing is stored here.
    return provideHttpLoggingInterceptor(module);
  }

  public static EnvModule_ProvideHttpLoggingInterceptorFactory create(EnvModule module) {
    return new EnvModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(EnvModule instance) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
