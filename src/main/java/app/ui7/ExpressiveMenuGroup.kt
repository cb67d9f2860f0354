package app.ui7

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A null title shows no label. Items render in list order.
 */
data class ExpressiveMenuGroup(
    val icon: ImageVector? = null,
    val title: String? = null,
    val items: List<ExpressiveMenuItem>,
)
