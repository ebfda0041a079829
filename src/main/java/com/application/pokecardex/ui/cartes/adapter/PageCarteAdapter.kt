/*
 * Supplies a ViewPager2 with one CarteDetailsFragment per card in listeCarte, built from that
 * card's cardId and the shared selectedTab; the page count is the list size, and the list is fixed
 * at construction.
 */
package com.application.pokecardex.ui.cartes.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.ui.cartes.CarteDetailsFragment

class PageCarteAdapter(
    fa: FragmentActivity,
    private val listeCarte: List<CarteExtended>,
    private val selectedTab: Int
) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = listeCarte.size

    override fun createFragment(position: Int): Fragment {
        return CarteDetailsFragment.newInstance(listeCarte[position].cardId, selectedTab)
    }
}
