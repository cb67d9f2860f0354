package u2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Sync
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters (u2.b_2): j = Icons.Filled.Image (the cover placeholder), as 社区's card maps it. */
object b_2 {
    fun j(): ImageVector = Icons.Filled.Image

    /** Filled.Link, once built (the connect button's 连接 icon, app.ble.ui.ConnectionLambda kind 0). */
    @JvmField var r: ImageVector? = null

    /** Filled.SwapHoriz, once built (the template editor's 切换设备, app.grid.TemplateEditorContent kind 1). */
    @JvmField var z: ImageVector? = null

    /**
     * The two device actions' icons: Filled.Sync (同步时间) and Filled.Schedule (12/24小时制), in the
     * device panels' time group (app/settings/ui/SettingsGroupContent.kt kind 0, DeviceActionLambda
     * 10 and 11) and in app/ui/LazyBlockBuilder.kt kind 5 (DeviceActionLambda 6 and 7).
     */
    fun o(): ImageVector = Icons.Filled.Sync
    fun l(): ImageVector = Icons.Filled.Schedule
}
