package app.ui7

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One entry of an [ExpressiveMenuGroup], drawn by DropdownMenuGroupContent: the label, the icon,
 * the checked flag (`enabled`, shown for an item without a submenu), whether the item can be
 * clicked (`isEnabled`), the nested groups that open as a submenu (`childIteration`; an item
 * whose groups are all empty is a plain item) and the action run when a plain item is chosen.
 * Callers (FileItemContent, DeviceHolder) give the label, icon and action and leave the rest at
 * their defaults.
 */
data class ExpressiveMenuItem(
    val title: String,
    val afterClick: ImageVector,
    val enabled: Boolean = false,
    val isEnabled: Boolean = true,
    val childIteration: List<ExpressiveMenuGroup> = emptyList(),
    val onClick: () -> Unit = {},
)
