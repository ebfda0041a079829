/*
 * Shows the statistics of one series or, when the series id is 0, the total of a whole category.
 * onCreate injects the dependencies and reads the id from the arguments. onViewCreated then picks
 * the matching stream and subscribes to it on the io scheduler. Each emission that reaches the
 * main thread sends a screen view and fills the logo, the localized name, the owned/total counter
 * and the details list. Both arguments are read from the Bundle, so the fragment must be built
 * through newInstance.
 */
package com.application.pokecardex.ui.statistiques

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.StatistiqueDetailBinding
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class StatistiquesDetailsFragment : ViewBindingFragment<StatistiqueDetailBinding>() {
    @Inject
    lateinit var statsManager: StatsManager

    @Inject
    lateinit var seriesRepository: SeriesRepository

    /**
     * 0 means no particular series, and the category total stream is used instead.
     */
    private var serieId: Int = 0

    /**
     * Read again from the arguments on each access, so the cast only succeeds when newInstance has
     * stored the category.
     */
    private val serieCategory: SerieCategory
        get() = arguments?.getSerializable(ARGS_SERIE_CATEGORY) as SerieCategory

    /**
     * Built once from the default locale and applied only to the card total, e.g. 1200 becomes
     * "1,200" in an English locale.
     */
    private val numberFormat = NumberFormat.getInstance(Locale.getDefault())

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> StatistiqueDetailBinding get() {
        return StatistiqueDetailBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectStatistiquesDetailsFragment(this)

        // A missing argument falls back to 0, which selects the category total.
        serieId = arguments?.getInt(Const.idSerie) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A series id gives a stream that can emit several times, while the total is a single
        // result turned into an Observable so both share one subscribe path.
        val seriesStatisticsFlow =
            if (serieId != 0) statsManager.observeSerieStats(serieId.toLong())
            else statsManager.getTotalSeries(serieCategory).toObservable()

        binding?.helpTotalSerie?.setOnClickListener { v: View ->
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.help)
                .setMessage(R.string.stats_help)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, id -> dialog.dismiss() }
                .show()
        }

        binding?.statistiquesDetailsList?.layoutManager = LinearLayoutManager(context)

        // The loader stays visible until the first emission reaches showContent.
        showLoading()
        disposables.add(seriesStatisticsFlow
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { pair ->
                val serieInfo = pair.first
                val details = pair.second

                tracker?.setScreenName(StatistiquesDetailsFragment::class.java.name)
                tracker?.send(
                    HitBuilders.ScreenViewBuilder()
                        .set("Serie", serieInfo.nomSerieFR)
                        .build()
                )

                if (isAdded) {
                    // The fragment may have been detached by the time an emission arrives, and
                    // requireContext would throw then, hence the isAdded check above.
                    binding?.let { dataBinding: StatistiqueDetailBinding ->
                        Utils.loadSerieLogo(dataBinding.logoExtension, serieInfo)
                        dataBinding.nomExtension.text =
                            if (Utils.isFrenchLanguage(requireContext())) serieInfo.nomSerieFR else serieInfo.nomSerieUS

                        // For example, count 12 and nbCartes 1200 display as "12/1,200"; only the
                        // total goes through numberFormat.
                        dataBinding.totalSerie.text =
                            "${serieInfo.count}/${numberFormat.format(serieInfo.nbCartes)}"

                        // Every emission builds a new adapter, replacing the previous list
                        // contents.
                        dataBinding.statistiquesDetailsList.adapter =
                            StatistiquesDetailsAdapter(details,serieInfo)
                    }

                    // Runs only after the binding has been filled, so the logo and help button are
                    // made visible together with the data.
                    showContent()
                }
            }, onError = { throwable ->
                // todo log error?
            })
        )
    }

    private fun showContent() {
        binding?.progressLoader?.visibility = View.GONE
        binding?.logoExtension?.visibility = View.VISIBLE
        binding?.helpTotalSerie?.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding?.progressLoader?.visibility = View.VISIBLE
    }

    companion object {
        /**
         * serieId 0 selects the category total.
         */
        fun newInstance(serieId: Int, category: SerieCategory): StatistiquesDetailsFragment {
            val fragment = StatistiquesDetailsFragment()
            val args = Bundle().apply {
                putSerializable(ARGS_SERIE_CATEGORY, category)
                putInt(Const.idSerie, serieId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
