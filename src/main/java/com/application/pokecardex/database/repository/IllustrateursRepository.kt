/*
 * Reads illustrator rows from one of two DAOs of the same type. It uses the Japanese DAO when the
 * preference theme at construction is JAPAN.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.IllustrateursDao
import com.application.pokecardex.managers.PreferencesManager


class IllustrateursRepository(
    private val illustrateursDao: IllustrateursDao,
    private val illustrateursJapDao: IllustrateursDao,
    preferencesManager: PreferencesManager
) {

    /**
     * Evaluated once; later theme changes do not affect this instance.
     */
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: IllustrateursDao
        get() = if (isJapan) illustrateursJapDao else illustrateursDao

    fun getAll() =
        currentDao.getAll()

    fun findById(idIllustrateur: Int) =
        currentDao.findById(idIllustrateur)
}
