/*
 * Supplies two ViewPager2 pages of series: position 0 shows the PRIMARY category and every other
 * position shows the DECK category. The display mode set at construction picks list fragments for
 * LIST and grid fragments for any other value. FragmentStateAdapter creates the fragments when
 * they are needed.
 */
package com.application.pokecardex.ui.series.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.ui.series.GrilleSeriesFragment
import com.application.pokecardex.ui.series.ListeSeriesFragment

class SeriesPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val displayMode: BlocListAdapter.BlocDisplay,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            if (displayMode == BlocListAdapter.BlocDisplay.LIST) {
                ListeSeriesFragment.newInstance(SerieCategory.PRIMARY)
            } else {
                GrilleSeriesFragment.newInstance(SerieCategory.PRIMARY)
            }
        } else {
            if (displayMode == BlocListAdapter.BlocDisplay.LIST) {
                ListeSeriesFragment.newInstance(SerieCategory.DECK)
            } else {
                GrilleSeriesFragment.newInstance(SerieCategory.DECK)
            }
        }
    }

    /**
     * The count is fixed at two, so createFragment is only asked for positions 0 and 1.
     */
    override fun getItemCount(): Int {
        return 2
    }
}
