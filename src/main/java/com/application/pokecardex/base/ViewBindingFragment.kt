/*
 * Gives BaseFragment subclasses the same binding lifecycle as the bottom sheet: the binding is
 * inflated in onCreateView and cleared in onDestroyView. Outside that window, binding is null and
 * requireBinding throws.
 */
package com.application.pokecardex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB: ViewBinding> : BaseFragment() {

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
    ): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        // The binding is assigned on the line above, so this check cannot fail. It yields the
        // non-null View that the signature declares.
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }
}
