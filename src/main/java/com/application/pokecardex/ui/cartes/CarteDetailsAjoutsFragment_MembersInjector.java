/*
 * Sets five dependency fields on a CarteDetailsAjoutsFragment, one static method per field: an
 * AjoutsManager and the cartes, versions, notations and societe repositories. The methods share no
 * state and return nothing, so any subset can be called in any order. A later call on the same
 * instance replaces the earlier value.
 */
package com.application.pokecardex.ui.cartes;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.NotationsRepository;
import com.application.pokecardex.database.repository.SocieteRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AjoutsManager;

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
public final class CarteDetailsAjoutsFragment_MembersInjector implements MembersInjector<CarteDetailsAjoutsFragment> {
  @Override
  public void injectMembers(CarteDetailsAjoutsFragment instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  // Assigns the argument as given, without a null check, so a null AjoutsManager leaves the field
  // null.
  public static void injectAjoutsManager(CarteDetailsAjoutsFragment instance,
      AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  public static void injectCartesRepository(CarteDetailsAjoutsFragment instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  public static void injectVersionsRepository(CarteDetailsAjoutsFragment instance,
      VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }

  public static void injectNotationsRepository(CarteDetailsAjoutsFragment instance,
      NotationsRepository notationsRepository) {
    instance.notationsRepository = notationsRepository;
  }

  // Each setter affects only the instance passed to it, and other fragments keep their own values.
  public static void injectSocieteRepository(CarteDetailsAjoutsFragment instance,
      SocieteRepository societeRepository) {
    instance.societeRepository = societeRepository;
  }
}
