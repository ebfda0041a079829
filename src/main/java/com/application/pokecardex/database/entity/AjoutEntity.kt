package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One line of the collection; id 0 gets a generated id on insert.
 */
@Entity(tableName = "ajouts")
data class AjoutEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val cardId: Int,
    val versionId: Int,
    val etatId: Int,
    val langueId: Int,
    val quantite: Int,
    val isSynchronized: Int,
)
