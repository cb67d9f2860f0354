package app.ui3

import app.ui.BleScreens
import app.screens.DragCancelAction
import app.screens.DragEndAction
import app.screens.DragMoveAction
import app.screens.DragStartAction
import e1.j1_2
import java.util.concurrent.CancellationException
import s.a
import s.b
import s.c
import s.e

/** Reports the press on the held coordinates, then waits until that pointer is no longer pressed. */
fun dropPressLoop(holder: StateHolder, onPress: a7.f_2): suspend p2.n0_2.() -> Unit = {
    val down = a(false, p2.o_2.Main)
    val coordinates: t2.u_2? = holder.coordinates
    if (coordinates != null) {
        // The press is reported only when coordinates are known; with null the down is still
        // awaited but ignored.
        onPress.invoke(a2.b_2(down.c), coordinates, down.a)
        down.a()
        while (true) {
            val event = c(p2.o_2.Main)
            // Only the pointer that went down is followed; the loop ends once it disappears or is
            // no longer pressed.
            val change = (event.a as Iterable<*>).firstOrNull { (it as p2.w_2).a == down.a } as p2.w_2?
            if (change == null || !change.d) {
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
): suspend p2.n0_2.() -> Unit = {
    try {
        val down = b()
        val drag = c(down.a)
        // With no drag detected, none of the callbacks run.
        if (drag != null) {
            // Index and a zero offset are stored before any movement reaches onDrag.
            BleScreens.setIntState(start.indexState as j1_2, start.index)
            (start.offsetState as j1_2).value = a2.b_2(0L)
            val finished = e(drag.a, kotlinx.serialization.modules.a_2(23, onDrag))
            if (finished) {
                val changes = h.v.a
                val size = (changes as Collection<*>).size
                for (index in 0 until size) {
                    val change = (changes as List<*>)[index] as p2.w_2
                    // Only changes passing this check are consumed before onEnd.
                    if (p2.v_2.c(change)) {
                        change.a()
                    }
                }
                onEnd.invoke()
            } else {
                onCancel.invoke()
            }
        }
    } catch (cancel: CancellationException) {
        // Cancellation still notifies onCancel, then is rethrown so the coroutine stops.
        onCancel.invoke()
        throw cancel
    }
}
