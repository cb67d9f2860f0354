package app.graphics

/**
 * The [renderEffect] to apply to the blurred content together with the [downscaleFactor] that was
 * used for it.
 */
data class BlurResult(
    val renderEffect: androidx.compose.ui.graphics.RenderEffect,
    val downscaleFactor: Int,
)
