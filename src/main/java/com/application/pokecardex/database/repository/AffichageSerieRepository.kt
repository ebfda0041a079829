/*
 * Routes inserts of series display rows to one of two DAOs of the same type. It uses the Japanese
 * DAO when the preference theme is JAPAN.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.managers.PreferencesManager

import io.reactivex.Completable

class AffichageSerieRepository(
    private val affichageSerieDao: AffichageSerieDao,
    private val affichageSerieJapDao: AffichageSerieDao,
    preferencesManager: PreferencesManager
) {

    /**
     * The theme is read once, at construction, so a later theme change does not switch the DAO
     * this instance uses.
     */
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: AffichageSerieDao
        get() = if (isJapan) affichageSerieJapDao else affichageSerieDao

    fun insert(data: AffichageSerieEntity): Completable =
        currentDao.insert(data)
}
