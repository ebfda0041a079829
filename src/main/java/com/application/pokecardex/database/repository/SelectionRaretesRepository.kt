/*
 * Reads and edits the selected rarities through one of two daos of the same type, each for one
 * zone. Reading, adding and removing all use the dao picked once from the theme, so an instance
 * built before a theme change keeps its old zone.
 */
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

    /**
     * Read once; JAPAN picks the Japan dao, any other theme picks the other one.
     */
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    /**
     * A getter, but isJapan never changes, so it always returns the same dao.
     */
    private val currentDao: SelectionRareteDao
        get() = if (isJapan) selectionRareteJapDao else selectionRareteDao

    fun getSelectedRaretes() =
        currentDao.getAll()

    fun addRarete(idRarete: Int): Completable =
        currentDao.insert(SelectionRareteEntity(idRarete))

    fun removeRarete(idRarete: Int): Completable =
        currentDao.delete(idRarete)

    /** The rarities SelectionRaretesActivity shows a box for. */
    private val shownRaretes = listOf(1, 2, 3, 4, 5, 6, 32, 33, 34, 35, 36, 38, 39, 40).map { SelectionRareteEntity(it) }

    /**
     * Selects every rarity the selection screen shows, in both zones; rarities already selected stay
     * selected. Login, the update of the filters and their migrations all come down to this.
     */
    fun initializeSelection(): Completable =
        selectionRareteDao.selectAll(shownRaretes).andThen(selectionRareteJapDao.selectAll(shownRaretes))

    /**
     * updateFilters, migrateFilters and migrate below all do exactly what initializeSelection
     * does.
     */
    fun updateFilters(): Completable = initializeSelection()

    fun migrateFilters(): Completable = initializeSelection()

    fun migrate(): Completable = initializeSelection()
}
