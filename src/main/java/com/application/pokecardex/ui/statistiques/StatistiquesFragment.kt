/*
 * Lists the statistics of every series in one category, grouped by bloc, with a synthetic
 * "Collection" total row on top. onViewCreated zips the series stats with the ordered blocs and
 * groups them. It then attaches each bloc's stored expanded state, prepends the totals and hands
 * the result to a BlocListAdapter on the main thread. Tapping a series calls openSerieDetails,
 * which places a StatistiquesDetailsFragment in a side pane when the layout has one, or else over
 * the tab content with a back stack entry.
 */
package com.application.pokecardex.ui.statistiques

import android.os.Bundle
import android.view.Menu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.StatistiquesFragmentBinding
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.series.adapter.BlocListAdapter
import com.application.pokecardex.ui.series.adapter.BlocListAdapter.BlocDisplay
import com.application.pokecardex.ui.series.adapter.BlocViewData
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.groupSeriesByBloc
import com.google.android.gms.analytics.HitBuilders
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Bundle key shared by both statistics fragments for their SerieCategory argument.
 */
const val ARGS_SERIE_CATEGORY = "ARGS_SERIE_CATEGORY"

class StatistiquesFragment : ViewBindingFragment<StatistiquesFragmentBinding>() {
    private val serieCategory: SerieCategory
        get() = arguments?.getSerializable(ARGS_SERIE_CATEGORY) as SerieCategory

    @Inject
    lateinit var statsManager: StatsManager

    @Inject
    lateinit var blocsRepository: BlocsRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    private var blocListAdapter: BlocListAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> StatistiquesFragmentBinding get() {
        return StatistiquesFragmentBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with the menu.clear() below, this leaves the menu empty while this fragment is
        // shown.
        setHasOptionsMenu(true)
        (activity?.application as AnalyticsApplication).appComponent.injectStatistiquesFragment(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.statsSeriesList?.layoutManager = LinearLayoutManager(activity)

        showLoading()
        // Either query failing fails the whole chain.
        disposables += Singles.zip(statsManager.getSeriesStats(serieCategory),
            blocsRepository.getAllOrdered()) { series, blocs ->
            groupSeriesByBloc(series, blocs)
        }
            .map { list ->
                val expandedStates = preferencesManager.getBlocsExpandedState(list.map { it.bloc.id })
                // Blocs with no stored state start expanded.
                list.map { (bloc, series) ->
                    BlocViewData(
                        bloc,
                        series,
                        expandedStates[bloc.id] ?: true
                    )
                }.toMutableList()
            }
            .map { data ->
                var totalOwned = 0
                // For example, series at 10/100 and 5/50 give totalOwned 15 and totalCount 150.
                var totalCount = 0
                for (blocData in data) {
                    totalOwned += blocData.series.sumOf { it.count }
                    totalCount += blocData.series.sumOf { it.nbCartes }
                }
                // Its id is 0, so tapping it opens the details fragment in category-total mode.
                val totalSerie = SerieEntity(
                    0,
                    "Total",
                    "Total",
                    "",
                    totalCount,
                    totalCount,
                    0,
                    1,
                    totalOwned,
                    false,
                    SerieCategory.PRIMARY,
                    0L
                )
                // The bloc id 0 keeps it apart from the stored blocs, and it is always expanded.
                val totalBloc =
                    BlocViewData(BlocEntity(0, "Collection", "Collection", 0), listOf(totalSerie), true)
                // Index 0 puts the total first; this needs the MutableList produced by the
                // previous map.
                data.add(0, totalBloc)
                data
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { blocs ->
                // we need to check if the fragment is still attached before showing list
                if (isAdded) {
                    hideLoading()
                    // The second callback stores a bloc's expanded state under the id it is given,
                    // and these stored states are the ones read back on the next load.
                    blocListAdapter = BlocListAdapter(
                        BlocDisplay.LIST,
                        { serie -> openSerieDetails(serie) },
                        { serieId, isChecked -> preferencesManager.setBlocExpandedState(serieId, isChecked) },
                    ).also { it.setBlocs(blocs) }

                    binding?.statsSeriesList?.adapter = blocListAdapter
                }
            }, onError = { error ->
                // todo log error?
            })
    }

    private fun showLoading() {
        binding?.progressLoader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.progressLoader?.visibility = View.GONE
    }

    fun openSerieDetails(serie: SerieEntity) {
        val fragmentsManager = requireActivity().supportFragmentManager
        // Only a layout that contains the side container gives a non-null statistiquesSidelayout,
        // and details then appear beside the list without a back stack entry.
        if (binding?.statistiquesSidelayout != null) {
            // Clears the pane before the replace so the previous details do not linger during the
            // fade.
            binding?.statistiquesSidelayout?.removeAllViews()
            fragmentsManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_out,
                    R.anim.fade_in
                )
                .replace(
                    R.id.statistiques_sidelayout,
                    StatistiquesDetailsFragment.newInstance(serie.idSerie, serieCategory)
                )
                .commit()
        } else {
            // Without a side pane, the details replace the whole tab content and are added to the
            // back stack so Back returns to the list.
            fragmentsManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .replace(
                    R.id.tabcontent,
                    StatistiquesDetailsFragment.newInstance(serie.idSerie, serieCategory)
                )
                .addToBackStack(null)
                .commit()
            (activity as MainActivity?)!!.showHomeUpButton()
        }
    }

    /**
     * A screen view is sent on every resume, not just on first display.
     */
    override fun onResume() {
        super.onResume()

        tracker?.setScreenName(StatistiquesFragment::class.java.name)
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    companion object {
        fun newInstance(category: SerieCategory): StatistiquesFragment {
            val fragment = StatistiquesFragment()
            val args = Bundle().apply {
                putSerializable(ARGS_SERIE_CATEGORY, category)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
