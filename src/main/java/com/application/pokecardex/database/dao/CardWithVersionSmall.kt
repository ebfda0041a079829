package com.application.pokecardex.database.dao

/**
 * One version of one card whose rarity is selected for the statistics.
 */
data class CardWithVersionSmall(
    val cardId: Long,
    val versionId: Long,
    val serieId: Int,
    val rarityId: Int,
)
