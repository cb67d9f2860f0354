package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * The start of a long-press list drag (app.ui3.dropDragLoop): the dragged entry's [index] goes
 * into [indexState] and its offset in [offsetState] starts at zero.
 */
class DragStartAction(
    val indexState: MutableState<Int>,
    val index: Int,
    val offsetState: MutableState<Offset>,
)

/** A list drag that ended with the pointer up (dropDragLoop's onEnd). */
fun interface DragEndAction {
    fun invoke()
}

/** A list drag that was cancelled, or whose coroutine was (dropDragLoop's onCancel). */
fun interface DragCancelAction {
    fun invoke()
}

/** One move of a list drag: the change and its position change (dropDragLoop's onDrag). */
fun interface DragMoveAction {
    fun invoke(change: PointerInputChange, amount: Offset)
}
