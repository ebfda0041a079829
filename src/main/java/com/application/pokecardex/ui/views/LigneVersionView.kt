/*
 * Wraps one version row layout, inflated into this ConstraintLayout, and exposes its binding to
 * callers.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.databinding.LigneVersionLayoutBinding

class LigneVersionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * The layout is inflated at construction with attach set to true, so the row's children are
     * already in place.
     */
    val _binding: LigneVersionLayoutBinding = LigneVersionLayoutBinding.inflate(LayoutInflater.from(context), this, true)
}
