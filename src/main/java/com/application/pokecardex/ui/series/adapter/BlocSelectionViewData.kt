package com.application.pokecardex.ui.series.adapter

import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.database.entity.BlocEntity

/** A bloc of the series selection screen with the display state of its series. */
data class BlocSelectionViewData(
    val bloc: BlocEntity,
    val series: List<SerieEntityAffichage>,
    val isExpanded: Boolean = true,
)
