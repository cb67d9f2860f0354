package app.ui7

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One action of the log panel's action bar (LogActionBar in ComposeComponents.kt): its label, icon,
 * whether it shows as checked (only auto scroll and auto wrap ever do) and the closure run on click.
 * LogActionBar builds six of them and copies each, field by field, into a [FabMenuItem].
 */
class LogAction(
    val label: String,
    val icon: ImageVector,
    val checked: Boolean,
    val onClick: Function0<Any?>,
)
