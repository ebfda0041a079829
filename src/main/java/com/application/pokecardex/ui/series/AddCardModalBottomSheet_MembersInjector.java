/*
 * Supplies AddCardModalBottomSheet with seven dependencies: NotationsRepository,
 * SocieteRepository, CartesRepository, VersionsRepository, a PreferencesManager, an AjoutsManager
 * and an ImageLoaderHelper. Each static method assigns one argument into one matching field of the
 * sheet with no validation, so a null argument is stored as is and a second call for the same
 * field replaces the first. No two methods write the same field, so their order does not matter.
 */
package com.application.pokecardex.ui.series;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.NotationsRepository;
import com.application.pokecardex.database.repository.SocieteRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddCardModalBottomSheet_MembersInjector implements MembersInjector<AddCardModalBottomSheet> {
  /**
   * Always throws, so only the seven static setters write the sheet's fields.
   */
  @Override public void injectMembers(AddCardModalBottomSheet instance) { throw new UnsupportedOperationException(); }
  /**
   * The notations and societe repositories are the two dependencies this sheet has beyond the five
   * set on AddCardFastModalBottomSheet.
   */
  public static void injectNotationsRepository(AddCardModalBottomSheet instance,
      NotationsRepository notationsRepository) {
    instance.notationsRepository = notationsRepository;
  }

  public static void injectSocieteRepository(AddCardModalBottomSheet instance,
      SocieteRepository societeRepository) {
    instance.societeRepository = societeRepository;
  }

  public static void injectPreferencesManager(AddCardModalBottomSheet instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAjoutsManager(AddCardModalBottomSheet instance,
      AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  public static void injectCartesRepository(AddCardModalBottomSheet instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  public static void injectImageLoaderHelper(AddCardModalBottomSheet instance,
      ImageLoaderHelper imageLoaderHelper) {
    instance.imageLoaderHelper = imageLoaderHelper;
  }

  public static void injectVersionsRepository(AddCardModalBottomSheet instance,
      VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }
}
