package compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Adapter for material3 1.5's ToggleButton(checked, onCheckedChange, modifier, enabled, shapes,
 * colors, elevation, border, contentPadding, interactionSource, content) (ToggleButton.kt). The
 * callers' form (y0.o1_2.y in app.ui.FileListKt TopBarActions) passes checked, onCheckedChange,
 * modifier, enabled, shapes, colors, elevation, contentPadding and content (R8 dropped the
 * defaulted border and interactionSource), then composer, changed and default; `default` bits
 * follow the 1.5 parameters: modifier 2, enabled 3, shapes 4, colors 5, elevation 6, border 7,
 * contentPadding 8, interactionSource 9. material3 1.4.0 has no toggle button, so (GUESS, the
 * lead's rule for 1.5-only calls) it is the nearest 1.4.0 component: a Button whose click calls
 * onCheckedChange(!checked), in the shape for its state (checked, else pressed, else the resting
 * shape) and, unless colours are given, the 1.5 toggle colours (surface container /
 * on-surface-variant, primary / on-primary while checked).
 */
object ToggleButtonKt {
    /** 1.5 ToggleButtonShapes(shape, pressedShape, checkedShape) (the callers' form `id`). */
    class ToggleButtonShapes(val shape: Shape, val pressedShape: Shape, val checkedShape: Shape)

    @JvmStatic
    fun ToggleButton(
        checked: Boolean,
        onCheckedChange: Function1<Boolean, Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        shapes: ToggleButtonShapes?,
        colors: ButtonColors?,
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
            val interactionSource = remember { MutableInteractionSource() }
            val pressed by interactionSource.collectIsPressedAsState()
            val round = RoundedCornerShape(50)
            val usedShapes = if (default and (1 shl 4) != 0 || shapes == null) ToggleButtonShapes(round, round, round) else shapes
            val shape = if (checked) usedShapes.checkedShape else if (pressed) usedShapes.pressedShape else usedShapes.shape
            val usedColors = if (default and (1 shl 5) != 0 || colors == null) {
                ButtonDefaults.buttonColors(
                    containerColor = if (checked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainer,
                    contentColor = if (checked) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            } else colors
            androidx.compose.material3.Button(
                onClick = { onCheckedChange(!checked) },
                modifier = if (default and (1 shl 2) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 3) != 0) true else enabled,
                shape = shape,
                colors = usedColors,
                elevation = if (default and (1 shl 6) != 0 || elevation == null) ButtonDefaults.buttonElevation() else elevation,
                border = null,
                contentPadding = if (default and (1 shl 8) != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                interactionSource = interactionSource,
                content = rowContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
