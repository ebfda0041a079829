/*
 * Supplies a ListeCartesFragment with the cartes, series and versions repositories, a StatsManager
 * and a PurchaseViewModel.PurchaseViewModelFactory, each through its own static method. Every
 * method writes one field of the given instance and touches nothing else. The five calls are
 * therefore independent and can be made in any order or repeated, and the last value written is
 * the one kept.
 */
package com.application.pokecardex.ui.cartes;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.StatsManager;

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
public final class ListeCartesFragment_MembersInjector implements MembersInjector<ListeCartesFragment> {
  @Override
  public void injectMembers(ListeCartesFragment instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectCartesRepository(ListeCartesFragment instance,
      CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  public static void injectSeriesRepository(ListeCartesFragment instance,
      SeriesRepository seriesRepository) {
    instance.seriesRepository = seriesRepository;
  }

  public static void injectVersionsRepository(ListeCartesFragment instance,
      VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }

  // A null instance causes a NullPointerException on the assignment. The statsManager argument
  // itself is not checked.
  public static void injectStatsManager(ListeCartesFragment instance, StatsManager statsManager) {
    instance.statsManager = statsManager;
  }

  // The factory type is the one nested in PurchaseViewModel, the same type the
  // CarteDetailsActivity setter takes.
  public static void injectPurchaseViewModelFactory(ListeCartesFragment instance,
      PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
    instance.purchaseViewModelFactory = purchaseViewModelFactory;
  }
}
