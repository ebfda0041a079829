/*
 * Hands ListeCartesInListeFragment its five dependencies through one static setter per field:
 * CartesRepository, ListesRepository, SeriesRepository, VersionsRepository and a PurchaseViewModel
 * factory. Each setter is a bare assignment with no null check. Because no two setters touch the
 * same field, the calls can run in any order, and a repeated call replaces the earlier value.
 */
package com.application.pokecardex.ui.listes;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.ListesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ListeCartesInListeFragment_MembersInjector implements MembersInjector<ListeCartesInListeFragment> {
  /**
   * Throws for every instance, so the static setters below are the only members that write the
   * fragment's fields.
   */
  @Override public void injectMembers(ListeCartesInListeFragment instance) { throw new UnsupportedOperationException(); }
  public static void injectCartesRepository(ListeCartesInListeFragment instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  public static void injectListesRepository(ListeCartesInListeFragment instance,
      ListesRepository listesRepository) {
    instance.listesRepository = listesRepository;
  }

  public static void injectSeriesRepository(ListeCartesInListeFragment instance,
      SeriesRepository seriesRepository) {
    instance.seriesRepository = seriesRepository;
  }

  public static void injectVersionsRepository(ListeCartesInListeFragment instance,
      VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }

  public static void injectPurchaseViewModelFactory(ListeCartesInListeFragment instance,
      PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
    instance.purchaseViewModelFactory = purchaseViewModelFactory;
  }
}
