/*
 * Downloads scans with WorkManager against the test server and checks the files on the emulated
 * external storage. Pictures go under the app's Pictures directory, one folder per series id with
 * one file per card number, and a definition folder, SD or HD, marks a finished download. The
 * first test starts from a series' card list and checks that the list then loads the downloaded
 * files; the other two start from the Scans drawer item, for one series and for a whole bloc.
 */
package com.application.pokecardex.ui.scans

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.AppTest
import com.application.pokecardex.R
import com.application.pokecardex.ui.series.Screens
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Scans: downloaded from a series' card list and shown by it; from the Scans drawer item, one series in HD then deleted, a whole bloc in SD. */
@RunWith(RobolectricTestRunner::class)
class ScansTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    @Test
    fun scansDownloadedFromTheCardListAreTheOnesItShows() {
        // Scans are written to external storage, so it is reported as mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val main = AppTest.openCollection()
        // Gives each test a WorkManager of its own for the download work.
        AppTest.freshWorkManager()
        var cards = Screens.openSerie(main, "Wild Forest")
        Screens.menu(main, R.id.action_picture_view)
        val fab = { cards.binding!!.listeCartesDownloadScans }
        Screens.waitUntil { fab().isShown }
        fab().performClick()
        // The dialog opened by the button offers the definitions; SD is picked.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.sd_definition)!!.performClick()
        // Series 2's card 12, Thorn Moth, the first row of Wild Forest's list.
        val picture = File(AppTest.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "2/12.jpg")
        // Waits up to 30 for the SD folder that marks the series as downloaded.
        AppTest.waitUntil(30) { File(picture.parentFile, "SD").exists() }
        // Once the download has ended the list redraws and loads the downloaded scans
        val progress = { cards.binding!!.listeCartes.getChildAt(0)?.findViewById<View>(R.id.item_carte_picture_progress) }
        // Done means the download button is gone and the first row's loading indicator is GONE.
        AppTest.waitUntil { AppTest.frames(); !fab().isShown && progress()?.visibility == View.GONE }
        // Thorn Moth's downloaded picture is replaced by one of its own size, which the card list must then load
        picture.outputStream().use { Bitmap.createBitmap(7, 11, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Picasso would keep serving the cached image, so the file's entry is invalidated.
        Picasso.get().invalidate(picture)

        // Leaving the list and opening it again makes it load its pictures afresh.
        main.onBackPressedDispatcher.onBackPressed()
        cards = Screens.openSerie(main, "Wild Forest")
        val image = { cards.binding!!.listeCartes.getChildAt(0)?.findViewById<ImageView>(R.id.item_carte_picture) }
        // The first lambda only reports the current drawable, file length, texts and adapter
        // state; the check is the second lambda, on the width of 7.
        Screens.waitUntil({ image()?.drawable.let { "$it ${(it as? BitmapDrawable)?.bitmap?.width} ${picture.length()} ${Screens.texts(cards.binding!!.listeCartes)} ${(cards.binding!!.listeCartes.adapter as com.application.pokecardex.ui.cartes.adapter.BaseCartesAdapter<*>).cartes.map { it.carte.carte.imagePath + it.carte.serie.isJap }} ${cards.binding!!.listeCartes.adapter}" } }) { ((image()?.drawable as? BitmapDrawable)?.bitmap?.width) == 7 }
        // With the scans on disk, the download button stays hidden.
        assertFalse(fab().isShown)
    }

    @Test
    fun aSeriesScansDownloadAndDelete() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val main = AppTest.openCollection()
        AppTest.freshWorkManager()
        AppTest.openDrawerItem(main, 5L)
        // Looks the row up again on each call, because the recycler may rebind or replace its
        // views.
        val row = { list: Int, position: Int -> main.findViewById<RecyclerView>(list)?.getChildAt(position) }
        AppTest.waitUntil { AppTest.frames(); row(R.id.listeBlocs, 0) != null }
        row(R.id.listeBlocs, 0)!!.performClick()

        // Bloc "Origines": Base Set (series 1, cards 4, 58 and 94) first
        val hd = { row(R.id.liste_series, 0)?.findViewById<Button>(R.id.hd_definition) }
        // The HD button is enabled only once the row is bound; the first row of the first bloc is
        // Base Set.
        AppTest.waitUntil { AppTest.frames(); hd()?.isEnabled == true }
        hd()!!.performClick()

        val folder = File(AppTest.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "1")
        val delete = { row(R.id.liste_series, 0)!!.findViewById<View>(R.id.deleteScans)!! }
        AppTest.waitUntil(30) { AppTest.frames(); delete().visibility == View.VISIBLE }
        // The three card scans plus the HD folder that marks the download.
        assertEquals(setOf("4.jpg", "58.jpg", "94.jpg", "HD"), folder.list()!!.toSet())

        delete().performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The whole folder of series 1 is removed.
        AppTest.waitUntil { !folder.exists() }
    }

    @Test
    fun downloadAllInSdFetchesEverySeriesOfTheBloc() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val main = AppTest.openCollection()
        AppTest.freshWorkManager()
        AppTest.openDrawerItem(main, 5L)
        val blocs = { main.findViewById<RecyclerView>(R.id.listeBlocs)?.getChildAt(0) }
        AppTest.waitUntil { AppTest.frames(); blocs() != null }
        blocs()!!.performClick()

        // Bloc "Origines": Base Set (series 1) and Wild Forest (series 2)
        val all = { main.findViewById<Button>(R.id.telechargerSD) }
        AppTest.waitUntil { AppTest.frames(); all()?.isEnabled == true }
        // The button downloads every series of the bloc in SD.
        all()!!.performClick()
        val pictures = AppTest.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Both series of the bloc end with their SD folder.
        AppTest.waitUntil(30) { File(pictures, "1/SD").exists() && File(pictures, "2/SD").exists() }
    }
}
