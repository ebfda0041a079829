/*
 * Says a card exists in a version; the composite key keeps each card-version pair once, with a
 * flag and a comment.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity

@Entity(tableName = "versions_of_card", primaryKeys = ["idCard", "idVersion"])
data class VersionOfCardEntity(
    val idCard: Int,
    val idVersion: Int,
    val onlyEnglish: Boolean,
    val comment: String,
)
