package y1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape

/** ClipKt (y1.g_2): c = clip(shape) (ElementPanelContent's root box). */
object g_2 {
    fun c(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** d = clipToBounds() (app.ble.connection.ProgressIndicatorKt: the linear indicators' container). */
    @JvmStatic
    fun d(modifier: Modifier): Modifier = modifier.clipToBounds()
}
