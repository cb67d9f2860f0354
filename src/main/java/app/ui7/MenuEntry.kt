package app.ui7

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One entry of MoreActionsMenu (ComposeComponents.kt), copied from a [LogAction] by LogActionBar:
 * label, icon, checked state and the closure run when the entry is chosen.
 */
class MenuEntry(
    val label: String,
    val icon: ImageVector,
    val checked: Boolean,
    val onClick: Function0<Any?>,
)
