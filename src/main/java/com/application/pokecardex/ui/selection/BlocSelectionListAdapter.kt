package com.application.pokecardex.ui.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.ui.series.adapter.BlocSelectionViewData
import com.application.pokecardex.util.Utils

/**
 * Shows one row per bloc, each holding a nested vertical list of that bloc's series; every
 * checkbox change in a nested list reaches serieClickListener.
 */
class BlocSelectionListAdapter(private val blocs: List<BlocSelectionViewData>,
                               private val serieClickListener: (SerieEntityAffichage, Boolean) -> Unit):
        RecyclerView.Adapter<BlocSelectionListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val titleView: TextView = view.findViewById(R.id.title_bloc)!!
        internal val seriesList: RecyclerView = view.findViewById(R.id.series_list)!!
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val bloc = blocs[i]
        // The bloc title follows the same localized-or-default name choice as the series rows.
        val blocName = if (Utils.isFrenchLanguage(viewHolder.itemView.context)) {
            bloc.bloc.nomFR
        } else {
            bloc.bloc.nomUS
        }
        viewHolder.titleView.text = blocName
        // Collapsed blocs keep their nested list bound but hidden with GONE, so it takes no space.
        viewHolder.seriesList.visibility = if (bloc.isExpanded) View.VISIBLE else View.GONE
        val layoutManager = LinearLayoutManager(viewHolder.seriesList.getContext(), LinearLayoutManager.VERTICAL, false)
        // Receives the number of series in this bloc.
        layoutManager.setInitialPrefetchItemCount(bloc.series.size)
        // A new nested adapter is built on every bind, so a recycled row never keeps the series of
        // the bloc it showed before.
        // The series carry the checked state they were loaded with; the user's changes are laid
        // over them, so a bloc scrolled away and back shows what was saved.
        val series = bloc.series.map { serie -> displayedChanges[serie.id]?.let { serie.copy(isDisplayed = it) } ?: serie }
        val seriesListAdapter = SelectionSeriesListAdapter(series) { serie, checked ->
            displayedChanges[serie.id] = checked
            serieClickListener(serie, checked)
        }
        viewHolder.seriesList.layoutManager = layoutManager
        viewHolder.seriesList.adapter = seriesListAdapter
        // All nested lists draw their rows from this one pool, so series rows scrolled out in one
        // bloc can be reused in another.
        viewHolder.seriesList.setRecycledViewPool(recycledViewPool)
    }

    // The checked state the user gave each series, by series id.
    private val displayedChanges = mutableMapOf<Int, Boolean>()

    // Shared between the nested series lists.
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_bloc_card_view, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return blocs.size
    }
}
