/*
 * RecyclerView adapter that shows one row per StatistiquesByVersionsData. It inflates a view-bound
 * row layout and fills it with the set name, the percentage owned, a coloured progress bar and an
 * owned/total count.
 */
package com.application.pokecardex.ui.statistiques

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.application.pokecardex.R
import com.application.pokecardex.databinding.LigneVersionLayoutBinding

import java.text.NumberFormat
import java.util.Locale

import kotlin.math.floor

class StatistiquesByVersionsAdapter(
    private val data: List<StatistiquesByVersionsData>
) : RecyclerView.Adapter<StatistiquesByVersionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = LigneVersionLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(private val binding: LigneVersionLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(statistiquesByVersionsData: StatistiquesByVersionsData) {

            val format = NumberFormat.getInstance(Locale.getDefault())
            binding.versionName.text = statistiquesByVersionsData.setName

            val stat = statistiquesByVersionsData.stat
            // The percentage is rounded down and guarded against a zero total: 37 of 50 gives 74,
            // 199 of 200 gives 99 rather than 100, and a total of 0 gives 0.
            val percentage = if (stat.total != 0) (floor(stat.possessions.toDouble() / stat.total * 100)).toInt() else 0

            // Colour bands are: below 20 red, 20–49 orange, 50–79 blue, 80–99 light green, and 100
            // or more dark green. Because the value is floored, only full ownership reaches the
            // last band.
            val color =
                when {
                    percentage < 20 -> ResourcesCompat.getColor(itemView.resources, R.color.stat_rouge, null)
                    percentage < 50 -> ResourcesCompat.getColor(itemView.resources, R.color.stat_orange, null)
                    percentage < 80 -> ResourcesCompat.getColor(itemView.resources, R.color.stat_bleu, null)
                    percentage < 100 -> ResourcesCompat.getColor(itemView.resources, R.color.stat_vert_clair, null)
                    else -> ResourcesCompat.getColor(itemView.resources, R.color.stat_vert_fonce, null)
                }

            binding.pourcentage.text = "$percentage%"
            binding.pourcentage.setTextColor(color)
            binding.progressBar.progressBarColor = color
            binding.progressBar.progress = percentage.toFloat()
            // Only the total goes through the locale NumberFormat, so with a large total the two
            // numbers can be formatted differently.
            binding.totalStats.text = "${stat.possessions}/${format.format(stat.total)}"
        }

    }
}
