package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A graded card of the collection; isSynchronized is -1 until the server has given its idServer.
 */
@Entity(tableName = "ajouts_grades")
data class AjoutGradeEntity(
    @PrimaryKey(autoGenerate = true) val idGradation: Int,
    val idServer: Int,
    val cardId: Int,
    val versionId: Int,
    val langueId: Int,
    val idNotation: Int,
    val qualifier: String,
    val comment: String,
    val isSynchronized: Int,
)
