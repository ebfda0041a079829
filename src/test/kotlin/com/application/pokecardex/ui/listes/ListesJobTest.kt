/*
 * Opens the lists screen from the drawer, checks that the server's single list shows, then opens
 * it and checks which of its cards the collection holds. The owned state is read from the drawable
 * resource each row's normal-version icon was built from, so no pixels are compared.
 */
package com.application.pokecardex.ui.listes

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.AppTest
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.AjoutEntity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Drawer "Listes": the server's lists of the zone, then a list's cards with what the collection holds of them. */
@RunWith(RobolectricTestRunner::class)
class ListesJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    /** The world list "Fire companions" holds cards 1 (owned, normal version) and 6 (not owned). */
    @Test
    fun aListShowsItsCardsAndWhichAreOwned() {
        val main = AppTest.openCollection()
        val listes = AppTest.openDrawerItem(main, 12L) as ListesFragment
        // One normal copy of card 1 is stored before the lists load, so the list's rows can show
        // it as owned.
        listes.ajoutsRepository.insert(AjoutEntity(0, 1, 1, 1, 1, 1, -1)).subscribeOn(Schedulers.io()).blockingAwait()
        val rows = listes.requireView().findViewById<RecyclerView>(R.id.listeExtensions)!!
        AppTest.waitUntil { AppTest.frames(); AppTest.texts(rows).isNotEmpty() }
        assertEquals(listOf("Fire companions"), AppTest.texts(rows))

        // A click on the header block opens the list's cards in the main tab area.
        rows.getChildAt(0).findViewById<android.view.View>(R.id.header_bloc)!!.performClick()
        AppTest.waitUntil { main.supportFragmentManager.findFragmentById(R.id.tabcontent) is ListeCartesInListeFragment }
        val cards = main.supportFragmentManager.findFragmentById(R.id.tabcontent)!!.requireView()
            .findViewById<RecyclerView>(R.id.liste_cartes)!!
        AppTest.waitUntil { AppTest.frames(); cards.childCount == 2 }
        // Maps each row's first text, its number/total, to its icon's resource id, so the check
        // does not depend on the order of the rows.
        val owned = (0 until 2).associate { i ->
            val row = cards.getChildAt(i)
            AppTest.texts(row).first() to shadowOf(row.findViewById<ImageView>(R.id.item_carte_list_normale)!!.drawable).createdFromResId
        }
        // 27/198 is card 6, not owned, so its icon is unchecked; 4/102 is card 1, the copy
        // inserted above, so its icon is checked.
        assertEquals(mapOf("27/198" to R.drawable.collection_normale_unchecked, "4/102" to R.drawable.collection_normale_checked), owned)
    }
}
