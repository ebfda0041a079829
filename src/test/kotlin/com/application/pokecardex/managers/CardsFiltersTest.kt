/*
 * Tests the card filter settings: when a filter still counts as the unfiltered default, and how
 * the filter subject from the preferences module brings a saved filter back only while the
 * save_filters preference is on. Each provideFilters call reads what the preferences manager
 * holds, so the second and third calls show what the first one stored.
 */
package com.application.pokecardex.managers

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.ui.series.vm.CollectionFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardsFiltersTest {

    @Test
    fun defaultUntilSomethingIsFiltered() {
        // Any single change, an excluded rarity, the graded flag or a collection filter, is enough
        // to end the default state.
        assertTrue(CardsFilters().isDefault)
        assertFalse(CardsFilters().apply { excludedRarities.add(3) }.isDefault)
        assertFalse(CardsFilters().apply { isGraded = true }.isDefault)
        assertFalse(CardsFilters().apply { collectionFilter = CollectionFilter.POSSESSED }.isDefault)
    }

    @Test
    fun filtersComeBackOnlyWhileSavingIsOn() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val defaults = PreferenceManager.getDefaultSharedPreferences(context)
        val manager = PreferencesManager(context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE), defaults)
        val module = PreferencesModule()
        // Pushing a value into the subject is all it takes to store it; no separate save call is
        // made.
        module.provideFilters(manager).onNext(CardsFilters().apply { excludedRarities.add(3) })
        assertEquals(setOf(3), module.provideFilters(manager).value!!.excludedRarities)
        // commit() writes synchronously, so the next provideFilters call already sees saving
        // switched off and hands back a default filter even though rarity 3 was stored.
        defaults.edit().putBoolean("save_filters", false).commit()
        assertTrue(module.provideFilters(manager).value!!.isDefault)
    }
}
