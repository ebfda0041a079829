/*
 * Checks that a condition unticked in the filter sheet reaches the card filtering. A
 * FiltersSelectionViewModel is built over an in-memory Room database, and the filters it saves are
 * pushed into the saved subject. "Owned" is chosen and the NEUVE condition is toggled through the
 * view model, as the sheet would. Then ListeCartesFragment.matchesCardFilters is run with those
 * saved filters on two cards, each owned in a single condition. No screen is shown: both sides are
 * called directly.
 */
package com.application.pokecardex.ui.series

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.VersionOfCardWithDetails
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.cartes.ListeCartesFragment
import com.application.pokecardex.ui.series.vm.CollectionFilter
import com.application.pokecardex.ui.series.vm.ConditionsFilter
import com.application.pokecardex.ui.series.vm.FilterBy
import com.application.pokecardex.ui.series.vm.FilterType
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConditionsFilterTest {

    /** "Owned" with the Mint condition unticked in the sheet keeps only cards owned in another condition. */
    @Test
    fun anUntickedConditionHidesCardsOwnedOnlyInIt() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // allowMainThreadQueries lets the repositories query on the test thread, which has no real
        // main looper work to avoid.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // A private preferences file plus the default preferences, as the repositories and the
        // view model expect.
        val pm = PreferencesManager(context.getSharedPreferences("t", Context.MODE_PRIVATE), PreferenceManager.getDefaultSharedPreferences(context))
        // The view model writes the chosen filters into this subject, and the test reads them back
        // through saved.value.
        val saved = BehaviorSubject.createDefault(CardsFilters())
        val sheet = FiltersSelectionViewModel(FilterBy(1, 0L), null, SeriesRepository(db.serieDao(), db.serieDao(), pm),
            ListesRepository(db.listesDao(), db.listesDao(), pm), VersionsRepository(db.versionsDao(), db.versionsDao(), pm),
            saved, BehaviorSubject.createDefault(CardsFilters()), BehaviorSubject.createDefault(0), pm)

        // Collection filters are matched by ordinal, while conditions are matched by their id.
        sheet.selectCollectionFilter(sheet.uiState.value.collectionFilter.first { it.id == CollectionFilter.POSSESSED.ordinal })
        // Toggling a selected condition unticks it; the last assertion checks that it ends up
        // unselected.
        sheet.toggleValue(FilterType.CONDITIONS, sheet.uiState.value.conditionsSelected.first { it.id == ConditionsFilter.NEUVE.id })

        val serie = SerieEntity(1, "Série", "Set", "s1", 1, 1, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)
        val normal = VersionOfCardWithDetails(VersionOfCardEntity(10, 1, false, ""), VersionEntity(1, "Normale", "Normal"))
        // Builds one card owned once, with the given condition as the fourth AjoutEntity argument.
        // Everything else about the card stays fixed, so only the condition changes the result.
        fun ownedIn(etat: Int) = CarteDetailedEntity(CarteExtended.DEFAULT, listOf(AjoutEntity(1, 1, 1, etat, 1, 1, 1)), emptyList(), serie, listOf(normal), emptyList())
        // A fragment that is never attached is enough, because matchesCardFilters is called
        // directly with the saved filters.
        val list = ListeCartesFragment()
        // The card owned only in condition 1 is dropped and the one owned in condition 6 is kept,
        // so 1 is the condition that the toggle unticked.
        assertEquals(listOf(false, true), listOf(1, 6).map { list.matchesCardFilters(ownedIn(it), saved.value!!) })
        assertEquals(false, sheet.uiState.value.conditionsSelected.first { it.id == ConditionsFilter.NEUVE.id }.isSelected)
        db.close()
    }
}
