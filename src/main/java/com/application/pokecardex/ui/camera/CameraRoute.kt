/*
 * Composes the card scanner screen. CameraRoute reads the view model's uiState, cards and download
 * flows. It chooses between the denied screen, the camera preview and a black presentation screen,
 * then layers on top the dialogs the state asks for. CameraPreviewScreen passes every camera frame
 * to analyze, unless paused, together with the measured preview size, and lists the matched cards.
 * ScanResult renders one match and routes taps either to ScannerEvents for the host or to quickAdd
 * on the view model, which updates the state this route redraws from.
 */
package com.application.pokecardex.ui.camera

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.managers.ScanPreferences
import com.application.pokecardex.ui.camera.dialog.CriticalDownloadErrorDialog
import com.application.pokecardex.ui.camera.dialog.CriticalScannerErrorDialog
import com.application.pokecardex.ui.camera.dialog.DownloadModal
import com.application.pokecardex.ui.camera.dialog.FidelityDiscountDialog
import com.application.pokecardex.ui.camera.dialog.ScanLimitReachedDialog
import com.application.pokecardex.ui.camera.viewmodel.CameraScanState
import com.application.pokecardex.ui.camera.viewmodel.CameraScanViewModel
import com.application.pokecardex.ui.camera.viewmodel.CameraScanViewModelFactory
import com.application.pokecardex.ui.camera.viewmodel.ScanState
import com.application.pokecardex.ui.compose.AddQuickWarningDialog
import com.application.pokecardex.ui.compose.BetaButton
import com.application.pokecardex.ui.compose.CardCollectionIndicators
import com.application.pokecardex.ui.compose.CardImage

/**
 * The scanner: its presentation until the camera is allowed (or the denied screen), then the
 * camera preview with the results, and the dialogs of the view model's state.
 */
@Composable
fun CameraRoute(
    viewModelFactory: CameraScanViewModelFactory,
    onPremiumFeature: () -> Unit,
    onEvent: (ScannerEvents) -> Unit,
) {
    // Obtained through the factory and scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same instance and its flows.
    val viewModel: CameraScanViewModel = viewModel(factory = viewModelFactory)
    // Each new CameraScanState copy recomposes this route, which is how every flag below shows or
    // hides its part.
    val state by viewModel.uiState.collectAsState()
    // Non-null only while descriptors are being downloaded; the value is the count stored so far.
    val download by viewModel.download.collectAsState()
    val context = LocalContext.current
    // Set only by a refused permission request; once true, the denied screen replaces everything
    // else.
    var denied by remember { mutableStateOf(false) }
    // The system permission prompt's result arrives here: a grant starts the scan directly, a
    // refusal switches to the denied screen.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.startScan() else denied = true
    }
    when {
        // Checked first, so a refusal wins even if scanStarted were already true.
        denied -> CameraDeniedScreen()
        // After startScan sets scanStarted, the live preview replaces the presentation.
        state.scanStarted -> CameraPreviewScreen(viewModel, state, onPremiumFeature, onEvent)
        // The presentation writes its notes in white, for a dark background
        else -> Surface(color = Color.Black, contentColor = Color.White) {
            // If the camera permission is already granted, the scan starts without a prompt;
            // otherwise the launcher asks and its callback decides.
            CameraScannerScreen(onStartClick = {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) viewModel.startScan()
                else permission.launch(Manifest.permission.CAMERA)
            })
        }
    }
    // Drawn on top of whichever screen is showing and not dismissable by the user, so it blocks
    // interaction until the download ends.
    download?.let { DownloadModal(imagesLoaded = it) }
    // Retry calls loadDescriptors, which clears criticalDownloadError before trying again;
    // dismissing closes the whole scanner through OnClose.
    if (state.criticalDownloadError) CriticalDownloadErrorDialog(onDismiss = { onEvent(ScannerEvents.OnClose) }, onConfirm = viewModel::loadDescriptors)
    // No retry here: a RuntimeException in analyze or a failed quick add sets criticalError, and
    // dismissing closes the scanner.
    if (state.criticalError) CriticalScannerErrorDialog(onDismiss = { onEvent(ScannerEvents.OnClose) })
    // On confirm, dismissLimit runs before onPremiumFeature, so the flag is already cleared when
    // the subscription screen opens.
    if (state.scanCountReached) ScanLimitReachedDialog(onDismiss = viewModel::dismissLimit, onConfirm = { viewModel.dismissLimit(); onPremiumFeature() })
    // Shown instead of the limit dialog for former subscribers; analyze sets exactly one of the
    // two flags, and dismissLimit clears both.
    if (state.showDiscountPopUp) FidelityDiscountDialog(onDismiss = viewModel::dismissLimit, onConfirm = { viewModel.dismissLimit(); onPremiumFeature() })
    // Non-null only while a first quick add waits for the user's confirmation; it holds the
    // pending card, version and language.
    state.showWarningQuickAdd?.let {
        // Validating calls confirmQuickAdd, which records acceptance and performs the held add;
        // dismissing drops it.
        AddQuickWarningDialog(
            defaultLang = stringResource(if (it.isFrench) R.string.french else R.string.english),
            onDismissRequest = viewModel::dismissQuickAdd,
            onValidate = viewModel::confirmQuickAdd,
        )
    }
}

/**
 * The live scanner: the current camera frame stretched over the screen with the overlay frame, a
 * top bar, tips, a pause button and the scrollable list of cards found, plus the sheet that places
 * the pause button.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun CameraPreviewScreen(
    viewModel: CameraScanViewModel,
    state: CameraScanState,
    onPremiumFeature: () -> Unit,
    onEvent: (ScannerEvents) -> Unit,
) {
    // Each new camera frame changes this value, which recomposes the screen and restarts the
    // analysis effect below.
    val frame by CameraDevice.frames.collectAsState()
    // Cards found, latest first, in the order the view model gives.
    val cards by viewModel.cards.collectAsState()
    // Kept as a MutableState object, which is also what PlayPauseIcon is given.
    val paused = remember { mutableStateOf(false) }
    // Preview size in pixels, zero until the first layout; analyze returns early while either side
    // is zero.
    var size by remember { mutableStateOf(IntSize.Zero) }
    var showTips by remember { mutableStateOf(true) }
    // Resolved on every composition, so the tips follow the current locale.
    val tips = listOf(
        R.string.scanner_tip_frame_align, R.string.scanner_tip_frame_distance, R.string.scanner_tip_light,
        R.string.scanner_tip_background, R.string.scanner_tip_foil,
    ).map { stringResource(it) }
    // Index of the shown tip; the effect below is relaunched every time its value changes.
    val tipIndex = remember { mutableStateOf(0) }
    val overlay = remember(viewModel) { CameraFrameOverlay(viewModel) }
    // Relaunched on every new frame, pause toggle or size change, cancelling the previous run;
    // while paused, the frame is still displayed but never analysed.
    LaunchedEffect(frame, paused.value, size) {
        frame?.let { if (!paused.value) viewModel.analyze(it, size.width, size.height) }
    }
    // advanceIndexAfterDelay receives the index state itself; because the effect is keyed on its
    // value, each change starts a new run.
    LaunchedEffect(tipIndex.value) { advanceIndexAfterDelay(tips, tipIndex) }

    // onSizeChanged records the measured size that is passed to analyze to map the on-screen frame
    // onto the bitmap.
    Box(Modifier.fillMaxSize().background(Color.Black).onSizeChanged { size = it }) {
        // FillBounds stretches the bitmap over the whole box without keeping proportions, which is
        // the stretched mapping analyze assumes; with another scale, the framed region would no
        // longer be the part analysed.
        frame?.let { Image(it.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds) }
        // Drawn after the image, so the frame overlay sits on top of it.
        BoxWithConstraints(Modifier.fillMaxSize()) { with(overlay) { drawFrame() } }
        Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onEvent(ScannerEvents.OnClose) }, content = ComposableSingletonsCameraPreviewScreenKt.closeIcon)
                Spacer(Modifier.weight(1f))
                BetaButton()
                // Toggles whether the rotating tips are shown.
                IconButton(onClick = { showTips = !showTips }, content = ComposableSingletonsCameraPreviewScreenKt.helpIcon)
                // A long press switches the debug view of the analysed part of the frame.
                Box(
                    Modifier.size(48.dp).combinedClickable(onLongClick = viewModel::toggleDebugMode) { viewModel.showBottomSheet(true) },
                    contentAlignment = Alignment.Center,
                ) { ComposableSingletonsCameraPreviewScreenKt.settingsIcon() }
            }
            // Only for users without a subscription; e.g. with 3 scans used, the label starts with
            // 3/ followed by FREE_SCANS, and a null count shows as 0.
            if (state.showSubscription) AssistChip(
                onClick = onPremiumFeature,
                label = { Text("${state.scanCount ?: 0}/${ScanPreferences.FREE_SCANS} · ${stringResource(R.string.unlimited_scanner)}") },
            )
            // Animates from one tip to the next whenever tipIndex changes.
            if (showTips) AnimatedContent(targetState = tipIndex.value, label = "tips") {
                AnimatedContentItemRenderer(tips).renderItem(this, it)
            }
            // In debug mode, shows the crop that analyze last cut from a frame.
            if (state.debugMode) state.bitmap?.let { Image(it.asImageBitmap(), null, Modifier.size(96.dp)) }
        }
        // Toggles pause; the button's side follows the saved preference set in the bottom sheet.
        SmallFloatingActionButton(
            onClick = { paused.value = !paused.value },
            modifier = Modifier.align(if (state.isPauseButtonRight) Alignment.CenterEnd else Alignment.CenterStart).padding(16.dp),
        ) { PlayPauseIcon(paused).drawIcon() }
        // Results panel pinned to the bottom, at most 280dp high and scrollable; its scroll state
        // comes from the view model's state.
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().heightIn(max = 280.dp)
                .background(MaterialTheme.colorScheme.surface).verticalScroll(state.scrollState).padding(8.dp)
        ) {
            // With no card yet, the text reads as scanning once analyze has reported a frame
            // without a match, and as the results hint otherwise.
            if (cards.isEmpty()) Text(
                stringResource(if (state.scanState == ScanState.SCANNING) R.string.scanner_scanning else R.string.scanner_results_will_show),
                Modifier.fillMaxWidth(), textAlign = TextAlign.Center,
            )
            // Each card's quick add passes the chosen version id to quickAdd together with that
            // card.
            cards.forEach { carte -> ScanResult(carte, state.isFrench, onEvent) { viewModel.quickAdd(carte, it) } }
        }
    }
    // Opened by a tap on the settings icon and closed by dismissing the sheet; both go through
    // showBottomSheet.
    if (state.showBottomSheet) ModalBottomSheet(onDismissRequest = { viewModel.showBottomSheet(false) }) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.scanner_pause_button_display))
            Row {
                // The two chips are exclusive: both are driven by the same flag, and each shows
                // its check icon only when selected, takeIf giving null otherwise.
                FilterChip(
                    selected = !state.isPauseButtonRight, onClick = { viewModel.setPauseButtonRight(false) },
                    label = ComposableSingletonsCameraPreviewScreenKt.leftLabel,
                    leadingIcon = ComposableSingletonsCameraPreviewScreenKt.leftCheck.takeIf { !state.isPauseButtonRight },
                )
                Spacer(Modifier.size(8.dp))
                // Choosing right persists the preference through setPauseButtonRight and moves the
                // pause button.
                FilterChip(
                    selected = state.isPauseButtonRight, onClick = { viewModel.setPauseButtonRight(true) },
                    label = ComposableSingletonsCameraPreviewScreenKt.rightLabel,
                    leadingIcon = ComposableSingletonsCameraPreviewScreenKt.rightCheck.takeIf { state.isPauseButtonRight },
                )
            }
        }
    }
}

/** A card found: a tap opens it; quick add (normal version when it has one) or the add sheet. */
@Composable
private fun ScanResult(carte: CarteDetailedEntity, isFrench: Boolean, onEvent: (ScannerEvents) -> Unit, onQuickAdd: (Int) -> Unit) {
    // Tapping anywhere on the row except the two buttons opens the card through OnClickCard.
    Row(
        Modifier.fillMaxWidth().clickable { onEvent(ScannerEvents.OnClickCard(carte.carte)) }.padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CardImage(carte, hd = true, modifier = Modifier.size(48.dp, 67.dp))
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            // Name in the app language, chosen from the state's isFrench flag.
            Text(if (isFrench) carte.carte.nomCarteFR else carte.carte.nomCarteUS, fontWeight = FontWeight.Bold)
            Text("${carte.serie.nomCourt} ${carte.carte.numberLabel}")
        }
        CardCollectionIndicators(carte = carte)
        // Quick add version: 1 when the card has it, else the first listed version's id, else 1;
        // e.g. a card whose only version is 3 adds version 3.
        IconButton(onClick = { onQuickAdd(if (carte.hasVersion1) 1 else carte.versions.firstOrNull()?.versionOfCard?.idVersion ?: 1) }) {
            Icon(Icons.Filled.Bolt, "")
        }
        // Hands the card to the host through OnAddCard instead of adding it here.
        IconButton(onClick = { onEvent(ScannerEvents.OnAddCard(carte.carte)) }) { Icon(Icons.Filled.AddCircle, "") }
    }
}
