package com.application.pokecardex.database.dao

import androidx.room.Dao
import com.application.pokecardex.database.entity.SocieteEntity
import io.reactivex.Single

@Dao
interface SocieteDao {
    /**
     * Emits the whole table once; it does not observe changes.
     */
    fun getAll(): Single<List<SocieteEntity>>

    fun insertAll(societes: List<SocieteEntity>)

    /**
     * Blocking; call it off the main thread.
     */
    fun deleteAll()
}
