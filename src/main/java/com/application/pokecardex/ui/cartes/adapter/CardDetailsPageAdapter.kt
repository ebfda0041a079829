/*
 * Supplies a ViewPager2 with two pages for one card: position 0 builds a
 * CarteDetailsAjoutsFragment, and every other position builds a CarteDetailsRecherchesFragment,
 * both from the cardId given to the constructor.
 */
package com.application.pokecardex.ui.cartes.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.pokecardex.ui.cartes.CarteDetailsAjoutsFragment
import com.application.pokecardex.ui.cartes.CarteDetailsRecherchesFragment

class CardDetailsPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val cardId: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        // Must stay in step with createFragment, which only tells position 0 apart from the rest.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            CarteDetailsAjoutsFragment.newInstance(cardId)
        } else {
            CarteDetailsRecherchesFragment.newInstance(cardId)
        }
    }
}
