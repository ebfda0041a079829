/*
 * Checks the list repository against an in-memory Room database: a list's cards come back with the
 * collection's copies attached, and marking a list favourite is stored in the preferences. Rows go
 * straight in through the DAOs, blocking on the Completables, before the repository is read.
 */
package com.application.pokecardex.ui.listes

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.CardsInListesEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.managers.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = PreferencesManager(
        context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE),
        PreferenceManager.getDefaultSharedPreferences(context)
    )
    private val listes = ListesRepository(db.listesDao(), db.listesDao(), prefs)

    @After
    fun close() = db.close()

    /** List 5 holds cards 10 and 11 (not 12); only card 10 is in the collection, twice. */
    @Test
    fun listCardsComeWithWhatTheCollectionHolds() {
        // A series and cards 10 to 12 are needed before lists and copies can point at them.
        db.serieDao().insertAll(listOf(SerieEntity(1, "Série", "Set", "s1", 3, 3, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)))
        db.cartesDao().insertAll(listOf(10, 11, 12).map {
            CarteEntity(it, 1, 1, "Carte", "Carte", "Card", "$it", 1, false, false, false, false, false, 1, 0, it, null)
        })
        db.listesDao().insertListes(listOf(ListeEntity(5, "Liste", "List", "", true, 1, 1))).blockingAwait()
        // Card 12 is left out of list 5, so it must not come back with the list.
        db.listesDao().insertCardsInListes(listOf(CardsInListesEntity(10, 5, 1), CardsInListesEntity(11, 5, 2))).blockingAwait()
        // One copy row of card 10 with a quantity of 2.
        db.ajoutsDao().insertAjout(AjoutEntity(0, 10, 1, 1, 1, 2, -1)).blockingAwait()
        // setFavorite writes through the PreferencesManager built above, which is read back at the
        // end.
        listes.setFavorite(5, true)

        // blockingFirst takes the first value the observable emits.
        val cartes = listes.observeById(5).blockingFirst()
        assertEquals(listOf(10, 11), cartes.map { it.carte.cardId })
        // Quantities are summed per card: card 10 has its copy of 2, and card 11 has no copies, so
        // 0.
        assertEquals(listOf(2, 0), cartes.map { c -> c.ajouts.sumOf { it.quantite } })
        // The favourite id comes back as a Long, 5L.
        assertEquals(setOf(5L), prefs.favoriteIds())
    }
}
