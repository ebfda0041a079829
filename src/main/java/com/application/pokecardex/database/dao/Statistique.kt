/*
 * Holds counts per rarete; possessions and total are var, so they can be changed in place.
 */
package com.application.pokecardex.database.dao

data class Statistique(
    val rarete: Int,
    var possessions: Int,
    var total: Int,
)
