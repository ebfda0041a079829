package com.application.pokecardex.database.dao

data class WishListResume(
    val wishlistId: Long,
    val nameWishListId: String,
    val wishlistIcon: Int,
    val numberCards: Int,
)
