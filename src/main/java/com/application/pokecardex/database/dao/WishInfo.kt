package com.application.pokecardex.database.dao

/**
 * What a wishlist screen shows of a wish: its language, its version and the version name.
 */
data class WishInfo(
    val ajoutCount: Int,
    val ajoutGradeCount: Int,
    val versionName: String,
)
