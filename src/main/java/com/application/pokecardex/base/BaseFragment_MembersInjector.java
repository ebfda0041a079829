/*
 * Static setters, each writing one dependency into a BaseFragment field by direct assignment, so
 * those fields must be non-private and reachable from this package. Component code calls them
 * while injecting a fragment; the class keeps no state of its own.
 */
package com.application.pokecardex.base;

import android.content.SharedPreferences;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import io.reactivex.subjects.BehaviorSubject;

@QualifierMetadata
@DaggerGenerated
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    @Override public void injectMembers(BaseFragment instance) { throw new UnsupportedOperationException(); }
    /**
     * Repositories and managers are stored exactly as passed; a null argument is stored as is.
     */
    public static void injectAjoutsGradesRepository(BaseFragment baseFragment, AjoutsGradesRepository ajoutsGradesRepository) {
        baseFragment.ajoutsGradesRepository = ajoutsGradesRepository;
    }

    public static void injectAjoutsRepository(BaseFragment baseFragment, AjoutsRepository ajoutsRepository) {
        baseFragment.ajoutsRepository = ajoutsRepository;
    }

    public static void injectAppRaterManager(BaseFragment baseFragment, AppRaterManager appRaterManager) {
        baseFragment.appRaterManager = appRaterManager;
    }

    /**
     * The three BehaviorSubject setters take raw types with identical signatures, so only the
     * method chosen decides which subject lands in cardsFilterResult, cardsFilters or
     * cardsFiltersNotSaved.
     */
    public static void injectCardsFilterResult(BaseFragment baseFragment, BehaviorSubject behaviorSubject) {
        baseFragment.cardsFilterResult = behaviorSubject;
    }

    public static void injectCardsFilters(BaseFragment baseFragment, BehaviorSubject behaviorSubject) {
        baseFragment.cardsFilters = behaviorSubject;
    }

    public static void injectCardsFiltersNotSaved(BaseFragment baseFragment, BehaviorSubject behaviorSubject) {
        baseFragment.cardsFiltersNotSaved = behaviorSubject;
    }

    /**
     * defaultPreferences and sharedPreferences are separate fields of the same type, each filled
     * by its own setter.
     */
    public static void injectDefaultPreferences(BaseFragment baseFragment, SharedPreferences sharedPreferences) {
        baseFragment.defaultPreferences = sharedPreferences;
    }

    public static void injectPreferencesManager(BaseFragment baseFragment, PreferencesManager preferencesManager) {
        baseFragment.preferencesManager = preferencesManager;
    }

    public static void injectSharedPreferences(BaseFragment baseFragment, SharedPreferences sharedPreferences) {
        baseFragment.sharedPreferences = sharedPreferences;
    }

    public static void injectServiceAPI(BaseFragment baseFragment, ServiceAPI serviceAPI) {
        baseFragment.serviceAPI = serviceAPI;
    }
}
