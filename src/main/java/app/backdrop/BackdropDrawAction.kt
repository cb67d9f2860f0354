/*
 * Connects pointer events and draw-time effects to a DragState: pointer down resets it, pointer up
 * reports the stop and releases the drag, and each value-animation frame feeds the velocity
 * tracker. The layer and backdrop blocks read press progress and the scale and velocity
 * animatables to scale, lens-distort and stretch the content.
 */
package app.backdrop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.util.lerp
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.effects.lens
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal fun DragState.onPointerDown(down: PointerInputChange) {
    reset()
}

internal fun DragState.onPointerUp(change: PointerInputChange) {
    onDragStopped(this)
    releaseDrag()
}

// Records the current position and snaps the velocity animation to the normalised velocity
internal fun DragState.onValueFrame() {
    val tracker = velocityTracker
    val time = timeMark.elapsedNow().inWholeMilliseconds
    // Pack bits for storage
    val packedPosition = (position.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL)
    tracker.addPosition(time, Offset(packedPosition))

    val range = valueRange
    val rangeWidth = range.endInclusive - range.start
    // Clamping avoids dividing by zero on an empty range; for example, x velocity 4 over range
    // 0..2 gives 2.
    val safeRangeWidth = if (rangeWidth < 1e-6f) 1e-6f else rangeWidth
    val velocity = tracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).x /
            safeRangeWidth
    // UNDISPATCHED starts the snap right away within this frame.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        snapVelocity(velocity)
    }
}

internal fun GraphicsLayerScope.applyPressScale(state: DragState) {
    val width = size.width
    val safeWidth = if (width < 1f) 1f else width
    val inset = 16
    // Full press widens the layer by 16 dp; for example, density 2 and width 320 give 2*16/320+1 =
    // 1.1.
    val scale = lerp(1f, density * inset / safeWidth + 1f, state.pressProgress)
    scaleX = scale
    scaleY = scale
}

internal fun BackdropEffectScope.applyPressDistortion(state: DragState) {
    val progress = state.pressProgress
    lens(density * 10 * progress, density * 14 * progress, true, true)
}

internal fun GraphicsLayerScope.applyAnimatedScale(state: DragState) {
    scaleX = state.scaleXAnimatable.value
    scaleY = state.scaleYAnimatable.value
    val stretch = state.velocityAnimatable.value / 10f
    // Stretch is clamped to ±0.2; for example, velocity 4 gives stretch 0.4, so scaleX is divided
    // by 0.8 (1.25) and scaleY is multiplied by 0.9.
    scaleX = scaleX / (1f - (0.75f * stretch).coerceIn(-0.2f, 0.2f))
    scaleY = (1f - (stretch * 0.25f).coerceIn(-0.2f, 0.2f)) * scaleY
}
