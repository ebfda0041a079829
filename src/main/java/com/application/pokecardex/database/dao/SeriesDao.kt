package com.application.pokecardex.database.dao

import androidx.room.Dao
import com.application.pokecardex.database.entity.SerieEntity
import io.reactivex.Single

@Dao
interface SeriesDao {
    fun getByVisibility(visible: Boolean): Single<List<SerieEntity>>

    fun getAll(): Single<List<SerieEntity>>

    /**
     * Blocking read with no Rx wrapper; never call it on the main thread.
     */
    fun getAllSync(): List<SerieEntity>

    fun getByGroupId(groupId: Int): Single<List<SerieEntity>>

    fun getAllSorted(): Single<List<SerieEntity>>

    /**
     * The two booleans widen the result to hidden or empty series.
     */
    fun searchFiltered(
        includeHidden: Boolean,
        includeEmpty: Boolean,
        query: String,
    ): Single<List<SerieEntity>>

    /**
     * Same filter as searchFiltered, with ordered results.
     */
    fun searchFilteredSorted(
        includeHidden: Boolean,
        includeEmpty: Boolean,
        query: String,
    ): Single<List<SerieEntity>>

    /**
     * Single fails when no series matches both name and language.
     */
    fun getByNameAndLanguage(name: String, language: String): Single<SerieEntity>

    fun getById(id: Int): Single<SerieEntity>

    /**
     * Looks up by code and language together.
     */
    fun getByCodes(code: String, language: String): Single<SerieEntity>

    fun getByBlocId(blocId: Int): Single<List<SerieEntity>>

    /**
     * Number of series in one bloc.
     */
    fun getCountByBloc(blocId: Int): Single<Int>

    fun insertAll(series: List<SerieEntity>)

    fun deleteAll()

}
