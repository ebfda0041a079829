/*
 * Assigns an AjoutsManager, a CartesRepository and a WishListRepository to a
 * CarteDetailsRecherchesFragment through three independent static setters. None of them checks its
 * argument or reads other fields, so their order does not matter and null values pass straight
 * into the fragment.
 */
package com.application.pokecardex.ui.cartes;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.WishListRepository;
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
public final class CarteDetailsRecherchesFragment_MembersInjector implements MembersInjector<CarteDetailsRecherchesFragment> {
  @Override
  public void injectMembers(CarteDetailsRecherchesFragment instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  // The instance itself must not be null, because the assignment dereferences it.
  public static void injectAjoutsManager(CarteDetailsRecherchesFragment instance,
      AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  public static void injectCartesRepository(CarteDetailsRecherchesFragment instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  // Replaces whatever WishListRepository the instance held before. The method returns nothing to
  // signal the change.
  public static void injectWishListRepository(CarteDetailsRecherchesFragment instance,
      WishListRepository wishListRepository) {
    instance.wishListRepository = wishListRepository;
  }
}
