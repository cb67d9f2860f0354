package n

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * animation-core's easing as app.editor.ValueAction (mode 1) calls it: `n.x_2.a.b(fraction)` is
 * an Easing's transform. GUESS: the curve is FastOutSlowInEasing (the library's standard one).
 */
object x_2 {
    @JvmField
    val a: EasingCall = EasingCall(FastOutSlowInEasing)
}

/** An Easing under its compiled member name: b = transform. */
class EasingCall(private val easing: Easing) {
    fun b(fraction: Float): Float = easing.transform(fraction)
}
