/*
 * Gives a LoginIssuesBottomSheet its ImageLoaderHelper through one static method.
 */
package com.application.pokecardex.ui.home;

import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The class keeps no state of its own, and injectImageLoaderHelper is the only method that sets a
 * field.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginIssuesBottomSheet_MembersInjector implements MembersInjector<LoginIssuesBottomSheet> {
  @Override
  public void injectMembers(LoginIssuesBottomSheet instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  // Writes the argument straight into imageLoaderHelper with no null check. Each call replaces the
  // previous helper on that instance.
  public static void injectImageLoaderHelper(LoginIssuesBottomSheet instance,
      ImageLoaderHelper imageLoaderHelper) {
    instance.imageLoaderHelper = imageLoaderHelper;
  }
}
