package com.application.pokecardex.ui.series.vm

/**
 * Pair of identifiers used to scope the filter selection.
 */
data class FilterBy(
    val idSerie: Int,       // id de la série
    val idList: Long        // id de la liste
)
