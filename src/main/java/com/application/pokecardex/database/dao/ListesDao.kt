package com.application.pokecardex.database.dao

import androidx.room.Dao
import com.application.pokecardex.database.entity.CardsInListesEntity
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
    fun observeByListeId(listeId: Long): Observable<List<CarteDetailedEntity>>

    /**
     * The card types found in a list.
     */
    fun getTypesOfListe(listeId: Long): Single<List<Int>>

    /**
     * The rarities found in a list.
     */
    fun getRaritiesOfListe(listeId: Long): Single<List<Int>>

    /**
     * Inserts the cards of the lists.
     */
    fun insertCardsInListes(list: List<CardsInListesEntity>): Completable

    fun getById(id: Long): Single<ListeEntity>

    /**
     * Inserts the lists.
     */
    fun insertListes(list: List<ListeEntity>): Completable

    /**
     * Empties cards_in_lists.
     */
    fun deleteAllCardsInListes(): Completable

    /**
     * Empties listes; deferred until subscribed, like every write in this DAO.
     */
    fun deleteAllListes(): Completable
}
