/*
 * Drives the card scanner screen end to end. It opens the scanner from the main drawer and waits
 * for the scanner database downloaded from the shared server, then feeds it still frames through
 * CameraDevice: the server's card pictures or plain coloured sheets. The tests cover matching a
 * card and quick-adding it, the free scan limit and the paywall, the order of found cards, the
 * start screen's contrast, and a refused camera permission. The Compose rule launches no content
 * of its own and queries whatever activity is showing; native graphics mode makes the bitmap
 * decoding, drawing and pixel reads real.
 */
package com.application.pokecardex.ui.camera

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import com.application.pokecardex.AppTest
import com.application.pokecardex.R
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.AppDatabaseGlobal
import com.application.pokecardex.managers.ScanPreferences
import com.application.pokecardex.util.AnalyticsApplication
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity
import io.reactivex.schedulers.Schedulers
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The scanner, opened from the drawer; the camera stand-in is shown pictures of the server's cards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScanTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The camera stand-in outlives the test's application. */
    @After
    fun turnOffCamera() = CameraDevice.show(null)

    private fun openScanner(allowCamera: Boolean): CameraScanActivity {
        val main = AppTest.openCollection()
        // The permission is granted before the scanner starts; left ungranted, the scanner asks
        // for it instead, as the last test shows.
        if (allowCamera) shadowOf(AppTest.context as Application).grantPermissions(Manifest.permission.CAMERA)
        main.binding.slider.setSelection(13L)
        val scanner = AppTest.follow(CameraScanActivity::class.java)
        // Pressing SCAN leaves the start screen for the scanner itself.
        compose.onNodeWithText("SCAN").performClick()
        return scanner
    }

    /** The scanner database comes from the server: one descriptor per card of the world, then the download modal closes. */
    private fun waitForTheScannerDatabase(scanner: CameraScanActivity) {
        // A second Room handle on the same named database file reads the descriptors the app
        // wrote. Main-thread queries are allowed because the wait polls from the test thread, and
        // the handle is closed once the wait ends.
        val global = Room.databaseBuilder(AppTest.context, AppDatabaseGlobal::class.java, "pokecardex-database-global").allowMainThreadQueries().build()
        // Polls for up to 15 seconds until the descriptor table holds all 10 entries and the
        // download progress text is gone.
        compose.waitUntil(15_000) { global.descriptorsDao().getAll(false).size == 10 && !shows(scanner.getString(R.string.scanner_download_progress)) }
        global.close()
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The camera sees the server's picture of card [numero] of [set] (Base Set unless told) under a slightly warmer light. */
    private fun showCard(numero: String, set: String = "sets/BS") {
        // The picture is fetched over HTTP from the shared server and decoded into a bitmap.
        val picture = URL("${AppTest.baseUrl}/assets/images/$set/$numero.jpg").openStream().use { BitmapFactory.decodeStream(it) }
        val frame = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        // The lighting filter scales every channel to 248/255, then adds 8 to red and 4 to green,
        // so the frame is close to the stored picture but never identical to it.
        Canvas(frame).drawBitmap(picture, 0f, 0f, Paint().apply { colorFilter = LightingColorFilter(Color.rgb(248, 248, 248), Color.rgb(8, 4, 0)) })
        CameraDevice.show(frame)
    }

    /** The camera sees a sheet of [colour], no card. */
    private fun showSheet(colour: Int) = CameraDevice.show(Bitmap.createBitmap(200, 280, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) })

    /** The names of the cards found, top first. */
    private fun found(vararg names: String) =
        compose.onAllNodes(names.map { hasText(it) }.reduce { a, b -> a or b }).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].first().text }

    @Test
    fun aFrameOfACardFindsItAndAddsItToTheCollection() {
        val scanner = openScanner(allowCamera = true)
        waitForTheScannerDatabase(scanner)

        // A white or black sheet and a Japanese card (the world zone is open) are no card: no match, no scan counted
        for (frame in listOf({ showSheet(Color.WHITE) }, { showSheet(Color.BLACK) }, { showCard("7", "sets_jp/JP1") })) {
            frame()
            compose.waitUntil(5_000) { shows(scanner.getString(R.string.scanner_scanning)) }
            assertEquals(0, ScanPreferences(AppTest.context).scanCount)
        }
        showCard("4")
        compose.waitUntil(5_000) { shows("Ember Fox") }
        // The card row's first clickable child is the control the test presses for the quick add.
        compose.onNodeWithText("Ember Fox").onChildren().filter(hasClickAction()).onFirst().performClick()
        // The first quick add warns that the copy goes in the app's language
        val warning = scanner.getString(R.string.scanner_warning_add_quick, scanner.getString(R.string.english).lowercase())
        // The OK button is chosen among nodes whose ancestor also holds the warning text, so an OK
        // elsewhere on screen is not clicked.
        compose.onNode(hasText(scanner.getString(R.string.ok)) and hasAnyAncestor(hasAnyDescendant(hasText(warning)))).performClick()

        val app = AppTest.context as AnalyticsApplication
        AppTest.waitUntil { app.ajoutsRepository.getAll(LangTheme.WORLD).subscribeOn(Schedulers.io()).blockingGet().isNotEmpty() }
        val ajout = app.ajoutsRepository.getAll(LangTheme.WORLD).subscribeOn(Schedulers.io()).blockingGet().single()
        // single() fails unless exactly one line was stored; that line's fields are compared with
        // the values the quick add was expected to set.
        assertEquals(listOf(1, 1, 1, 2, 1), listOf(ajout.cardId, ajout.versionId, ajout.etatId, ajout.langueId, ajout.quantite))
    }

    @Test
    fun aFreeUserStopsAtTheLimitAndMeetsThePaywall() {
        val scans = ScanPreferences(AppTest.context)
        // One scan short of the free limit, so the first card found uses up the last free scan.
        repeat(ScanPreferences.FREE_SCANS - 1) { scans.addScan() }
        val scanner = openScanner(allowCamera = true)
        waitForTheScannerDatabase(scanner)
        showCard("4")
        compose.waitUntil(5_000) { shows("Ember Fox") }
        // The next card is refused: the limit message shows, its name never appears, and the count
        // stays at the limit.
        showCard("94")
        compose.waitUntil(5_000) { shows(scanner.getString(R.string.scanner_limit_reached)) }
        assertFalse(shows("Potion"))
        assertEquals(ScanPreferences.FREE_SCANS, scans.scanCount)

        // The subscribe button leads to the RevenueCat paywall activity.
        compose.onNodeWithText(scanner.getString(R.string.subscribe_now)).performClick()
        AppTest.follow(PaywallActivity::class.java)
    }

    @Test
    fun eachScanPutsItsCardOnTopOfTheList() {
        val scanner = openScanner(allowCamera = true)
        waitForTheScannerDatabase(scanner)
        val names = arrayOf("Thorn Moth", "Spark Finch", "Moss Pup")
        // The last entry repeats the first card, which must move back to the top rather than
        // appear twice, giving a final order of newest first.
        for ((set, numero, name) in listOf(Triple("WF", "12", names[0]), Triple("NH", "63", names[1]), Triple("WF", "40", names[2]), Triple("WF", "12", names[0]))) {
            showCard(numero, "sets/$set")
            // Each wait ends only when that card is at the top of the found list.
            compose.waitUntil(5_000) { found(*names).firstOrNull() == name }
        }
        assertEquals(listOf("Thorn Moth", "Moss Pup", "Spark Finch"), found(*names))
    }

    /** The start screen's white notes are written on a dark background. */
    @Test
    fun theStartScreenIsReadable() {
        // Opened without pressing SCAN, so the start screen stays showing.
        AppTest.openCollection().binding.slider.setSelection(13L)
        val scanner = AppTest.follow(CameraScanActivity::class.java)
        compose.waitForIdle()
        val root = scanner.window.decorView
        // The decor view is drawn into a bitmap so that the pixels beside each note can be read.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        for (note in listOf(R.string.scanner_presentation_description, R.string.scanner_presentation_abonnement, R.string.scanner_presentation_permission)) {
            val bounds = compose.onNodeWithText(scanner.getString(note)).fetchSemanticsNode().boundsInWindow
            // The pixel one to the left of each note's bounds, at its vertical centre, must have a
            // luminance under 0.2, dark enough behind white text.
            assertTrue(Color.luminance(screen.getPixel(bounds.left.toInt() - 1, bounds.center.y.toInt())) < 0.2f)
        }
    }

    @Test
    fun aRefusedCameraShowsTheDeniedScreen() {
        val scanner = openScanner(allowCamera = false)
        val request = shadowOf(scanner).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The denial is fed back by calling the result callback directly, with the request's own
        // code and permissions.
        scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        compose.waitUntil(5_000) { shows(scanner.getString(R.string.scanner_no_permission_title)) }
    }
}
