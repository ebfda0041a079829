/*
 * Lists the blocs from BlocsRepository in the order the repository returns them. Injection runs in
 * onCreate, before the view exists, so the repository is ready when onViewCreated queries it on
 * the io scheduler. The result is bound on the main thread by creating a new adapter. Tapping a
 * row replaces the tabcontent container with the series scans of that bloc and adds a back-stack
 * entry, so back returns to this list.
 */
package com.application.pokecardex.ui.scans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseFragment
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The blocs, in order; a bloc opens the scans of its series. */
class ScansBlocsFragment : BaseFragment() {
    @Inject
    lateinit var blocsRepository: BlocsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectScansBlocsFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.scans_bloc, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set at once; the adapter comes later, when the query succeeds, and
        // until then the list shows no rows.
        val list = view.findViewById<RecyclerView>(R.id.listeBlocs)!!
        list.layoutManager = LinearLayoutManager(activity)
        disposables.add(
            blocsRepository.getAllOrdered()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {}, onSuccess = { list.adapter = BlocsAdapter(it) })
        )
    }

    private fun openBloc(bloc: BlocEntity) {
        // The four animations cover entering and leaving on the forward replace and on the
        // back-stack pop, so going back slides the other way.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .replace(R.id.tabcontent, ScansSeriesFragment.newInstance(bloc.id))
            .addToBackStack(null)
            .commit()
    }

    /**
     * The adapter is an inner class so that its rows can call openBloc on this fragment.
     */
    private inner class BlocsAdapter(private val blocs: List<BlocEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.scan_bloc_row, parent, false)) {}

        override fun getItemCount() = blocs.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bloc = blocs[position]
            // The name follows the device language: nomFR for French, nomUS otherwise.
            holder.itemView.findViewById<TextView>(R.id.title_bloc)!!.text =
                if (Utils.isFrenchLanguage(holder.itemView.context)) bloc.nomFR else bloc.nomUS
            holder.itemView.setOnClickListener { openBloc(bloc) }
        }
    }
}
