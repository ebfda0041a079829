/*
 * Sets a CartesRepository and a SharedPreferences object on a CartesGradeesFragment through two
 * independent static methods that can run in either order.
 */
package com.application.pokecardex.ui.cartes;

import android.content.SharedPreferences;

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
public final class CartesGradeesFragment_MembersInjector implements MembersInjector<CartesGradeesFragment> {
  @Override
  public void injectMembers(CartesGradeesFragment instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectCartesRepository(CartesGradeesFragment instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  // The SharedPreferences argument lands in the field named preferences, not sharedPreferences, so
  // look for that name when tracing its use.
  public static void injectSharedPreferences(CartesGradeesFragment instance,
      SharedPreferences sharedPreferences) {
    instance.preferences = sharedPreferences;
  }
}
