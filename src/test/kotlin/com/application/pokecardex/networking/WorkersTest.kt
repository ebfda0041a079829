/*
 * Runs the app's background workers through WorkManager inside a Robolectric application, against
 * the shared test server. It covers the automatic sync that uploads a zone's collection, the scan
 * download, and the failures on missing or unknown input. Each request is enqueued and polled
 * until its state is finished, and that state is returned. Collection lines are read and written
 * through the app's ajouts repository on the IO scheduler.
 */
package com.application.pokecardex.networking

import android.os.Environment
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import com.application.pokecardex.AppTest
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

/** The background workers, run by the app's WorkManager, whose factory is the app's MyWorkerFactory. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    /**
     * A getter, not a stored value, so each test sees the application Robolectric created for it.
     */
    private val app get() = AppTest.context as AnalyticsApplication

    private fun run(request: WorkRequest): WorkInfo.State {
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // Polls within the limit passed to waitUntil; the state is then read once more, so the
        // value returned is the finished one.
        AppTest.waitUntil(30) { workManager.getWorkInfoById(request.id).get().state.isFinished }
        return workManager.getWorkInfoById(request.id).get().state
    }

    /**
     * A null zone still puts the key into the input data, with a null value; the input test below
     * shows that the worker then fails.
     */
    private fun synchroAuto(zone: String?) = OneTimeWorkRequestBuilder<SyncAutoWorker>().setInputData(workDataOf("EXTRA_LANG" to zone)).build()

    /**
     * Blocking on the IO scheduler keeps the database work off the main thread, which is the
     * thread the Robolectric test runs on.
     */
    private fun lines() = app.ajoutsRepository.getAll(LangTheme.WORLD).subscribeOn(Schedulers.io()).blockingGet()

    private fun add(lines: List<AjoutEntity>) = app.ajoutsRepository.insertAll(lines).subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun theDailyJobUploadsTheCollectionOfALoggedInUser() {
        AppTest.openCollection("red")
        AppTest.freshWorkManager()
        // The second argument cycles from 1 to 10 and the fourth steps up every ten lines: index 0
        // gives (1, 1), index 9 gives (10, 1), index 30 gives (1, 4). That makes all 31 lines
        // distinct, and each ends with the -1 the first check below expects.
        val lines = (0 until 31).map { AjoutEntity(0, it % 10 + 1, 1, it / 10 + 1, 2, 1, -1) }
        add(lines.take(30))
        // A collection of 30 lines or fewer is not sent
        assertEquals(WorkInfo.State.SUCCEEDED, run(synchroAuto("WORLD")))
        // The run still succeeds, and every line keeps -1, so none was marked as sent.
        assertTrue(lines().all { it.isSynchronized == -1 })

        // The 31st line takes the collection past 30, so the next run uploads it and every line is
        // marked 1.
        add(lines.drop(30))
        assertEquals(WorkInfo.State.SUCCEEDED, run(synchroAuto("WORLD")))
        assertTrue(lines().all { it.isSynchronized == 1 })
        // The server's copy is fetched for the stored user id; comparing the first four fields of
        // each line as sets ignores both order and any further fields the server returns.
        val server = app.serviceAPI.getWorldCollection(emptyList(), emptyList(), false, AppTest.prefs.getInt(Const.id, 0))
            .subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(lines.map { listOf(it.cardId, it.versionId, it.etatId, it.langueId) }.toSet(), server.ajouts.map { it.take(4) }.toSet())
    }

    @Test
    fun workersWithoutTheirInputsFail() {
        AppTest.freshWorkManager()
        // All three requests end FAILED: the first has a null zone, and the second is built by
        // hand with only EXTRA_ID_SERIE, bypassing buildRequest.
        assertEquals(WorkInfo.State.FAILED, run(synchroAuto(null)))
        assertEquals(WorkInfo.State.FAILED, run(OneTimeWorkRequestBuilder<DownloadScanWork>().setInputData(workDataOf("EXTRA_ID_SERIE" to 1)).build()))
        assertEquals(WorkInfo.State.FAILED, run(DownloadScanWork.buildRequest(2, "BS", 0, false)))
    }

    /** A scan download ends once its scans are written, and fails for a series the catalogue lacks. */
    @Test
    fun aScanDownloadEndsWithItsScansWritten() {
        // External storage is marked mounted so the worker can write under getExternalFilesDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        AppTest.openCollection()
        AppTest.freshWorkManager()
        assertEquals(WorkInfo.State.SUCCEEDED, run(DownloadScanWork.buildRequest(2, "WF", 2, false)))
        // The worker's output shows up as 2/SD under the app's external pictures folder, and that
        // directory's existence is the success check.
        assertTrue(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "2/SD").exists())
        assertEquals(WorkInfo.State.FAILED, run(DownloadScanWork.buildRequest(2, "XX", 99, false)))
        AppTest.frames() // the collection's pending frame runs now: Compose's main dispatcher outlives this test
    }
}
