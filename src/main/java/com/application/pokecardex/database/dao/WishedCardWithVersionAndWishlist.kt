/*
 * Bundles one wished card with a VersionEntity and a list of wishlists whose entries may be null.
 */
package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity

data class WishedCardWithVersionAndWishlist(
    val wish: WishedCardEntity,
    val versionInformation: VersionEntity,
    val wishlists: List<WishListEntity?>
)
