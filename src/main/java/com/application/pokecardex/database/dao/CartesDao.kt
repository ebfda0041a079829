package com.application.pokecardex.database.dao

import androidx.room.Dao
import com.application.pokecardex.database.entity.CarteEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface CartesDao {
    /**
     * Emits the whole table again on every change.
     */
    fun observeAll(): Observable<List<CarteEntity>>

    fun getAllSorted(): Single<List<CarteEntity>>

    /**
     * Single fails when no card has this id.
     */
    fun getById(id: Int): Single<CarteEntity>

    fun observeById(id: Int): Observable<CarteEntity>

    fun observeByNumber(number: String): Observable<List<CarteEntity>>

    /**
     * Flow counterpart of observeBySerieId, for coroutine callers.
     */
    fun observeFlowBySerieId(serieId: Int): Flow<List<CarteEntity>>

    fun observeBySerieId(serieId: Int): Observable<List<CarteEntity>>

    /**
     * Restricted to one series and to the given ids; an empty id list yields an empty result.
     */
    fun observeBySerieAndIds(serieId: Int, ids: List<Int>): Observable<List<CarteEntity>>

    /**
     * Filters on special as well as the ids.
     */
    fun observeFlowByIds(ids: List<Int>, special: Boolean): Flow<List<CarteEntity>>

    fun observeByNumberAndName(number: String, name: String): Observable<List<CarteEntity>>

    fun getByIds(ids: List<Int>): Single<List<CarteEntity>>

    /**
     * Looks up by localId, which is separate from the primary id.
     */
    fun getByLocalId(localId: Long): Single<CarteEntity>

    fun observeByName(name: String): Observable<List<CarteEntity>>

    /**
     * Counts the cards of one series.
     */
    fun countBySerieId(serieId: Int): Single<Int>

    fun getAllCount(): Single<Int>

    /**
     * Also counts by series, like countBySerieId above.
     */
    fun getCountBySerie(serieId: Int): Single<Int>

    fun getBySpecial(special: Boolean): Single<List<CarteEntity>>

    fun insertCarte(carte: CarteEntity): Completable

    /**
     * Blocking insert; call it off the main thread.
     */
    fun insertAll(cartes: List<CarteEntity>)

    fun updateAll(cartes: List<CarteEntity>)

    fun deleteAll()

    fun clearTable()
}
