package app.backdrop

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import app.ui.SuspendDispatchLambda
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

    /** The press progress as the first commit's draws read it (app.firmware.DeviceScreenLambda's default kind). */
    fun progress(): Float = pressProgress

    /**
     * Whether a pointer position (an Offset) lies where a drag moves the value; app.ble.connection.jc
     * kind 3 reports a drag only while both the position and the previous one do. The bar sets it.
     */
    @JvmField var containsPosition: Function1<Any?, Any?> = { true }

    /** A drag's report (this state, the pointer area's IntSize, the drag amount as an Offset); the bar sets it. */
    @JvmField var onDrag: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Unit }

    /** A press begins: velocity tracking starts over, the press and the scales swell. */
    fun reset() {
        velocityTracker.resetTracking()
        // app.ui.SuspendDispatchLambda kind 14: the press and the two scales (AnimateBackdropTintJob 1-3).
        scope.launch(block = SuspendDispatchLambda(this, null, 14) as suspend CoroutineScope.() -> Unit)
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
