package app.images

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.ui.graphics.vector.ImageVector

/** The picture placeholder (app.ble.ui.PreviewSlot kind 0, a cover not loaded). GUESS: Outlined.Image. */
object CloudIcons {
    fun placeholder(): ImageVector = Icons.Outlined.Image
}
