/*
 * Wraps a detailed card with its wish information, which is null by default.
 */
package com.application.pokecardex.database.dao

data class CarteExtendedWithVersions(
    val carte: CarteDetailedEntity,
    val wishInfo: WishInfo? = null,
)
