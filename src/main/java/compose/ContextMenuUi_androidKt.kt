@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Adapter for foundation's ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick)
 * (ContextMenuUi.android.kt), an internal @Composable that compiled-form code cannot call. The
 * callers' form (r.b_2.a.c, from ContextMenuScope.item's lambda, app.ui.ComposeLambdaCase kind 7)
 * passes label, enabled, colors, the leading icon as a compiled (Color, Composer, Int) lambda and
 * onClick: R8 dropped modifier (always Modifier), so it takes its default. colors is typed Any:
 * ContextMenuColors is internal to foundation.
 */
object ContextMenuUi_androidKt {
    @JvmStatic
    fun ContextMenuItem(
        label: String,
        enabled: Boolean,
        colors: Any,
        leadingIcon: ((Any?, Any?, Any?) -> Any?)?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = ContextMenuItem(label, enabled, colors, Modifier, leadingIcon, onClick, composer, changed)

    /** The same item with the modifier passed explicitly (app.ui.runtime.RenderContentFunction's form). */
    @JvmStatic
    fun ContextMenuItem(
        label: String,
        enabled: Boolean,
        colors: Any,
        modifier: Modifier,
        leadingIcon: ((Any?, Any?, Any?) -> Any?)?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.contextmenu.ContextMenuItem(
                label = label,
                enabled = enabled,
                colors = colors as ContextMenuColors,
                modifier = modifier,
                leadingIcon = if (leadingIcon == null) null else ({ iconColor -> leadingIcon(iconColor, currentComposer, 0) }),
                onClick = onClick,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
