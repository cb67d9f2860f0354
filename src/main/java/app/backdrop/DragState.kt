package app.backdrop

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.time.TimeSource

/**
 * The liquid-glass bar's drag state (the Kotlin files of this package call it LiquidBackdropState):
 * the value (the indicator's position in tabs), the press progress and the two scales that a
 * press swells, and the velocity of the value that stretches the indicator. Its animations are the
 * extension functions of this package (AnimateBackdropScaleJob, AnimateBackdropTintJob,
 * BackdropDrawAction, BackdropEffectLauncher); [onDragStopped] runs when a drag or a tap ends.
 */
class DragState(
    @JvmField val scope: CoroutineScope,
    initialValue: Float,
    @JvmField val valueRange: ClosedFloatingPointRange<Float>,
    visibilityThreshold: Float,
    @JvmField val onDragStopped: (DragState) -> Unit
) {
    @JvmField val valueAnimatable = Animatable(initialValue, visibilityThreshold)
    @JvmField val velocityAnimatable = Animatable(0f, 0.5f)
    @JvmField val pressAnimatable = Animatable(0f, 0.001f)
    @JvmField val scaleXAnimatable = Animatable(1f, 0.001f)
    @JvmField val scaleYAnimatable = Animatable(1f, 0.001f)

    @JvmField val valueSpec: AnimationSpec<Float> = spring(1f, Spring.StiffnessHigh, visibilityThreshold)
    @JvmField val velocitySpec: AnimationSpec<Float> = spring(0.5f, Spring.StiffnessMediumLow, visibilityThreshold * 10f)
    @JvmField val pressSpec: AnimationSpec<Float> = spring(1f, Spring.StiffnessHigh, 0.001f)
    @JvmField val scaleXSpec: AnimationSpec<Float> = spring(0.6f, Spring.StiffnessLow, 0.001f)
    @JvmField val scaleYSpec: AnimationSpec<Float> = spring(0.7f, Spring.StiffnessLow, 0.001f)

    @JvmField val velocityTracker = VelocityTracker()
    val timeMark = TimeSource.Monotonic.markNow()

    /** The value now (what onValueFrame records). */
    val position: Float get() = valueAnimatable.value

    val pressProgress: Float get() = pressAnimatable.value

    /** A press begins: velocity tracking starts over, the press and the scales swell. */
    fun reset() {
        velocityTracker.resetTracking()
        scope.launch {
            launch { pressIn() }
            launch { expandScaleX() }
            launch { expandScaleY() }
        }
    }

    /** A press ends: once the value is near its target, the press and the scales settle back. */
    fun releaseDrag() {
        scope.launch {
            if (valueAnimatable.value != valueAnimatable.targetValue) {
                val tolerance = (valueRange.endInclusive - valueRange.start) * 0.025f
                snapshotFlow { valueAnimatable.value }.first(isSettledAt(tolerance))
            }
            launch { pressOut() }
            launch { restoreScaleX() }
            launch { restoreScaleY() }
        }
    }

    /** The value follows a drag, its velocity tracked on each frame. */
    fun updateValue(value: Float) {
        scope.launch { animateValueWithVelocity(value.coerceIn(valueRange)) }
    }
}
