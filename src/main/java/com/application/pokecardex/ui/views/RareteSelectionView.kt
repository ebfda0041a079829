/*
 * Labelled checkbox for a rarity. The icon and label come from XML attributes at inflation, and
 * each checked-state change is forwarded to selectionListener.
 */
package com.application.pokecardex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.pokecardex.R
import com.application.pokecardex.databinding.RareteSelectionViewBinding

class RareteSelectionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var _binding: RareteSelectionViewBinding
    private var checkBoxSelected = false
    var selectionListener: ((Boolean) -> Unit)? = null

    init {
        _binding = RareteSelectionViewBinding.inflate(
                LayoutInflater.from(context), this, true
        )

        // Attributes are read only when the view is inflated from XML; a missing icon attribute
        // yields resource id 0. The typed array must be recycled after use.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RareteSelectionView, 0, 0)
            _binding.icon.setImageResource(a.getResourceId(R.styleable.RareteSelectionView_icon, 0))
            _binding.label.text = a.getString(R.styleable.RareteSelectionView_name)
            a.recycle()
        }

        // The listener fires for user taps and also for setCheckBoxSelected when the value
        // actually changes, so callers can get a callback for their own updates.
        _binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            selectionListener?.invoke(isChecked)
        }
    }

    fun setCheckBoxSelected(selected: Boolean) {
        _binding.checkBox.isChecked = selected
        checkBoxSelected = selected
    }
}
