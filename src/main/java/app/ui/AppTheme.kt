package app.ui

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.theme.SeedColorTheme
import settings.AppSettings
import settings.ThemeDefaults
import settings.ThemeDefaults.isDarkMode

/**
 * The app's theme for [settings]: the wallpaper colours (Android 12 and later) when
 * useDynamicColor is on, otherwise a MaterialKolor scheme from the seed colour and palette style.
 * Dark follows themeMode (the CYBERPUNK UI mode is always dark).
 */
@Composable
fun AppTheme(settings: AppSettings, content: @Composable () -> Unit) {
    val darkTheme = settings.isDarkMode(isSystemInDarkTheme())
    // The content moves between the two branches with its state (the selected tab, an open page).
    val currentContent = rememberUpdatedState(content)
    val movable = remember { movableContentOf { currentContent.value() } }
    if (settings.useDynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val context = LocalContext.current
        MaterialTheme(
            colorScheme = if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context),
            content = movable
        )
    } else {
        SeedColorTheme(
            seedColor = settings.seedColor,
            darkTheme = darkTheme,
            paletteStyle = ThemeDefaults.toPaletteStyle(settings.paletteStyle),
            animate = true,
            content = movable
        )
    }
}
