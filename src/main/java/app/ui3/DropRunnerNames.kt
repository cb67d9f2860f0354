package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The layer tree handle's press loop as the class app.compose.PointerScopeHandler kind 1 builds
 * for each gesture (holder, onPress, its continuation, not kept): the first commit's
 * [dropPressLoop] (DropRunner.kt) over the same two values.
 */
class DropRunner(
    private val holder: StateHolder,
    private val onPress: Function3<*, *, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (AwaitPointerEventScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    private val loop = dropPressLoop(holder, onPress as (Offset, LayoutCoordinates, Long) -> Unit)

    override fun invoke(scope: AwaitPointerEventScope, completion: Continuation<Unit>): Any? =
        loop.startCoroutineUninterceptedOrReturn(scope, completion)
}
