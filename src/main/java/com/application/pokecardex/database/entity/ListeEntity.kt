/*
 * A list of cards with names, description, visibility, order and bloc; idListe is Long, like
 * CardsInListesEntity.idListe.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "listes")
data class ListeEntity(
    @PrimaryKey val idListe: Long,
    val nom: String,
    val nomEn: String,
    val description: String,
    val visible: Boolean,
    val orderListe: Int,
    val idBloc: Int,
)
