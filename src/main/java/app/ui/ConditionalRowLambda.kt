package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.action.StateHolder
import app.core.TokenProvider
import app.ui9.themeSelector
import kotlinx.coroutines.flow.MutableStateFlow
import settings.AppSettings

/**
 * A settings group's row that shows only under a condition (app/settings/ui/SettingsGroupContent.kt
 * adds kind 5 to the 外观 group as a plain item, between 动态取色 and 导航栏风格, with the same
 * flag that shows 动态取色, the settings state and the state holder).
 */
class ConditionalRowLambda(
    val dynamicColorAvailable: Boolean,
    val settingsState: MutableState<*>,
    val holder: StateHolder,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind != 5) throw IllegalStateException("ConditionalRowLambda kind $kind is not written: no file builds it")
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val settings = settingsState.value as AppSettings
            // GUESS: kind 5 is the preset theme colours (the settings screen's themeSelector), shown
            // while the colours are not taken from the wallpaper (动态取色 unavailable or off); a
            // pick saves seed_color as the settings model does.
            composer.startReplaceGroup(-403363848)
            if (!(dynamicColorAvailable && settings.useDynamicColor)) {
                val body: @Composable () -> Unit = { themeSelector(settings) { color -> saveSeedColor(color) } }
                ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun saveSeedColor(color: Color) {
        (holder.primary as TokenProvider).prefs.edit().putInt("seed_color", color.toArgb()).apply()
        @Suppress("UNCHECKED_CAST")
        val flow = holder.secondary as MutableStateFlow<AppSettings>
        flow.value = flow.value.copy(seedColor = color)
    }
}
