package app.backdrop

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The press's three jobs (app.ui.SuspendDispatchLambda kind 14 launches them side by side when a
 * press begins): kind 1 swells the press, kinds 2 and 3 the two scales (the DragState animations
 * of AnimateBackdropTintJob.kt). The continuation the first commit hands it is always null.
 */
class AnimateBackdropTintJob(
    val state: DragState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> state.pressIn()
            2 -> state.expandScaleX()
            else -> state.expandScaleY()
        }
    }
}
