/*
 * Returns all notation rows from one of two DAOs of the same type. It uses the Japanese one when
 * the preference theme, read once at construction, is JAPAN.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.NotationDao
import com.application.pokecardex.managers.PreferencesManager


class NotationsRepository(
    private val notationDao: NotationDao,
    private val notationJapDao: NotationDao,
    preferencesManager: PreferencesManager
) {

    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: NotationDao
        get() = if (isJapan) notationJapDao else notationDao

    fun getAll() =
        currentDao.getAll()
}
