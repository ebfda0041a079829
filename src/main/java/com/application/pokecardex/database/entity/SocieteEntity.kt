package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A grading company.
 */
@Entity(tableName = "societes")
data class SocieteEntity(
    @PrimaryKey val idSociete: Int,
    val nom: String,
)
