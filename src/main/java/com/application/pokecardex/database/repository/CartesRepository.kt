package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.managers.PreferencesManager

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Every card query goes to the DAO chosen from the theme at construction.
 */
class CartesRepository(
    private val cartesDao: CartesDao,
    private val cartesJapDao: CartesDao,
    preferencesManager: PreferencesManager
) {

    /**
     * Taken once at construction; switching the theme needs a new repository instance.
     */
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: CartesDao
        get() = if (isJapan) cartesJapDao else cartesDao

    fun getAll(): Single<*> =
        currentDao.getAll()

    fun getOwned(onlyTwoah: Boolean): Single<*> =
        currentDao.getOwned(onlyTwoah)

    fun getByIds(cardIds: List<*>): Single<*> =
        currentDao.getByIds(cardIds)

    fun observeById(idCard: Int) =
        currentDao.observeById(idCard)

    fun observeByIds(cardIds: List<*>, onlyTwoah: Boolean) =
        currentDao.observeByIds(cardIds, onlyTwoah)

    fun observeByNumber(number: Int) =
        currentDao.observeByNumber(number)

    fun observeByRarete(serieId: Int, raretesFilter: List<*>) =
        currentDao.observeByRarete(serieId, raretesFilter)

    fun observeBySerie(serieId: Int) =
        currentDao.observeBySerie(serieId)

    fun observeAll() =
        currentDao.observeAll()

    /**
     * Subscribes on the RxJava computation scheduler; the other queries run on whatever scheduler
     * the caller picks.
     */
    fun getAllAsync() =
        currentDao.loadAll().subscribeOn(Schedulers.c())

    fun getByKey(key: Long): Single<*> =
        currentDao.getByKey(key)

    fun countBySerie(serieId: Int): Single<*> =
        currentDao.countBySerie(serieId)

    fun countByDex(dexId: Int): Single<*> =
        currentDao.countByDex(dexId)

    fun countBySet(editionId: Int): Single<*> =
        currentDao.countBySet(editionId)

    fun observeByName(name: String) =
        currentDao.observeByName(name)

    fun observeByTitle(name: String) =
        currentDao.observeByTitle(name)

    /**
     * Number and total are passed as strings, so the DAO compares them as text.
     */
    fun observeByNumberAndTotal(number: String, total: String) =
        currentDao.observeByNumberAndTotal(number, total)

    fun insert(carte: CarteEntity): Completable =
        currentDao.insert(carte)
}
