/*
 * Converts a series category to and from its stored name. A null column reads back as PRIMARY, and
 * an unknown name makes valueOf throw.
 */
package com.application.pokecardex.database

import androidx.room.TypeConverter
import com.application.pokecardex.database.entity.SerieCategory

/**
 * Stores a series category as its name.
 */
class SerieConverter {
    @TypeConverter
    fun toSerieCategory(value: String?): SerieCategory = value?.let { SerieCategory.valueOf(it) } ?: SerieCategory.PRIMARY

    @TypeConverter
    fun fromSerieCategory(category: SerieCategory): String = category.name
}
