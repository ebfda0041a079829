/*
 * A modal bottom sheet that deletes the card ids it was given, either with the filter listOf(1) or
 * with listOf(2, 6), through AjoutsManager.removeCards. The ids come from the arguments in
 * onCreate, and ajoutsManager is injected there too, so both are ready before any click. Each
 * removal is subscribed on the computation scheduler and observed on the main thread. Its
 * subscription goes into one CompositeDisposable that is cleared in onDestroy. The sheet dismisses
 * itself only on completion; on error it stays open.
 */
package com.application.pokecardex.ui.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetDeleteCartesBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class RemoveCardsModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetDeleteCartesBinding>() {

    /**
     * Set by injection in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ajoutsManager: AjoutsManager

    private val disposables = CompositeDisposable()
    /**
     * Starts empty and is replaced from the arguments in onCreate; a missing key also leaves an
     * empty list.
     */
    private var cardIds = ArrayList<Int>()

    /**
     * Looks up the Material design_bottom_sheet view inside the dialog and forces it fully
     * expanded. The peek height is 0, so there is no half-open state. If the view is not found,
     * nothing changes.
     */
    private fun expandBottomSheet() {
        val dialog = dialog as BottomSheetDialog
        // Retrieve the bottom sheet view
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Set the behavior to be expanded immediately
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setPeekHeight(0)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetDeleteCartesBinding get() {
        return ModalBottomSheetDeleteCartesBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as AnalyticsApplication).appComponent.injectRemoveCardsModalBottomSheet(this) // injection

        arguments?.apply {
            // Falls back to an empty list when the argument was never put.
            cardIds = getIntegerArrayList(KEY_CARD_IDS_ARG) ?: arrayListOf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any removal still running so its callbacks cannot fire after the fragment is
        // destroyed.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the bottom sheet to be expanded
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // The listener is never removed, so the sheet is forced expanded again after every
            // layout pass, not only the first.
            expandBottomSheet()
        }

        binding?.apply {
            cancelButton.setOnClickListener(::onCancelClick)
            deleteButton.setOnClickListener(::onDeleteClick)
            deleteOthersButton.setOnClickListener(::onDeleteOthersClick)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        // Removes the given cards using the filter listOf(1); the subscription is tracked so
        // onDestroy can cancel it.
        disposables.add(
            ajoutsManager.removeCards(cardIds, listOf(1))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = ::handleDeleteError,
                    onComplete = ::onDeleteComplete
                )
        )
    }

    private fun handleDeleteError(it: Throwable) {

    }

    private fun onDeleteComplete() {
        // The removal finishes asynchronously, so the fragment may no longer be attached. This
        // check makes dismiss run only while it still is.
        if (isAdded) {
            dismiss()
        }
    }

    private fun onDeleteOthersClick(view: View) {
        // Same flow as onDeleteClick but with the filter listOf(2, 6) and its own completion and
        // error handlers.
        disposables.add(
            ajoutsManager.removeCards(
                cardIds, listOf(2, 6)
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = ::handleDeleteOthersError,
                    onComplete = ::onDeleteOthersComplete,
                )
        )
    }

    private fun handleDeleteOthersError(it: Throwable) {

    }

    private fun onDeleteOthersComplete() {
        if (isAdded) {
            dismiss()
        }
    }

    companion object {
        private const val KEY_CARD_IDS_ARG = "KEY_CARD_IDS"

        /**
         * Stores the ids under KEY_CARD_IDS_ARG, the key onCreate reads back.
         */
        fun newInstance(cardsId: ArrayList<Int>): RemoveCardsModalBottomSheet {
            return RemoveCardsModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList(KEY_CARD_IDS_ARG, cardsId)
                }
            }
        }
    }
}
