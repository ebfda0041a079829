/*
 * Base bottom-sheet dialog fragment that inflates a subclass-supplied view binding in onCreateView
 * and drops it in onDestroyView, so the binding lives only as long as the fragment's view. Outside
 * that window binding returns null and requireBinding throws.
 */
package com.application.pokecardex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ViewBindingBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    /**
     * Supplies the function that inflates the binding object.
     */
    protected abstract val bindingInflater: (
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) -> VB
    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */

    val binding get() = _binding

    @Suppress("UNCHECKED_CAST")
    val requireBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = bindingInflater(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the reference lets the old view hierarchy be released while the fragment
        // instance stays alive.
        _binding = null
    }
}
