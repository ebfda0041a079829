/*
 * Keeps the shared repository and preferences manager so callers pass only a groupeId; each
 * createSelectionFactory call returns a new ReeditionSelectionViewModelFactory.
 */
package com.application.pokecardex.ui.cartes.compose

import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.managers.PreferencesManager

class ReeditionViewModelFactoryFactory(
        val cartesRepository: CartesRepository,
        val preferencesManager: PreferencesManager
) {

    fun createSelectionFactory(groupeId: Int): ReeditionSelectionViewModelFactory {
        return ReeditionSelectionViewModelFactory(groupeId,  cartesRepository, preferencesManager)
    }
}
