package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * nbCartes and count are var: the statistics write the computed card total and owned count back.
 */
@Entity(tableName = "series")
data class SerieEntity(
    @PrimaryKey val idSerie: Int,
    val nomSerieFR: String,
    val nomSerieUS: String,
    val nomCourt: String,
    var nbCartes: Int,
    val total: Int,
    val idBloc: Int,
    val sortInBloc: Int,
    var count: Int,
    val isJap: Boolean,
    val category: SerieCategory,
    val releasedDate: Long,
)
