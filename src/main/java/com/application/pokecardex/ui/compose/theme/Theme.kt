package com.application.pokecardex.ui.compose.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.application.pokecardex.R

/** Material 3 theme in the app's colours, or the wallpaper's (Android 12+) with [dynamicColor]. */
@Composable
fun AppTheme(useDarkTheme: Boolean = isSystemInDarkTheme(), dynamicColor: Boolean = false, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val primary = colorResource(R.color.primary)
    val secondary = colorResource(R.color.accent)
    val colors = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (useDarkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        useDarkTheme -> darkColorScheme(primary = primary, secondary = secondary)
        else -> lightColorScheme(primary = primary, secondary = secondary)
    }
    MaterialTheme(colorScheme = colors, content = content)
}

/** The app theme with the wallpaper's colours where the system offers them. */
@Composable
fun PokecardexTheme(content: @Composable () -> Unit) = AppTheme(dynamicColor = true, content = content)
