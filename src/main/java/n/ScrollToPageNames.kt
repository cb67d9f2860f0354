package n

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** animation-core's AnimationSpec<Float> (n.k_2: PagerState.animateScrollToPage's spec). */
typealias k_2 = AnimationSpec<Float>

/**
 * SuspendAnimationKt (n.d1_2): c is `animate$default` in compiled form, from 0 to targetValue with
 * initial velocity 0, calling block with each value and velocity; the Int is the call's default
 * bits (4: the velocity left at its default).
 */
object d1_2 {
    fun c(targetValue: Float, spec: AnimationSpec<Float>, block: Function2<*, *, *>, continuation: Continuation<Any?>, @Suppress("UNUSED_PARAMETER") default: Int): Any? {
        @Suppress("UNCHECKED_CAST")
        val onFrame = block as (Float, Float) -> Unit
        val run: suspend () -> Unit = { animate(0f, targetValue, 0f, spec, onFrame) }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}
