/*
 * Holds a menu entry's label, icon, selection flag and click action.
 */
package app.ui7

import androidx.compose.ui.graphics.vector.ImageVector

internal data class FabMenuItem(
    val label: String,
    val icon: ImageVector,
    val isSelected: Boolean,
    val onClick: () -> Unit
)
