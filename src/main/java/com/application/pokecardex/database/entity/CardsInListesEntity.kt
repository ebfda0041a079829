/*
 * Links a card to a list with its rank; the composite key keeps one row per card-list pair.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity

@Entity(tableName = "cards_in_lists", primaryKeys = ["idCard", "idListe"])
data class CardsInListesEntity(
    val idCard: Int,
    val idListe: Long,
    val orderInList: Int,
)
