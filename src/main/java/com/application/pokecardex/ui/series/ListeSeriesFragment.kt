/*
 * Shows the series list screen: a vertical list of extensions, a loading indicator, an optional
 * update-message card and a button that opens the camera scan screen. The overridden hooks split
 * the loading flow with BaseSerieFragment. initViews shows the loader, hideLoading hides it, and
 * onContentLoaded attaches the inherited adapter to the list. newInstance passes the SerieCategory
 * in the arguments under "ARGS_SERIE_CATEGORY".
 */
package com.application.pokecardex.ui.series

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.databinding.ListSeriesDetailsBinding
import com.application.pokecardex.ui.camera.CameraScanActivity
import com.application.pokecardex.ui.series.adapter.BlocListAdapter.BlocDisplay
import com.application.pokecardex.util.AnalyticsApplication

class ListeSeriesFragment : BaseSerieFragment<ListSeriesDetailsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ListSeriesDetailsBinding =
        ListSeriesDetailsBinding::inflate

    /**
     * Picks the LIST variant of BlocDisplay for the inherited adapter setup.
     */
    override fun createBlocDisplay() = BlocDisplay.LIST

    override fun initViews() {
        binding?.apply {
            progressLoader.visibility = View.VISIBLE
        }
    }

    /**
     * Injection runs in onCreate, which comes before onViewCreated, so preferencesManager is set
     * by the time the view code reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as AnalyticsApplication).appComponent.injectListeSeriesFragment(this)
    }

    override fun onDestroyView() {
        binding?.apply {
            // The adapter is detached before super.onDestroyView so the RecyclerView stops
            // referencing it once the view is torn down.
            listeExtensions.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            listeExtensions.layoutManager = LinearLayoutManager(activity)
            listeExtensions.setHasFixedSize(true)

            // The card shows only when the preference is on and the update_app string is not
            // empty; either condition false keeps it hidden.
            val showUpdateCard =
                preferencesManager.isUpdateMessageEnabled() && !TextUtils.isEmpty(getString(R.string.update_app))

            newsVersion?.isVisible = showUpdateCard
            closeUpdate?.setOnClickListener {
                // Turning the preference off makes the card stay hidden on every later view
                // creation, not just this one.
                preferencesManager.setUpdateMessageEnabled(false)
                binding?.newsVersion?.isGone = true
            }
            buttonScan.setOnClickListener {
                // Lancer l'activité de scan
                startActivity(Intent(requireActivity(), CameraScanActivity::class.java))
            }
        }
    }

    override fun hideLoading() {
        binding?.apply {
            progressLoader.visibility = View.GONE
        }
    }


    override fun onContentLoaded() {
        binding?.apply {
            // The adapter is set here rather than in onViewCreated, so the list stays empty until
            // content has loaded.
            listeExtensions.adapter = adapter
        }
    }

    companion object {
        /**
         * Builds the fragment with its category in the arguments; the key must match the one the
         * base class reads.
         */
        fun newInstance(serieCategory: SerieCategory): ListeSeriesFragment {
            val customSeriesFragment = ListeSeriesFragment()
            val params = Bundle()
            params.putSerializable("ARGS_SERIE_CATEGORY", serieCategory)
            customSeriesFragment.arguments = params
            return customSeriesFragment
        }
    }
}
