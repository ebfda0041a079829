/*
 * Shows a rarity's total and collected counts, with the two text fields updated from property
 * setters.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.databinding.StatistiqueRareteViewBinding

class StatistiqueRareteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    var _binding: StatistiqueRareteViewBinding = StatistiqueRareteViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Setting total updates statistiqueTotal immediately; the initial 0 is not shown until first
     * assignment.
     */
    var total: Int = 0
        set(value) {
            field = value
            // The plain toString output is shown, with no locale grouping.
            _binding.statistiqueTotal.text = value.toString()
        }

    /**
     * Same pattern as total: each assignment writes the value straight into statistiqueCollection.
     */
    var collection: Int = 0
        set(value) {
            field = value
            _binding.statistiqueCollection.text = value.toString()
        }
}
