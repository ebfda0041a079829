/*
 * Shows a bottom sheet dialog whose only content is the Compose filter-selection screen. Each of
 * the three factory methods puts one argument in the fragment's Bundle: a series id, a search mode
 * or a list id. onCreateView reads all three back and passes them to the injected factory, which
 * builds the view model factory for the screen. Injection in onCreate has to run before
 * onCreateView reads that field, and closing the screen dismisses the dialog.
 */
package com.application.pokecardex.ui.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.application.pokecardex.ui.cartes.SearchMode
import com.application.pokecardex.ui.series.compose.FiltersSelectionScreen
import com.application.pokecardex.ui.series.vm.FilterBy
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModelFactoryFactory
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Silences the deprecation warning for the untyped Bundle.getSerializable call used to read the
 * search mode.
 */
@Suppress("DEPRECATION")
class FilterModalBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var factory: FiltersSelectionViewModelFactoryFactory

    /**
     * Injection runs before super.onCreate so the lateinit factory is set before any view is
     * built; reading it unset would throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity?.application as AnalyticsApplication).appComponent.injectFilterModalBottomSheet(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MaterialTheme {
                // The nested-scroll interop connection lets scrolling inside the Compose content
                // work together with the bottom sheet's drag.
                Surface(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
                    // Only one key is ever stored, so the others fall back to defaults:
                    // newInstance(5) gives FilterBy(idSerie = 5, idList = 0L) and a null search
                    // mode.
                    val filterBy = FilterBy(
                        idSerie = arguments?.getInt(KEY_SERIE_ID) ?: 0,
                        idList = arguments?.getLong(KEY_LISTE_ID) ?: 0L,
                    )
                    // The fragment label is needed because this local val shadows the injected
                    // property of the same name.
                    val factory = this@FilterModalBottomSheet.factory.createFactory(
                        filterBy,
                        arguments?.getSerializable(KEY_SEARCH) as SearchMode?,
                    )
                    FiltersSelectionScreen(viewModelFactory = factory, onClose = { dismiss() })
                }
            }
        }
    }

    companion object {
        /**
         * These keys tie the factory methods to the reads in onCreateView, so both sides must use
         * the same names.
         */
        private const val KEY_SEARCH = "KEY_SEARCH"
        private const val KEY_SERIE_ID = "KEY_SERIE_ID"
        private const val KEY_LISTE_ID = "KEY_LISTE_ID"

        fun newInstance(serieId: Int): FilterModalBottomSheet {
            return FilterModalBottomSheet().apply {
                arguments = Bundle().apply { putInt(KEY_SERIE_ID, serieId) }
            }
        }

        fun newInstance(searchMode: SearchMode): FilterModalBottomSheet {
            return FilterModalBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(KEY_SEARCH, searchMode) }
            }
        }

        fun newInstanceForListe(listeId: Long): FilterModalBottomSheet {
            return FilterModalBottomSheet().apply {
                arguments = Bundle().apply { putLong(KEY_LISTE_ID, listeId) }
            }
        }
    }
}
