package com.application.pokecardex.database.dao

/**
 * What a wishlist screen shows of a wish: its language, its version and the version name.
 */
data class WishInfo(
    val langueId: Int,
    val versionId: Int,
    val versionName: String,
)
