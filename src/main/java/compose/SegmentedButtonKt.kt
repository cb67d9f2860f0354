package compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SegmentedButton as M3SegmentedButton
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Adapter for material3's SingleChoiceSegmentedButtonRow and its row scope's SegmentedButton
 * (androidx.compose.material3.SegmentedButtonKt), @Composables that compiled-form Kotlin cannot
 * call. Parameters are the compiled form the callers pass (y0.z9.c / y0.z9.a), then composer,
 * changed and the `default` bits.
 */
object SegmentedButtonKt {
    /** SingleChoiceSegmentedButtonRow(modifier, space, content); default bits: modifier 0, space 1. */
    @JvmStatic
    fun SingleChoiceSegmentedButtonRow(
        modifier: Modifier?,
        space: Float,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val rowContent = compose.asComposable<@Composable SingleChoiceSegmentedButtonRowScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.SingleChoiceSegmentedButtonRow(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                space = if (default and 2 != 0) SegmentedButtonDefaults.BorderWidth else Dp(space),
                content = rowContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * SingleChoiceSegmentedButtonRowScope.SegmentedButton(selected, onClick, shape, modifier,
     * enabled, colors, border, contentPadding, interactionSource, icon, label). The callers pass
     * modifier, enabled, colors, border, interactionSource and icon (R8 dropped contentPadding,
     * which takes its default); `default` bits are the full function's: modifier 3, enabled 4,
     * colors 5, border 6, contentPadding 7, interactionSource 8, icon 9.
     */
    @JvmStatic
    fun SegmentedButton(
        scope: SingleChoiceSegmentedButtonRowScope,
        selected: Boolean,
        onClick: () -> Any?,
        shape: Shape,
        modifier: Modifier?,
        enabled: Boolean,
        colors: SegmentedButtonColors?,
        border: BorderStroke?,
        interactionSource: MutableInteractionSource?,
        icon: Any?,
        label: Any,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val labelContent = label as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST")
        val iconContent = icon as (@Composable () -> Unit)?
        val body: @Composable () -> Unit = {
            val buttonColors = if (default and (1 shl 5) != 0 || colors == null) SegmentedButtonDefaults.colors() else colors
            val isEnabled = if (default and (1 shl 4) != 0) true else enabled
            val borderColor = when {
                isEnabled && selected -> buttonColors.activeBorderColor
                isEnabled -> buttonColors.inactiveBorderColor
                selected -> buttonColors.disabledActiveBorderColor
                else -> buttonColors.disabledInactiveBorderColor
            }
            with(scope) {
                if (default and (1 shl 9) != 0 || iconContent == null) {
                    M3SegmentedButton(
                        selected = selected,
                        onClick = { onClick() },
                        shape = shape,
                        modifier = if (default and (1 shl 3) != 0 || modifier == null) Modifier else modifier,
                        enabled = isEnabled,
                        colors = buttonColors,
                        border = if (default and (1 shl 6) != 0 || border == null) SegmentedButtonDefaults.borderStroke(borderColor) else border,
                        interactionSource = if (default and (1 shl 8) != 0) null else interactionSource,
                        label = labelContent,
                    )
                } else {
                    M3SegmentedButton(
                        selected = selected,
                        onClick = { onClick() },
                        shape = shape,
                        modifier = if (default and (1 shl 3) != 0 || modifier == null) Modifier else modifier,
                        enabled = isEnabled,
                        colors = buttonColors,
                        border = if (default and (1 shl 6) != 0 || border == null) SegmentedButtonDefaults.borderStroke(borderColor) else border,
                        interactionSource = if (default and (1 shl 8) != 0) null else interactionSource,
                        icon = iconContent,
                        label = labelContent,
                    )
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
