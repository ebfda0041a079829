/*
 * Sets five fields on a RechercheFragment: the cartes, illustrateurs and versions repositories, a
 * SharedPreferences object and a PurchaseViewModel.PurchaseViewModelFactory. Each static method
 * makes one unchecked assignment to the given instance, so the methods can run in any order and
 * nulls are stored as given.
 */
package com.application.pokecardex.ui.cartes;

import android.content.SharedPreferences;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.IllustrateursRepository;
import com.application.pokecardex.database.repository.VersionsRepository;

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
public final class RechercheFragment_MembersInjector implements MembersInjector<RechercheFragment> {
  @Override
  public void injectMembers(RechercheFragment instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectCartesRepository(RechercheFragment instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  public static void injectIllustrateursRepository(RechercheFragment instance,
      IllustrateursRepository illustrateursRepository) {
    instance.illustrateursRepository = illustrateursRepository;
  }

  // Here the parameter and the field share the name preferences. In CartesGradeesFragment, the
  // same SharedPreferences type comes in as a parameter named sharedPreferences.
  public static void injectPreferences(RechercheFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPurchaseViewModelFactory(RechercheFragment instance,
      PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
    instance.purchaseViewModelFactory = purchaseViewModelFactory;
  }

  // Declared last but not tied to any order, so it can be called before or after the other four
  // setters.
  public static void injectVersionsRepository(RechercheFragment instance,
      VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }
}
