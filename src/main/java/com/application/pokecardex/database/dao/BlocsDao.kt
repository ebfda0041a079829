/*
 * Declares the bloc reads as RxJava Singles that emit once, and insertAll and deleteAll as plain
 * calls that return nothing.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import com.application.pokecardex.database.entity.BlocEntity
import io.reactivex.Single

@Dao
interface BlocsDao {
    fun getAll(): Single<List<BlocEntity>>

    fun getAllSorted(): Single<List<BlocEntity>>

    fun getById(blocId: Int): Single<BlocEntity>

    /**
     * Each bloc comes with the number of its series.
     */
    fun getAllWithSeries(): Single<List<BlocEntityWithCountSeries>>

    fun insertAll(blocs: List<BlocEntity>)

    fun deleteAll()
}
