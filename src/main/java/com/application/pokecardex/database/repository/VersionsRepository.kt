/*
 * Card versions come from the Japan or the other dao, chosen once from the theme; each method
 * passes its id straight to that dao.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.VersionsDao
import com.application.pokecardex.managers.PreferencesManager

/**
 * Reads the card versions of the zone chosen from the theme at construction.
 */
class VersionsRepository(
    private val versionsDao: VersionsDao,
    private val versionsJapDao: VersionsDao,
    preferencesManager: PreferencesManager
) {

    /**
     * Fixed at construction; a later theme change does not reach this instance.
     */
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: VersionsDao
        get() = if (isJapan) versionsJapDao else versionsDao

    fun getVersions() =
        currentDao.getAll()

    fun getAllOfSerie(serieId: Int) =
        currentDao.getAllOfSerie(serieId)

    fun getAvailableVersions(cardId: Int) =
        currentDao.getAvailableVersions(cardId)
}
