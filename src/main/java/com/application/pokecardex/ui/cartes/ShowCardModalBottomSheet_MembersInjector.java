/*
 * Gives a ShowCardModalBottomSheet its ImageLoaderHelper through one static method that assigns
 * the field directly.
 */
package com.application.pokecardex.ui.cartes;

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
public final class ShowCardModalBottomSheet_MembersInjector implements MembersInjector<ShowCardModalBottomSheet> {
  @Override
  public void injectMembers(ShowCardModalBottomSheet instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  // Works like the ImageLoaderHelper setters for CarteDetailsFragment and LoginIssuesBottomSheet.
  // A null argument is stored without a check.
  public static void injectImageLoaderHelper(ShowCardModalBottomSheet instance,
      ImageLoaderHelper imageLoaderHelper) {
    instance.imageLoaderHelper = imageLoaderHelper;
  }
}
