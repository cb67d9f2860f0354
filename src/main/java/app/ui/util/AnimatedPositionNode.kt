/*
 * Holds the animation state for nodes that run a looping alpha sweep. restartAnimation first tears
 * down the previous job and Animatable. It starts a new infinite tween from the current alpha only
 * when the node is attached, its scope is active, its ResolvedParams opacity is positive, both
 * distances are positive and repeatCount is above zero. AnimatedPositionElement also clears
 * animationJob and animatable when opacity drops to zero.
 */
package app.ui.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Base node with two colors, two strokes and three distances that runs a repeating animation
 * of [alpha] while it is attached and its opacity is above zero.
 */
abstract class AnimatedPositionNode(
    var color1: Color,
    var color2: Color,
    var shape1: Stroke,
    var shape2: Stroke,
    var startOffset: Dp,
    var currentDistance: Dp,
    var totalDistance: Dp,
) : DelegatingNode() {

    var animatable: Animatable<Float, AnimationVector1D>? = null
    var animationJob: Job? = null
    val dragMetrics = DragMetrics()
    val dragState = DragState()
    val alpha = mutableFloatStateOf(0f)
    /**
     * With the default of -1, restartAnimation never starts a loop and, when otherwise allowed to
     * run, sets alpha to 0 until a positive count is assigned.
     */
    var repeatCount = -1

    /**
     * Restarts the repeating animation from the current [alpha] value. Without a running
     * animation [alpha] is reset to zero.
     */
    fun restartAnimation() {
        animationJob?.cancel()
        animationJob = null
        animatable = null
        // The cast requires every subclass to also be a ResolvedParams; otherwise it throws
        // ClassCastException once the node is attached.
        if (isAttached && coroutineScope.isActive && (this as ResolvedParams).opacity > 0f) {
            if (totalDistance > 0.dp && currentDistance > 0.dp) {
                val repeats = repeatCount
                if (repeats > 0) {
                    // Example: current 30dp, total 120dp and repeatCount 2 give 0.25 × 1000 × 2 =
                    // 500 ms per cycle.
                    val durationMillis = Math.round(currentDistance / totalDistance * 1000 * repeats)
                    val breathingDuration = if (durationMillis < 50) 50 else durationMillis
                    // The sweep runs from the present alpha to alpha + 1, so a restart continues
                    // from the shown value instead of jumping. For example, 0.3 loops through
                    // 0.3..1.3, with bounds set to that range.
                    val referenceAlpha = alpha.floatValue
                    animatable = Animatable(referenceAlpha, 0.01f)
                    animationJob = coroutineScope.launch {
                        val anim = animatable
                        if (anim != null) {
                            val breatheTo = referenceAlpha + 1.0f
                            anim.updateBounds(referenceAlpha, breatheTo)
                            anim.animateTo(
                                breatheTo,
                                animationSpec = infiniteRepeatable(
                                    tween(breathingDuration, easing = LinearEasing),
                                    repeatMode = RepeatMode.Restart,
                                ),
                            ) { alpha.floatValue = value }
                        }
                    }
                    return
                }
            }
            // Reached when a distance is not positive or repeatCount is 0 or less; when the node
            // is detached or its opacity is 0, alpha keeps its last value.
            alpha.floatValue = 0f
        }
    }
}
