/*
 * Returns every grading company through whichever dao the theme picked, Japan or not, for the life
 * of the instance.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SocieteDao
import com.application.pokecardex.managers.PreferencesManager

/**
 * Reads the grading companies of the zone chosen from the theme at construction.
 */
class SocieteRepository(
    private val societeDao: SocieteDao,
    private val societeJapDao: SocieteDao,
    preferencesManager: PreferencesManager
) {

    /**
     * JAPAN selects societeJapDao; any other theme selects societeDao.
     */
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: SocieteDao
        get() = if (isJapan) societeJapDao else societeDao

    /**
     * The whole list, with no filter beyond the choice of dao.
     */
    fun getAll() =
        currentDao.getAll()
}
