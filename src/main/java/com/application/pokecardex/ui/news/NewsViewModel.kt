/*
 * Loads the news once, when the view model is created, and exposes it as a read-only state flow.
 * The init coroutine fetches on the IO dispatcher and splits the response into three typed
 * sections. It also reads whether to show the parameter prompt and marks the state loaded.
 * enableNews later updates preferences and hides that prompt.
 */
package com.application.pokecardex.ui.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewsViewModel(
  val preferencesManager: PreferencesManager,
  val serviceAPI: ServiceAPI,
): ViewModel() {

  /**
   * Starts from State's defaults, which stay in place until the fetch succeeds or for good if it
   * fails.
   */
  private val mutableState = MutableStateFlow(State())
  val state: StateFlow<State> = mutableState.asStateFlow()

  init {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        // get() blocks this IO thread until the response arrives. An exception skips the whole
        // update, so the three sections are never set one at a time.
        val response = serviceAPI.fetchNews().get()
        mutableState.update {
          it.copy(
            news = NewsSection(type = NewsSectionType.NEWS, articles = response.news),
            articlesStrategiques = NewsSection(type = NewsSectionType.ARTICLES_STRAT, articles = response.articlesStrategiques),
            articlesCollection = NewsSection(type = NewsSectionType.ARTICLES_COLLECTION, articles = response.articlesCollection),
            showParameter = preferencesManager.shouldShowParameter(),
            isLoaded = true,
          )
        }
      } catch (exception: Exception) {
        // On failure the current state is kept
      }
      // Runs after both success and failure, so the last-check time is stored even when no news
      // was loaded.
      preferencesManager.updateLastNewsCheck()
    }
  }

  fun enableNews() {
    // Clears the stored news choice and hides the parameter prompt together, so the UI matches
    // what was stored.
    preferencesManager.enableNews()
    mutableState.update {
      it.copy(showParameter = false)
    }
  }
}
