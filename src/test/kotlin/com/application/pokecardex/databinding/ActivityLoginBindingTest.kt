/*
 * Checks that the generated view binding for the login screen inflates under the app's
 * no-action-bar theme and exposes its root layout, its titled button and the password field with
 * their expected text and id.
 */
package com.application.pokecardex.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityLoginBindingTest {
    @Test
    fun inflatesTheLoginLayoutUnderTheAppTheme() {
        // Wrapping the application context in the app theme lets the theme attributes the layout
        // refers to resolve while it inflates.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme_NoActionBar)
        val binding = ActivityLoginBinding.inflate(LayoutInflater.from(context))
        assertNotNull(binding.parentLayout)
        // The expected text is read from the same context, so the check holds whatever locale the
        // resources resolve to.
        assertEquals(context.getString(R.string.connexion), binding.connexion.text.toString())
        assertEquals(R.id.text_input_layout_password, binding.textInputLayoutPassword.id)
    }
}
