package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Wishlist 1 is the default one; idWishlist 0 gets a generated id on insert.
 */
@Entity(tableName = "wishlist")
data class WishListEntity(
    @PrimaryKey(autoGenerate = true) val idWishlist: Long,
    val name: String,
    val icon: Int,
)
