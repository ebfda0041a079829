/*
 * Injects AddCardFastModalBottomSheet with a PreferencesManager, an AjoutsManager, a
 * CartesRepository, a VersionsRepository and an ImageLoaderHelper. Each static method writes a
 * single distinct field by direct assignment with no null check, so the five calls can come in any
 * order and a repeated call keeps only the last value. The set matches AddCardModalBottomSheet's
 * injector minus its notations and societe repositories.
 */
package com.application.pokecardex.ui.series;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddCardFastModalBottomSheet_MembersInjector implements MembersInjector<AddCardFastModalBottomSheet> {
  /**
   * Throws UnsupportedOperationException for any instance passed.
   */
  @Override public void injectMembers(AddCardFastModalBottomSheet instance) { throw new UnsupportedOperationException(); }
  public static void injectPreferencesManager(AddCardFastModalBottomSheet instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAjoutsManager(AddCardFastModalBottomSheet instance,
      AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  public static void injectCartesRepository(AddCardFastModalBottomSheet instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  /**
   * Stores the helper reference itself and does not configure it.
   */
  public static void injectImageLoaderHelper(AddCardFastModalBottomSheet instance,
      ImageLoaderHelper imageLoaderHelper) {
    instance.imageLoaderHelper = imageLoaderHelper;
  }

  public static void injectVersionsRepository(AddCardFastModalBottomSheet instance,
      VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }
}
