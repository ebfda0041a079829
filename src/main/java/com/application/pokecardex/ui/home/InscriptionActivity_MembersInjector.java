/*
 * Gives an InscriptionActivity its ServiceAPI through a single static setter.
 */
package com.application.pokecardex.ui.home;

import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InscriptionActivity_MembersInjector implements MembersInjector<InscriptionActivity> {
  @Override
  public void injectMembers(InscriptionActivity instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  // Stores the ServiceAPI in the serviceApi field. A null argument is kept as null, and a second
  // call overwrites the previous value.
  public static void injectServiceApi(InscriptionActivity instance, ServiceAPI serviceApi) {
    instance.serviceApi = serviceApi;
  }
}
