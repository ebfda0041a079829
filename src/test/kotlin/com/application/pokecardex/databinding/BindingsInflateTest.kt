/*
 * Inflates every generated view binding class found on the test classpath and gathers the ones
 * that throw, so one run checks all layouts at once. Each class is found by its file name, loaded
 * by reflection, and its static three-argument inflate is called with no parent.
 */
package com.application.pokecardex.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.application.pokecardex.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme_NoActionBar)
        )
        // Classes are looked up as files under this package path in each classpath entry; entries
        // that are jars or lack the directory give null from list() and are dropped.
        val dir = "com/application/pokecardex/databinding"
        val bindings = System.getProperty("java.class.path").split(File.pathSeparator)
            .mapNotNull { File(it, dir).list()?.toList() }.flatten()
            .filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.application.pokecardex.databinding." + it.removeSuffix(".class")) }
        val failures = bindings.mapNotNull { c ->
            val inflate = c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // Method.invoke wraps the layout's own exception in an InvocationTargetException, so
            // its cause is reported when present.
            runCatching { inflate.invoke(null, inflater, null, false) }
                .exceptionOrNull()?.let { "${c.simpleName}: ${it.cause ?: it}" }
        }
        // The floor on the count catches a scan that found no classes, which would leave failures
        // empty and pass.
        assertTrue(bindings.size >= 56)
        // Comparing with the empty string, rather than asserting an empty list, prints every
        // failing binding in the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
