package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.application.pokecardex.R

/**
 * A premium feature row shown to non-subscribers; a tap runs the listener the host sets.
 */
class PremiumPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    private var onClickListener: () -> Unit = {}

    init {
        layoutResource = R.layout.premium_preference_layout
    }

    fun setOnClickListener(listener: () -> Unit) {
        onClickListener = listener
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.itemView.setOnClickListener { onClickListener() }
    }
}
