/*
 * Supplies SettingsFragment with a BehaviorSubject, a PreferencesManager, a SharedPreferences and
 * a PurchaseViewModel factory. Each is written straight into its field by a static method that
 * stores the passed reference without any check.
 */
package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import io.reactivex.subjects.BehaviorSubject;

@DaggerGenerated
@QualifierMetadata
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Throws UnsupportedOperationException whatever instance is passed.
   */
  @Override public void injectMembers(SettingsFragment instance) { throw new UnsupportedOperationException(); }
  /**
   * The method is named after BehaviorSubject, but the value is stored in cardsFilters. The
   * raw type means the element type is not checked here.
   */
  public static void injectCardsFilters(SettingsFragment instance,
      BehaviorSubject cardsFilters) {
    instance.cardsFilters = cardsFilters;
  }

  public static void injectPreferencesManager(SettingsFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * The SharedPreferences argument is stored under the field name prefs.
   */
  public static void injectSharedPreferences(SettingsFragment instance,
      SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  /**
   * Stores the factory itself, not a view model built from it.
   */
  public static void injectPurchaseViewModelFactory(SettingsFragment instance,
      PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
    instance.purchaseViewModelFactory = purchaseViewModelFactory;
  }
}
