/*
 * A card version with its French and US names, keyed by idVersion.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "versions")
data class VersionEntity(
    @PrimaryKey val idVersion: Int,
    val nameVersionFr: String,
    val nameVersionUs: String,
)
