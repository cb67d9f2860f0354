package app.backdrop

import kotlin.math.abs

// Tells whether a value lies within the tolerance of the value animation's target
internal fun DragState.isSettledAt(tolerance: Float): suspend (Float) -> Boolean = { value ->
    abs(value - valueAnimatable.targetValue) < tolerance
}
