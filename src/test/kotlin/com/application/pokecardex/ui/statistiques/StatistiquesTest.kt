/*
 * Checks that series statistics count only the selected rarities and the right card versions,
 * using Room and the repositories directly with no server. Each test fills an in-memory database,
 * builds a StatsManager from repositories over it, and reads the results with blocking RxJava
 * calls on the test thread. The first test also binds one adapter row to check how a count is
 * shown as a fraction and a percentage.
 */
package com.application.pokecardex.ui.statistiques

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.R
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.dao.Statistique
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.SelectionRareteEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.StatsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs with the plain platform Application rather than any application class the manifest
 * declares, so no app start-up code runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatistiquesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Main-thread queries are allowed because every DAO and manager call here blocks on the test
     * thread; JUnit builds a new instance per test, so each test gets an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = PreferencesManager(
        context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE),
        PreferenceManager.getDefaultSharedPreferences(context)
    )
    /**
     * Each repository is built from the same in-memory database and the same preferences, so the
     * stats read exactly the rows the tests insert.
     */
    private val stats = StatsManager(
        CartesRepository(db.cartesDao(), db.cartesDao(), prefs),
        AjoutsRepository(db.ajoutsDao(), db.ajoutsDao(), prefs),
        SeriesRepository(db.serieDao(), db.serieDao(), prefs),
        prefs
    )

    @After
    fun close() = db.close()

    /**
     * Builds a card in series 1 whose number text is its id and whose rarity is rarete, with every
     * other field fixed.
     */
    private fun carte(id: Int, rarete: Int) =
        CarteEntity(id, 1, 1, "Carte", "Carte", "Card", "$id", rarete, false, false, false, false, false, 1, 0, id, null)

    /** Only rarity 1 is selected: cards 10 and 11 count, card 12 (rarity 9) does not, though owned. */
    @Test
    fun countsAndPercentageCoverOnlySelectedRarities() {
        db.serieDao().insertAll(listOf(SerieEntity(1, "Série", "Set", "s1", 3, 3, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)))
        db.affichageSerieDao().insertAll(listOf(AffichageSerieEntity(1, true)))
        db.cartesDao().insertAll(listOf(carte(10, 1), carte(11, 1), carte(12, 9)))
        // Gives each of the three cards version 1, the version the normales figure counts.
        db.versionsDao().insertVersionsOfCards(listOf(10, 11, 12).map { VersionOfCardEntity(it, 1, false, "") })
        // Selects rarity 1 as the only rarity that counts.
        db.selectionRareteDao().insert(SelectionRareteEntity(1)).blockingAwait()
        db.ajoutsDao().insertAjout(AjoutEntity(0, 10, 1, 1, 1, 1, -1)).blockingAwait()
        db.ajoutsDao().insertAjout(AjoutEntity(0, 12, 1, 1, 1, 1, -1)).blockingAwait()

        val serie = stats.getSeriesStats(SerieCategory.PRIMARY).blockingGet().single()
        // Of the two rarity-1 cards, only card 10 is owned, so the series shows 1 of 2; owned card
        // 12 adds to neither figure.
        assertEquals(1 to 2, serie.count to serie.nbCartes)
        // The second element of the emitted pair lists statistics per rarity; only rarity 1's
        // normal version is checked.
        val normales = stats.observeSerieStats(1).blockingFirst().second.first { it.idRarete == 1 }.normales
        assertEquals(Statistique(1, 1, 2), normales)

        val adapter = StatistiquesByVersionsAdapter(listOf(StatistiquesByVersionsData("Normale", normales)))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        // 1 owned out of 2 renders as 50%, and the same figure renders as "1/2" below.
        assertEquals("50%", holder.itemView.findViewById<TextView>(R.id.pourcentage)!!.text.toString())
        assertEquals("1/2", holder.itemView.findViewById<TextView>(R.id.totalStats)!!.text.toString())
    }

    /** Outside master-set mode, a reverse of series 1802 also counts as the card's normal copy. */
    @Test
    fun aReverseOfAnAlternateSeriesCountsInTheSeriesTotal() {
        db.serieDao().insertAll(listOf(SerieEntity(1802, "Série", "Set", "s1", 1, 1, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)))
        db.affichageSerieDao().insertAll(listOf(AffichageSerieEntity(1802, true)))
        db.cartesDao().insertAll(listOf(CarteEntity(20, 1802, 1, "Carte", "Carte", "Card", "20", 1, false, false, false, false, false, 1, 0, 20, null)))
        // Card 20's only version is version 2, the reverse, so no normal version exists for it.
        db.versionsDao().insertVersionsOfCards(listOf(VersionOfCardEntity(20, 2, false, "")))
        db.selectionRareteDao().insert(SelectionRareteEntity(1)).blockingAwait()

        // With no ownership row, nbCartes is still 1, so the reverse alone makes card 20 count in
        // the series total.
        assertEquals(1, stats.getSeriesStats(SerieCategory.PRIMARY).blockingGet().single().nbCartes)
    }
}
