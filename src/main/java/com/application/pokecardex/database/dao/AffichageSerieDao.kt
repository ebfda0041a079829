/*
 * Declares writes to the affichage table. Both replace any conflicting row: one is deferred as a
 * Completable, the other runs at once on the calling thread.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.application.pokecardex.database.entity.AffichageSerieEntity
import io.reactivex.Completable

@Dao
interface AffichageSerieDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: AffichageSerieEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<AffichageSerieEntity>)
}
