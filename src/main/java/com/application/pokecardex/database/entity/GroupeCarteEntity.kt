/*
 * Puts a card in a group; each group-card pair is stored once.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity

@Entity(tableName = "groupes_carte", primaryKeys = ["idGroupe", "idCard"])
data class GroupeCarteEntity(
    val idGroupe: Int,
    val idCard: Int,
)
