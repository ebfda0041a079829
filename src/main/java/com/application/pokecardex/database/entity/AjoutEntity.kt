package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One line of the collection; id 0 gets a generated id on insert.
 */
@Entity(tableName = "ajouts")
data class AjoutEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val cardId: Int,
    val versionId: Int,
    val etatId: Int,
    val langueId: Int,
    val quantite: Int,
    val isSynchronized: Int,
) {
    /** The condition's French name, by etatId (1, 6, 2, 3, 4, 5 from best to worst). */
    val etat: String get() = when (etatId) { 1 -> "Neuve"; 6 -> "Excellent"; 2 -> "Très bon"; 3 -> "Bon"; 4 -> "Moyen"; else -> "Abîmée" }
}
