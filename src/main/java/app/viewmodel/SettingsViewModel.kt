package app.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.activation.LocaleAction
import app.core.TokenProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import settings.AppSettings
import settings.NavigationBarStyle
import settings.PaletteStyle
import settings.ThemeMode
import java.util.Locale

/**
 * The settings page's model over the settings store (StateHolder kind 10: [store] is its primary,
 * [state] its secondary flow). Every setter saves the preference under the key StateHolder reads
 * back at start, then publishes the changed copy on [state].
 */
class SettingsViewModel(
    val store: TokenProvider,
    private val state: MutableStateFlow<AppSettings>
) {
    val settings: StateFlow<AppSettings> = state.asStateFlow()

    init {
        applyLanguage(state.value.language)
    }

    fun setDarkMode(mode: ThemeMode) {
        store.saveString("theme_mode", mode.name)
        state.value = state.value.copy(themeMode = mode)
    }

    fun setNavigationBarStyle(style: NavigationBarStyle) {
        store.saveString("navigation_bar_style_v2", style.name)
        state.value = state.value.copy(navigationBarStyle = style)
    }

    fun setPaletteStyle(style: PaletteStyle) {
        store.saveString("palette_style", style.name)
        state.value = state.value.copy(paletteStyle = style)
    }

    fun setSeedColor(color: Color) {
        store.prefs.edit().putInt("seed_color", color.toArgb()).apply()
        state.value = state.value.copy(seedColor = color)
    }

    fun setDynamicColor(enabled: Boolean) {
        store.saveBoolean("use_dynamic_color", enabled)
        state.value = state.value.copy(useDynamicColor = enabled)
    }

    fun setAutoCheckUpdate(enabled: Boolean) {
        store.saveBoolean("auto_check_update", enabled)
        state.value = state.value.copy(autoCheckUpdate = enabled)
    }

    /** null follows the system language; it is stored as "" (StateHolder reads "" back as null). */
    fun setLanguage(code: String?) {
        store.saveString("language", code ?: "")
        applyLanguage(code)
        state.value = state.value.copy(language = code)
    }

    companion object {
        /** The Localizer code for a stored language; null takes the system locale's. */
        @JvmStatic
        fun resolveLanguage(code: String?, locale: Locale = Locale.getDefault()): String {
            if (code != null) return code
            if (locale.language != "zh") return "en"
            val region = locale.country.uppercase()
            val traditional = locale.script == "Hant" || region == "TW" || region == "HK" || region == "MO"
            return if (traditional) "zh-tw" else "zh"
        }

        /** Sets Localizer.defaultLanguage (LocaleAction mode 1). */
        @JvmStatic
        fun applyLanguage(code: String?) {
            LocaleAction(resolveLanguage(code), 1).invoke()
        }
    }
}
