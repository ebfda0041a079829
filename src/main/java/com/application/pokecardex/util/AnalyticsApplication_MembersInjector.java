/*
 * Sets each injected field of AnalyticsApplication by direct assignment, one static method per
 * field, with no null checks and no order between the methods. A field stays unset until its
 * method has run, so the application must not read a field before injection has finished. The
 * instance injectMembers path cannot be used and fails whenever it is called.
 */
package com.application.pokecardex.util;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Field setters for AnalyticsApplication; the component calls them from injectAnalyticsApplication.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsApplication_MembersInjector implements MembersInjector<AnalyticsApplication> {
  @Override
  public void injectMembers(AnalyticsApplication instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  // Each setter writes the field directly, so the field must be visible from this package and
  // cannot be private.
  public static void injectPreferencesManager(AnalyticsApplication instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectWishListRepository(AnalyticsApplication instance, WishListRepository wishListRepository) {
    instance.wishListRepository = wishListRepository;
  }

  public static void injectAjoutsRepository(AnalyticsApplication instance, AjoutsRepository ajoutsRepository) {
    instance.ajoutsRepository = ajoutsRepository;
  }

  public static void injectAjoutsGradesRepository(AnalyticsApplication instance, AjoutsGradesRepository ajoutsGradesRepository) {
    instance.ajoutsGradesRepository = ajoutsGradesRepository;
  }

  public static void injectServiceAPI(AnalyticsApplication instance, ServiceAPI serviceAPI) {
    instance.serviceAPI = serviceAPI;
  }

  // The LiveData and the subject are taken without type arguments, which is what the suppressed
  // unchecked and rawtypes warnings cover.
  public static void injectProActive(AnalyticsApplication instance, MutableLiveData proActive) {
    instance.proActive = proActive;
  }

  public static void injectPlusActive(AnalyticsApplication instance, MutableLiveData plusActive) {
    instance.plusActive = plusActive;
  }

  public static void injectPrefs(AnalyticsApplication instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectWishlistUpdated(AnalyticsApplication instance, BehaviorSubject wishlistUpdated) {
    instance.wishlistUpdated = wishlistUpdated;
  }
}
