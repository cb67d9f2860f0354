package compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip as MaterialPlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Adapters for material3 TooltipBox and rememberTooltipState (androidx.compose.material3.TooltipKt),
 * @Composables that compiled-form Kotlin cannot call.
 */
@OptIn(ExperimentalMaterial3Api::class)
object TooltipKt {
    /**
     * TooltipBox(positionProvider, tooltip, state, modifier, onDismissRequest, focusable,
     * enableUserInput, hasAction, content). The callers' form (app.ble.connection.pd.b) passes
     * positionProvider, tooltip, state, modifier, one Boolean and content (R8 dropped the rest);
     * `default` bits: modifier 3, onDismissRequest 4, focusable 5, enableUserInput 6, hasAction 7.
     * Every caller passes 248 (all of those defaulted), so only modifier is read from the call.
     */
    @JvmStatic
    fun TooltipBox(
        positionProvider: PopupPositionProvider,
        tooltip: Any,
        state: TooltipState,
        modifier: Modifier?,
        focusable: Boolean,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val tooltipContent = compose.asComposable<@Composable TooltipScope.() -> Unit>(tooltip)
        @Suppress("UNCHECKED_CAST")
        val boxContent = content as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            androidx.compose.material3.TooltipBox(
                positionProvider = positionProvider,
                tooltip = tooltipContent,
                state = state,
                modifier = if (default and (1 shl 3) != 0 || modifier == null) Modifier else modifier,
                content = boxContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * rememberTooltipState(initialIsVisible, isPersistent, mutatorMutex). The callers' form
     * (app.ble.connection.pd.c(changed, default, composer)) passes no values: R8 folded them.
     * `default` bits: initialIsVisible 0, isPersistent 1, mutatorMutex 2. Both Booleans default to
     * false, so a cleared bit means the caller set it to true.
     */
    @JvmStatic
    fun rememberTooltipState(changed: Int, default: Int, composer: Composer): TooltipState {
        val body: @Composable () -> TooltipState = {
            androidx.compose.material3.rememberTooltipState(
                initialIsVisible = default and 1 == 0,
                isPersistent = default and 2 == 0,
            )
        }
        return ((body as Any) as (Composer, Int) -> TooltipState).invoke(composer, 0)
    }

    /**
     * TooltipScope.PlainTooltip(modifier, caretShape, maxWidth, shape, contentColor, containerColor,
     * tonalElevation, shadowElevation, content). The callers' form (app.ble.connection.pd.a, e.g.
     * ComposeSlotLambda kind 9) passes scope, modifier, maxWidth (Dp value), shape, the two colours
     * as packed longs, both elevations and content (R8 dropped caretShape); `default` bits: modifier 0,
     * caretShape 1, maxWidth 2, shape 3, contentColor 4, containerColor 5, tonalElevation 6,
     * shadowElevation 7.
     */
    @JvmStatic
    fun PlainTooltip(
        scope: TooltipScope,
        modifier: Modifier?,
        maxWidth: Float,
        shape: androidx.compose.ui.graphics.Shape?,
        contentColor: Long,
        containerColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val tooltipContent = content as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            with(scope) {
                MaterialPlainTooltip(
                    modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                    maxWidth = if (default and (1 shl 2) != 0) androidx.compose.material3.TooltipDefaults.plainTooltipMaxWidth else androidx.compose.ui.unit.Dp(maxWidth),
                    shape = if (default and (1 shl 3) != 0 || shape == null) androidx.compose.material3.TooltipDefaults.plainTooltipContainerShape else shape,
                    contentColor = if (default and (1 shl 4) != 0) androidx.compose.material3.TooltipDefaults.plainTooltipContentColor else androidx.compose.ui.graphics.Color(contentColor.toULong()),
                    containerColor = if (default and (1 shl 5) != 0) androidx.compose.material3.TooltipDefaults.plainTooltipContainerColor else androidx.compose.ui.graphics.Color(containerColor.toULong()),
                    tonalElevation = if (default and (1 shl 6) != 0) androidx.compose.ui.unit.Dp(0f) else androidx.compose.ui.unit.Dp(tonalElevation),
                    shadowElevation = if (default and (1 shl 7) != 0) androidx.compose.ui.unit.Dp(0f) else androidx.compose.ui.unit.Dp(shadowElevation),
                    content = tooltipContent,
                )
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
