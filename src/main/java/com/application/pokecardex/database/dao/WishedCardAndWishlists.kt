package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.WishedCardEntity

/**
 * A wished card with its links to the wishlists holding it.
 */
data class WishedCardAndWishlists(
    @Embedded val wishedCardEntity: WishedCardEntity,
    @Relation(parentColumn = "idWishLocal", entityColumn = "idWishLocal") val wishlists: List<CardsInWishlistEntity>,
)
