/*
 * Exercises the Room DAOs of AppDatabase against two in-memory instances named world and japan,
 * checking that each one's data stays in its own database. Each test first seeds a one-card
 * catalogue. It then writes through the same DAO calls the app uses and reads back with blocking
 * RxJava calls on the test thread.
 */
package com.application.pokecardex.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.database.dao.AjoutSmall
import com.application.pokecardex.database.dao.CardWithVersionSmall
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.SelectionRareteEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own, so none of the app's startup runs for these
 * database-only tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Main-thread queries are allowed because every Rx call is blocked on from the test thread.
     * JUnit makes a new instance per test, so each test gets fresh databases.
     */
    private val world = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val japan = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() {
        // Closing drops both in-memory databases along with their rows.
        world.close()
        japan.close()
    }

    /** Series 1 holds card 10, normal version only, rarity 1 counted. */
    private fun catalogue(db: AppDatabase) {
        // The catalogue is written in order: series, card, version, card-version link, then the
        // selected rarity.
        db.serieDao().insertAll(listOf(SerieEntity(1, "Série", "Set", "s1", 1, 1, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)))
        db.cartesDao().insertAll(listOf(CarteEntity(10, 1, 1, "Carte", "Carte", "Card", "1", 1, false, false, false, false, false, 1, 0, 1, null)))
        db.versionsDao().insertAll(listOf(VersionEntity(1, "Normale", "Normal")))
        db.versionsDao().insertVersionsOfCards(listOf(VersionOfCardEntity(10, 1, false, "")))
        // Marks rarity 1 as selected, which the rarity-filtered query below depends on.
        // blockingAwait waits for the write.
        db.selectionRareteDao().selectAll(listOf(SelectionRareteEntity(1))).blockingAwait()
    }

    @Test
    fun additionIsCountedInItsSeriesStatistics() {
        catalogue(world)
        catalogue(japan)
        // One addition of card 10, in the world database only. The key lookup below finds it by
        // language 3, version 1 and condition 2, with quantity 1.
        world.ajoutsDao().insertAjout(AjoutEntity(0, 10, 1, 2, 3, 1, -1)).blockingAwait()

        // The world database must show the addition from every angle: the rarity-filtered list,
        // the observed list, the card's own additions and the exact key lookup.
        assertEquals(listOf(CardWithVersionSmall(10, 1, 1, 1)), world.cartesDao().getVersionsOfSelectedRaritiesBySerieId(1).blockingGet())
        assertEquals(listOf(AjoutSmall(10, 1)), world.ajoutsDao().observeByKey(1).blockingFirst())
        assertEquals(1, world.cartesDao().getById(10).blockingGet().ajouts.single().quantite)
        // The same catalogue in japan stays without additions, so the two databases share no rows.
        assertTrue(japan.ajoutsDao().observeByKey(1).blockingFirst().isEmpty())
        assertEquals(1, world.ajoutsDao().findByKey(carteId = 10, langueId = 3, versionId = 1, etatId = 2).blockingGet().quantite)
    }

    /** Series 2 has no card, series 3 (bloc 2) is hidden; the flags widen the search to them. */
    @Test
    fun seriesSearchHonoursHiddenAndEmptyFlagsCodesAndBlocs() {
        catalogue(world)
        val dao = world.serieDao()
        dao.insertAll(listOf(
            SerieEntity(2, "Vide", "Empty", "s2", 0, 0, 1, 2, 0, false, SerieCategory.PRIMARY, 0L),
            SerieEntity(3, "Cachée", "Hidden", "s3", 1, 1, 2, 1, 0, false, SerieCategory.PRIMARY, 0L),
        ))
        // Card 11 belongs to series 3, so the hidden series is not also empty.
        world.cartesDao().insertAll(listOf(CarteEntity(11, 3, 1, "Autre", "Autre", "Other", "1", 1, false, false, false, false, false, 1, 0, 1, null)))
        // Series 3 is the only one marked hidden.
        world.affichageSerieDao().insertAll(listOf(AffichageSerieEntity(1, true), AffichageSerieEntity(2, true), AffichageSerieEntity(3, false)))
        fun search(hidden: Boolean, empty: Boolean, query: String = "") =
            dao.searchFiltered(hidden, empty, query).blockingGet().map { it.idSerie }.sorted()

        // The default search returns only visible series that have cards.
        assertEquals(listOf(1), search(hidden = false, empty = false))
        assertEquals(listOf(1, 3), search(hidden = true, empty = false))
        assertEquals(listOf(1, 2), search(hidden = false, empty = true))
        // hidd finds only Hidden, so the query matches part of a name whatever its case.
        assertEquals(listOf(3), search(hidden = true, empty = true, query = "hidd"))
        // s1 is found with FR but not with JP. When no row matches, blockingGet fails.
        assertEquals(1, dao.getByCodes("s1", "FR").blockingGet().idSerie)
        assertTrue(runCatching { dao.getByCodes("s1", "JP").blockingGet() }.isFailure)
        // Bloc 1 counts series 1 and 2, and bloc 2 counts series 3, so the counts ignore the
        // hidden and empty flags.
        assertEquals(listOf(2, 1), listOf(1, 2).map { dao.getCountByBloc(it).blockingGet() })
    }

    @Test
    fun wishedCardIsListedInItsWishlistAndRemovedWithIt() {
        catalogue(world)
        val dao = world.wishListDao()
        // Wishlist 2 is inserted with its id given. The wished card's insert returns the id the
        // link row then uses.
        dao.insertWishlist(WishListEntity(2, "Envies", 1)).blockingAwait()
        val wish = dao.insertWishedCard(WishedCardEntity(0, 10, 1, 1)).blockingGet()
        dao.insertCardInWishlist(CardsInWishlistEntity(wish, 2)).blockingAwait()

        // The wish must show in its wishlist's detailed list and in the one-card summary.
        assertEquals(listOf(10), dao.observeWishedCardsDetailedByWishlist(2).blockingFirst().map { it.carte.cardId })
        assertEquals(1, dao.observeWishlistResumes().blockingFirst().single().numberCards)
        // findByIds(10, 1, 1) returns the wish with the wishlists that hold it. A different last
        // id finds nothing.
        assertEquals(listOf(2L), dao.findByIds(10, 1, 1).blockingGet().wishlists.map { it?.idWishlist })
        assertTrue(dao.findByIds(10, 1, 2).isEmpty.blockingGet())
        // The japan database has no wishlists, so wishlists are kept per database too.
        assertTrue(japan.wishListDao().getAllWishlists().blockingGet().isEmpty())

        // Removal runs in this order: the list's wished cards, then its link rows, then the list
        // itself, each step waiting for the one before.
        dao.deleteWishedCardsOf(2).andThen(dao.deleteCardsInWishlistByWishlist(2)).andThen(dao.deleteWishlist(2)).blockingAwait()
        // Afterwards no wished card and no wishlist summary is left.
        assertTrue(dao.getAllWishedCards().blockingGet().isEmpty())
        assertTrue(dao.observeWishlistResumes().blockingFirst().isEmpty())
    }
}
