/*
 * Exposes card queries, most of them observable, plus a single-card insert, over one of two DAOs
 * of the same type. The DAO is chosen by the language theme read from preferences at construction.
 * Every method delegates to that DAO, often under a different name, and only getAllAsync adds
 * scheduling.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.managers.PreferencesManager

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class CartesRepository(
    private val cartesDao: CartesDao,
    private val cartesJapDao: CartesDao,
    preferencesManager: PreferencesManager
) {

    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: CartesDao
        get() = if (isJapan) cartesJapDao else cartesDao

    fun getAll() =
        currentDao.getAllNames()

    fun getCardNames(french: Boolean) =
        currentDao.getNames(french)

    fun getByIds(cardIds: List<Int>) =
        currentDao.getByIds(cardIds)

    fun observeExtendedBySerieId(serieId: Int) =
        currentDao.observeExtendedBySerieId(serieId)

    fun observeByIds(cardIds: List<Int>, givenIdsOnly: Boolean) =
        currentDao.observeFlowByIds(cardIds, givenIdsOnly)

    /**
     * Shares the DAO query used by observeByTitle. The number is passed as its decimal string, so
     * 25 is sent as "25".
     */
    fun observeByNumber(number: Int) =
        currentDao.observeByNameOrNumber(number.toString())

    /**
     * The rarity filter list is handed to the DAO unchanged, together with the series id.
     */
    fun getByRarete(serieId: Int, raretesFilter: List<Int>) =
        currentDao.observeBySerieAndIds(serieId, raretesFilter)

    fun getCartes(serieId: Int) =
        currentDao.observeBySerieId(serieId)

    /** The cards of one reprint group, newest series first. */
    fun observeReeditions(groupeId: Int) =
        currentDao.observeFlowByGroupeId(groupeId)

    fun observeGraded() =
        currentDao.observeGraded()

    /**
     * Subscription to the query is moved onto the computation scheduler; getCardsBySerieId runs
     * the per-series variant without this.
     */
    fun getAllAsync() =
        currentDao.getVersionsOfSelectedRarities().subscribeOn(Schedulers.computation())

    fun getCardsBySerieId(key: Long) =
        currentDao.getVersionsOfSelectedRaritiesBySerieId(key)

    fun getWithVersionsById(cardId: Int) =
        currentDao.getWithVersionsById(cardId)

    /**
     * The detailed lookup goes to the DAO's getById, while the plain entity comes from
     * getEntityById below.
     */
    fun getDetailedById(cardId: Int) =
        currentDao.getById(cardId)

    fun getEntityById(cardId: Int) =
        currentDao.getEntityById(cardId)

    fun observeByIllustrator(name: String) =
        currentDao.observeByIllustrator(name)

    fun observeByTitle(name: String) =
        currentDao.observeByNameOrNumber(name)

    fun observeByNumberAndTotal(number: String, total: String) =
        currentDao.observeByNumberAndTotal(number, total)

    fun insert(carte: CarteEntity): Completable =
        currentDao.insertCarte(carte)
}
