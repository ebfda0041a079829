/*
 * Assigns MainActivity's injected fields one at a time. Each static method writes a single field
 * of the given instance directly, so those fields cannot be private. No setter depends on another,
 * so they can run in any order, and each overwrites whatever the field held before. Only
 * references are stored, so the activity works on the very objects passed in, including the
 * repositories and the BehaviorSubject.
 */
package com.application.pokecardex.ui;

import android.content.SharedPreferences;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.repository.ListesRepository;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import io.reactivex.subjects.BehaviorSubject;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  @Override public void injectMembers(MainActivity instance) { throw new UnsupportedOperationException(); }
  public static void injectAppRaterManager(MainActivity instance, AppRaterManager appRaterManager) {
    instance.appRaterManager = appRaterManager;
  }

  public static void injectDefaultPrefs(MainActivity instance,
      SharedPreferences defaultPrefs) {
    instance.defaultPrefs = defaultPrefs;
  }

  // Takes a raw BehaviorSubject, so no element type is checked when it is stored; the unchecked
  // and rawtypes warnings are suppressed at class level for this reason.
  public static void injectDisplayModeNavigator(MainActivity instance,
      BehaviorSubject displayModeNavigator) {
    instance.displayModeNavigator = displayModeNavigator;
  }

  public static void injectListesRepository(MainActivity instance,
      ListesRepository listesRepository) {
    instance.listesRepository = listesRepository;
  }

  public static void injectPreferencesManager(MainActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPurchaseViewModelFactory(MainActivity instance,
      PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
    instance.purchaseViewModelFactory = purchaseViewModelFactory;
  }

  public static void injectSelectionRaretesRepository(MainActivity instance,
      SelectionRaretesRepository selectionRaretesRepository) {
    instance.selectionRaretesRepository = selectionRaretesRepository;
  }

  // The parameter is named serviceApi, but the field it writes is serviceAPI.
  public static void injectServiceApi(MainActivity instance, ServiceAPI serviceApi) {
    instance.serviceAPI = serviceApi;
  }

  public static void injectWishListRepository(MainActivity instance,
      WishListRepository wishListRepository) {
    instance.wishListRepository = wishListRepository;
  }
}
