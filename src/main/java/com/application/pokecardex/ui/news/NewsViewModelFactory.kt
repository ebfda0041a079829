package com.application.pokecardex.ui.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI

class NewsViewModelFactory(
    private val preferencesManager: PreferencesManager,
    private val serviceAPI: ServiceAPI
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsViewModel(preferencesManager, serviceAPI) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
