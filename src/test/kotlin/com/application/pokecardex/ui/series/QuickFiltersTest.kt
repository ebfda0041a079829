/*
 * Checks the "missing reverse" quick filter of FiltersSelectionViewModel. An in-memory database
 * holds one series with one card available in versions 1, 2 and 8. The Rx io and main schedulers
 * are swapped for trampoline, so the view model's work finishes inside applyQuickFilters. The test
 * then reads both the filters saved into the saved subject and the view model's UI state. The
 * schedulers are put back after each test.
 */
package com.application.pokecardex.ui.series

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.series.vm.CollectionFilter
import com.application.pokecardex.ui.series.vm.FilterBy
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel
import com.application.pokecardex.ui.series.vm.QuickFilters
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuickFiltersTest {

    /** "Reverse missing" on a series with normal, reverse and alternative versions keeps the reverse only. */
    @Test
    fun missingReverseShowsCardsWithoutTheirReverse() {
        // With trampoline, the subscriptions run at once on the calling thread, so saved and
        // uiState already hold the results when applyQuickFilters returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val context: Context = ApplicationProvider.getApplicationContext()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db.serieDao().insertAll(listOf(SerieEntity(1, "Série", "Set", "s1", 1, 1, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)))
        db.cartesDao().insertAll(listOf(CarteEntity(10, 1, 1, "Carte", "Carte", "Card", "1", 1, false, false, false, false, false, 1, 0, 1, null)))
        db.versionsDao().insertAll(listOf(VersionEntity(1, "Normale", "Normal"), VersionEntity(2, "Reverse", "Reverse"), VersionEntity(8, "Alt", "Alt")))
        // Card 10 exists in all three versions, so the quick filter has two versions to exclude
        // and one to keep.
        db.versionsDao().insertVersionsOfCards(listOf(1, 2, 8).map { VersionOfCardEntity(10, it, false, "") })
        val pm = PreferencesManager(context.getSharedPreferences("t", Context.MODE_PRIVATE), PreferenceManager.getDefaultSharedPreferences(context))
        val saved = BehaviorSubject.createDefault(CardsFilters())
        val model = FiltersSelectionViewModel(FilterBy(1, 0L), null, SeriesRepository(db.serieDao(), db.serieDao(), pm),
            ListesRepository(db.listesDao(), db.listesDao(), pm), VersionsRepository(db.versionsDao(), db.versionsDao(), pm),
            saved, BehaviorSubject.createDefault(CardsFilters()), BehaviorSubject.createDefault(0), pm)

        // A single call sets the collection filter, the excluded versions and the ticked versions
        // together.
        model.applyQuickFilters(QuickFilters.MISSING_REVERSE)

        assertEquals(CollectionFilter.MISSING_VERSIONS, saved.value!!.collectionFilter)
        // Every version of the series except the reverse is excluded: 1 and 8 go, and 2 stays.
        assertEquals(setOf(1, 8), saved.value!!.excludedVersions)
        // The sheet state agrees with the saved filters: only version 2 is shown ticked.
        assertEquals(listOf(2), model.uiState.value.versionsSelected.filter { it.isSelected }.map { it.id })
        db.close()
    }

    @After
    fun resetSchedulers() {
        // Puts back the real schedulers so that later tests in the same JVM are not run
        // synchronously.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}
