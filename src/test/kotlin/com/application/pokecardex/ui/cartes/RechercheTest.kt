/*
 * Checks the card search queries against an in-memory Room database, without the app's own
 * Application or the test server. The repository and preferences are built in field initializers,
 * so each test instance gets a fresh database, which is closed after the test. A RechercheFragment
 * is created only to call isCodeQuery, which sorts queries into names and card numbers.
 */
package com.application.pokecardex.ui.cartes

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.normalizeName
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.managers.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RechercheTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets the blockingFirst calls run their queries on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = PreferencesManager(
        context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE),
        PreferenceManager.getDefaultSharedPreferences(context)
    )
    private val cartes = CartesRepository(db.cartesDao(), db.cartesDao(), prefs)

    @After
    fun close() = db.close()

    /**
     * The fixed fields make id, names and number the only differences between cards; the
     * normalized name is stored beside the raw French name.
     */
    private fun carte(id: Int, fr: String, us: String, numero: String) =
        CarteEntity(id, 1, 1, fr, normalizeName(fr), us, numero, 1, false, false, false, false, false, 1, 0, id, null)

    /**
     * The query goes to observeByTitle unchanged, so name queries carry their own % wildcards
     * while number queries have none.
     */
    private fun ids(query: String) = cartes.observeByTitle(query).blockingFirst().map { it.carte.cardId }

    /** Card 10 is "Évoli", number 12 of a series printed with 102 cards (110 in all). */
    @Test
    fun nameNumberAndTotalQueriesFindTheCard() {
        db.serieDao().insertAll(listOf(SerieEntity(1, "Série", "Set", "s1", 110, 102, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)))
        db.cartesDao().insertAll(listOf(carte(10, "Évoli", "Eevee", "12"), carte(11, "Pyroli", "Flareon", "13")))
        val search = RechercheFragment()

        val name = normalizeName("ÉVOLI")
        assertFalse(search.isCodeQuery(name))
        // The normalized upper-case query, wrapped in %, finds Évoli; the English name Flareon is
        // found the same way.
        assertEquals(listOf(10), ids("%$name%"))
        assertEquals(listOf(11), ids("%flare%"))
        // "12" and "12/102" count as code queries, while a plain name does not.
        assertTrue(search.isCodeQuery("12"))
        assertEquals(listOf(10), ids("12"))
        assertTrue(search.isCodeQuery("12/102"))
        // The total that matches is the printed count, 102; the series' full 110 finds nothing.
        assertEquals(listOf(10), cartes.observeByNumberAndTotal("12", "102").blockingFirst().map { it.carte.cardId })
        assertTrue(cartes.observeByNumberAndTotal("12", "110").blockingFirst().isEmpty())
    }
}
