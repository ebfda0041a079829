package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.managers.PreferencesManager

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Every call without a theme goes to the DAO picked from the language theme when the repository
 * was built.
 */
class AjoutsRepository(
    private val ajoutsDao: AjoutsDao,
    private val ajoutsJapDao: AjoutsDao,
    preferencesManager: PreferencesManager
) {

    /**
     * Fixed at construction; later theme changes are not seen by this instance.
     */
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: AjoutsDao
        get() = if (isJapan) ajoutsJapDao else ajoutsDao

    fun getAll(theme: LangTheme? = null): Single<*> =
        when (theme) {
            LangTheme.WORLD -> ajoutsDao.getAll()
            LangTheme.JAPAN -> ajoutsJapDao.getAll()
            null -> currentDao.getAll()
        }

    fun findByCardIds(cardIds: List<*>, idVersions: List<*>): Single<*> =
        currentDao.findByCardIds(cardIds, idVersions)

    fun observeById(id: Int) =
        currentDao.observeById(id)

    fun observeByKey(key: Long) =
        currentDao.observeByKey(key)

    /**
     * Subscribes on the RxJava computation scheduler instead of the caller's thread.
     */
    fun loadAllAsync() =
        currentDao.loadAll().subscribeOn(Schedulers.c())

    fun insert(ajout: AjoutEntity): Completable =
        currentDao.insert(ajout)

    fun insertSeries(series: List<*>): Completable =
        currentDao.insertAll(series)

    fun deleteById(id: Int): Completable =
        currentDao.deleteById(id)

    fun findCard(idCard: Int, quality: Int, edition: Int, version: Int) =
        currentDao.findCard(idCard, quality, edition, version)

    /**
     * A null theme clears only the current language; pass WORLD or JAPAN to target a specific
     * table.
     */
    fun clear(theme: LangTheme? = null): Completable =
        when (theme) {
            LangTheme.WORLD -> ajoutsDao.clear()
            LangTheme.JAPAN -> ajoutsJapDao.clear()
            null -> currentDao.clear()
        }

    /**
     * The theme is resolved the same way as in clear, so only one language's rows are deleted per
     * call.
     */
    fun deleteAll(theme: LangTheme? = null): Completable =
        when (theme) {
            LangTheme.WORLD -> ajoutsDao.deleteAll()
            LangTheme.JAPAN -> ajoutsJapDao.deleteAll()
            null -> currentDao.deleteAll()
        }
}
