@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

class StartupCoroutine(
    val controller: TextDragObserver,
    val state: PointerInputScope,
    val index: Int
) {
    /**
     * index picks the handler. 0 tracks each press and the drags after it (1 and 2 together),
     * 1 reports each press down and up, and any other value tracks drags; all report to the
     * controller (the observer).
     */
    suspend fun run(scope: CoroutineScope) {
        when (index) {
            // The three bodies are foundation's LongPressTextDragObserver.kt gesture functions
            // (0: detectDownAndDragGesturesWithObserver, 1: detectPreDragGesturesWithObserver,
            // 2: detectDragGesturesWithObserver); 1 and 2 are private there, so written out.
            0 -> state.detectDownAndDragGesturesWithObserver(controller)
            1 -> state.awaitEachGesture {
                val down = awaitFirstDown()
                controller.onDown(down.position)
                // Waits until the first pointer comes up, looking at events before the children.
                do {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                } while (event.changes.any { it.id == down.id && it.pressed })
                controller.onUp()
            }
            else -> {
                // The compiled form inlined foundation's detectDragGestures(onDragStart, onDragEnd,
                // onDragCancel, onDrag): its awaitEachGesture body with shouldAwaitTouchSlop = { true },
                // onDragStart and onDragEnd wrapped, and no orientation lock.
                state.detectDragGestures(
                    onDragStart = { offset -> controller.onStart(offset, SelectionAdjustment.None) },
                    onDragEnd = { controller.onStop() },
                    onDragCancel = { controller.onCancel() },
                    onDrag = { _, dragAmount -> controller.onDrag(dragAmount) },
                )
            }
        }
    }
}
