/*
 * Fills six fields of a LoginActivity: two AjoutsDao objects, a default SharedPreferences, a
 * PreferencesManager, a SelectionRaretesRepository and a ServiceAPI. Each static method assigns
 * one field without checks, so the methods are independent and may run in any order.
 */
package com.application.pokecardex.ui.home;

import android.content.SharedPreferences;

import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import com.application.pokecardex.managers.PreferencesManager;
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
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  @Override
  public void injectMembers(LoginActivity instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  // injectAjoutsDao and injectAjoutsJapDao take the same AjoutsDao type, so the parameter types
  // cannot catch a swapped argument. Pass each DAO to the method that writes ajoutsDao or
  // ajoutsJapDao respectively.
  public static void injectAjoutsDao(LoginActivity instance, AjoutsDao ajoutsDao) {
    instance.ajoutsDao = ajoutsDao;
  }

  public static void injectAjoutsJapDao(LoginActivity instance, AjoutsDao ajoutsJapDao) {
    instance.ajoutsJapDao = ajoutsJapDao;
  }

  public static void injectDefaultSharedPreferences(LoginActivity instance,
      SharedPreferences defaultSharedPreferences) {
    instance.defaultSharedPreferences = defaultSharedPreferences;
  }

  public static void injectPreferencesManager(LoginActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectSelectionRaretesRepository(LoginActivity instance,
      SelectionRaretesRepository selectionRaretesRepository) {
    instance.selectionRaretesRepository = selectionRaretesRepository;
  }

  // The parameter is serviceApi but the field is serviceAPI. This capitalisation differs from the
  // serviceApi field in InscriptionActivity.
  public static void injectServiceApi(LoginActivity instance, ServiceAPI serviceApi) {
    instance.serviceAPI = serviceApi;
  }
}
