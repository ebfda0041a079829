/*
 * Room access to the descriptors table: getAll returns rows whose isJap flag matches, and
 * insertAll replaces any stored row with the same idCard and isJap.
 */
package com.application.pokecardex.dagger

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DescriptorsDao {
    /** Blocking; call it off the main thread. */
    @Query("SELECT * FROM descriptors WHERE isJap = :isJap")
    fun getAll(isJap: Boolean): List<Descriptors>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(descriptors: List<Descriptors>)
}
