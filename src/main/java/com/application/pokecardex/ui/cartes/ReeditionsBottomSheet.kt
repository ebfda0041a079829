/*
 * Shows a bottom sheet dialog whose only content is a Compose screen. The group id given to
 * newInstance travels in the fragment arguments, and the injected factory turns it into a view
 * model factory. The screen's callbacks either dismiss the sheet or open the details activity for
 * a clicked card. Injection in onCreate must happen before onCreateView, because onCreateView
 * reads factory.
 */
package com.application.pokecardex.ui.cartes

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
import com.application.pokecardex.ui.cartes.compose.ReeditionViewModelFactoryFactory
import com.application.pokecardex.ui.cartes.compose.ReeditionsScreen
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ReeditionsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The id goes into the arguments Bundle rather than a field, so the framework restores it
         * when the fragment is recreated.
         */
        fun newInstance(groupeId: Int) = ReeditionsBottomSheet().apply {
            arguments = Bundle().apply { putInt(KEY_GROUPE_ID, groupeId) }
        }
    }

    @Inject
    lateinit var factory: ReeditionViewModelFactoryFactory

    /**
     * Injection runs before super.onCreate. The cast requires an attached activity whose
     * application is an AnalyticsApplication.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity?.application as AnalyticsApplication)
            .appComponent.injectReeditionsBottomSheet(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    // The interop connection links scrolling inside the Compose content with
                    // dragging of the bottom sheet.
                    Surface(
                        Modifier.nestedScroll(rememberNestedScrollInteropConnection())
                    ) {
                        // Missing arguments and a missing key both give group id 0, since getInt
                        // also returns 0 when the key is absent.
                        ReeditionsScreen(
                            viewModelFactory = factory.createSelectionFactory(
                                arguments?.getInt(KEY_GROUPE_ID) ?: 0
                            ),
                            onClose = { dismiss() },
                            onCardClick = { carteEntity ->
                                startActivity(
                                    CarteDetailsActivity.createIntent(
                                        requireActivity(),
                                        carteEntity.carte.cardId,
                                        carteEntity.carte.serieId,
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

private const val KEY_GROUPE_ID = "KEY_GROUPE_ID"
