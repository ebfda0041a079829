/*
 * Holds the scanner's state and logic behind CameraRoute. loadDescriptors fills the descriptors
 * list from a local Room database, first streaming the server's JSON into it in batches when the
 * zone has none. analyze maps the on-screen frame onto each camera bitmap, averages its colour and
 * takes the nearest descriptor within MAX_DISTANCE, counting the scan for users without a
 * subscription. Matched ids go to found, which cards turns into observed card entities in the same
 * order. All UI-visible values live in one CameraScanState flow, replaced through copy.
 */
package com.application.pokecardex.ui.camera.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.room.withTransaction
import com.application.pokecardex.billing.EntitlementUtils
import com.application.pokecardex.dagger.AppDatabaseGlobal
import com.application.pokecardex.dagger.Descriptors
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.ScanPreferences
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.util.Utils
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scanner: downloads the card descriptors once (a card's descriptor is the mean colour of its
 * image, "#rrggbb"), matches the framed part of each camera frame to the nearest one and keeps the
 * cards found, the latest first. Without a subscription, the scans of a day are limited.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CameraScanViewModel(
    application: Application,
    cartesRepository: CartesRepository,
    seriesRepository: SeriesRepository,
    private val ajoutsManager: AjoutsManager,
    private val scanPreferences: ScanPreferences,
    preferencesManager: PreferencesManager,
    private val serviceAPI: ServiceAPI,
) : ViewModel() {
    private val database = Room.databaseBuilder(application, AppDatabaseGlobal::class.java, "pokecardex-database-global").build()
    /**
     * Read once at construction; selects which zone's descriptors are loaded and matched.
     */
    private val isJapan = preferencesManager.isJapanTheme()
    /**
     * Pairs of card id and packed colour parsed from the descriptor's hex text; empty until
     * loadDescriptors succeeds, and analyze does nothing while it is empty.
     */
    private var descriptors: List<Pair<Int, Int>> = emptyList()
    /**
     * The on-screen frame in preview pixels; analyze returns until setFrameRect has been called.
     */
    private var frameRect: Rect? = null
    /**
     * Id of the card matched by the previous frame, 0 when none, so a card held in front of the
     * camera is counted once.
     */
    private var lastCardId = 0
    private var isFidelity = false
    private val found = MutableStateFlow<List<Int>>(emptyList())

    private val state = MutableStateFlow(
        CameraScanState(
            scanCount = scanPreferences.scanCount,
            isPauseButtonRight = scanPreferences.isPauseButtonRight,
            isFrench = Utils.isFrenchLanguage(application),
            isJapan = isJapan,
        )
    )
    val uiState: StateFlow<CameraScanState> = state

    /** Descriptors stored so far while the database downloads; null when no download runs. */
    private val loaded = MutableStateFlow<Int?>(null)
    val download: StateFlow<Int?> = loaded

    /**
     * flatMapLatest drops the previous database observation whenever the id list changes; results
     * are sorted by position in ids, so the list follows found's order, and Eagerly starts
     * collecting at creation.
     */
    val cards: StateFlow<List<CarteDetailedEntity>> = found.flatMapLatest { ids ->
        if (ids.isEmpty()) flowOf(emptyList())
        else cartesRepository.observeByIds(ids, true).map { cards -> cards.sortedBy { ids.indexOf(it.carte.cardId) } }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Asynchronous: until onSuccess runs, the state keeps its initial isPro and
        // showSubscription values; a Plus status counts as Pro.
        Purchases.sharedInstance.getCustomerInfoWith(onSuccess = { info ->
            val status = EntitlementUtils.getEntitlementStatus(info)
            val pro = status.isPro || status.isPlus
            isFidelity = status.isFidelity
            state.update { it.copy(isPro = pro, showSubscription = !pro) }
        })
        loadDescriptors()
    }

    /** Reads the descriptors of the zone, downloading the scanner database first when it is empty. */
    fun loadDescriptors() {
        state.update { it.copy(criticalDownloadError = false) }
        viewModelScope.launch {
            try {
                // Runs on IO. Any exception, whether from the network, JSON parsing or
                // Color.parseColor on a malformed hex value, ends in the catch and leaves
                // descriptors unchanged.
                descriptors = withContext(Dispatchers.IO) {
                    val dao = database.descriptorsDao()
                    // The first read only tests for emptiness; the second returns what the
                    // download stored.
                    if (dao.getAll(isJapan).isEmpty()) downloadDescriptors()
                    dao.getAll(isJapan).map { it.idCard to Color.parseColor(it.data) }
                }
            } catch (e: Exception) {
                state.update { it.copy(criticalDownloadError = true) }
            } finally {
                loaded.value = null
            }
        }
    }

    private suspend fun downloadDescriptors() {
        // Setting 0 rather than null makes the download dialog appear before the first batch is
        // stored.
        loaded.value = 0
        val response = serviceAPI.downloadDb()
        // A missing body, e.g. on an HTTP error status, becomes an IOException and so the download
        // error dialog.
        val body = response.body() ?: throw IOException("download_db answered ${response.code()}")
        val gson = Gson()
        val batch = mutableListOf<Descriptors>()
        // All inserts run in one transaction that is rolled back if anything throws, so a failed
        // download leaves the table empty and the next call downloads again.
        database.withTransaction {
            // Streams the array element by element instead of parsing the whole body into memory.
            JsonReader(body.charStream()).use { reader ->
                reader.beginArray()
                while (reader.hasNext()) {
                    batch += gson.fromJson<Descriptors>(reader, Descriptors::class.java)
                    // Flushes every 500 entries and after the last; e.g. 1200 entries insert 500,
                    // 500 and 200, and the count reads 500, 1000, then 1200.
                    if (batch.size == 500 || !reader.hasNext()) {
                        database.descriptorsDao().insertAll(batch)
                        loaded.value = (loaded.value ?: 0) + batch.size
                        batch.clear()
                    }
                }
                reader.endArray()
            }
        }
    }

    /** The frame drawn on screen, in the coordinates of the preview. */
    fun setFrameRect(rect: Rect) {
        frameRect = rect
    }

    fun startScan() = state.update { it.copy(scanStarted = true) }

    /** Matches the framed part of [frame], shown stretched over a [width] x [height] preview. */
    fun analyze(frame: Bitmap, width: Int, height: Int) {
        val current = state.value
        val rect = frameRect ?: return
        // Frames are skipped before the scan starts, while no descriptor is loaded and before the
        // preview has been measured.
        if (!current.scanStarted || descriptors.isEmpty() || width <= 0 || height <= 0) return
        try {
            // Scales the on-screen frame to bitmap pixels, assuming the bitmap is stretched over
            // the whole preview; e.g. left 108 in a 1080-wide preview over a 720-wide bitmap
            // becomes 72.
            val crop = Rect(
                rect.left * frame.width / width, rect.top * frame.height / height,
                rect.right * frame.width / width, rect.bottom * frame.height / height,
            )
            // Clips the crop to the bitmap and returns if no part of it lies inside.
            if (!crop.intersect(0, 0, frame.width, frame.height)) return
            val colour = meanColour(frame, crop)
            if (current.debugMode) state.update { it.copy(bitmap = Bitmap.createBitmap(frame, crop.left, crop.top, crop.width(), crop.height())) }
            val (id, distance) = descriptors.map { it.first to distance(it.second, colour) }.minBy { it.second }
            // Too far from every card: forget the last match so the same card counts again once it
            // returns.
            if (distance > MAX_DISTANCE) {
                lastCardId = 0
                if (found.value.isEmpty()) state.update { it.copy(scanState = ScanState.SCANNING) }
                return
            }
            if (id == lastCardId) return
            // Recorded before the limit check, so a free user over the limit sees the dialog once
            // per new card rather than on every frame.
            lastCardId = id
            if (!current.isPro && scanPreferences.scanCount >= ScanPreferences.FREE_SCANS) {
                // Former subscribers get the discount dialog and others the limit dialog; exactly
                // one flag is set.
                state.update { it.copy(scanCountReached = !isFidelity, showDiscountPopUp = isFidelity) }
                return
            }
            if (!current.isPro) scanPreferences.addScan()
            // Moves the id to the front without duplicating it; e.g. [5, 3] with 3 becomes [3, 5].
            found.value = listOf(id) + (found.value - id)
            state.update { it.copy(scanState = ScanState.RESULTS, scanCount = scanPreferences.scanCount) }
        } catch (e: RuntimeException) {
            state.update { it.copy(criticalError = true) }
        }
    }

    /** Adds one copy in the version; the first time, only after the language warning is accepted. */
    fun quickAdd(carte: CarteDetailedEntity, idVersion: Int) {
        // Captures the language at request time; a later confirmQuickAdd adds with this value.
        val pending = PendingAjoutCarte(carte, idVersion, state.value.isFrench)
        if (scanPreferences.quickAddAccepted) add(pending) else state.update { it.copy(showWarningQuickAdd = pending) }
    }

    fun confirmQuickAdd() {
        val pending = state.value.showWarningQuickAdd ?: return
        // Accepted once for good, so later quick adds skip the warning.
        scanPreferences.quickAddAccepted = true
        dismissQuickAdd()
        add(pending)
    }

    fun dismissQuickAdd() = state.update { it.copy(showWarningQuickAdd = null) }

    // Condition 1, in French or English.
    private fun add(pending: PendingAjoutCarte) {
        // Runs the add on the IO scheduler; success is ignored and a failure sets criticalError.
        ajoutsManager.addCarte(pending.carte.carte.toEntity(), 1, 1, pending.idVersion, if (pending.isFrench) 1 else 2)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { state.update { it.copy(criticalError = true) } })
    }

    fun dismissLimit() = state.update { it.copy(scanCountReached = false, showDiscountPopUp = false) }

    fun setPauseButtonRight(right: Boolean) {
        // Saved in the preferences and mirrored into the state, so the button moves at once and
        // keeps its side next time.
        scanPreferences.isPauseButtonRight = right
        state.update { it.copy(isPauseButtonRight = right) }
    }

    fun showBottomSheet(show: Boolean) = state.update { it.copy(showBottomSheet = show) }

    /**
     * Drops the last crop, so switching debug mode back on does not show a stale image.
     */
    fun toggleDebugMode() = state.update { it.copy(debugMode = !it.debugMode, bitmap = null) }

    override fun onCleared() {
        database.close()
    }

    private companion object {
        /**
         * Largest colour distance (squared, over red, green and blue) still taken for a match, about 6 a channel: a
         * card's frame comes within a few tens, while black, white or the other zone's cards lie 187 or more from the nearest card.
         */
        const val MAX_DISTANCE = 3 * 6 * 6

        /**
         * Squared distance over the three channels; e.g. a frame off by 6 on each channel scores
         * 108, exactly MAX_DISTANCE, which analyze still accepts because it rejects only larger
         * values.
         */
        fun distance(a: Int, b: Int): Int {
            val red = Color.red(a) - Color.red(b)
            val green = Color.green(a) - Color.green(b)
            val blue = Color.blue(a) - Color.blue(b)
            return red * red + green * green + blue * blue
        }

        /** The mean colour of [rect] in [bitmap], read on a grid of at most 32 x 32 pixels. */
        fun meanColour(bitmap: Bitmap, rect: Rect): Int {
            var red = 0L
            var green = 0L
            var blue = 0L
            var count = 0
            // Steps a 32nd of each side, at least 1; e.g. a 320 x 320 crop samples every 10th
            // pixel, 32 x 32 points.
            for (y in rect.top until rect.bottom step maxOf(1, rect.height() / 32)) {
                for (x in rect.left until rect.right step maxOf(1, rect.width() / 32)) {
                    val pixel = bitmap.getPixel(x, y)
                    red += Color.red(pixel)
                    green += Color.green(pixel)
                    blue += Color.blue(pixel)
                    count++
                }
            }
            // Integer division truncates each channel's mean; count is positive because the crop
            // passed the intersect check in analyze.
            return Color.rgb((red / count).toInt(), (green / count).toInt(), (blue / count).toInt())
        }
    }
}
