package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Whether a series is shown in the series screens.
 */
@Entity(tableName = "affichage")
data class AffichageSerieEntity(
    @PrimaryKey val idSerie: Int,
    val visible: Boolean,
)
