package com.application.pokecardex.database.dao

/**
 * One owned version of a card, one row per addition.
 */
data class AjoutSmall(
    val cardId: Long,
    val versionId: Long,
)
