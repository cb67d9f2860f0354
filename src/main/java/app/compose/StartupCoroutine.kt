package app.compose

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

class StartupCoroutine(
    val controller: ProjectController,
    val state: PointerInputScope,
    val index: Int
) {
    /**
     * index picks the handler. 0 tracks the pointer, 1 awaits controller gestures, and any other
     * value awaits a drag gesture built from controller actions and events.
     */
    suspend fun run(scope: CoroutineScope) {
        when (index) {
            0 -> trackPointer(state, controller)
            1 -> state.awaitEachGesture(ControllerGesture(controller, null, 0))
            else -> {
                val startAction = ControllerAction(controller, 0)
                val firstEvent = ControllerEvent(controller, 0)
                val secondEvent = ControllerEvent(controller, 1)
                val callback = ControllerCallback(24, controller)
                // The compiled form inlined foundation's detectDragGestures(onDragStart, onDragEnd,
                // onDragCancel, onDrag): its awaitEachGesture body with shouldAwaitTouchSlop = { true },
                // onDragStart and onDragEnd wrapped, and no orientation lock.
                state.detectDragGestures(
                    onDragStart = { offset -> startAction(offset) },
                    onDragEnd = { firstEvent() },
                    onDragCancel = { secondEvent() },
                    onDrag = { change, dragAmount -> callback(change, dragAmount) },
                )
            }
        }
    }
}
