package com.application.pokecardex.ui.cartes.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.managers.PreferencesManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The reprints of a card: the cards of its group, followed as the collection changes. */
class ReeditionsViewModel(
    groupeId: Int,
    cartesRepository: CartesRepository,
    preferencesManager: PreferencesManager,
) : ViewModel() {
    val uiState: StateFlow<ReeditionsState> = cartesRepository.observeReeditions(groupeId)
        .map { ReeditionsState(it, preferencesManager.isHighQuality()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ReeditionsState(emptyList(), preferencesManager.isHighQuality()))
}

/** [highQuality]: the pictures are taken from the full-quality scans, as the card details do. */
data class ReeditionsState(val cards: List<CarteDetailedEntity>, val highQuality: Boolean)
