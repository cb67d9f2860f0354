/*
 * Pairs an alpha value with a finite Float animation spec, compared by value.
 */
package ui.widgets

import androidx.compose.animation.core.FiniteAnimationSpec

data class Fade(
    val alpha: Float,
    val animationSpec: FiniteAnimationSpec<Float>
)
