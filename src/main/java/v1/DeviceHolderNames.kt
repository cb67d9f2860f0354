package v1

import androidx.compose.material.icons.outlined.CropSquare
import androidx.compose.ui.graphics.vector.ImageVector

/** The Outlined.Upload icon's cache (v1.p_2.h), built once by its first user. */
object p_2 {
    @JvmField
    var h: ImageVector? = null
    /** j() = the add menu's 矩形 icon (ElementPanelContent; GUESS: the icon). */
    fun j(): ImageVector = androidx.compose.material.icons.Icons.Outlined.CropSquare
}
