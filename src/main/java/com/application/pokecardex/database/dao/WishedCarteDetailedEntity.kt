package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.SerieEntity

/**
 * Groups a wished card with its additions, graded additions, series and versions.
 */
data class WishedCarteDetailedEntity(
    val carte: WishedCarteExtended,
    val ajouts: List<AjoutEntity>,
    val ajoutsGrades: List<AjoutGradeEntity>,
    val serie: SerieEntity,
    val versions: List<VersionOfCardWithDetails>
)
