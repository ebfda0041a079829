/*
 * Rarity filter chip whose selection is shown only through the view's opacity.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.databinding.RareteFilterViewBinding

class RareteFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    var _binding: RareteFilterViewBinding = RareteFilterViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var filterSelected: Boolean = false

    fun setFilterSelected(selected: Boolean) {
        this.filterSelected = selected
        // A selected filter is drawn fully opaque and an unselected one at 0.2 alpha.
        alpha = if (selected) 1.0f else 0.2f
    }
}
