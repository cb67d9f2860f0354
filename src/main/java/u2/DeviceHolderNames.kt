package u2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters (u2.b_2): j = Icons.Filled.Image (the cover placeholder), as 社区's card maps it. */
object b_2 {
    fun j(): ImageVector = Icons.Filled.Image

    /** Filled.Link, once built (the connect button's 连接 icon, app.ble.ui.ConnectionLambda kind 0). */
    @JvmField var r: ImageVector? = null

    /** Filled.SwapHoriz, once built (the template editor's 切换设备, app.grid.TemplateEditorContent kind 1). */
    @JvmField var z: ImageVector? = null

    /**
     * The two device actions' icons in app/settings/ui/SettingsGroupContent.kt kind 0 (同步时间-like
     * DeviceActionLambda 10 and 11: sync time, the hour format): no caller shows which icons.
     */
    fun o(): ImageVector = throw IllegalStateException("u2.b_2.o is not written: the device action group's first icon")
    fun l(): ImageVector = throw IllegalStateException("u2.b_2.l is not written: the device action group's second icon")
}
