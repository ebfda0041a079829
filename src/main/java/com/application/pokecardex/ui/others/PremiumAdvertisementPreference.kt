/*
 * A settings preference with its own layout that runs a caller-provided lambda when its row is
 * tapped.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.application.pokecardex.R

class PremiumAdvertisementPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    /**
     * Does nothing until a caller assigns it; it is read on each tap, so a later assignment still
     * takes effect.
     */
    var onClickListener: () -> Unit = {}

    init {
        layoutResource = R.layout.premium_advertisement_preference_layout
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The listener is set again on each bind, so the recycled row view always calls this
        // preference's current lambda.
        holder.itemView.setOnClickListener { onClickListener() }
    }
}
