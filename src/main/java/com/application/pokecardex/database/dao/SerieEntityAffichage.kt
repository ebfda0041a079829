package com.application.pokecardex.database.dao

/**
 * A series as listed in the series selection screen.
 */
data class SerieEntityAffichage(
    val id: Int,
    val localizedName: String,
    val defaultName: String,
    val blocId: Int,
    val isDisplayed: Boolean,
    val nomCourt: String,
    val isJap: Boolean,
)
