/*
 * Room database with the single Descriptors table at schema version 1, read through
 * descriptorsDao.
 */
package com.application.pokecardex.dagger

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Descriptors::class], version = 1)
abstract class AppDatabaseGlobal : RoomDatabase() {
    abstract fun descriptorsDao(): DescriptorsDao
}
