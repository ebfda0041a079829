/*
 * A bloc held together with a list of series, as one plain value.
 */
package com.application.pokecardex.database.entity

data class BlocWithSeries(
    val bloc: BlocEntity,
    val series: List<SerieEntity>,
)
