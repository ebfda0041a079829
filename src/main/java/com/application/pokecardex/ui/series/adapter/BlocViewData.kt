package com.application.pokecardex.ui.series.adapter

import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieEntity

/**
 * isExpanded is a var so the bloc's shown state can change without copying the object.
 */
data class BlocViewData(
    val bloc: BlocEntity,
    val series: List<SerieEntity>,
    var isExpanded: Boolean,
)
