/*
 * Holds statistics for one rarity id, split into normal, reverse, first-edition and alternate
 * Statistique values, plus mutable count and total that start at 0.
 */
package com.application.pokecardex.database.dao

data class StatistiqueDetailled(
    val idRarete: Int,
    val normales: Statistique,
    val reverses: Statistique,
    val firstEdition: Statistique,
    val alternates: Statistique,
    var count: Int = 0,
    var total: Int = 0
)
