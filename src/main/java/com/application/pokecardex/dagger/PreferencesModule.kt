/*
 * Supplies app-wide singletons for settings and shared state: two SharedPreferences stores, two
 * entitlement flags held as LiveData, and RxJava BehaviorSubjects for wishlist updates, card
 * filters and the filter result count. The persisted filter subject takes its starting value from
 * PreferencesManager and writes each later value back through it, so a PreferencesManager must be
 * available before that subject is first requested.
 */
package com.application.pokecardex.dagger

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.application.pokecardex.managers.PreferencesManager
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton

@Module
class PreferencesModule {

    /**
     * MODE_PRIVATE keeps the store to this app, and the store name is fixed, so renaming it would
     * start from an empty store.
     */
    @Provides @Singleton
    fun providePreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)

    @Provides @Singleton
    fun provideDefaultPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /** Unpaid until an entitlement update says otherwise. */
    @Provides @Singleton
    fun provideProActive(): MutableLiveData<Boolean> = MutableLiveData(false)

    @Provides @Singleton
    fun providePlusActive(): MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The stored flag is read only once, when this subject is built; later changes reach
     * subscribers only through onNext.
     */
    @Provides @Singleton
    fun provideUpdatedWishlists(preferencesManager: PreferencesManager): BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(preferencesManager.isWishlistUpdated())

    /** Starts from the saved filters; every later value is saved while saving is enabled. */
    @Provides @Singleton
    fun provideFilters(preferencesManager: PreferencesManager): BehaviorSubject<CardsFilters> {
        val gson = Gson()
        val saved = preferencesManager.getSavedFilters()
        // A null saved string gives default CardsFilters, while a saved string that is not valid
        // JSON for CardsFilters makes Gson throw here.
        val subject = BehaviorSubject.createDefault(if (saved == null) CardsFilters() else gson.fromJson(saved, CardsFilters::class.java))
        // skip(1) drops the value replayed on subscription, which is the one just loaded, so it is
        // not written back; this subscription is never disposed.
        subject.skip(1).subscribe { preferencesManager.saveFilters(gson.toJson(it)) }
        return subject
    }

    /**
     * Has the same type as the persisted filters but no saving subscriber, so its values are gone
     * when the process ends.
     */
    @Provides @Singleton
    fun provideFiltersNotSaved(): BehaviorSubject<CardsFilters> = BehaviorSubject.createDefault(CardsFilters())

    /** Number of cards left by the current filters. */
    @Provides @Singleton
    fun provideCardsFilterResult(): BehaviorSubject<Int> = BehaviorSubject.create()
}
