package app.ui7

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A null title shows no label. Items render in list order.
 */
data class ExpressiveMenuGroup(
    val icon: ImageVector? = null,
    val title: String? = null,
    val items: List<ExpressiveMenuItem>,
) {
    /** The compiled form with default bits (DeviceHolder passes 3: no icon, no title). */
    constructor(@Suppress("UNUSED_PARAMETER") default: Int, items: List<ExpressiveMenuItem>) : this(null, null, items)
}
