/*
 * Room DAO over selection_raretes ids: getAll reads them, and insert, delete and selectAll change
 * them, each only once its Completable is subscribed.
 */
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

    /**
     * REPLACE turns a conflicting insert into an overwrite, so selecting an id twice raises no
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(rarete: SelectionRareteEntity): Completable

    @Query("DELETE FROM selection_raretes WHERE idRarete = ?")
    fun delete(idRarete: Int): Completable

    /** Selects the given rarities; rarities already selected stay selected. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun selectAll(raretes: List<SelectionRareteEntity>): Completable
}
