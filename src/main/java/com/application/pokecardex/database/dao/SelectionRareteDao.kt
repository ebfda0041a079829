package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.SelectionRareteEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SelectionRareteDao {
    @Query("SELECT idRarete FROM selection_raretes")
    fun getAll(): Single<List<Int>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(rarete: SelectionRareteEntity): Completable

    @Query("DELETE FROM selection_raretes WHERE idRarete = ?")
    fun delete(idRarete: Int): Completable

    /**
     * Selects every rarity the app knows (ids 1 to 40) and every one the cards have; it runs
     * before the first catalogue is in, so the cards alone would select none.
     */
    @Query("WITH RECURSIVE r(id) AS (SELECT 1 UNION ALL SELECT id + 1 FROM r WHERE id < 40) INSERT OR IGNORE INTO selection_raretes (idRarete) SELECT id FROM r UNION SELECT DISTINCT rarete FROM cartes")
    fun selectAll(): Completable
}
