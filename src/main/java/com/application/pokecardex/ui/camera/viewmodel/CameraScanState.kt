/*
 * Holds one immutable snapshot of the camera scan screen's state. Its defaults describe a fresh
 * screen: no scan count, no results, no bitmap, every dialog and error flag off, French on and the
 * pause button on the right.
 */
package com.application.pokecardex.ui.camera.viewmodel

import android.graphics.Bitmap
import androidx.compose.foundation.ScrollState

/**
 * Updates go through copy(). Any instance built without a scrollState gets a new ScrollState
 * starting at offset 0. A non-null showWarningQuickAdd carries the card awaiting the quick-add
 * warning.
 */
data class CameraScanState(
        val scanCount: Int? = null,
        val scanCountReached: Boolean = false,
        val scrollState: ScrollState = ScrollState(initial = 0),
        val scanState: ScanState = ScanState.NO_RESULTS,
        val showSubscription: Boolean = false,
        val bitmap: Bitmap? = null,
        val criticalDownloadError: Boolean = false,
        val criticalError: Boolean = false,
        val showDiscountPopUp: Boolean = false,
        val isPro: Boolean = false,
        val showWarningQuickAdd: PendingAjoutCarte? = null,

        val scanStarted: Boolean = false,
        val isPauseButtonRight: Boolean = true,
        val debugMode: Boolean = false,
        val isFrench: Boolean = true,
        val isJapan: Boolean = false,
        val showBottomSheet: Boolean = false
)
