/*
 * Hosts a ViewPager2 of SeriesPageAdapter pages, all built for one BlocDisplay mode read from the
 * "ARGS_DISPLAY_MODE" argument. A TabLayoutMediator labels position 0 as main series and every
 * other position as deck series. When deck series are disabled in preferences, the tab bar is
 * hidden and swiping is turned off. The user then stays on the first page.
 */
package com.application.pokecardex.ui.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.databinding.TabSeriesBinding
import com.application.pokecardex.ui.series.adapter.BlocListAdapter.BlocDisplay
import com.application.pokecardex.ui.series.adapter.SeriesPageAdapter
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SeriesTabFragment : ViewBindingFragment<TabSeriesBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TabSeriesBinding =
        TabSeriesBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as AnalyticsApplication).appComponent.injectSeriesTabFragment(this)
    }

    override fun onDestroyView() {
        binding?.apply {
            // Detaches the pager's adapter before the view is destroyed so its page fragments are
            // not kept by the old view.
            viewpager.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the tabs hidden and swiping off, the user has no way to leave page 0.
        if (!preferencesManager.isDeckSeriesEnabled()) {
            binding?.apply {
                slidingTabs.isGone = true
                viewpager.isUserInputEnabled = false
            }
        }

        // Requires arguments created by newInstance; without this key the cast to the non-null
        // BlocDisplay throws.
        val mode = arguments?.getSerializable("ARGS_DISPLAY_MODE") as BlocDisplay

        binding?.apply {
            // childFragmentManager and the view lifecycle scope the page fragments to this
            // fragment's view.
            viewpager.adapter = SeriesPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, mode)
        }

        binding?.apply {
            // The mediator has to be attached after the adapter is set, because attach throws when
            // the ViewPager2 has no adapter.
            TabLayoutMediator(slidingTabs, viewpager) { tab, position ->
                tab.setText(
                    if (position == 0) {
                        getString(R.string.main_series)
                    }
                    else {
                        getString(R.string.deck_series)
                    }
                )
            }.attach()
        }

        // Fixed mode spreads the tabs evenly; the first tab is then selected explicitly.
        binding?.slidingTabs?.tabMode = TabLayout.MODE_FIXED
        binding?.slidingTabs?.selectTab(binding?.slidingTabs?.getTabAt(0))

    }

    companion object {
        /**
         * Packs the display mode into the arguments under the key onViewCreated reads.
         */
        fun newInstance(displayMode: BlocDisplay): SeriesTabFragment {
            val tabFragment = SeriesTabFragment()
            val params = Bundle()
            params.putSerializable("ARGS_DISPLAY_MODE", displayMode)
            tabFragment.arguments = params
            return tabFragment
        }
    }
}
