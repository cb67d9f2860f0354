package app.editor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// The names app.editor.ProjectScreen (the canvas's body) gives the first commit's canvas pieces.

/** Where the template lies in the view, in pixels (ElementCanvasKt.fitFrame: computeBounds's rectangle). */
data class FrameBounds(val left: Float, val top: Float, val right: Float, val bottom: Float)

/**
 * ProjectScreen's canvas drawer: the first commit's SelectionOverlayDrawer over the same eleven
 * values in order (the canvas size, the transform, the rendered template, the border colour, the
 * root, the frames from the root to the selected element, the selection colour, the ancestors'
 * colour).
 */
class PreviewElementFrameLambda(
    canvasWidth: Float, canvasHeight: Float, scalePercent: Float, offsetXPercent: Float, offsetYPercent: Float,
    image: graphics.BitmapResult?, borderColor: Long, root: TemplateEditorElementItem, frames: List<PreviewElementFrame>,
    selectionColor: Long, frameColor: Long,
) : (DrawScope) -> Unit {
    private val drawer = SelectionOverlayDrawer(
        canvasWidth, canvasHeight, scalePercent, offsetXPercent, offsetYPercent, image?.real, Color(borderColor.toULong()), root,
        frames, Color(selectionColor.toULong()), Color(frameColor.toULong()),
    )

    override fun invoke(scope: DrawScope) = drawer.invoke(scope)
}

/**
 * ProjectScreen's pointer input: the first commit's PointerGestureHandler (SimulationLoop) over
 * the same fifteen states in order (the canvas size, the pan and transform callbacks, the template,
 * the tap and gesture-end callbacks, the selected path, the move and resize callbacks, the
 * transform's scale and offsets, the pinch flag, the zoom animation's job).
 */
class CanvasGestureHandler(
    width: runtime.MutableState, height: runtime.MutableState, pan: runtime.MutableState, transform: runtime.MutableState,
    template: runtime.MutableState, tap: runtime.MutableState, end: runtime.MutableState, selected: runtime.MutableState,
    move: runtime.MutableState, resize: runtime.MutableState, scale: runtime.MutableState, offsetX: runtime.MutableState,
    offsetY: runtime.MutableState, zooming: runtime.MutableState, job: runtime.MutableState,
) : PointerInputEventHandler {
    private val handler = PointerGestureHandler(
        width, height, pan, transform, template, tap, end, selected, move, resize, scale, offsetX, offsetY, zooming, job,
    )

    override suspend fun PointerInputScope.invoke() {
        with(handler) { this@invoke.invoke() }
    }
}
