package v0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters (v0.a_2): h = the add menu's 图片 icon, j = its 二维码 icon (ElementPanelContent; GUESS: the icons). */
object a_2 {
    fun h(): ImageVector = Icons.Outlined.Image
    fun j(): ImageVector = Icons.Outlined.QrCode
}
