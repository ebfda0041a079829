/*
 * Outer adapter: an optional news row at position 0, drawn by a ComposeView, followed by one row
 * per bloc, each holding a nested RecyclerView of its series. Every positional lookup subtracts
 * newsCount, so adding news shifts all blocs down by one. The expansion state lives in the
 * BlocViewData objects and is reported through onToggleClick. The nested lists share one view pool
 * and use a grid or list adapter according to displayOptions.
 */
package com.application.pokecardex.ui.series.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.networking.response.NewsItem
import com.application.pokecardex.util.Utils

/**
 * The series grouped by bloc, each bloc folding open or shut on a tap of its title, under an
 * optional news card.
 */
class BlocListAdapter(
    private val displayOptions: BlocDisplay,
    private val onSerieClick: (SerieEntity) -> Unit,
    private val onToggleClick: (Int, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class BlocDisplay { LIST, GRID }

    private var blocs: List<BlocViewData> = emptyList()
    private var news: NewsItem? = null
    private var showCollection = true
    /**
     * A single pool shared by every nested list lets series rows be reused across blocs.
     */
    private val pool = RecyclerView.RecycledViewPool()

    /** Whether the series show their collection figures (false while they are not counted yet). */
    fun setShowCollection(show: Boolean) {
        // This does not notify, so the new value shows only on the next bind, for example after
        // setBlocs.
        showCollection = show
    }

    fun setBlocs(list: List<BlocViewData>) {
        blocs = list
        notifyDataSetChanged()
    }

    fun addNews(item: NewsItem) {
        news = item
        notifyDataSetChanged()
    }

    /**
     * The count is 1 while a news item is set, otherwise 0.
     */
    private val newsCount get() = if (news != null) 1 else 0

    override fun getItemCount() = blocs.size + newsCount

    /**
     * With news set, position 0 is the news row and position 1 binds blocs[0]. Without news,
     * position 0 binds blocs[0].
     */
    override fun getItemViewType(position: Int) = if (position < newsCount) TYPE_NEWS else TYPE_BLOC

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_NEWS) object : RecyclerView.ViewHolder(ComposeView(parent.context)) {}
        else BlocViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bloc_card_view, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a BlocViewHolder is the ComposeView row created for TYPE_NEWS.
        if (holder is BlocViewHolder) holder.bind(blocs[position - newsCount])
        else news?.let { item -> (holder.itemView as ComposeView).setContent { BlocNewsTheme(item) } }
    }

    inner class BlocViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.title_bloc)!!
        private val series: RecyclerView = view.findViewById(R.id.series_list)!!

        fun bind(data: BlocViewData) {
            val context = itemView.context
            title.text = if (Utils.isFrenchLanguage(context)) data.bloc.nomFR else data.bloc.nomUS
            series.visibility = if (data.isExpanded) View.VISIBLE else View.GONE
            title.setOnClickListener {
                // The flag is flipped on the data object itself, so it survives rebinds and a
                // later setBlocs with the same objects. The row is then rebound to show or hide
                // its series.
                data.isExpanded = !data.isExpanded
                onToggleClick(data.bloc.id, data.isExpanded)
                notifyItemChanged(bindingAdapterPosition)
            }
            // Every bind installs a new layout manager and a new nested adapter for the bloc's
            // series.
            series.setRecycledViewPool(pool)
            if (displayOptions == BlocDisplay.GRID) {
                // The column count comes from the number_col integer resource.
                series.layoutManager = GridLayoutManager(context, context.resources.getInteger(R.integer.number_col))
                series.adapter = SeriesGridAdapter(data.series, onSerieClick)
            } else {
                series.layoutManager = LinearLayoutManager(context)
                // showCollection is read at bind time and passed to the list adapter; the grid
                // adapter does not receive it.
                series.adapter = SeriesListAdapter(data.series, showCollection, onSerieClick)
            }
        }
    }

    private companion object {
        const val TYPE_NEWS = 0
        const val TYPE_BLOC = 1
    }
}
