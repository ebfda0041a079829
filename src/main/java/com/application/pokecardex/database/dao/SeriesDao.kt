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

    /**
     * Blocking read with no Rx wrapper; never call it on the main thread.
     */
    @Query("SELECT * FROM series")
    fun getAllSync(): List<SerieEntity>

    /**
     * Every series with whether it is displayed; a series without affichage row is displayed.
     */
    @Query("SELECT s.idSerie AS id, s.nomSerieFR AS localizedName, s.nomSerieUS AS defaultName, s.idBloc AS blocId, COALESCE(a.visible, 1) AS isDisplayed, s.nomCourt, s.isJap FROM series s LEFT JOIN affichage a ON a.idSerie = s.idSerie ORDER BY s.sortInBloc ASC, s.idSerie DESC")
    fun getSeriesAffichage(): Single<List<SerieEntityAffichage>>

    @Query("SELECT * FROM series WHERE idSerie = ?")
    fun getSerieById(id: Int): Single<SerieEntity>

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

    @Query("SELECT DISTINCT rarete FROM cartes")
    fun getAllRarities(): Single<List<Int>>

    @Insert
    fun insertAll(series: List<SerieEntity>)

    @Query("DELETE FROM series")
    fun deleteAll()
}
