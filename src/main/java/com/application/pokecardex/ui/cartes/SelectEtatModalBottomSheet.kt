/*
 * Lets the user pick an etat from a spinner and returns the matching id to the target fragment set
 * in newInstance. It does this by calling that fragment's onActivityResult with REQUEST_CODE,
 * RESULT_FIRST_USER and EXTRA_ETAT_ID, then dismisses itself. The isGlobal flag only changes the
 * title text.
 */
package com.application.pokecardex.ui.cartes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetSelectEtatBinding
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.disposables.CompositeDisposable

class SelectEtatModalBottomSheet :
    ViewBindingBottomSheet<ModalBottomSheetSelectEtatBinding>() {

    private val disposables = CompositeDisposable()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) ->
        ModalBottomSheetSelectEtatBinding
        get() = ModalBottomSheetSelectEtatBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication)
            .appComponent
            .injectSelectEtatModalBottomSheet(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an explicit true switches the title; false or missing arguments keep the layout's
        // own title.
        if (arguments?.getBoolean(ARGS_GLOBAL, false) == true) {
            binding?.title?.text = getString(R.string.select_etat_global)
        }

        binding?.validateButton?.setOnClickListener {
            onEtatSelected(it)
        }
    }

    companion object {
        fun newInstance(targetFragment: Fragment, isGlobal: Boolean): SelectEtatModalBottomSheet =
            SelectEtatModalBottomSheet().apply {
                arguments = Bundle().apply { putBoolean(ARGS_GLOBAL, isGlobal) }
                setTargetFragment(targetFragment, REQUEST_CODE)
            }

        private const val ARGS_GLOBAL = "ARGS_GLOBAL"

        const val EXTRA_ETAT_ID = "EXTRA_ETAT_ID"

        /**
         * The same code is given to setTargetFragment and to the result call, so the receiver can
         * tell this result apart from others.
         */
        const val REQUEST_CODE = 2415
    }

    private fun onEtatSelected(view: View) {
        // Maps the selected spinner position to the etat id
        val etatId = when (binding?.etatSpinner?.selectedItemPosition) {
            0 -> 1
            1 -> 6
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> 1
        }

        // With no target fragment the id is dropped, but the sheet still dismisses below.
        targetFragment?.run {
            onActivityResult(
                REQUEST_CODE,
                Activity.RESULT_FIRST_USER,
                Intent().putExtra(EXTRA_ETAT_ID, etatId),
            )
        }

        dismiss()
    }
}
