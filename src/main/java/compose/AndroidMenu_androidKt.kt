package compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * Adapter for material3 1.5's DropdownMenuPopup(expanded, onDismissRequest, modifier, offset,
 * scrollState, properties, content) (AndroidMenu.android.kt), the bare popup of an expressive menu
 * whose groups (DropdownMenuGroup) draw their own surfaces. Its callers are source-form
 * (app.ui7.ExpressiveMenu, DropdownMenuGroupContent), so this adapter is a @Composable with the 1.5
 * parameters. material3 1.4.0 has no such popup, so (GUESS, the lead's rule for 1.5-only calls) it
 * is the nearest 1.4.0 component, DropdownMenu, made bare: transparent container, no shape, no
 * elevation, no border.
 */
object AndroidMenu_androidKt {
    @Composable
    @JvmStatic
    fun DropdownMenuPopup(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        offset: DpOffset = DpOffset(0.dp, 0.dp),
        scrollState: ScrollState = rememberScrollState(),
        properties: PopupProperties = PopupProperties(focusable = true),
        content: @Composable ColumnScope.() -> Unit,
    ) {
        androidx.compose.material3.DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            offset = offset,
            scrollState = scrollState,
            properties = properties,
            shape = RectangleShape,
            containerColor = Color.Transparent,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = null,
            content = content,
        )
    }
    /**
     * Compiled-form material3 DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon,
     * enabled, colors, contentPadding, interactionSource) as y0.l_2.b calls it: R8 dropped
     * trailingIcon and interactionSource (always defaulted), so those take their defaults;
     * `default` uses the bit positions of the full signature (text 0 ... interactionSource 8).
     */
    @JvmStatic
    fun DropdownMenuItem(
        text: (androidx.compose.runtime.Composer, Int) -> Any?,
        onClick: () -> Unit,
        modifier: Modifier?,
        leadingIcon: ((androidx.compose.runtime.Composer, Int) -> Any?)?,
        enabled: Boolean,
        colors: androidx.compose.material3.MenuItemColors?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.DropdownMenuItem(
                text = { text(androidx.compose.runtime.currentComposer, 0) },
                onClick = onClick,
                modifier = if (default and (1 shl 2) != 0 || modifier == null) Modifier else modifier,
                leadingIcon = if (default and (1 shl 3) != 0 || leadingIcon == null) null else ({ leadingIcon(androidx.compose.runtime.currentComposer, 0) }),
                enabled = if (default and (1 shl 5) != 0) true else enabled,
                colors = if (default and (1 shl 6) != 0 || colors == null) androidx.compose.material3.MenuDefaults.itemColors() else colors,
                contentPadding = if (default and (1 shl 7) != 0 || contentPadding == null) androidx.compose.material3.MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
            )
        }
        ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}
