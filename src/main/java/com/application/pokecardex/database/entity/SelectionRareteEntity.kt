package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A rarity counted in the statistics; the cards of other rarities are left out of them.
 */
@Entity(tableName = "selection_raretes")
data class SelectionRareteEntity(
    @PrimaryKey val idRarete: Int,
)
