/*
 * Gives access to graded-addition rows held in two DAOs of the same type, one per language theme.
 * By default each call goes to the DAO picked from the preference theme. getAll, updateGrade and
 * deleteGrade also take an explicit theme that overrides the preference, so one instance can reach
 * both languages.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.managers.PreferencesManager

import io.reactivex.Completable
import io.reactivex.Single

class AjoutsGradesRepository(
    private val ajoutsGradesDao: AjoutsGradesDao,
    private val ajoutsGradesJapDao: AjoutsGradesDao,
    preferencesManager: PreferencesManager
) {

    /**
     * Fixed at construction; currentDao re-reads this flag but never the preferences again.
     */
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: AjoutsGradesDao
        get() = if (isJapan) ajoutsGradesJapDao else ajoutsGradesDao

    /**
     * WORLD and JAPAN pick their DAO directly, and null falls back to currentDao. Because the when
     * has no else, adding a LangTheme value stops this compiling until a branch is added.
     */
    fun getAll(theme: LangTheme? = null): Single<List<AjoutGradeEntity>> =
        when (theme) {
            LangTheme.WORLD -> ajoutsGradesDao.getAll()
            LangTheme.JAPAN -> ajoutsGradesJapDao.getAll()
            null -> currentDao.getAll()
        }

    fun observeByCardId(id: Int) =
        currentDao.observeByCarteId(id)

    fun insert(ajout: AjoutGradeEntity): Completable =
        currentDao.insertAjoutGrade(ajout)

    /**
     * fromAction defers the DAO insertAll until subscription and runs it again on each subscribe.
     */
    fun insertAll(series: List<AjoutGradeEntity>): Completable =
        Completable.fromAction { currentDao.insertAll(series) }

    fun deleteById(id: Int): Completable =
        currentDao.deleteById(id)

    /**
     * Stores the id the server gave to a graded addition.
     */
    fun updateGrade(id: Int, idServer: Int, theme: LangTheme? = null): Completable =
        when (theme) {
            LangTheme.WORLD -> ajoutsGradesDao.updateGrade(id, idServer)
            LangTheme.JAPAN -> ajoutsGradesJapDao.updateGrade(id, idServer)
            null -> currentDao.updateGrade(id, idServer)
        }

    fun deleteGrade(carteId: Int, versionId: Int, theme: LangTheme? = null): Completable =
        when (theme) {
            LangTheme.WORLD -> ajoutsGradesDao.deleteByKey(carteId, versionId)
            LangTheme.JAPAN -> ajoutsGradesJapDao.deleteByKey(carteId, versionId)
            null -> currentDao.deleteByKey(carteId, versionId)
        }
}
