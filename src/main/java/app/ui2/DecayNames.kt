package app.ui2

import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.animateDecay

/** animation-core's FloatDecayAnimationSpec (app.ui2.k_2: a fling's decay). */
typealias k_2 = FloatDecayAnimationSpec

/**
 * SuspendAnimationKt (app.ui2.d1_2): c = animateDecay from 0 with the fling's velocity, calling
 * block with each value and velocity; the last Int is the call's default bits (the start value
 * left at 0).
 */
object d1_2 {
    suspend fun c(velocity: Float, spec: FloatDecayAnimationSpec, block: (Float, Float) -> Unit, @Suppress("UNUSED_PARAMETER") default: Int) =
        animateDecay(0f, velocity, spec, block)
}
