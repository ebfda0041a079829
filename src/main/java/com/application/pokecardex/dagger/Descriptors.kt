package com.application.pokecardex.dagger

import androidx.room.Entity

/**
 * Scanner descriptors of a card, world or Japanese.
 */
@Entity(tableName = "descriptors", primaryKeys = ["idCard", "isJap"])
data class Descriptors(
    val idCard: Int,
    val data: String,
    val isJap: Boolean,
)
