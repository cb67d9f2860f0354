package app.backdrop

internal suspend fun DragState.animateValueTo(target: Float) {
    valueAnimatable.animateTo(target, valueSpec)
}

// Animates the value while recording each frame for velocity tracking
internal suspend fun DragState.animateValueWithVelocity(target: Float) {
    valueAnimatable.animateTo(target, valueSpec) { onValueFrame() }
}

/**
 * Jumps to the velocity without animating, so each recorded frame replaces the previous value.
 */
internal suspend fun DragState.snapVelocity(velocity: Float) {
    velocityAnimatable.snapTo(velocity)
}
