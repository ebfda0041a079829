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
    fun observeGraded(): Observable<List<CarteDetailedEntity>>

    /**
     * Every version of every card whose rarity is selected.
     */
    fun getVersionsOfSelectedRarities(): Single<List<CardWithVersionSmall>>

    /**
     * Single fails when no card has this id.
     */
    fun getById(idCarte: Int): Single<CarteDetailedEntity>

    /**
     * The cards of one series.
     */
    fun observeExtendedBySerieId(idSerie: Int): Observable<List<CarteExtended>>

    /**
     * Matches the number and both names.
     */
    fun observeByNameOrNumber(query: String): Observable<List<CarteDetailedEntity>>

    /**
     * The cards of one group, for coroutine callers.
     */
    fun observeFlowByGroupeId(idGroupe: Int): Flow<List<CarteDetailedEntity>>

    fun observeBySerieId(idSerie: Int): Observable<List<CarteDetailedEntity>>

    /**
     * Restricted to one series and to the given rarities; an empty list yields an empty result.
     */
    fun observeBySerieAndIds(idSerie: Int, idRaretes: List<Int>): Observable<List<CarteDetailedEntity>>

    /**
     * The given cards and the other cards of their groups; givenIdsOnly keeps only the given cards.
     */
    fun observeFlowByIds(ids: List<Int>, givenIdsOnly: Boolean): Flow<List<CarteDetailedEntity>>

    /**
     * Matches a number and the total of the series.
     */
    fun observeByNumberAndTotal(number: String, total: String): Observable<List<CarteDetailedEntity>>

    fun getByIds(ids: List<Int>): Single<List<CardWithVersion>>

    /**
     * Same rows as getVersionsOfSelectedRarities, for one series.
     */
    fun getVersionsOfSelectedRaritiesBySerieId(serieId: Long): Single<List<CardWithVersionSmall>>

    /**
     * Matches the illustrator name.
     */
    fun observeByIllustrator(name: String): Observable<List<CarteDetailedEntity>>

    /**
     * Counts the cards of one series.
     */
    @Query("SELECT COUNT(*) FROM cartes WHERE idSerie = ?")
    fun countBySerieId(serieId: Int): Single<Int>

    fun getWithVersionsById(idCarte: Int): Single<CardWithVersion>

    /**
     * Distinct names of both languages, for the search suggestions.
     */
    fun getAllNames(): Single<List<String>>

    /**
     * Distinct French names when french is true, else English names.
     */
    fun getNames(french: Boolean): Single<List<String>>

    fun getEntityById(idCarte: Int): Single<CarteEntity>

    fun insertCarte(carte: CarteEntity): Completable

    /**
     * Blocking insert; call it off the main thread.
     */
    fun insertAll(cartes: List<CarteEntity>)

    /**
     * Inserts the card groups.
     */
    fun insertGroupesCarte(groupesCarte: List<GroupeCarteEntity>)

    fun deleteAll()

    /**
     * Empties the card groups.
     */
    fun deleteAllGroupesCarte()
}
