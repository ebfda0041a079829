/*
 * One wishlist summed up for display: id, name, icon and card count.
 */
package com.application.pokecardex.database.dao

data class WishListResume(
    val wishlistId: Long,
    val wishlistName: String,
    val wishlistIcon: Int,
    val numberCards: Int,
)
