package com.application.pokecardex.database

import android.content.Context
import io.reactivex.Completable

/**
 * What the local data loses when the account is deleted: the catalogues of both zones stay, so
 * the app can go on offline.
 */
class SynchronizationManager(
    private val worldSynchronizationManager: WorldSynchronizationManager,
    private val japanSynchronizationManager: JapanSynchronizationManager,
    context: Context
) {

    /**
     * Removes the collection of both zones.
     */
    fun clearWithCollection(): Completable =
        worldSynchronizationManager.clearAjoutsAsync().andThen(japanSynchronizationManager.clearAjouts())

    /**
     * Keeps the collection, which is all the account data the databases hold.
     */
    fun clearWithoutCollection(): Completable = Completable.complete()
}
