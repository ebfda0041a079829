package com.application.pokecardex.ui.views

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.databinding.LigneVersionLayoutBinding

/**
 * Built with a null context, so inflation depends on the context ConstraintLayout exposes.
 */
class LigneVersionView protected constructor() : ConstraintLayout(null, null) {
    val _binding: LigneVersionLayoutBinding = LigneVersionLayoutBinding.inflate(LayoutInflater.from(context), this, true)
}
