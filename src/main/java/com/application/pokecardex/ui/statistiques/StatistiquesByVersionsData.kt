/*
 * Pairs a set's display name with its statistics for one row.
 */
package com.application.pokecardex.ui.statistiques

import com.application.pokecardex.database.dao.Statistique

data class StatistiquesByVersionsData(
    val setName: String,
    val stat: Statistique
)
