/*
 * Shows every series grouped under its bloc with a checkbox, and saves each user toggle as a
 * display setting. Series and blocs are loaded together and paired up on a computation thread. The
 * result goes on the main thread to BlocSelectionListAdapter, whose checkbox changes come back
 * through onCheckboxChange to AffichageSerieRepository.
 */
package com.application.pokecardex.ui.selection

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.repository.AffichageSerieRepository
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.SelectFragmentLayoutBinding
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.gms.analytics.HitBuilders
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import com.application.pokecardex.ui.series.adapter.BlocSelectionViewData
import javax.inject.Inject

class SelectionSeriesActivity: ViewBindingActivity<SelectFragmentLayoutBinding>() {

    @Inject
    lateinit var affichageSerieRepository: AffichageSerieRepository
    @Inject
    lateinit var seriesRepository: SeriesRepository
    @Inject
    lateinit var blocsRepository: BlocsRepository

    override val bindingInflater: (LayoutInflater) -> SelectFragmentLayoutBinding = SelectFragmentLayoutBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AnalyticsApplication).appComponent.injectSelectionSeriesActivity(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        showHomeUpButton()
        supportActionBar?.setTitle(getString(R.string.select_series))

        // Both loads must succeed before the pairing runs; if either fails, the list is never
        // filled. Each bloc keeps the series whose blocId equals its id, in the order of the bloc
        // list. Example: blocs 1 and 2 with series of blocId 1, 1 and 3 give bloc 1 two series and
        // bloc 2 none, and the blocId 3 series is left out.
        disposables.add(Singles.zip(
                seriesRepository.getSeriesAffichage(),
                blocsRepository.getAll()) { series, blocEntities ->

            blocEntities.flatMap {  bloc ->
                listOf(BlocSelectionViewData(bloc, series.filter { it.blocId == bloc.id}))
            }
        }.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = { blocEntities ->
                            blocAdapter = BlocSelectionListAdapter(blocEntities, ::onCheckboxChange)
                            binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
                            binding.recyclerView.setHasFixedSize(true)
                            binding.recyclerView.setAdapter(blocAdapter)
                        },
                        onError = { /*ignore*/ }
                )
        )
    }

    /**
     * Set only once the load succeeds; it stays null before then or if the load fails.
     */
    private var blocAdapter: BlocSelectionListAdapter? = null

    /**
     * Reports a screen view to the analytics tracker on every resume, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        // Report a screen view.
        analyticsTracker.setScreenName(SelectionSeriesActivity::class.java.name);

        analyticsTracker.send(HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Saves the new state as an AffichageSerieEntity keyed by the series id, on a computation
     * thread; a failed write is ignored.
     */
    private fun onCheckboxChange(serie: SerieEntityAffichage, checked: Boolean) {
        disposables.add(affichageSerieRepository.insert(AffichageSerieEntity(serie.id, checked))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { /*ignore*/ }
                ))
    }
}
