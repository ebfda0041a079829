/*
 * Room DAO over the notations table: getAll reads every row as a deferred Single, while insertAll
 * and deleteAll write blocking.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.application.pokecardex.database.entity.NotationEntity
import io.reactivex.Single

@Dao
interface NotationDao {
    @Query("SELECT * FROM notations")
    fun getAll(): Single<List<NotationEntity>>

    @Insert
    fun insertAll(notations: List<NotationEntity>)

    @Query("DELETE FROM notations")
    fun deleteAll()
}
