/*
 * Keeps drawing parameters for a modifier node (two colors, two strokes, an offset and two
 * distances) and runs two coroutine animations in the node's scope. The first is an endless 0-to-1
 * sweep written into progress; its period comes from currentDistance over totalDistance, it starts
 * on attach, and relaunchAnimation restarts it. The second moves a lazily created Animatable
 * towards positions passed to animateTo. Subclasses react to parameter changes through the two
 * abstract hooks, which PositionElement.updateNode calls after writing each changed field.
 */
package app.ui.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class AnimatedPositionBaseNode(
    var color1: Color,
    var color2: Color,
    var shape1: Stroke,
    var shape2: Stroke,
    var startOffset: Dp,
    var currentDistance: Dp,
    var totalDistance: Dp,
) : DelegatingNode() {

    var animationJob: Job? = null
    /**
     * Cleared on detach, so the next animateTo after reattaching builds a fresh instance at its
     * target instead of animating from the old value.
     */
    var animatable: Animatable<Float, AnimationVector1D>? = null
    var targetJob: Job? = null
    val progress = mutableFloatStateOf(0f)
    val scopeProvider = ScopeProvider()

    override fun onAttach() {
        relaunchAnimation()
    }

    override fun onDetach() {
        animatable = null
    }

    fun animateTo(targetPosition: Float) {
        // The first call creates the Animatable already at the target with a 0.01 visibility
        // threshold, so its value equals the target and nothing is launched.
        val animatable = animatable ?: Animatable(targetPosition, 0.01f).also {
            animatable = it
        }
        if (isAttached && animatable.value != targetPosition) {
            // Targets arriving while an earlier move is still running are not queued; only a call
            // after that job completes starts a new one.
            if (targetJob == null || targetJob?.isCompleted == true) {
                targetJob = coroutineScope.launch { animatable.animateTo(targetPosition) }
            }
        }
    }

    /**
     * Restarts the repeating [progress] animation; its duration follows the ratio of
     * [currentDistance] to [totalDistance], with a minimum of 50 ms.
     */
    fun relaunchAnimation() {
        animationJob?.cancel()
        animationJob = null
        if (!isAttached) return
        val totalDistanceWeight = totalDistance.value
        if (totalDistanceWeight <= 0 || currentDistance.value <= 0) {
            progress.floatValue = 0f
            return
        }

        // Example: current 30dp and total 120dp give 0.25 × 1000 = 250 ms per cycle, while 2dp
        // over 100dp gives 20, which is raised to 50.
        val durationMillis = Math.round((currentDistance.value / totalDistance.value) * 1000)
            .let { if (it < 50) 50 else it }

        animationJob = coroutineScope.launch {
            animate(
                0f,
                1f,
                animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing)),
            ) { value, _ -> progress.floatValue = value }
        }
    }

    /**
     * Called by PositionElement.updateNode after a color changes; onTargetChanged follows stroke,
     * offset and distance changes.
     */
    abstract fun onPositionChanged()

    abstract fun onTargetChanged()
}
