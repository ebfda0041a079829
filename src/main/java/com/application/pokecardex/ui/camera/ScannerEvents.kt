/*
 * Events the scanner screen sends to its host through onEvent; each card event carries the tapped
 * card.
 */
package com.application.pokecardex.ui.camera

import com.application.pokecardex.database.dao.CarteExtended

/** What the scanner screen asks its activity to do. */
sealed interface ScannerEvents {
    data class OnAddCard(val card: CarteExtended) : ScannerEvents
    data class OnClickCard(val card: CarteExtended) : ScannerEvents
    data object OnClose : ScannerEvents
}
