/*
 * A wished card in a language and version; idWishLocal 0 gets a generated id, which
 * CardsInWishlistEntity rows then point to.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wished_card")
data class WishedCardEntity(
    @PrimaryKey(autoGenerate = true) val idWishLocal: Long,
    val idCard: Int,
    val idLangue: Int,
    val idVersion: Int,
)
