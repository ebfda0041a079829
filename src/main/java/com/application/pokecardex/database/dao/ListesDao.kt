package com.application.pokecardex.database.dao

import androidx.room.Dao
import com.application.pokecardex.database.entity.ListeCarteEntity
import com.application.pokecardex.database.entity.ListeEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ListesDao {
    fun getAll(): Single<List<ListeEntity>>

    /**
     * Emits the cards of a list whenever they change.
     */
    fun observeByListeId(listeId: Long): Observable<List<ListeCarteEntity>>

    fun getCountByListe(listeId: Long): Single<Int>

    /**
     * Series id is a Long here, while the other DAOs use Int.
     */
    fun getBySerieId(serieId: Long): Single<List<ListeEntity>>

    /**
     * Returns a Completable, unlike the blocking insertAll of the other DAOs.
     */
    fun insertAll(listes: List<ListeEntity>): Completable

    fun getById(id: Long): Single<ListeEntity>

    fun updateAll(listes: List<ListeEntity>): Completable

    fun deleteAll(): Completable

    /**
     * Deferred until subscribed, like every write in this DAO.
     */
    fun clearTable(): Completable
}
