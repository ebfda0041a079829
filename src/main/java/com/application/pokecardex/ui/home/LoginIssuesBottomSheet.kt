/*
 * Shows a modal bottom sheet with three buttons, each opening a web page in the activity through
 * openUrl. Dependencies are injected in onCreate from the hosting activity's application
 * component. After each layout pass, the sheet is forced into the expanded state with a peek
 * height of 0, so it never shows half-open.
 */
package com.application.pokecardex.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetLoginIssuesBinding
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.openUrl
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LoginIssuesBottomSheet : ViewBindingBottomSheet<ModalBottomSheetLoginIssuesBinding>() {

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    /**
     * Cleared in onDestroy, so anything added to it stops when the fragment is destroyed.
     */
    private val disposables = CompositeDisposable()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetLoginIssuesBinding
        get() = ModalBottomSheetLoginIssuesBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment must be attached to an activity whose application is AnalyticsApplication;
        // a null activity makes this cast throw.
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.injectLoginIssuesBottomSheet(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding?.forgotPassword?.setOnClickListener { v -> onEmailRecoveryClicked(this@LoginIssuesBottomSheet, v) }
        binding?.forgotUsername?.setOnClickListener { v -> onUsernameRecoveryClicked(this@LoginIssuesBottomSheet, v) }
        binding?.legal?.setOnClickListener { v -> onLegalClicked(this@LoginIssuesBottomSheet, v) }
        // The listener is never removed, so expandBottomSheet runs again on every global layout of
        // this view.
        view.getViewTreeObserver().addOnGlobalLayoutListener { expandBottomSheet(this) }
    }

    companion object {

        /**
         * Takes no arguments, so the fragment has no arguments bundle to restore.
         */
        fun newInstance() = LoginIssuesBottomSheet()

        private fun onEmailRecoveryClicked(modalBottomSheet: LoginIssuesBottomSheet, view: View) {
            openUrl(modalBottomSheet.requireActivity(), "https://www.collection-app.example/forums/ucp.php?mode=sendpassword")
        }

        private fun onUsernameRecoveryClicked(modalBottomSheet: LoginIssuesBottomSheet, view: View) {
            openUrl(modalBottomSheet.requireActivity(), "https://www.collection-app.example/lost_username")
        }

        private fun onLegalClicked(modalBottomSheet: LoginIssuesBottomSheet, view: View) {
            openUrl(modalBottomSheet.requireActivity(), "https://www.collection-app.example/legal_android")
        }

        /**
         * The dialog must be a BottomSheetDialog, or the cast throws. design_bottom_sheet is the
         * material library's container id, so a null lookup simply skips the expansion.
         */
        private fun expandBottomSheet(modalBottomSheet: LoginIssuesBottomSheet) {
            val dialog = modalBottomSheet.getDialog() as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // A peek height of 0 means that a collapse hides the content entirely instead of
                // leaving part of it visible.
                bottomSheetBehavior.setPeekHeight(0)
            }
        }
    }

}
