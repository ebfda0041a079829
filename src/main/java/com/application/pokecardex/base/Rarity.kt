/*
 * Rarity filter entries and their sort key: rarityOrder keeps every id as it is except 0, which
 * maps to Int.MAX_VALUE.
 */
package com.application.pokecardex.base

/** A rarity offered as a filter, unselected at first. */
data class Rarity(val id: Int, var isSelected: Boolean = false) {
    val order: Int get() = rarityOrder(id)
}

/** Sort key of a rarity id: rarities by id, the all-rarities summary (id 0) last. */
fun rarityOrder(rarityId: Int): Int = if (rarityId == 0) Int.MAX_VALUE else rarityId
