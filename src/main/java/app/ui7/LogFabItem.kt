/*
 * Bundles a label, icon, selected flag and click callback together.
 */
package app.ui7

import androidx.compose.ui.graphics.vector.ImageVector

internal data class LogFabItem(
    val label: String,
    val icon: ImageVector,
    val isSelected: Boolean,
    val onClick: () -> Unit
)
