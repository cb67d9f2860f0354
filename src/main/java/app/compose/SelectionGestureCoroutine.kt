// SelectionManager's drag flag is private in foundation: read through the jar's own public
// synthetic bridge `SelectionManager.access$isDraggingInProgress`, which kotlinc calls under this suppress.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.compose

import androidx.compose.foundation.gestures.awaitAllPointersUpWithSlopDetection
import androidx.compose.foundation.gestures.awaitPrimaryFirstDown
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The gesture block app.compose.PointerScopeHandler kind 2 runs for each gesture (the manager,
 * the block, its continuation, not kept, and kind 4, the only kind any file makes): foundation
 * 1.11.1's `SelectionManager$onClearSelectionRequested$1$1` (javap): a primary press that comes
 * up again within touch slop, while no selection handle is being dragged, runs the block (the
 * selection container's `{ onRelease() }`, which clears the selection).
 */
class SelectionGestureCoroutine(
    private val manager: SelectionManager,
    private val block: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (AwaitPointerEventScope, Continuation<Unit>) -> Any? {
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitPrimaryFirstDown(requireUnconsumed = false)
        val isPointerSlopExceeded = awaitAllPointersUpWithSlopDetection(down, PointerEventPass.Initial)
        if (!isPointerSlopExceeded && !manager.isDraggingInProgress) block()
    }

    override fun invoke(scope: AwaitPointerEventScope, completion: Continuation<Unit>): Any? {
        if (kind != 4) throw IllegalStateException("SelectionGestureCoroutine kind $kind is not written")
        return gesture.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
