package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Leading-icon slots of filter chips, merged into one class; kind picks the content. Kind 0 is a
 * screen size chip's (ScreenContentLambda kind 0): a check mark, shown while [value], the chip's
 * selected flag, is true (that kind has no state). A dither algorithm chip's (kind 7) is
 * app.ui.ComposeLambda3 kind 7. Other kinds join this class as their callers are written.
 */
class ChipLeadingIcon(
    @JvmField val scope: FlowRowScope,
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {

    // Called as a composable lambda (rememberComposableLambda's compiled form).
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @Composable
    private fun Content() {
        when (kind) {
            // Kind 3 is a dither mode chip's in the editor (FontSelectorContent kind 0; its
            // app.ble.ui.ComposableBlock kind 3, AnimatedVisibility over the same check).
            0, 3 -> {
                val selected = value as Boolean
                with(scope) {
                    AnimatedVisibility(visible = selected) {
                        Icon(Icons.Filled.Check, null, Modifier.size(FilterChipDefaults.IconSize))
                    }
                }
            }
            else -> throw IllegalArgumentException("ChipLeadingIcon: kind $kind is not written")
        }
    }
}
