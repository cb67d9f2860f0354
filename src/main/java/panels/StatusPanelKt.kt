package panels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import status.StatusInfo

/**
 * StatusPanel(info, onAction) as app/ui/ComposeLambda4.kt's default kind calls it in compiled
 * form: the settings' theme colours, app.ui9.themeSelector(settings, onThemeClick) (the default
 * kind hands it the settings and a seed-colour click, e1.d_2 kind 6).
 */
object StatusPanelKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun StatusPanel(info: StatusInfo, onAction: (Any?) -> Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { app.ui9.themeSelector(info, onAction as (Color) -> Unit) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
