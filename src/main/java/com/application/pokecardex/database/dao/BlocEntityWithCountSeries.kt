/*
 * Plain data holder for one bloc's id, two names, sort key and nbSeries count.
 */
package com.application.pokecardex.database.dao

data class BlocEntityWithCountSeries(
    val id: Int,
    val nomFR: String,
    val nomUS: String,
    val sort: Int,
    val nbSeries: Int,
)
