/*
 * Checks the wishlist rules of AjoutsManager on an in-memory Room database, with the repositories
 * and the manager built by the test itself from the database's DAOs and the app's preferences.
 * Each test starts from the two cards and two empty wishlists that catalogue() inserts, acts
 * through the manager and reads the outcome back through the DAO and the per-wishlist card counts
 * of getWishListResumes().
 */
package com.application.pokecardex.ui.wishlist

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Wishlists A (1) and B (2); cards 10 and 11. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WishlistRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets the blocking calls run on the test thread; JUnit makes a new
     * instance per test, so each test gets its own empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = PreferencesManager(
        context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE),
        PreferenceManager.getDefaultSharedPreferences(context)
    )
    private val dao = db.wishListDao()
    /**
     * Each repository gets the same DAO for both of its DAO parameters.
     */
    private val wishlists = WishListRepository(dao, dao, prefs)
    private val manager = AjoutsManager(CartesRepository(db.cartesDao(), db.cartesDao(), prefs),
        AjoutsRepository(db.ajoutsDao(), db.ajoutsDao(), prefs), AjoutsGradesRepository(db.ajoutsGradesDao(), db.ajoutsGradesDao(), prefs),
        SeriesRepository(db.serieDao(), db.serieDao(), prefs), wishlists, prefs, BehaviorSubject.create())

    @Before
    fun catalogue() {
        db.cartesDao().insertAll(listOf(10, 11).map {
            CarteEntity(it, 1, 1, "Carte", "Carte", "Card", "$it", 1, false, false, false, false, false, 1, 0, it, null)
        })
        // blockingAwait completes both inserts, A before B, before any test body runs.
        listOf("A", "B").forEach { dao.insertWishlist(WishListEntity(0, it, 1)).blockingAwait() }
    }

    @After
    fun close() = db.close()

    /**
     * Takes only the first emission, keyed by name; a wishlist with no cards still appears with a
     * count of 0.
     */
    private fun counts() = wishlists.getWishListResumes().blockingFirst().associate { it.wishlistName to it.numberCards }

    /** Card 10 wished in A then in B is one wish in both; taking it out of A leaves it in B. */
    @Test
    fun aWishedCardCanBeInSeveralWishlists() {
        manager.addCardsToWishList(listOf(10), 1, 1, 1).blockingAwait()
        manager.addCardsToWishList(listOf(10), 1, 1, 2).blockingAwait()
        // single() fails if the second add made a second wished row instead of linking the
        // existing one to B.
        val wish = dao.getAllWishedCards().blockingGet().single()
        assertEquals(mapOf("A" to 1, "B" to 1), counts())

        // Removes the wish from wishlist 1 only, so it still counts in B.
        manager.removeFromWishlist(listOf(wish.idWishLocal.toInt()), 1).blockingAwait()
        assertEquals(mapOf("A" to 0, "B" to 1), counts())
    }

    /** Deleting A deletes its wished card 10, in B too; card 11, only in B, stays. */
    @Test
    fun deletingAWishlistDeletesItsCards() {
        manager.addCardsToWishList(listOf(10), 1, 1, 1).blockingAwait()
        manager.addCardsToWishList(listOf(10, 11), 1, 1, 2).blockingAwait()
        // Deleting list 1 removes card 10's wish everywhere, B included, while card 11, never in
        // A, stays and A leaves the resumes.
        manager.deleteWishlist(1).blockingAwait()
        assertEquals(listOf(11), dao.getAllWishedCards().blockingGet().map { it.idCard })
        assertEquals(mapOf("B" to 1), counts())
    }
}
