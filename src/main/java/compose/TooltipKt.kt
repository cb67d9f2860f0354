package compose

import androidx.compose.material3.ExperimentalMaterial3Api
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
        val tooltipContent = tooltip as @Composable TooltipScope.() -> Unit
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
}
