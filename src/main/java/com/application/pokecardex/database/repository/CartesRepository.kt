package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.managers.PreferencesManager

import io.reactivex.Completable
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

    fun getAll() =
        currentDao.getAllCount()

    fun getOwned(onlyTwoah: Boolean) =
        currentDao.getBySpecial(onlyTwoah)

    fun getByIds(cardIds: List<Int>) =
        currentDao.getByIds(cardIds)

    fun observeById(idCard: Int) =
        currentDao.observeById(idCard)

    fun observeByIds(cardIds: List<Int>, onlyTwoah: Boolean) =
        currentDao.observeFlowByIds(cardIds, onlyTwoah)

    fun observeByNumber(number: Int) =
        currentDao.observeByNumber(number.toString())

    fun getByRarete(serieId: Int, raretesFilter: List<Int>) =
        currentDao.observeBySerieAndIds(serieId, raretesFilter)

    fun getCartes(serieId: Int) =
        currentDao.observeBySerieId(serieId)

    /** The cards of one reprint group, newest series first. */
    fun observeReeditions(groupeId: Int) =
        currentDao.observeFlowBySerieId(groupeId)

    fun observeAll() =
        currentDao.observeAll()

    /**
     * Subscribes on the RxJava computation scheduler; the other queries run on whatever scheduler
     * the caller picks.
     */
    fun getAllAsync() =
        currentDao.getAllSorted().subscribeOn(Schedulers.computation())

    fun getCardsBySerieId(key: Long) =
        currentDao.getByLocalId(key)

    fun countBySerie(serieId: Int) =
        currentDao.getCountBySerie(serieId)

    fun countByDex(dexId: Int) =
        currentDao.getById(dexId)

    fun countBySet(editionId: Int) =
        currentDao.getByNumber(editionId)

    fun observeByName(name: String) =
        currentDao.observeByName(name)

    fun observeByTitle(name: String) =
        currentDao.observeByNumber(name)

    /**
     * Number and total are passed as strings, so the DAO compares them as text.
     */
    fun observeByNumberAndTotal(number: String, total: String) =
        currentDao.observeByNumberAndName(number, total)

    fun insert(carte: CarteEntity): Completable =
        currentDao.insertCarte(carte)
}
