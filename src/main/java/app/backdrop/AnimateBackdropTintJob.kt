package app.backdrop

// Velocity, press and scale animations for backdrop effects
internal suspend fun LiquidBackdropState.settleVelocity() {
    // Decays velocity to zero, so the stretch in applyAnimatedScale fades out.
    velocityAnimatable.animateTo(0f, velocitySpec)
}

internal suspend fun LiquidBackdropState.pressIn() {
    pressAnimatable.animateTo(1f, pressSpec)
}

internal suspend fun LiquidBackdropState.expandScaleX() {
    // Both axes expand to the same factor; the restore functions bring them back to 1.
    scaleXAnimatable.animateTo(1.3928572f, scaleXSpec)
}

internal suspend fun LiquidBackdropState.expandScaleY() {
    scaleYAnimatable.animateTo(1.3928572f, scaleYSpec)
}

internal suspend fun LiquidBackdropState.pressOut() {
    pressAnimatable.animateTo(0f, pressSpec)
}

internal suspend fun LiquidBackdropState.restoreScaleX() {
    scaleXAnimatable.animateTo(1f, scaleXSpec)
}

internal suspend fun LiquidBackdropState.restoreScaleY() {
    scaleYAnimatable.animateTo(1f, scaleYSpec)
}
