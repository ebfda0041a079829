/*
 * Matches the class name that WorkManager passes in against the two workers' fully qualified
 * names. It then builds the matching worker with the repositories, service and preferences held
 * here. Every worker it creates shares these same instances.
 */
package com.application.pokecardex.networking

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.WishListRepository

/**
 * Builds the workers that need repositories; null leaves any other worker to the default factory.
 */
class MyWorkerFactory(
    private val wishListRepository: WishListRepository,
    private val ajoutsRepository: AjoutsRepository,
    private val ajoutsGradesRepository: AjoutsGradesRepository,
    private val serviceAPI: ServiceAPI,
    private val prefs: SharedPreferences
) : WorkerFactory() {

    /**
     * workerClassName is the name recorded when the work was enqueued. Work enqueued under an
     * earlier class name no longer matches here and goes to the default path.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            SyncAutoWorker::class.java.name ->
                SyncAutoWorker(appContext, workerParameters, ajoutsRepository, ajoutsGradesRepository, serviceAPI, prefs)
            SaveWishlistsWorker::class.java.name ->
                SaveWishlistsWorker(appContext, workerParameters, wishListRepository, serviceAPI, prefs)
            else -> null
        }
}
