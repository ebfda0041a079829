/*
 * A bottom sheet that shows some of four card actions and reports the one tapped back to a target
 * fragment. newInstance stores the chosen action codes, 1 to 4, in the arguments and records the
 * target fragment with REQUEST_MODAL_SELECTION. onViewCreated makes the button for each listed
 * code visible, expands the sheet after layout and wires the clicks. Each click calls the target's
 * onActivityResult with that request code and the action's own code as resultCode, then dismisses
 * the sheet.
 */
package com.application.pokecardex.ui.cartes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetActionSelectionBinding
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable

class ActionSelectionModalBottomSheet() :
    ViewBindingBottomSheet<ModalBottomSheetActionSelectionBinding>() {

    private val disposables = CompositeDisposable()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetActionSelectionBinding
        get() = ModalBottomSheetActionSelectionBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as AnalyticsApplication).appComponent.injectActionSelectionModalBottomSheet(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments give an empty list, so no button is made visible here; for example [1,
        // 4] reveals only the add-to-collection and remove-from-wishlist buttons.
        val actionsToShow = arguments?.getIntegerArrayList(ARGS_ACTIONS) ?: emptyList()

        actionsToShow.forEach {
            // Codes outside 1 to 4 match no branch and are ignored.
            when (it) {
                1 -> binding?.addCollectionButton?.visibility = View.VISIBLE
                2 -> binding?.addWishlistButton?.visibility = View.VISIBLE
                3 -> binding?.removeCollectionButton?.visibility = View.VISIBLE
                4 -> binding?.removeWishlistButton?.visibility = View.VISIBLE
            }
        }

        // The listener runs on every global layout pass, so the expanded state is applied again
        // each time the sheet is laid out.
        view.viewTreeObserver.addOnGlobalLayoutListener { expandBottomSheet(this) }

        binding?.addCollectionButton?.setOnClickListener { onAddCollectionClick(this, it) }
        binding?.addWishlistButton?.setOnClickListener { onAddWishlistClick(this, it) }
        binding?.removeCollectionButton?.setOnClickListener { onRemoveCollectionClick(this, it) }
        binding?.removeWishlistButton?.setOnClickListener { onRemoveWishlistClick(this, it) }
    }

    companion object {
        private const val ARGS_ACTIONS = "ARGS_ACTIONS"
        const val REQUEST_MODAL_SELECTION = 14875

        /**
         * The list is copied into an ArrayList because Bundle only stores integer lists as
         * ArrayList; the target fragment and request code are how the click handlers reach the
         * caller.
         */
        fun newInstance(targetFragment: Fragment, actionsToShow: List<Int>) =
            ActionSelectionModalBottomSheet().apply {
                val extras = Bundle()
                extras.putIntegerArrayList(ARGS_ACTIONS, ArrayList(actionsToShow))
                arguments = extras
                setTargetFragment(
                    targetFragment,
                    REQUEST_MODAL_SELECTION
                )
            }

        // Shows the sheet fully expanded once it has been laid out
        private fun expandBottomSheet(action: ActionSelectionModalBottomSheet) {
            // Throws if the dialog is not a BottomSheetDialog; when the design_bottom_sheet view
            // is not found, nothing is changed.
            val bottomSheet = (action.dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // A peek height of 0 leaves no partly collapsed resting height.
                behavior.setPeekHeight(0)
            }
        }

        /**
         * All four handlers follow this pattern: resultCode is the same code that made the button
         * visible (1 here), and the Intent carries no extras, so the target can only tell the
         * actions apart by resultCode.
         */
        private fun onAddCollectionClick(action: ActionSelectionModalBottomSheet, view: View) {
            action.getTargetFragment()?.onActivityResult(
                REQUEST_MODAL_SELECTION,
                1,
                Intent()
            )
            // Dismissal happens even when there is no target fragment and nothing was reported.
            action.dismiss()
        }

        private fun onAddWishlistClick(action: ActionSelectionModalBottomSheet, view: View) {
            action.getTargetFragment()?.onActivityResult(
                REQUEST_MODAL_SELECTION,
                2,
                Intent()
            )
            action.dismiss()
        }

        private fun onRemoveCollectionClick(action: ActionSelectionModalBottomSheet, view: View) {
            action.getTargetFragment()?.onActivityResult(
                REQUEST_MODAL_SELECTION,
                3,
                Intent()
            )
            action.dismiss()
        }

        private fun onRemoveWishlistClick(action: ActionSelectionModalBottomSheet, view: View) {
            action.getTargetFragment()?.onActivityResult(
                REQUEST_MODAL_SELECTION,
                4,
                Intent()
            )
            action.dismiss()
        }
    }
}
