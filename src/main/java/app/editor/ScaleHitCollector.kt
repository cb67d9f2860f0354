/*
 * Hit-tests a single touch against a thumb that sits scale times the clamped progress fraction
 * down a vertical track. A drag starts only when the touch lands within half of size above or
 * below that point. The drag is then handed to DragUpdateHandler, which gets the grab offset and
 * the shared sizeState.
 */
package app.editor

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Pointer handler for the bar: waits for a down event and, if it hits the handle,
 * drags the thumb.
 */
internal class ScaleHitCollector(
    private val scale: Float,
    private val size: Float,
    private val progress: MutableState<Float>,
    private val minValue: Float,
    private val maxValue: Float,
    private val sizeState: MutableState<Float>,
) {
    val handler: suspend AwaitPointerEventScope.() -> Unit = {
        awaitHandleDrag()
    }

    private suspend fun AwaitPointerEventScope.awaitHandleDrag() {
        // With a non-positive scale or size, the handler returns at once without waiting for any
        // touch.
        if (scale <= 0f || this@ScaleHitCollector.size <= 0f) return
        val event = awaitFirstDown(requireUnconsumed = false)
        val handleSize: Float =
            scale * clampedFraction(progress.value, scale, this@ScaleHitCollector.size, minValue, maxValue)
        val touchSize: Float = this@ScaleHitCollector.size
        val halfTouch: Float = touchSize / 2f
        val halfTouch2: Float = handleSize
        val halfTouch3: Float = handleSize + touchSize / 2f
        val ptrY: Float = event.position.y
        // Example: with scale 200, a fraction of 0.5 and size 40, the thumb is at 100 and the band
        // is 80 to 120. A touch at y 85 hits; a touch at y 130 returns without consuming anything.
        if (!(halfTouch2 - halfTouch <= ptrY) || !(ptrY <= halfTouch3)) return
        // Keeps where inside the thumb the touch landed, so the thumb does not jump to the finger;
        // a touch at y 85 gives -15.
        val grabOffset = event.position.y - halfTouch2
        // Consumed only on a hit, so touches that miss stay available to other handlers.
        event.consume()
        val result = DragUpdateHandler(grabOffset, sizeState, scale, this@ScaleHitCollector.size, minValue, maxValue)
        // DragUpdateHandler is a raw Java Function1 over the PointerInputChange.
        @Suppress("UNCHECKED_CAST")
        drag(event.id, result as (PointerInputChange) -> Unit)
    }
}
