/*
 * Builds CameraScanViewModel instances for ViewModelProvider from the application, repositories,
 * managers, preferences and API service given at construction. The provider calls create with the
 * requested class. Only a class assignable from CameraScanViewModel gets an instance, and any
 * other request throws.
 */
package com.application.pokecardex.ui.camera.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.ScanPreferences
import com.application.pokecardex.networking.ServiceAPI

/**
 * The cast to T is unchecked. It holds because create has already matched the class against
 * CameraScanViewModel.
 */
@Suppress("UNCHECKED_CAST")
class CameraScanViewModelFactory(
        private val application: Application,
        private val cartesRepository: CartesRepository,
        private val seriesRepository: SeriesRepository,
        private val ajoutsManager: AjoutsManager,
        private val preferencesManager: PreferencesManager,
        private val scanPreferences: ScanPreferences,
        private val serviceAPI: ServiceAPI
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CameraScanViewModel::class.java)) {
            return CameraScanViewModel(
                    application,
                    cartesRepository,
                    seriesRepository,
                    ajoutsManager,
                    scanPreferences,
                    preferencesManager,
                    serviceAPI
            ) as T
        }
        // Any other ViewModel class fails here instead of receiving an object of the wrong type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
