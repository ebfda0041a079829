/*
 * Fills in the hooks of BaseSerieFragment for a series screen backed by a RecyclerView. It
 * supplies the view binding, the GRID bloc display, loader visibility and attaching the adapter.
 * It also shows an update banner only when a preference allows it and the update_app string is not
 * empty, and saves a dismissal. A scan button opens CameraScanActivity.
 */
package com.application.pokecardex.ui.series

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.databinding.GridSeriesLayoutBinding
import com.application.pokecardex.ui.camera.CameraScanActivity
import com.application.pokecardex.ui.series.adapter.BlocListAdapter
import com.application.pokecardex.util.AnalyticsApplication

class GrilleSeriesFragment : BaseSerieFragment<GridSeriesLayoutBinding>() {

    /**
     * Supplies the generated binding's inflate function as the inflater this fragment's views come
     * from.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> GridSeriesLayoutBinding get() {
        return GridSeriesLayoutBinding::inflate
    }

    /**
     * Makes the bloc adapter use its GRID display.
     */
    override fun createBlocDisplay(): BlocListAdapter.BlocDisplay {
        return BlocListAdapter.BlocDisplay.GRID
    }

    /**
     * The loader starts out visible and stays visible until hideLoading is called.
     */
    override fun initViews() {
        binding?.progressLoader?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressLoader?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectGrilleSeriesFragment(this)
    }

    /**
     * The adapter is attached only once content has loaded.
     */
    override fun onContentLoaded() {
        binding?.gridSeriesList?.adapter = adapter
    }

    /**
     * Clearing the adapter before super.onDestroyView makes the RecyclerView release its reference
     * to the adapter along with the destroyed view.
     */
    override fun onDestroyView() {
        binding?.gridSeriesList?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.gridSeriesList?.layoutManager = LinearLayoutManager(activity)
        // Tells the RecyclerView that changes to the adapter's content do not change its own size.
        binding?.gridSeriesList?.setHasFixedSize(true)

        // Both conditions must hold: with the preference on but update_app empty, the banner stays
        // hidden.
        val isUpdateBannerEnabled = preferencesManager.isUpdateMessageEnabled() && !TextUtils.isEmpty(
            getString(
                R.string.update_app
            )
        )
        binding?.newsVersion?.visibility = if(isUpdateBannerEnabled) View.VISIBLE else View.GONE
        binding?.closeUpdate?.setOnClickListener { onDismissBanner(it) }
        binding?.buttonScan?.setOnClickListener { onScanClick(it) }
    }

    private fun onScanClick(view: View) {
        startActivity(Intent(requireActivity(), CameraScanActivity::class.java))
    }

    /**
     * Saving false keeps the banner hidden on later visits as well, not just on this view.
     */
    private fun onDismissBanner(view: View) {
        preferencesManager.setUpdateMessageEnabled(false)
        binding?.newsVersion?.visibility = View.GONE
    }

    companion object {

        /**
         * The category is stored as a Serializable under ARGS_SERIE_CATEGORY, so whatever reads it
         * back must use that same key.
         */
        fun newInstance(category: SerieCategory): GrilleSeriesFragment{
            val fragment: GrilleSeriesFragment = GrilleSeriesFragment()
            val arguments = Bundle()
            arguments.putSerializable("ARGS_SERIE_CATEGORY", category)
            fragment.arguments = arguments
            return fragment
        }
    }
}
