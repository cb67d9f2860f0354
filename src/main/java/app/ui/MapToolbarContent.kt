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
 * from the canvas transform ([scale], [offsetX], [offsetY]) and handed on to [transform] (the
 * transform callback's state); [width] and [height] are the template's size, [size] the view's,
 * [job] the running animation. The constructor keeps ProjectScreen's order of the states (its
 * CanvasGestureHandler's). GUESS: the two labels.
 */
class MapToolbarContent(
    @JvmField val scale: MutableState<*>,
    @JvmField val offsetX: MutableState<*>,
    @JvmField val offsetY: MutableState<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val transform: MutableState<*>,
    @JvmField val width: MutableState<*>,
    @JvmField val height: MutableState<*>,
    @JvmField val size: MutableState<*>,
    @JvmField val job: MutableState<*>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @Composable
    private fun Content() {
        val zoomIn = remember(this) { ZoomOnSizeAction(width, height, size, scale, offsetX, offsetY, scope, job, transform, 0) }
        val zoomOut = remember(this) { ZoomOnSizeAction(width, height, size, scale, offsetX, offsetY, scope, job, transform, 1) }
        Column {
            IconButton(onClick = { zoomIn.invoke() }) { Icon(Icons.Filled.ZoomIn, localizedString("放大")) }
            IconButton(onClick = { zoomOut.invoke() }) { Icon(Icons.Filled.ZoomOut, localizedString("缩小")) }
        }
    }
}
