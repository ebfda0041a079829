/*
 * Injects the eleven collaborators of SynchronizationActivity: a ServiceAPI, a PreferencesManager,
 * the World and Japan synchronization managers, primary and Jap DAOs for both AjoutsGrades and
 * Ajouts, a CartesDao, a ListesRepository and a SelectionRaretesRepository. Each static method
 * assigns exactly one field, and no two methods share a field, so callers can run them in any
 * order. Whatever is passed, null included, ends up in the field unchanged.
 */
package com.application.pokecardex.ui.others;

import com.application.pokecardex.database.JapanSynchronizationManager;
import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.database.repository.ListesRepository;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SynchronizationActivity_MembersInjector implements MembersInjector<SynchronizationActivity> {
  /**
   * Throws for every instance, so the activity's fields are written only by the static methods
   * below.
   */
  @Override public void injectMembers(SynchronizationActivity instance) { throw new UnsupportedOperationException(); }
  public static void injectServiceAPI(SynchronizationActivity instance, ServiceAPI serviceAPI) {
    instance.serviceAPI = serviceAPI;
  }

  public static void injectPreferencesManager(SynchronizationActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectWorldSynchronizationManager(SynchronizationActivity instance,
      WorldSynchronizationManager worldSynchronizationManager) {
    instance.worldSynchronizationManager = worldSynchronizationManager;
  }

  public static void injectJapanSynchronizationManager(SynchronizationActivity instance,
      JapanSynchronizationManager japanSynchronizationManager) {
    instance.japanSynchronizationManager = japanSynchronizationManager;
  }

  public static void injectAjoutsGradesDao(SynchronizationActivity instance,
      AjoutsGradesDao ajoutsGradesDao) {
    instance.ajoutsGradesDao = ajoutsGradesDao;
  }

  /**
   * AjoutsGradesDao is also the type of ajoutsGradesDao, so swapping the arguments of this method
   * and the previous one still compiles. Only the method chosen decides which field receives the
   * DAO.
   */
  public static void injectAjoutsGradesJapDao(SynchronizationActivity instance,
      AjoutsGradesDao ajoutsGradesJapDao) {
    instance.ajoutsGradesJapDao = ajoutsGradesJapDao;
  }

  public static void injectAjoutsDao(SynchronizationActivity instance, AjoutsDao ajoutsDao) {
    instance.ajoutsDao = ajoutsDao;
  }

  /**
   * Follows the same pairing as the grades DAOs: ajoutsDao and ajoutsJapDao are both AjoutsDao,
   * and this method writes only the Jap one.
   */
  public static void injectAjoutsJapDao(SynchronizationActivity instance,
      AjoutsDao ajoutsJapDao) {
    instance.ajoutsJapDao = ajoutsJapDao;
  }

  public static void injectCartesDao(SynchronizationActivity instance, CartesDao cartesDao) {
    instance.cartesDao = cartesDao;
  }

  public static void injectListesRepository(SynchronizationActivity instance,
      ListesRepository listesRepository) {
    instance.listesRepository = listesRepository;
  }

  public static void injectSelectionRaretesRepository(SynchronizationActivity instance,
      SelectionRaretesRepository selectionRaretesRepository) {
    instance.selectionRaretesRepository = selectionRaretesRepository;
  }
}
