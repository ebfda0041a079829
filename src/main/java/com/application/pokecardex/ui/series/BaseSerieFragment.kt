/*
 * Base screen for lists of series grouped by bloc. On view creation it builds the adapter and
 * loads the series twice: first a plain list shown at once, then a list with stats that replaces
 * it. The options menu offers a switch between grid and list display, depending on a stored
 * preference. When news is enabled, the first news item is added to the adapter. Subclasses supply
 * the views, the display options and the loading hooks, and tapping a series opens its card list.
 */
package com.application.pokecardex.ui.series

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.entity.BlocWithSeries
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.cartes.ListeCartesFragment
import com.application.pokecardex.ui.series.adapter.BlocListAdapter
import com.application.pokecardex.ui.series.adapter.BlocViewData
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.groupSeriesByBloc
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import android.content.SharedPreferences
import javax.inject.Inject

abstract class BaseSerieFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    @Inject
    lateinit var blocsRepository: BlocsRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var statsManager: StatsManager

    @Inject
    lateinit var defaultSharedPreferences: SharedPreferences

    lateinit var adapter: BlocListAdapter

    protected var selectedPosition = -1

    /**
     * Called in onViewCreated before the adapter is created, so implementations cannot use adapter
     * yet.
     */
    abstract fun initViews()

    /**
     * Called once per onViewCreated to build the adapter's display options.
     */
    abstract fun createBlocDisplay(): BlocListAdapter.BlocDisplay

    /**
     * Called only after the first, stats-free pass has filled the adapter, not after the stats
     * pass.
     */
    abstract fun onContentLoaded()

    /**
     * Called after each of the two load passes, so it is invoked up to twice per view creation.
     */
    abstract fun hideLoading()

    companion object

    /**
     * Reads the stored expanded state for every bloc id in one call and drops blocs that have no
     * series. A bloc with no stored state opens expanded. Example: bloc A with 2 series stored as
     * false, and bloc B with 0 series, gives one entry: A, collapsed.
     */
    private fun blocViewData(list: List<BlocWithSeries>): List<BlocViewData> {
        // Read in one call for every bloc id, so each pass costs a single preferences lookup.
        val preferences = preferencesManager.getBlocsExpandedState(list.map { it.bloc.id })
        return list.mapNotNull { (bloc, series) ->
            if (series.isNotEmpty()) {
                BlocViewData(
                    bloc = bloc,
                    series = series,
                    isExpanded = preferences[bloc.id] ?: true
                )
            } else {
                null
            }
        }
    }

    /**
     * Read from the arguments on every access, so the fragment must be created with
     * ARGS_SERIE_CATEGORY set; otherwise the non-null cast throws.
     */
    val serieCategory: SerieCategory
        get() {
            return arguments?.getSerializable("ARGS_SERIE_CATEGORY") as SerieCategory
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items already in the menu so only toolbar_series remains.
        menu.clear()
        inflater.inflate(R.menu.toolbar_series, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val gridItem = menu.findItem(R.id.action_grid_view_serie)
        val listItem = menu.findItem(R.id.action_list_view_serie)
        // When the preference has never been set, the display counts as list.
        val viewPref = defaultSharedPreferences.getString(
            "pref_affichage_extensions",
            resources.getString(R.string.liste)
        )
        // Both items are reset to visible first, because the menu can be prepared again after the
        // preference changes. Then the item for the current mode is hidden: a grid preference
        // hides the grid action and leaves the list action.
        gridItem?.setEnabled(true)?.setVisible(true)
        listItem?.setEnabled(true)?.setVisible(true)

        if (viewPref == resources.getString(R.string.grille)) {
            gridItem?.setEnabled(false)?.setVisible(false)
        } else {
            listItem?.setEnabled(false)?.setVisible(false)
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // The toggle callback stores each bloc's expanded state, which blocViewData reads back on
        // the next load.
        adapter = BlocListAdapter(
            displayOptions = createBlocDisplay(),
            onSerieClick = this::openSerie,
            onToggleClick = { id, expanded -> preferencesManager.setBlocExpandedState(id, expanded) },
        )

        // Shows the series first, then reloads them with their stats
        disposables.add(
            Single.zip(
                seriesRepository.getSeries(serieCategory != SerieCategory.DECK),
                blocsRepository.getAllOrdered(),
                { series, blocs ->
                    groupSeriesByBloc(series, blocs)
                })
                .map(this::blocViewData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { current ->
                    if (isAdded) {
                        // Runs only if the fragment is still attached. The first pass shows the
                        // series of the category without stats, with collection display off; DECK
                        // is the only category that passes false to getSeries.
                        hideLoading()
                        adapter.setShowCollection(false)
                        adapter.setBlocs(current)
                        onContentLoaded()
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    // Starts only after the first pass succeeds, on the io scheduler. It fetches
                    // the blocs again and groups the stats series the same way. Any error in
                    // either pass reaches the empty onError, leaving whatever is already
                    // displayed.
                    Single.zip(
                        statsManager.getSeriesStats(serieCategory),
                        blocsRepository.getAllOrdered(),
                        { series, blocs ->
                            groupSeriesByBloc(series, blocs)
                        })
                        .map(this::blocViewData)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {},
                    onSuccess = {
                        if (isAdded) {
                            hideLoading()
                            // The stats pass puts the adapter in the mode set by
                            // setShowCollection(true). The first pass always sets false, so the two
                            // states never mix.
                            adapter.setShowCollection(true)
                            // Replaces the first pass's list entirely with the stats version.
                            adapter.setBlocs(it)
                        }
                    }
                )
        )

        // Only the first item of the news response is added, and a failed request is ignored.
        if (preferencesManager.isNewsEnabled()) {
            disposables.add(
                serviceAPI.getNews()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {},
                        onSuccess = {
                            if (isAdded) {
                                val news = it.news.firstOrNull()
                                if (news != null) {
                                    adapter.addNews(news)
                                }
                            }
                        }
                    )
            )
        }
    }

    /**
     * Does nothing when the fragment has no activity, and otherwise assumes the host is
     * MainActivity. In a two-column layout the toolbar shows the full series name in French or US
     * form; otherwise it shows the short name. The card list replaces tabcontent and is added to
     * the back stack, so back returns to the series.
     */
    fun openSerie(serie: SerieEntity) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val activity = (activity as MainActivity)
            if (Utils.isTwoColumnLayout(requireContext())) {
                activity.setToolbarTitle(if (Utils.isFrenchLanguage(requireContext())) serie.nomSerieFR else serie.nomSerieUS)
            } else {
                activity.setToolbarTitle(serie.nomCourt)
            }

            fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(
                    R.id.tabcontent, ListeCartesFragment.newInstance(serie.idSerie),
                    "liste_carte_fragment"
                )
                .addToBackStack(null)
                .commit()

            // Shown after the transaction so the user can navigate up from the card list.
            activity.showHomeUpButton()
        }
    }
}
