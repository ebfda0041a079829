/*
 * Uploads all local additions and graded cards of one zone. It then cleans and marks the local
 * additions, and writes the server ids given to new grades. Account, offline and setting checks
 * come first and end with success, so WorkManager does not retry them. After that, each step waits
 * on the worker thread in a fixed order: read both tables, send, update the additions, then update
 * the grades.
 */
package com.application.pokecardex.networking

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.networking.request.toSynchroItem
import io.reactivex.Completable

/**
 * Daily upload of the collection of one zone (input EXTRA_LANG, WORLD or JAPAN), under the same
 * rules as BaseFragment.synchroniseIfAllowed and startSynchroAuto.
 */
class SyncAutoWorker(
    context: Context,
    params: WorkerParameters,
    private val ajoutsRepository: AjoutsRepository,
    private val ajoutsGradesRepository: AjoutsGradesRepository,
    private val serviceAPI: ServiceAPI,
    private val prefs: SharedPreferences
) : Worker(context, params) {

    override fun doWork(): Result {
        // A missing or unknown zone fails with no retry.
        val lang = LangTheme.values().find { it.name == inputData.getString("EXTRA_LANG") } ?: return Result.failure()
        // An account, not offline, and automatic synchronisation on (its default)
        if (!prefs.getBoolean(Const.connexion, false) || prefs.getBoolean("PREFERENCE_OFFLINE", false) ||
            !PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean("pref_synchronisation", true)
        ) return Result.success()
        return try {
            // Both lists are read before sending. The grades list therefore still holds
            // isSynchronized -1 for new rows when ids are matched further down.
            val ajouts = ajoutsRepository.getAll(lang).blockingGet()
            val grades = ajoutsGradesRepository.getAll(lang).blockingGet()
            // Only synchronise once the collection holds more than 30 entries
            if (ajouts.size + grades.size > 30) {
                // Only the first emission is used. A null idsServer becomes an empty list, so no
                // grade gets a server id.
                val idsServer = serviceAPI.synchroAuto(ajouts.map { it.toSynchroItem() }, grades.map { it.toSynchroItem() }, lang)
                    .blockingFirst().getIdsServer() ?: emptyList()
                // Runs only after the upload has returned. If the upload throws, nothing local
                // changes. The grade updates come next, paired by zip, which stops at the shorter
                // list: 3 new grades with 2 ids leave the third grade unchanged.
                ajoutsRepository.deleteEmpty(lang).andThen(ajoutsRepository.markAllSynchronized(lang)).blockingAwait()
                // New grades receive the server ids in the order they were sent
                Completable.concat(grades.filter { it.isSynchronized == -1 }.zip(idsServer) { grade, idServer ->
                    ajoutsGradesRepository.updateGrade(grade.idGradation, idServer, lang)
                }).blockingAwait()
            }
            Result.success()
        } catch (e: Exception) {
            // Any exception leads to a retry, including a local update that fails after a
            // successful upload. The next run reads and sends every row again.
            Result.retry()
        }
    }
}
