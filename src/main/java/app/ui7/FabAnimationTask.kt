package app.ui7

import kotlinx.coroutines.CoroutineScope

/**
 * Invoking it returns at once, whatever the scope or fields hold.
 */
class FabAnimationTask(
    val source: MorphNodeAnimationState,
    val target: MorphNodeAnimationState?,
    val startX: Float,
    val startY: Float,
    val keys: Set<Any?>
) {
    // Only holds its arguments; running it does no work
    suspend operator fun invoke(scope: CoroutineScope) {}
}
