package app.graphics

/**
 * The [renderEffect] to apply to the blurred content together with the [downscaleFactor] that was
 * used for it.
 */
data class BlurResult(
    val renderEffect: a0.g1_2,
    val downscaleFactor: Int,
)
