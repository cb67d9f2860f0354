package app.ui.menu

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui7.ExpressiveMenuGroup

/**
 * An icon button whose label is its content description (compiled-form call from
 * app.ui9.DeviceHolder's 更多 button): [modifier] sizes the button, [iconModifier] the icon. The
 * other slots (enabled, a packed tint, shape/colours and their ints) come in defaulted (default
 * bits 4..8) and are left at IconButton's defaults.
 */
fun LabeledIconButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") tint: Long,
    @Suppress("UNUSED_PARAMETER") slot6: Any?,
    @Suppress("UNUSED_PARAMETER") slot7: Int,
    @Suppress("UNUSED_PARAMETER") slot8: Any?,
    iconModifier: Modifier,
    @Suppress("UNUSED_PARAMETER") slot10: Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    @Suppress("UNUSED_PARAMETER") default: Int,
) {
    val body: @Composable () -> Unit = {
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(icon, contentDescription = label, modifier = iconModifier)
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** app.ui7's ExpressiveDropdownMenu in the compiled form DeviceHolder calls. */
fun ExpressiveDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    groups: List<ExpressiveMenuGroup>,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val body: @Composable () -> Unit = {
        app.ui7.ExpressiveDropdownMenu(expanded, onDismissRequest, groups)
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}
