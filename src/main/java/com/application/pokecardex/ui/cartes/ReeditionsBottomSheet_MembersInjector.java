/*
 * Gives a ReeditionsBottomSheet its ReeditionViewModelFactoryFactory through a single static
 * setter.
 */
package com.application.pokecardex.ui.cartes;

import com.application.pokecardex.ui.cartes.compose.ReeditionViewModelFactoryFactory;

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
public final class ReeditionsBottomSheet_MembersInjector implements MembersInjector<ReeditionsBottomSheet> {
  @Override
  public void injectMembers(ReeditionsBottomSheet instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  // The argument is stored in the field named factory, so that is the name to look for in the
  // bottom sheet. A repeated call replaces the value, and null is stored without a check.
  public static void injectReeditionViewModelFactoryFactory(ReeditionsBottomSheet instance,
      ReeditionViewModelFactoryFactory reeditionViewModelFactoryFactory) {
    instance.factory = reeditionViewModelFactoryFactory;
  }
}
