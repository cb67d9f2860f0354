package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.ZoomOut
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.editor.ZoomOnSizeAction
import app.i18n.localizedString
import kotlinx.coroutines.CoroutineScope

/**
 * The canvas's floating panel (ProjectScreen hands it to InputComponents.floatingPanel): 放大 and
 * 缩小, one zoom step each about the view's centre (ZoomOnSizeAction kinds 0 and 1), animated
 * from the canvas transform ([scale], [offsetX], [offsetY]) within [minScale]..[maxScale]; [size]
 * is the view's size, [job] the running animation, [target] its end. The constructor keeps
 * ProjectScreen's places of the scope (fourth) and the size (eighth); the other states' order is
 * a GUESS. GUESS: the two labels.
 */
class MapToolbarContent(
    @JvmField val minScale: MutableState<*>,
    @JvmField val maxScale: MutableState<*>,
    @JvmField val scale: MutableState<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val offsetX: MutableState<*>,
    @JvmField val offsetY: MutableState<*>,
    @JvmField val job: MutableState<*>,
    @JvmField val size: MutableState<*>,
    @JvmField val target: MutableState<*>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @Composable
    private fun Content() {
        val zoomIn = remember(this) { ZoomOnSizeAction(minScale, maxScale, size, scale, offsetX, offsetY, scope, job, target, 0) }
        val zoomOut = remember(this) { ZoomOnSizeAction(minScale, maxScale, size, scale, offsetX, offsetY, scope, job, target, 1) }
        Column {
            IconButton(onClick = { zoomIn.invoke() }) { Icon(Icons.Filled.ZoomIn, localizedString("放大")) }
            IconButton(onClick = { zoomOut.invoke() }) { Icon(Icons.Filled.ZoomOut, localizedString("缩小")) }
        }
    }
}
