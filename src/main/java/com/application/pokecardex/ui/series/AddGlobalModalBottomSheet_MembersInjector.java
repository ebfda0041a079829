/*
 * Injects AddGlobalModalBottomSheet with a SeriesRepository, a PreferencesManager, an
 * AjoutsManager, a CartesRepository and a VersionsRepository. Each static method is a bare
 * assignment into one distinct field, so the five calls may run in any order and the last call for
 * a field wins. Null is stored like any other value.
 */
package com.application.pokecardex.ui.series;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddGlobalModalBottomSheet_MembersInjector implements MembersInjector<AddGlobalModalBottomSheet> {
  /**
   * Throws UnsupportedOperationException regardless of the instance.
   */
  @Override public void injectMembers(AddGlobalModalBottomSheet instance) { throw new UnsupportedOperationException(); }
  /**
   * SeriesRepository is the one dependency here that is not also set on
   * AddCardFastModalBottomSheet, which gets an ImageLoaderHelper instead.
   */
  public static void injectSeriesRepository(AddGlobalModalBottomSheet instance,
      SeriesRepository seriesRepository) {
    instance.seriesRepository = seriesRepository;
  }

  public static void injectPreferencesManager(AddGlobalModalBottomSheet instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAjoutsManager(AddGlobalModalBottomSheet instance,
      AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  public static void injectCartesRepository(AddGlobalModalBottomSheet instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  public static void injectVersionsRepository(AddGlobalModalBottomSheet instance,
      VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }
}
