/*
 * Builds suspend pointer-input blocks for drop targets: one reports a press and then waits for
 * release, the other starts a drag after a long press. Both run in AwaitPointerEventScope, and
 * each returned block handles a single gesture before it returns. The drag block writes the start
 * index and clears the offset before any onDrag call. It then ends with onEnd or onCancel, and
 * onCancel also runs if the coroutine is cancelled at any point, even before a long press.
 */
package app.ui3

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.BleScreens
import app.screens.DragCancelAction
import app.screens.DragEndAction
import app.screens.DragMoveAction
import app.screens.DragStartAction
import java.util.concurrent.CancellationException

/** Reports the press on the held coordinates, then waits until that pointer is no longer pressed. */
fun dropPressLoop(holder: StateHolder, onPress: (Offset, LayoutCoordinates, Long) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(false, PointerEventPass.Main)
    val coordinates: LayoutCoordinates? = holder.cachedState
    if (coordinates != null) {
        // Reports only when coordinates were cached; with none, the down stays unconsumed and the
        // block returns at once.
        onPress.invoke(down.position, coordinates, down.id.value)
        // Consuming the down marks it as handled for handlers that read later passes.
        down.consume()
        // Only the first pointer is followed; changes from other pointers are ignored.
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            val change = event.changes.firstOrNull { it.id == down.id }
            // Stops once this pointer's change is missing from the event or no longer pressed.
            if (change == null || !change.pressed) {
                break
            }
        }
    }
}

/** Drag from the first down: on a finished drag the pressed changes are consumed and the drag ends, otherwise it is cancelled. */
fun dropDragLoop(
    start: DragStartAction,
    onEnd: DragEndAction,
    onCancel: DragCancelAction,
    onDrag: DragMoveAction,
): suspend AwaitPointerEventScope.() -> Unit = {
    try {
        // With default arguments this waits for a down that nothing has consumed yet.
        val down = awaitFirstDown()
        // Null when the pointer lifts or is cancelled before the long-press timeout; no callback
        // runs then.
        val drag = awaitLongPressOrCancellation(down.id)
        if (drag != null) {
            // Start state is written before the first move, so onDrag already sees the new index
            // and a zero offset.
            BleScreens.setIntState(start.indexState, start.index)
            start.offsetState.value = Offset.Zero
            // Each move goes to onDrag with its position change, and is consumed.
            val finished = drag(drag.id) { change -> onDrag.invoke(change, change.positionChange()); change.consume() }
            // drag returns true when the pointer lifted normally and false when the gesture was
            // cancelled.
            if (finished) {
                // The release that ended the drag is still the current event; consuming its up
                // changes stops other handlers from treating it as a click.
                val changes = currentEvent.changes
                val size = changes.size
                for (index in 0 until size) {
                    val change = changes[index]
                    if (change.changedToUp()) {
                        change.consume()
                    }
                }
                onEnd.invoke()
            } else {
                onCancel.invoke()
            }
        }
    } catch (cancel: CancellationException) {
        onCancel.invoke()
        // Rethrown so the coroutine still ends as cancelled after the drag is cleaned up.
        throw cancel
    }
}
