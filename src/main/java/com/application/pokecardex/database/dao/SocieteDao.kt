/*
 * Room access to the societes table: a read that emits the full list once, plus bulk insert and
 * delete that run synchronously.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.application.pokecardex.database.entity.SocieteEntity
import io.reactivex.Single

@Dao
interface SocieteDao {
    @Query("SELECT * FROM societes")
    fun getAll(): Single<List<SocieteEntity>>

    @Insert
    fun insertAll(societes: List<SocieteEntity>)

    @Query("DELETE FROM societes")
    fun deleteAll()
}
