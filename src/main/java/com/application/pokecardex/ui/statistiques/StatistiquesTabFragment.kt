/*
 * Shows statistics as a two-page pager of main and deck series, with a tab strip kept in sync with
 * the pages. onCreate asks the application component to inject this fragment, and onViewCreated
 * then reads the deck-series preference to decide whether tabs and swiping stay available. The
 * adapter is built against the view lifecycle and is cleared in onDestroyView, before the view is
 * torn down.
 */
package com.application.pokecardex.ui.statistiques

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.databinding.TabSeriesBinding
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class StatistiquesTabFragment : ViewBindingFragment<TabSeriesBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TabSeriesBinding
        get() = TabSeriesBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ((activity?.application) as AnalyticsApplication).appComponent.injectStatistiquesTabFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without deck series only the main series page is reachable
        if (!preferencesManager.isDeckSeriesEnabled()) {
            // The adapter is still set below; only the tab strip and swipe input are turned off,
            // which keeps the pager on its first page.
            requireBinding.slidingTabs.visibility = View.GONE
            requireBinding.viewpager.isUserInputEnabled = false
        }
        // The child fragment manager and the view lifecycle tie the page fragments to this
        // fragment's view rather than to the fragment itself.
        requireBinding.viewpager.adapter = StatistiquesPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        TabLayoutMediator(requireBinding.slidingTabs, requireBinding.viewpager) { tab, position ->
            tab.text = if (position == 0) getString(R.string.main_series) else getString(R.string.deck_series)
        }.attach()
        requireBinding.slidingTabs.tabMode = TabLayout.MODE_FIXED
        // Selecting tab 0 after attach makes the first page the starting tab each time the view is
        // created.
        requireBinding.slidingTabs.selectTab(requireBinding.slidingTabs.getTabAt(0))
    }

    override fun onDestroyView() {
        // Clearing the adapter first stops the pager from keeping page fragments tied to a view
        // that is being destroyed.
        requireBinding.viewpager.adapter = null
        super.onDestroyView()
    }

    companion object
}
