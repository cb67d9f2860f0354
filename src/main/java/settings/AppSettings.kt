/*
 * Gathers the app's theme, navigation, update, image-history, language, debugging and account
 * values into one data class of read-only properties, so a changed setting comes from copy()
 * rather than mutation.
 */
package settings

import androidx.compose.ui.graphics.Color

data class AppSettings(
    val uiMode: UiMode,
    val themeMode: ThemeMode,
    val navigationBarStyle: NavigationBarStyle,
    val useDynamicColor: Boolean,
    val seedColor: Color,
    val paletteStyle: PaletteStyle,
    val savedActivationCode: String,
    val autoCheckUpdate: Boolean,
    val skipUpdateVersion: Int,
    val imageHistoryEnabled: Boolean,
    val language: String?,
    val simulatedDevicesEnabled: Boolean,
    val webViewDebuggingEnabled: Boolean,
    val userToken: String,
    val username: String
)
