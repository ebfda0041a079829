/*
 * Shows the series of one bloc so their card scans can be downloaded in HD or SD, or deleted.
 * onCreate reads the bloc id, injects the two repositories and registers a local receiver for
 * "message_progress" broadcasts. onViewCreated then runs one chain: it loads the series, builds
 * the adapter, loads the bloc to show its name, then fetches the scan sizes and passes them to the
 * adapter and to the two total labels. Row callbacks and the total labels all go through
 * startDownload, which marks a row as started, and the receiver later marks that row as ended.
 */
package com.application.pokecardex.ui.scans

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.ScansSeriesBinding
import com.application.pokecardex.networking.DownloadInfo
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ScansSeriesFragment : ViewBindingFragment<ScansSeriesBinding>(),
    DownloadScanListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ScansSeriesBinding =
        ScansSeriesBinding::inflate
    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var blocsRepository: BlocsRepository

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private var blocId: Int = 0
    private var adapter: ScansSerieListAdapter? = null
    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Keeps the loaded series so the download-all handlers can go over every one of them.
     */
    private var series = mutableListOf<SerieEntity>()

    companion object {
        fun newInstance(blocId: Int): ScansSeriesFragment {
            val fragment = ScansSeriesFragment()
            val args = Bundle()
            // The Int is boxed when stored, so onCreate can read it back with getInt under the
            // same key.
            args.putSerializable("ARGS_ID_BLOC", blocId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onViewCreated, which queries both repositories with this id.
        blocId = arguments?.getInt("ARGS_ID_BLOC") ?: 0
        (activity?.application as AnalyticsApplication).appComponent.injectScansSeriesFragment(this)
        // Registers during onCreate and unregisters in onDetach. If no activity is attached yet,
        // the manager stays null and no progress broadcast reaches this fragment.
        registerDownloadReceiver()
    }

    override fun onDetach() {
        super.onDetach()
        localBroadcastManager?.unregisterReceiver(receiver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(
            seriesRepository.getByBlocId(blocId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { series ->
                    this@ScansSeriesFragment.series.addAll(series)
                    // The adapter gets the freshly loaded list from the lambda, not the series
                    // field.
                    adapter = ScansSerieListAdapter(series, this, requireActivity())
                    binding?.run {
                        recyclerView.layoutManager = LinearLayoutManager(activity)
                        recyclerView.adapter = adapter
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    // The series result is dropped here, and the chain continues with the bloc
                    // entity.
                    blocsRepository.getById(blocId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // The isAdded check avoids requireContext throwing if the fragment was
                    // detached while the query ran.
                    if (isAdded) binding?.blocName?.text = if (Utils.isFrenchLanguage(requireContext())) it.nomFR else it.nomUS
                }
                .observeOn(Schedulers.io())
                .flatMapObservable {
                    // Scans are requested with the id taken from the loaded bloc entity.
                    serviceAPI.getScans(it.id)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                    },
                    onNext = {
                        if (isAdded) {
                            // Sizes are given per series, and the totals below turn the labels
                            // into download-all buttons.
                            adapter?.setSizes(it.getData())
                            showTotalHd(it.getTotalHD())
                            showTotalSd(it.getTotalSD())
                        }
                    }
                )
        )
        // These placeholders run before onNext, which is delivered later on the main thread. The
        // labels therefore show as unavailable and disabled until the totals arrive. A null
        // transformation method shows the text exactly as set.
        binding?.textSizeHd?.transformationMethod = null
        binding?.textSizeSd?.transformationMethod = null
        binding?.textSizeHd?.text = getString(R.string.indisponible)
        binding?.textSizeSd?.text = getString(R.string.indisponible)
        binding?.textSizeHd?.isEnabled = false
        binding?.textSizeSd?.isEnabled = false
    }

    override fun onDownloadHd(serie: SerieEntity) {
        // Quality 1 means HD here, and onDownloadSd uses 2 for SD.
        startDownload(serie, 1)
    }

    override fun onDeleteRequested(serie: SerieEntity) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.deletes_box_message)
            .setTitle(getString(R.string.deletes_box_title))
            .setPositiveButton(R.string.oui) { dialogInterface: DialogInterface, i: Int ->
                run {
                    // Files are located by the series id as text and its short name. The adapter
                    // is only told after the delete call returns.
                    Utils.deleteScans(context, serie.idSerie.toString(), serie.nomCourt)
                    adapter?.onSerieDeleted(serie.idSerie)
                }
            }.setNegativeButton(getString(R.string.non)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }.show()

    }

    override fun onDownloadSd(serie: SerieEntity) {
        startDownload(serie, 2)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
        // Get extra data included in the Intent
            if (intent.action == "message_progress") {
                // The cast assumes the sender always puts a DownloadInfo under this key.
                val downloadInfo = intent.getSerializableExtra("DownloadInfo") as DownloadInfo
                // Progress 100 or TIMEOUT ends the row's download state, and
                // EXTERNAL_STORAGE_UNAVAILABLE ends it after the storage toast. Any other value
                // leaves the row showing as in progress.
                if (downloadInfo.progress == 100 || downloadInfo.progress == DownloadInfo.TIMEOUT) {
                    adapter?.onDownloadEnded(downloadInfo.serieId)
                } else if (downloadInfo.progress == DownloadInfo.EXTERNAL_STORAGE_UNAVAILABLE) {
                    activity?.applicationContext?.let {
                        Toasty.error(
                            it,
                            getString(R.string.external_storage_unavailable),
                            Toast.LENGTH_SHORT,
                            true
                        ).show()
                    }
                    adapter?.onDownloadEnded(downloadInfo.serieId)
                }
            }
        }
    }

    private fun registerDownloadReceiver() {
        // The manager is tied to the current activity, and onDetach uses the same reference to
        // unregister.
        localBroadcastManager = activity?.let { LocalBroadcastManager.getInstance(it) }
        val filter = IntentFilter()
        filter.addAction("message_progress")
        localBroadcastManager?.registerReceiver(receiver, filter)
    }

    /**
     * Starts a download for each loaded series in turn, so every row is marked as started.
     */
    private fun downloadAllHd(v: View) {
        series.forEach {
            startDownload(it, 1)
        }
    }

    private fun downloadAllSd(v: View) {
        series.forEach {
            startDownload(it, 2)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showTotalHd(totalSize: Float) {
        // For example, a total of 12.5 shows as "12.5 Mo". A click then downloads every series in
        // HD.
        binding?.textSizeHd?.text = "$totalSize Mo"
        binding?.textSizeHd?.isEnabled = true
        binding?.textSizeHd?.setOnClickListener { v -> downloadAllHd(v) }
    }

    @SuppressLint("SetTextI18n")
    fun showTotalSd(totalSize: Float) {
        // Same as the HD label, but a click starts quality 2 downloads.
        binding?.textSizeSd?.text = "$totalSize Mo"
        binding?.textSizeSd?.isEnabled = true
        binding?.textSizeSd?.setOnClickListener { v -> downloadAllSd(v) }
    }

    /**
     * The download is enqueued first, then the row is marked as started. The row is marked as
     * ended only when the receiver gets 100, TIMEOUT or EXTERNAL_STORAGE_UNAVAILABLE for that
     * series.
     */
    override fun startDownload(serie: SerieEntity, quality: Int) {
        enqueueSerieDownload(serie, quality)
        adapter?.onDownloadStarted(serie.idSerie)
    }
}
