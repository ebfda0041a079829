package com.application.pokecardex.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.database.dao.AjoutSmall
import com.application.pokecardex.database.dao.CardWithVersionSmall
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.CarteEntity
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val world = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val japan = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() {
        world.close()
        japan.close()
    }

    /** Series 1 holds card 10, normal version only, rarity 1 counted. */
    private fun catalogue(db: AppDatabase) {
        db.serieDao().insertAll(listOf(SerieEntity(1, "Série", "Set", "s1", 1, 1, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)))
        db.cartesDao().insertAll(listOf(CarteEntity(10, 1, 1, "Carte", "Carte", "Card", "1", 1, false, false, false, false, false, 1, 0, 1, null)))
        db.versionsDao().insertAll(listOf(VersionEntity(1, "Normale", "Normal")))
        db.versionsDao().insertVersionsOfCards(listOf(VersionOfCardEntity(10, 1, false, "")))
        db.selectionRareteDao().selectAll().blockingAwait()
    }

    @Test
    fun additionIsCountedInItsSeriesStatistics() {
        catalogue(world)
        catalogue(japan)
        world.ajoutsDao().insertAjout(AjoutEntity(0, 10, 1, 1, 1, 1, -1)).blockingAwait()

        assertEquals(listOf(CardWithVersionSmall(10, 1, 1, 1)), world.cartesDao().getByLocalId(1).blockingGet())
        assertEquals(listOf(AjoutSmall(10, 1)), world.ajoutsDao().observeByKey(1).blockingFirst())
        assertEquals(1, world.cartesDao().getById(10).blockingGet().ajouts.single().quantite)
        assertTrue(japan.ajoutsDao().observeByKey(1).blockingFirst().isEmpty())
    }

    @Test
    fun wishedCardIsListedInItsWishlistAndRemovedWithIt() {
        catalogue(world)
        val dao = world.wishListDao()
        dao.insertWishlist(WishListEntity(2, "Envies", 1)).blockingAwait()
        val wish = dao.insertWishedCard(WishedCardEntity(0, 10, 1, 1)).blockingGet()
        dao.insertCardInWishlist(CardsInWishlistEntity(wish, 2)).blockingAwait()

        assertEquals(listOf(10), dao.observeWishedCardsDetailedByWishlist(2).blockingFirst().map { it.carte.cardId })
        assertEquals(1, dao.observeWishlistResumes().blockingFirst().single().numberCards)
        assertTrue(japan.wishListDao().getAllWishlists().blockingGet().isEmpty())

        dao.deleteWishedCardsOf(2).andThen(dao.deleteCardsInWishlistByWishlist(2)).andThen(dao.deleteWishlist(2)).blockingAwait()
        assertTrue(dao.getAllWishedCards().blockingGet().isEmpty())
        assertTrue(dao.observeWishlistResumes().blockingFirst().isEmpty())
    }
}
