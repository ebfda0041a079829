package com.application.pokecardex.database.dao

import androidx.room.Dao
import com.application.pokecardex.database.entity.AjoutEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface AjoutsDao {
    /**
     * Emits the full list again whenever the observed rows change.
     */
    fun observeByCarteId(carteId: Int): Observable<List<AjoutEntity>>

    fun observeByCarteIdLong(carteId: Long): Observable<List<AjoutEntity>>

    fun getAllWithVersions(): Single<List<AjoutWithVersionData>>

    /**
     * Filters on both version ids and addition ids; an empty list on either side matches nothing.
     */
    fun getWithVersions(
        versionId: List<Int>,
        ids: List<Int>,
    ): Single<List<AjoutWithVersionData>>

    fun getAll(): Single<List<AjoutEntity>>

    fun countAll(): Single<Int>

    fun insertAll(ajouts: List<AjoutEntity>)

    /**
     * Deferred: nothing is written until the Completable is subscribed.
     */
    fun insertAjout(ajout: AjoutEntity): Completable

    fun updateAll(ajouts: List<AjoutEntity>): Completable

    /**
     * Blocking call with no Rx wrapper, so it must run off the main thread.
     */
    fun deleteAll()

    fun deleteAllRows(): Completable

    fun clearAll(): Completable

    fun deleteByCarteId(carteId: Int): Completable

    fun clearTable()

    /**
     * Lookup on four fields; Maybe completes empty when no row matches.
     */
    fun findByKey(
        carteId: Int,
        codeId: Int,
        versionId: Int,
        notationId: Int
    ): Maybe<AjoutEntity>
}
