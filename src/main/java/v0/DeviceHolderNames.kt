package v0

import androidx.compose.material.icons.outlined.TextFields
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters (v0.b_2): n = Share (分享), k = Delete (删除). */
object b_2 {
    fun n(): ImageVector = Icons.Filled.Share
    fun k(): ImageVector = Icons.Filled.Delete

    /** Outlined.DoDisturbOn, once built (the connect button's 取消连接 icon, app.ble.ui.ConnectionLambda kind 0). */
    @JvmField var d: ImageVector? = null
    /** l = the add menu's 组 icon, o = its 文字 icon (ElementPanelContent; GUESS: the icons). */
    fun l(): ImageVector = Icons.Outlined.Folder
    fun o(): ImageVector = Icons.Outlined.TextFields
}
