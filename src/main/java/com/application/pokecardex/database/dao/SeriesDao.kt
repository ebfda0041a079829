/*
 * Room queries over series, joined with affichage for visibility, with blocs for ordering and with
 * cartes for content. Where a list is ordered, it sorts by sortInBloc ascending and then by
 * idSerie descending, with blocs.sort first whenever blocs is joined. Reads return Singles that
 * emit once. getAllSync, insertAll and deleteAll block the calling thread.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.application.pokecardex.database.entity.SerieEntity
import io.reactivex.Single

@Dao
interface SeriesDao {
    /**
     * The displayed series, either the deck series (primary false) or all the others.
     */
    @Query("SELECT series.* FROM series INNER JOIN affichage ON affichage.idSerie = series.idSerie AND affichage.visible = 1 WHERE (series.category != 'DECK') = ? ORDER BY series.sortInBloc ASC, series.idSerie DESC")
    fun getByVisibility(primary: Boolean): Single<List<SerieEntity>>

    @Query("SELECT * FROM series")
    fun getAll(): Single<List<SerieEntity>>

    /**
     * Runs the same query as getAll synchronously and returns the list directly.
     */
    @Query("SELECT * FROM series")
    fun getAllSync(): List<SerieEntity>

    @Query("SELECT DISTINCT series.* FROM series INNER JOIN cartes ON cartes.idSerie = series.idSerie WHERE cartes.idGroupe = ?")
    fun getByGroupId(groupId: Int): Single<List<SerieEntity>>

    /**
     * The LEFT JOIN keeps series without a bloc. Their blocs.sort is NULL, which SQLite sorts
     * before every value in ascending order, so they come first.
     */
    @Query("SELECT series.* FROM series LEFT JOIN blocs ON blocs.id = series.idBloc ORDER BY blocs.sort ASC, series.sortInBloc ASC, series.idSerie DESC")
    fun getAllSorted(): Single<List<SerieEntity>>

    /**
     * Each Boolean turns its filter off when true: includeHidden skips the visibility check, and
     * includeEmpty skips the check that the series has cards. The query is matched as a substring
     * of any of the three names. SQLite LIKE ignores ASCII case, and a % or _ inside the query
     * acts as a wildcard.
     */
    @Query("SELECT * FROM series WHERE (:includeHidden OR idSerie IN (SELECT idSerie FROM affichage WHERE visible = 1)) AND (:includeEmpty OR idSerie IN (SELECT idSerie FROM cartes)) AND (nomSerieFR LIKE '%' || :query || '%' OR nomSerieUS LIKE '%' || :query || '%' OR nomCourt LIKE '%' || :query || '%')")
    fun searchFiltered(
        includeHidden: Boolean,
        includeEmpty: Boolean,
        query: String,
    ): Single<List<SerieEntity>>

    /**
     * Applies the same filters as searchFiltered, in the getAllSorted order.
     */
    @Query("SELECT series.* FROM series LEFT JOIN blocs ON blocs.id = series.idBloc WHERE (:includeHidden OR series.idSerie IN (SELECT idSerie FROM affichage WHERE visible = 1)) AND (:includeEmpty OR series.idSerie IN (SELECT idSerie FROM cartes)) AND (series.nomSerieFR LIKE '%' || :query || '%' OR series.nomSerieUS LIKE '%' || :query || '%' OR series.nomCourt LIKE '%' || :query || '%') ORDER BY blocs.sort ASC, series.sortInBloc ASC, series.idSerie DESC")
    fun searchFilteredSorted(
        includeHidden: Boolean,
        includeEmpty: Boolean,
        query: String,
    ): Single<List<SerieEntity>>

    /**
     * The test isJap = (:language = 'JP') selects Japanese series for 'JP' and non-Japanese series
     * for any other code. The Single fails when nothing matches, and Room takes the first row if
     * several match.
     */
    @Query("SELECT * FROM series WHERE (nomSerieFR = :name OR nomSerieUS = :name) AND isJap = (:language = 'JP')")
    fun getByNameAndLanguage(name: String, language: String): Single<SerieEntity>

    /**
     * Every series with whether it is displayed; a series without affichage row is displayed.
     */
    @Query("SELECT s.idSerie AS id, s.nomSerieFR AS localizedName, s.nomSerieUS AS defaultName, s.idBloc AS blocId, COALESCE(a.visible, 1) AS isDisplayed, s.nomCourt, s.isJap FROM series s LEFT JOIN affichage a ON a.idSerie = s.idSerie ORDER BY s.sortInBloc ASC, s.idSerie DESC")
    fun getSeriesAffichage(): Single<List<SerieEntityAffichage>>

    @Query("SELECT * FROM series WHERE idSerie = ?")
    fun getById(id: Int): Single<SerieEntity>

    /**
     * Uses the same language rule as getByNameAndLanguage, matched on nomCourt.
     */
    @Query("SELECT * FROM series WHERE nomCourt = :code AND isJap = (:language = 'JP')")
    fun getByCodes(code: String, language: String): Single<SerieEntity>

    @Query("SELECT * FROM series WHERE idBloc = ? ORDER BY sortInBloc ASC, idSerie DESC")
    fun getByBlocId(blocId: Int): Single<List<SerieEntity>>

    /**
     * The rarities of the cards of one series.
     */
    @Query("SELECT DISTINCT rarete FROM cartes WHERE idSerie = ?")
    fun getRarities(serieId: Int): Single<List<Int>>

    /**
     * The card types of one series, of every series for 0.
     */
    @Query("SELECT DISTINCT typeId FROM cartes WHERE idSerie = :serieId OR :serieId = 0")
    fun getTypes(serieId: Int): Single<List<Int>>

    /**
     * Returns the distinct rarities over every card, with no series filter.
     */
    @Query("SELECT DISTINCT rarete FROM cartes")
    fun getAllRarities(): Single<List<Int>>

    @Query("SELECT COUNT(*) FROM series WHERE idBloc = ?")
    fun getCountByBloc(blocId: Int): Single<Int>

    @Insert
    fun insertAll(series: List<SerieEntity>)

    @Query("DELETE FROM series")
    fun deleteAll()
}
