/*
 * Starts the value animation toward a force clamped into valueRange, settles any leftover
 * velocity, and releases the drag without waiting for either animation.
 */
package app.backdrop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun DragState.launch(force: Float, scope: CoroutineScope) {
    reset()
    val target = force.coerceIn(valueRange)
    scope.launch { animateValueTo(target) }
    if (velocityAnimatable.value != 0f) {
        scope.launch { settleVelocity() }
    }
    releaseDrag()
}
