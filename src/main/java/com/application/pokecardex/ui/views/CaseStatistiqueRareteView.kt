/*
 * Renders one rarity cell in the statistics screen. It inflates its layout into itself once, in
 * init. bindStatistics then picks an icon for the rarity and builds a list of per-version rows
 * that only holds the versions with cards. That list goes to a fresh
 * StatistiquesByVersionsAdapter, so each call replaces whatever the cell showed before.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.StatistiqueDetailled
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.databinding.CaseStatistiqueBinding
import com.application.pokecardex.ui.statistiques.StatistiquesByVersionsAdapter
import com.application.pokecardex.ui.statistiques.StatistiquesByVersionsData
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableId
import java.text.NumberFormat
import java.util.Locale

class CaseStatistiqueRareteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var _binding: CaseStatistiqueBinding
    val formatter = NumberFormat.getInstance(Locale.getDefault())

    init {
        _binding = CaseStatistiqueBinding.inflate(
                LayoutInflater.from(context), this, true
        )
    }

    fun bindStatistics(stats: StatistiqueDetailled, serie: SerieEntity) {
        // Rarity id 0 shows the series symbol instead of a rarity icon; any other id looks up a
        // drawable by name, for example id 3 gives "rarete_3".
        if (stats.idRarete == 0) {
            Utils.setSerieSymbol(_binding.rareteImage, serie)
        } else {
            _binding.rareteImage.setImageResource(
                    resources.getDrawableId(context, "rarete_${stats.idRarete}")
            )
        }
        // The scale type is set on both branches so the series symbol and rarity icons fit the
        // same way.
        _binding.rareteImage.scaleType = ImageView.ScaleType.FIT_CENTER

        // Rows are added in a fixed order: standard, reverse, first edition, alternate. A version
        // whose total is 0 is skipped, so the list can end up empty.
        val list = ArrayList<StatistiquesByVersionsData>()

        if (stats.normales.total != 0) {
            list.add(StatistiquesByVersionsData(context.getString(R.string.standard_set), stats.normales))
        }
        if (stats.reverses.total != 0) {
            list.add(StatistiquesByVersionsData(context.getString(R.string.reverse_set), stats.reverses))
        }
        if(stats.firstEdition.total != 0) {
            list.add(StatistiquesByVersionsData(context.getString(R.string.first_edition_set), stats.firstEdition))
        }
        if(stats.alternates.total != 0) {
            list.add(StatistiquesByVersionsData(context.getString(R.string.alternate_set), stats.alternates))
        }

        // A new adapter is created on every bind, so rebinding never appends to earlier rows.
        _binding.detailsStatsList.adapter = StatistiquesByVersionsAdapter(list)
    }
}
