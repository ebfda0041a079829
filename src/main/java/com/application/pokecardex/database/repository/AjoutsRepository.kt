/*
 * Reads and writes addition rows through one of two DAOs of the same type, chosen by the language
 * theme found in preferences when the repository is built. Most queries and writes use only that
 * choice. getAll, markAllSynchronized and deleteEmpty take an optional theme so a caller can
 * target either language's rows explicitly, with null meaning the preference choice.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.managers.PreferencesManager

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AjoutsRepository(
    private val ajoutsDao: AjoutsDao,
    private val ajoutsJapDao: AjoutsDao,
    preferencesManager: PreferencesManager
) {

    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: AjoutsDao
        get() = if (isJapan) ajoutsJapDao else ajoutsDao

    fun getAll(theme: LangTheme? = null): Single<List<AjoutEntity>> =
        when (theme) {
            LangTheme.WORLD -> ajoutsDao.getAll()
            LangTheme.JAPAN -> ajoutsJapDao.getAll()
            null -> currentDao.getAll()
        }

    fun findByCardIds(cardIds: List<Int>, idVersions: List<Int>) =
        currentDao.findByCardIds(cardIds, idVersions)

    fun observeByCardId(id: Int) =
        currentDao.observeByCarteId(id)

    fun getAjoutsBySerieId(key: Long) =
        currentDao.observeByKey(key)

    /**
     * subscribeOn moves the subscription to the DAO query onto the computation scheduler instead
     * of the subscribing thread.
     */
    fun loadAllAsync() =
        currentDao.loadAll().subscribeOn(Schedulers.computation())

    fun insert(ajout: AjoutEntity): Completable =
        currentDao.insertAjout(ajout)

    /**
     * The DAO insertAll runs only when the returned Completable is subscribed, not when this
     * method is called.
     */
    fun insertAll(series: List<AjoutEntity>): Completable =
        Completable.fromAction { currentDao.insertAll(series) }

    fun deleteById(id: Int): Completable =
        currentDao.deleteById(id)

    /**
     * Named arguments tie each value to its DAO parameter, so etat and langue cannot be swapped
     * even though the two signatures order them differently.
     */
    fun findCard(idCard: Int, etat: Int, langue: Int, version: Int) =
        currentDao.findByKey(carteId = idCard, langueId = langue, versionId = version, etatId = etat)

    fun markAllSynchronized(theme: LangTheme? = null): Completable =
        when (theme) {
            LangTheme.WORLD -> ajoutsDao.markAllSynchronized()
            LangTheme.JAPAN -> ajoutsJapDao.markAllSynchronized()
            null -> currentDao.markAllSynchronized()
        }

    /**
     * The theme is resolved the same way as in markAllSynchronized, so only one language's rows
     * are deleted per call.
     */
    fun deleteEmpty(theme: LangTheme? = null): Completable =
        when (theme) {
            LangTheme.WORLD -> ajoutsDao.deleteEmpty()
            LangTheme.JAPAN -> ajoutsJapDao.deleteEmpty()
            null -> currentDao.deleteEmpty()
        }
}
