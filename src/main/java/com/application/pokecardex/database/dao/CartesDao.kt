package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.GroupeCarteEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface CartesDao {
    /**
     * Emits the graded cards again on every change.
     */
    fun observeAll(): Observable<List<CarteDetailedEntity>>

    /**
     * Every version of every card whose rarity is selected.
     */
    fun getAllSorted(): Single<List<CardWithVersionSmall>>

    /**
     * Single fails when no card has this id.
     */
    fun getById(idCarte: Int): Single<CarteDetailedEntity>

    /**
     * The cards of one series.
     */
    fun observeById(idSerie: Int): Observable<List<CarteExtended>>

    /**
     * Matches the number and both names.
     */
    fun observeByNumber(number: String): Observable<List<CarteDetailedEntity>>

    /**
     * The cards of one group, for coroutine callers.
     */
    fun observeFlowBySerieId(idSerie: Int): Flow<List<CarteDetailedEntity>>

    fun observeBySerieId(idSerie: Int): Observable<List<CarteDetailedEntity>>

    /**
     * Restricted to one series and to the given rarities; an empty list yields an empty result.
     */
    fun observeBySerieAndIds(idSerie: Int, idRaretes: List<Int>): Observable<List<CarteDetailedEntity>>

    /**
     * The given cards and the other cards of their groups; special keeps only the given cards.
     */
    fun observeFlowByIds(ids: List<Int>, special: Boolean): Flow<List<CarteDetailedEntity>>

    /**
     * Matches a number and the total of the series.
     */
    fun observeByNumberAndName(number: String, name: String): Observable<List<CarteDetailedEntity>>

    fun getByIds(ids: List<Int>): Single<List<CardWithVersion>>

    /**
     * Same rows as getAllSorted, for one series.
     */
    fun getByLocalId(id: Long): Single<List<CardWithVersionSmall>>

    /**
     * Matches the illustrator name.
     */
    fun observeByName(name: String): Observable<List<CarteDetailedEntity>>

    /**
     * Counts the cards of one series.
     */
    @Query("SELECT COUNT(*) FROM cartes WHERE idSerie = ?")
    fun countBySerieId(serieId: Int): Single<Int>

    fun getCountBySerie(idCarte: Int): Single<CardWithVersion>

    /**
     * Distinct names of both languages, for the search suggestions.
     */
    fun getAllCount(): Single<List<String>>

    /**
     * Distinct French names when special is true, else English names.
     */
    fun getBySpecial(special: Boolean): Single<List<String>>

    fun getByNumber(idCarte: Int): Single<CarteEntity>

    fun insertCarte(carte: CarteEntity): Completable

    /**
     * Blocking insert; call it off the main thread.
     */
    fun insertAll(cartes: List<CarteEntity>)

    /**
     * Inserts the card groups.
     */
    fun updateAll(groupesCarte: List<GroupeCarteEntity>)

    fun deleteAll()

    /**
     * Empties the card groups.
     */
    fun clearTable()
}
