package e1

import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.graphics.toArgb

/**
 * The placement block of app/ui/ComposeLambda4.kt kind 12 (e1.a0_2 kind 4, R8's merged lambda
 * class: material3 FloatingActionButtonMenuItem's private measure, its width following the drag
 * fraction): its body is in no file.
 */
@Suppress("UNUSED_PARAMETER")
fun a0_2(scope: FloatingActionButtonMenuScope, placeable: Placeable, width: Int, measureScope: MeasureScope, kind: Int): (Any?) -> Any? =
    throw IllegalStateException("ComposeLambda4 kind 12 is not written: e1.a0_2 kind $kind, the FAB menu item's private placement, is in no file")

/**
 * The action of app/ui/ComposeLambda4.kt's default kind (e1.d_2 kind 6 over the settings' state
 * holder, a0.m2_2 = app.action.StateHolder there), handed to StatusPanel (the settings'
 * themeSelector) as its onThemeClick. GUESS, in the form of the holder's other setting handlers
 * (app.ui9.PreferenceToggleHandler): the picked colour is saved as seed_color (the key
 * StateHolder's settings load reads) and published on the settings flow as the seed colour.
 */
@Suppress("UNCHECKED_CAST")
fun d_2(kind: Int, holder: a0.m2_2): (Any?) -> Any? = when (kind) {
    6 -> { value ->
        val color = value as androidx.compose.ui.graphics.Color
        val stateHolder = holder as app.action.StateHolder
        (stateHolder.primary as app.core.TokenProvider).prefs.edit().putInt("seed_color", color.toArgb()).apply()
        val flow = stateHolder.secondary as kotlinx.coroutines.flow.MutableStateFlow<settings.AppSettings>
        flow.value = flow.value.copy(seedColor = color)
    }
    else -> throw IllegalStateException("e1.d_2 kind $kind is not written")
}
