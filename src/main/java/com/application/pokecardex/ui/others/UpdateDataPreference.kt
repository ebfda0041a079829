/*
 * Draws a preference row with a custom layout that has a marker view; the marker shows only while
 * the flag set through setUpdateAvailable is true.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.application.pokecardex.R

/**
 * A data row (update the database, change zone) that can show an "update available" marker.
 */
class UpdateDataPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    private var updateAvailable = false

    init {
        // The safe call in onBindViewHolder means a layout without new_update_available simply
        // shows no marker.
        layoutResource = R.layout.custom_preference_layout
    }

    fun setUpdateAvailable(available: Boolean) {
        updateAvailable = available
        // notifyChanged makes the preference list rebind this row, and the rebind applies the new
        // flag.
        notifyChanged()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.findViewById(R.id.new_update_available)?.visibility = if (updateAvailable) View.VISIBLE else View.GONE
    }
}
