package compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ToggleButtonColors
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.ToggleButtonShapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter for material3's ToggleButton(checked, onCheckedChange, modifier, enabled, shapes,
 * colors, elevation, border, contentPadding, interactionSource, content) (ToggleButton.kt), a
 * @Composable Kotlin callers cannot reach with their composer. The callers' form (y0.o1_2.y in
 * app.ui.FileListKt TopBarActions) passes checked, onCheckedChange, modifier, enabled, shapes,
 * colors, elevation, contentPadding and content (R8 dropped the defaulted border and
 * interactionSource), then composer, changed and default; `default` bits follow the library's
 * parameters (modifier 2, enabled 3, shapes 4, colors 5, elevation 6, border 7, contentPadding 8,
 * interactionSource 9), each defaulted parameter taking the library's own default.
 */
object ToggleButtonKt {
    @JvmStatic
    fun ToggleButton(
        checked: Boolean,
        onCheckedChange: Function1<Boolean, Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        shapes: ToggleButtonShapes?,
        colors: ToggleButtonColors?,
        elevation: ButtonElevation?,
        contentPadding: PaddingValues?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val rowContent = compose.asComposable<@Composable RowScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.ToggleButton(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = if (default and (1 shl 2) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 3) != 0) true else enabled,
                shapes = if (default and (1 shl 4) != 0 || shapes == null) ToggleButtonDefaults.shapesFor(ButtonDefaults.MinHeight) else shapes,
                colors = if (default and (1 shl 5) != 0 || colors == null) ToggleButtonDefaults.toggleButtonColors() else colors,
                elevation = if (default and (1 shl 6) != 0) ButtonDefaults.buttonElevation() else elevation,
                border = null,
                contentPadding = if (default and (1 shl 8) != 0 || contentPadding == null) ButtonDefaults.contentPaddingFor(ButtonDefaults.MinHeight) else contentPadding,
                interactionSource = null,
                content = rowContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
