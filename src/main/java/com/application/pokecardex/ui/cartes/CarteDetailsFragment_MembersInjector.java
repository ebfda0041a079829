/*
 * Fills five fields of a CarteDetailsFragment, one static method each: an AjoutsManager, the
 * cartes, illustrateurs and series repositories, and an ImageLoaderHelper. Each method is a single
 * assignment with no checks and no shared state, so calls may come in any order. Repeating a call
 * just replaces the stored value.
 */
package com.application.pokecardex.ui.cartes;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.IllustrateursRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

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
public final class CarteDetailsFragment_MembersInjector implements MembersInjector<CarteDetailsFragment> {
  @Override
  public void injectMembers(CarteDetailsFragment instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  // Sets only ajoutsManager, and the other four fields stay as they were.
  public static void injectAjoutsManager(CarteDetailsFragment instance,
      AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  public static void injectCartesRepository(CarteDetailsFragment instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  // The argument is stored by reference, so the fragment holds the same IllustrateursRepository
  // object the caller passed.
  public static void injectIllustrateursRepository(CarteDetailsFragment instance,
      IllustrateursRepository illustrateursRepository) {
    instance.illustrateursRepository = illustrateursRepository;
  }

  public static void injectSeriesRepository(CarteDetailsFragment instance,
      SeriesRepository seriesRepository) {
    instance.seriesRepository = seriesRepository;
  }

  // A null ImageLoaderHelper is stored as null rather than rejected.
  public static void injectImageLoaderHelper(CarteDetailsFragment instance,
      ImageLoaderHelper imageLoaderHelper) {
    instance.imageLoaderHelper = imageLoaderHelper;
  }
}
