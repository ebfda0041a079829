package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity

/**
 * One wish in one of its wishlists.
 */
data class WishedCardWithVersion(
    val wish: WishedCardEntity,
    val versionInformation: VersionEntity,
    val wishlist: WishListEntity?,
)
