package app.ui.util

import app.ble.connection.Disposable
import app.lambdas.ActionFunction
import app.modifier.Modifier
import app.tooltip.TooltipAnchor

/**
 * UiHelpers.kt's TooltipContainer in the form app.activation.ProvisionScreenContent's tooltip kind
 * calls it (the object its name resolves to; UiHelpers.kt itself is out). Its body there is
 * material3's TooltipBox over the position provider, the tooltip, the state and the modifier,
 * with onDismissRequest null, focusable false, enableUserInput true and hasAction false, around
 * the content: here through the adapter compose.TooltipKt.TooltipBox.
 */
object UiHelpers {
    /**
     * A string resource with the caller's composer (app.compose.ErrorBoundaryContent kind 1 reads
     * default_error_message as material3's getString(Strings.DefaultErrorMessage) does): ui's
     * stringResource.
     */
    @JvmStatic
    fun getStringResource(id: Int, composer: androidx.compose.runtime.Composer): String {
        val body: @androidx.compose.runtime.Composable () -> String = { androidx.compose.ui.res.stringResource(id) }
        return ((body as Any) as (androidx.compose.runtime.Composer, Int) -> String).invoke(composer, 0)
    }

    @JvmStatic
    fun TooltipContainer(
        anchor: TooltipAnchor, tooltip: ActionFunction, state: Disposable, modifier: Modifier,
        content: ActionFunction, composer: runtime.Composer, changed: Int,
    ) {
        compose.TooltipKt.TooltipBox(
            anchor.real, tooltip.real, state.real, modifier.real, false, content.real, composer.real, changed, 0,
        )
        composer.sync()
    }
}
