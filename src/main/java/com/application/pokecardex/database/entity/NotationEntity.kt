package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A grade given by the grading company idSociete.
 */
@Entity(tableName = "notations")
data class NotationEntity(
    @PrimaryKey val idNotation: Int,
    val nom: String,
    val nomNotation: String,
    val idSociete: Int,
)
