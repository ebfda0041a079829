/*
 * Lets a ViewModelProvider build a ReeditionsViewModel bound to one groupeId, handing it the
 * repository and preferences manager held by this factory.
 */
package com.application.pokecardex.ui.cartes.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.managers.PreferencesManager

class ReeditionSelectionViewModelFactory(
        val groupeId: Int,
        val cartesRepository: CartesRepository,
        val preferencesManager: PreferencesManager
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts a request for ReeditionsViewModel or any supertype of it; the cast is
            // unchecked because T is erased at runtime.
            if (modelClass.isAssignableFrom(ReeditionsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ReeditionsViewModel(groupeId, cartesRepository, preferencesManager) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
