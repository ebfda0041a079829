/*
 * An illustrator's id and name, stored in table illustrateurs and keyed by idIllustrateur.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "illustrateurs")
data class IllustrateurEntity(
    @PrimaryKey val idIllustrateur: Int,
    val nomIllustrateur: String,
)
