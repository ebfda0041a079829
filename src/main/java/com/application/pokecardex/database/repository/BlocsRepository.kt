/*
 * Reads block rows from one of two DAOs of the same type. It uses the Japanese one when the
 * preference theme, read once at construction, is JAPAN.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.managers.PreferencesManager


class BlocsRepository(
    private val blocsDao: BlocsDao,
    private val blocsJapDao: BlocsDao,
    preferencesManager: PreferencesManager
) {

    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: BlocsDao
        get() = if (isJapan) blocsJapDao else blocsDao

    fun getAll() =
        currentDao.getAll()

    fun getAllOrdered() =
        currentDao.getAllSorted()

    /**
     * Delegates to getAllWithSeries; no counting is done in this method.
     */
    fun getCount() =
        currentDao.getAllWithSeries()

    fun getById(idBloc: Int) =
        currentDao.getById(idBloc)
}
