/*
 * Groups a card, a version id and a French flag for the scan state's quick-add warning.
 */
package com.application.pokecardex.ui.camera.viewmodel

import com.application.pokecardex.database.dao.CarteDetailedEntity

data class PendingAjoutCarte(
        val carte: CarteDetailedEntity,
        val idVersion: Int,
        val isFrench: Boolean,
)
