package com.application.pokecardex.database.dao

import androidx.room.Dao
import com.application.pokecardex.database.entity.IllustrateurEntity
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface IllustrateursDao {

    /**
     * Maybe: a card may have no illustrator row.
     */
    fun getByCarteId(carteId: Int): Maybe<IllustrateurEntity>

    fun getAll(): Single<List<IllustrateurEntity>>

    fun insertAll(illustrateurs: List<IllustrateurEntity>)

    /**
     * Synchronous; call it off the main thread.
     */
    fun deleteAll()
}
