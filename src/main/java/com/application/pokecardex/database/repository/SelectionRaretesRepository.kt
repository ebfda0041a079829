package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SelectionRareteDao
import com.application.pokecardex.database.entity.SelectionRareteEntity
import com.application.pokecardex.managers.PreferencesManager

import io.reactivex.Completable

/**
 * The rarities counted in the statistics. Toggling works on the zone of the theme; the whole
 * selection is set up for both zones.
 */
class SelectionRaretesRepository(
    private val selectionRareteDao: SelectionRareteDao,
    private val selectionRareteJapDao: SelectionRareteDao,
    preferencesManager: PreferencesManager
) {

    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val currentDao: SelectionRareteDao
        get() = if (isJapan) selectionRareteJapDao else selectionRareteDao

    fun getSelectedRaretes() =
        currentDao.getAll()

    fun addRarete(idRarete: Int): Completable =
        currentDao.insert(SelectionRareteEntity(idRarete))

    fun removeRarete(idRarete: Int): Completable =
        currentDao.delete(idRarete)

    /**
     * Selects every rarity of the cards of both zones; rarities already selected stay selected.
     * Login, the update of the filters and their migrations all come down to this.
     */
    fun initializeSelection(): Completable =
        selectionRareteDao.selectAll().andThen(selectionRareteJapDao.selectAll())

    fun updateFilters(): Completable = initializeSelection()

    fun migrateFilters(): Completable = initializeSelection()

    fun migrate(): Completable = initializeSelection()
}
