package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.WishedCardEntity

/**
 * Groups a wished card with its additions, graded additions, series and wished versions.
 */
data class WishedCarteDetailedEntity(
    val carte: WishedCarteExtended,
    val ajouts: List<AjoutEntity>,
    val ajoutsGrades: List<AjoutGradeEntity>,
    val serie: SerieEntity,
    val versions: List<WishedCardEntity>
)
