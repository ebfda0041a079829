/*
 * Each query goes to the Japan or the other series dao, picked once from the theme when the
 * repository is built, so all reads of one instance stay in one zone.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.managers.PreferencesManager

import io.reactivex.schedulers.Schedulers

/**
 * Reads the series of the zone chosen from the theme at construction.
 */
class SeriesRepository(
    private val seriesDao: SeriesDao,
    private val seriesJapDao: SeriesDao,
    preferencesManager: PreferencesManager
) {

    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    /**
     * isJapan is fixed, so this returns the same dao on every call.
     */
    private val currentDao: SeriesDao
        get() = if (isJapan) seriesJapDao else seriesDao

    /**
     * The displayed series: the deck series when primary is false, all the others when true.
     */
    fun getSeries(primary: Boolean) =
        currentDao.getByVisibility(primary)

    /**
     * Same query as getSeries, but subscribing runs it on the computation scheduler instead of the
     * caller's thread.
     */
    fun getSeriesAsync(primary: Boolean) =
        currentDao.getByVisibility(primary).subscribeOn(Schedulers.computation())

    fun getSeriesAffichage() =
        currentDao.getSeriesAffichage()

    fun getSerieById(id: Int) =
        currentDao.getById(id)

    fun getByBlocId(blocId: Int) =
        currentDao.getByBlocId(blocId)

    fun getRarities(serieId: Int) =
        currentDao.getRarities(serieId)

    fun getTypes(serieId: Int) =
        currentDao.getTypes(serieId)

    fun getAllRarities() =
        currentDao.getAllRarities()
}
