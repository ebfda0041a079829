/*
 * Assigns a CartesRepository and a PurchaseViewModelFactory to the matching fields of a
 * CarteDetailsActivity. Each static method sets one field, and the two are independent, so they
 * may run in either order.
 */
package com.application.pokecardex.ui.cartes;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.repository.CartesRepository;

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
public final class CarteDetailsActivity_MembersInjector implements MembersInjector<CarteDetailsActivity> {
  @Override
  public void injectMembers(CarteDetailsActivity instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  // Overwrites any value already in the field, and passing null leaves the field null.
  public static void injectCartesRepository(CarteDetailsActivity instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  // Writes the purchaseViewModelFactory field directly, so that field must be visible from this
  // package.
  public static void injectPurchaseViewModelFactory(CarteDetailsActivity instance,
      PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
    instance.purchaseViewModelFactory = purchaseViewModelFactory;
  }
}
