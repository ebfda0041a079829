/*
 * Stores a FiltersSelectionViewModelFactoryFactory in FilterModalBottomSheet through one static
 * setter, while injectMembers throws.
 */
package com.application.pokecardex.ui.series;

import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModelFactoryFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FilterModalBottomSheet_MembersInjector implements MembersInjector<FilterModalBottomSheet> {
  @Override public void injectMembers(FilterModalBottomSheet instance) { throw new UnsupportedOperationException(); }
  /**
   * The argument named viewModelFactory is written to the sheet's field called factory.
   */
  public static void injectViewModelFactory(FilterModalBottomSheet instance,
      FiltersSelectionViewModelFactoryFactory viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
