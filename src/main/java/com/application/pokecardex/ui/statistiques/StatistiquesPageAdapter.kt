/*
 * Supplies the two statistics tabs for a ViewPager2: position 0 shows the PRIMARY category and
 * position 1 shows the DECK category.
 */
package com.application.pokecardex.ui.statistiques

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.pokecardex.database.entity.SerieCategory

class StatistiquesPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 yields DECK, and getItemCount limits the positions to 0 and 1.
        return if (position == 0)
            StatistiquesFragment.newInstance(SerieCategory.PRIMARY)
        else
            StatistiquesFragment.newInstance(SerieCategory.DECK)
    }

    override fun getItemCount(): Int {
        return 2
    }
}
