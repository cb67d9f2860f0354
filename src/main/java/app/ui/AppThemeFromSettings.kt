package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.update.AppContainer

/** AppTheme over the current settings (called by Content in app/update/HomeScreenKt.kt). */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val settings = AppContainer.instance.settingsRepository.settings.collectAsState()
    AppTheme(settings.value, content)
}
