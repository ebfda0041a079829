/*
 * Room access to the ajouts table through RxJava types. Observable queries emit again whenever the
 * table changes, Single and Maybe reads emit once, and Completable writes run only when
 * subscribed. insertAll, deleteAll and clearTable return nothing and run on the calling thread.
 * The @Transaction reads run the query and every further read Room does to fill
 * AjoutWithVersionData as one transaction.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.application.pokecardex.database.entity.AjoutEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface AjoutsDao {
    @Query("SELECT * FROM ajouts WHERE cardId = ?")
    fun observeByCarteId(carteId: Int): Observable<List<AjoutEntity>>

    /**
     * Runs the same query as observeByCarteId but takes a Long id.
     */
    @Query("SELECT * FROM ajouts WHERE cardId = ?")
    fun observeByCarteIdLong(carteId: Long): Observable<List<AjoutEntity>>

    @Transaction
    @Query("SELECT * FROM ajouts")
    fun getAllWithVersions(): Single<List<AjoutWithVersionData>>

    /**
     * Both filters apply together: a row needs its versionId in versionId and its id in ids.
     */
    @Transaction
    @Query("SELECT * FROM ajouts WHERE versionId IN (:versionId) AND id IN (:ids)")
    fun getWithVersions(
        versionId: List<Int>,
        ids: List<Int>,
    ): Single<List<AjoutWithVersionData>>

    /**
     * The owned versions of the cards of one series, one row per addition.
     */
    @Query("SELECT a.cardId, a.versionId FROM ajouts a INNER JOIN cartes c ON c.idCarte = a.cardId WHERE c.idSerie = ? AND a.quantite > 0")
    fun observeByKey(serieId: Long): Observable<List<AjoutSmall>>

    /**
     * Covers every series, with one slim card/version pair per row whose quantity is positive.
     */
    @Query("SELECT cardId, versionId FROM ajouts WHERE quantite > 0")
    fun loadAll(): Single<List<AjoutSmall>>

    @Query("SELECT * FROM ajouts")
    fun getAll(): Single<List<AjoutEntity>>

    /**
     * An empty list on either side matches nothing.
     */
    @Query("SELECT * FROM ajouts WHERE cardId IN (:cardIds) AND versionId IN (:idVersions)")
    fun findByCardIds(cardIds: List<Int>, idVersions: List<Int>): Single<List<AjoutEntity>>

    /**
     * Counts every row, including zero-quantity rows that deleteEmpty has not yet removed.
     */
    @Query("SELECT COUNT(*) FROM ajouts")
    fun countAll(): Single<Int>

    @Insert
    fun insertAll(ajouts: List<AjoutEntity>)

    /**
     * Deferred: nothing is written until the Completable is subscribed. An existing id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAjout(ajout: AjoutEntity): Completable

    /**
     * Rows are matched by primary key; an entity with no matching row changes nothing.
     */
    @Update
    fun updateAll(ajouts: List<AjoutEntity>): Completable

    @Query("DELETE FROM ajouts WHERE id = ?")
    fun deleteById(id: Int): Completable

    @Query("DELETE FROM ajouts")
    fun deleteAll()

    /**
     * Drops the additions whose quantity fell to zero.
     */
    @Query("DELETE FROM ajouts WHERE quantite <= 0")
    fun deleteEmpty(): Completable

    /**
     * Marks every addition as known by the server.
     */
    @Query("UPDATE ajouts SET isSynchronized = 1")
    fun markAllSynchronized(): Completable

    @Query("DELETE FROM ajouts WHERE cardId = ?")
    fun deleteByCarteId(carteId: Int): Completable

    /**
     * Runs the same statement as deleteAll.
     */
    @Query("DELETE FROM ajouts")
    fun clearTable()

    /**
     * Looks up one addition by card, language, version and state. The Maybe completes empty when
     * no row matches, and Room takes the first row if several match.
     */
    @Query("SELECT * FROM ajouts WHERE cardId = :carteId AND langueId = :langueId AND versionId = :versionId AND etatId = :etatId")
    fun findByKey(
        carteId: Int,
        langueId: Int,
        versionId: Int,
        etatId: Int
    ): Maybe<AjoutEntity>
}
