package app.glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EditNote
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icon of an unclosed editing project's row (app.ble.ui.PreviewSlot kind 4 draws it before
 * the name, accent-tinted, and after it, faint). GUESS: Outlined.EditNote.
 */
object RowIcons {
    fun entry(): ImageVector = Icons.Outlined.EditNote
}
