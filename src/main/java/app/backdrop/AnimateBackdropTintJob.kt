/*
 * Each suspends until its animatable reaches the target: velocity settles to 0, press progress
 * goes to 1 or back to 0, and either scale axis grows to 1.3928572 or returns to 1.
 */
package app.backdrop

// Velocity, press and scale animations for backdrop effects
internal suspend fun DragState.settleVelocity() {
    velocityAnimatable.animateTo(0f, velocitySpec)
}

internal suspend fun DragState.pressIn() {
    pressAnimatable.animateTo(1f, pressSpec)
}

internal suspend fun DragState.expandScaleX() {
    scaleXAnimatable.animateTo(1.3928572f, scaleXSpec)
}

internal suspend fun DragState.expandScaleY() {
    scaleYAnimatable.animateTo(1.3928572f, scaleYSpec)
}

internal suspend fun DragState.pressOut() {
    pressAnimatable.animateTo(0f, pressSpec)
}

internal suspend fun DragState.restoreScaleX() {
    scaleXAnimatable.animateTo(1f, scaleXSpec)
}

internal suspend fun DragState.restoreScaleY() {
    scaleYAnimatable.animateTo(1f, scaleYSpec)
}
