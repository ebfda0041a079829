/*
 * Displays one card picture in a bottom sheet. onCreate reads the DataPicture from the arguments,
 * and onViewCreated asks the injected ImageLoaderHelper to load it into the card image with this
 * sheet as listener. A successful load makes the content layout visible, and a global layout
 * listener keeps forcing the sheet fully expanded with no peek height.
 */
package com.application.pokecardex.ui.cartes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetShowCarteBinding
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.ui.helpers.ImageLoaderListener
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ShowCardModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetShowCarteBinding>(),
    ImageLoaderListener {

    private val disposables = CompositeDisposable()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) ->
        ModalBottomSheetShowCarteBinding
        get() = ModalBottomSheetShowCarteBinding::inflate

    lateinit var cardPicture: DataPicture

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as AnalyticsApplication)
            .appComponent
            .injectShowCardModalBottomSheet(this)

        // The non-null cast throws if the sheet was not built with newInstance, since missing
        // arguments or a missing key yield null.
        cardPicture = arguments?.getSerializable(KEY_CARD_DATA) as DataPicture
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Content stays hidden until onImageLoadSucceeded shows it.
        binding?.cardImage?.let {
            // If binding is null no load is requested, so no callback can reveal the content.
            imageLoaderHelper.loadImage(requireContext(), it, cardPicture, this)
        }

        val viewTreeObserver = view.viewTreeObserver
        // The listener is never removed, so expansion is reapplied on every layout pass; this
        // inside the lambda is the fragment.
        viewTreeObserver.addOnGlobalLayoutListener {
            expandBottomSheet(this)
        }
    }

    companion object {
        private const val KEY_CARD_DATA = "KEY_CARD_DATA"

        fun newInstance(dataPicture: DataPicture): ShowCardModalBottomSheet =
            ShowCardModalBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(KEY_CARD_DATA, dataPicture) }
            }
    }

    override fun onImageLoadSucceeded() {
        showImage()
    }

    /**
     * A failed load does not reveal the content, and the exception is ignored.
     */
    override fun onImageLoadFailed(exception: Exception) {

    }

    override fun onImageLoadStarted() {
    }

    private fun showImage() {
        // The load callback can arrive after the fragment is detached, so the view is touched only
        // while the fragment is added.
        if (isAdded) {
            binding?.contentLayout?.visibility = View.VISIBLE
        }
    }

    private fun expandBottomSheet(bottomSheetDialogFragment: ShowCardModalBottomSheet) {
        // BottomSheetDialogFragment creates a BottomSheetDialog, whose design_bottom_sheet
        // container carries the behaviour that controls height and state.
        val dialog = bottomSheetDialogFragment.dialog as BottomSheetDialog
        dialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).run {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With peek height 0 there is no partly visible collapsed position, and the sheet
                // is shown expanded.
                setPeekHeight(0)
            }
        }
    }
}
