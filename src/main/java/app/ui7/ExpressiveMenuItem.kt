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
) {
    /**
     * The compiled form with default bits (DeviceHolder passes 60): bits 2..4 default the checked
     * flag, isEnabled and the submenu. Bit 5 comes set too although the caller hands its callback
     * (the written parameter order is a GUESS), so the callback is kept.
     */
    constructor(
        title: String,
        afterClick: ImageVector,
        enabled: Boolean,
        isEnabled: Boolean,
        childIteration: List<ExpressiveMenuGroup>?,
        onClick: () -> Unit,
        default: Int,
    ) : this(
        title,
        afterClick,
        if (default and 4 != 0) false else enabled,
        if (default and 8 != 0) true else isEnabled,
        if (default and 16 != 0 || childIteration == null) emptyList() else childIteration,
        onClick,
    )
}
