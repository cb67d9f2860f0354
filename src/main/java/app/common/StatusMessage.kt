package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.ble.ui.ActionRow

/**
 * A status screen in compiled form: icon, title, body text, button label (null hides the button)
 * and the button's action. The first commit's ScanStateContent draws the same rows (缺少必要权限,
 * 蓝牙未开启, 扫描失败) with ActionRow (app/ble/ui/ScreenComponentsKt.kt), which this is.
 */
fun StatusMessage(icon: ImageVector, title: String, text: String, button: String?, onAction: Function0<*>, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { ActionRow(icon, title, text, button) { onAction.invoke() } }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}
