/*
 * Hosts the news screen in a view-binding fragment. The layout's ComposeView gets a themed,
 * full-size Compose tree that builds NewsScreenView from the injected view model factory.
 * Injection in onCreate must happen before onViewCreated reads the factory.
 */
package com.application.pokecardex.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.databinding.NewsFragmentBinding
import com.application.pokecardex.ui.compose.theme.PokecardexTheme
import com.application.pokecardex.util.AnalyticsApplication
import javax.inject.Inject

class NewsFragment: ViewBindingFragment<NewsFragmentBinding>() {

  /**
   * This is assigned only by the app component in onCreate. Reading it earlier throws, because an
   * unassigned lateinit property fails on access.
   */
  @Inject lateinit var newsViewModelFactory: NewsViewModelFactory

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> NewsFragmentBinding
    get() = NewsFragmentBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // If the activity is null, or the application is of another type, this cast throws instead of
    // skipping injection.
    val appComponent = (activity?.application as AnalyticsApplication).appComponent
    appComponent.injectNewsFragment(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // When binding is null, nothing is composed and the screen stays empty.
    binding?.composeView?.apply {
      // Dispose of the Composition when the view's LifecycleOwner is destroyed
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      // The theme wraps the Surface, so the background colour is read from PokecardexTheme's
      // colour scheme.
      setContent {
        PokecardexTheme {
          Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
          ) {
            NewsScreenView(newsViewModelFactory)
          }
        }
      }
    }
  }
}
