/*
 * Links a wished card to a wishlist; the composite key allows each pair once, so one wish can sit
 * in many wishlists.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity

@Entity(tableName = "cards_in_wishlist", primaryKeys = ["idWishLocal", "idWishlist"])
data class CardsInWishlistEntity(
    val idWishLocal: Long,
    val idWishlist: Long,
)
