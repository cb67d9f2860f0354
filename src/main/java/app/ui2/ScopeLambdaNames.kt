package app.ui2

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/** AnimationVector2D (app.ui2.n_2: ui.widgets.ScopeLambda kinds 7/8, the TransformOrigin converter's vector). */
typealias n_2 = AnimationVector2D

/** AnimationVector4D (app.ui2.p_2: ui.widgets.ScopeLambda kind 5, the Color converter's vector). */
typealias p_2 = AnimationVector4D

/**
 * Transition.Segment (app.ui2.i1_2): the input of ui.widgets.ScopeLambda kinds 9 and 10, the
 * `transitionSpec` blocks of compose-animation's enter/exit deferred animations, which only
 * type-check it.
 */
typealias i1_2 = Transition.Segment<*>

/** animation-core's AnimationSpecKt (app.ui2.d_2): p = tween, o = spring, each with its `default` bits. */
object d_2 {
    /**
     * tween(durationMillis, delayMillis, easing) as ui.widgets.ScopeLambda kind 0 calls it
     * (AnimatedContent's default transitionSpec: tween(220, delayMillis = 90) and tween(90)):
     * R8 dropped the delay argument, its one given value being 90; `default` bit 2 = no delay,
     * bit 4 = FastOutSlowInEasing.
     */
    fun p(durationMillis: Int, default: Int, easing: Easing?): TweenSpec<Float> =
        tween(
            durationMillis,
            if (default and 2 != 0) 0 else 90,
            if (default and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
        )

    /**
     * spring(dampingRatio, stiffness, visibilityThreshold); `default` bits 1, 2, 4: the library's
     * defaults (DampingRatioNoBouncy, StiffnessMedium, no threshold).
     */
    fun o(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, default: Int): SpringSpec<Any?> =
        spring(
            if (default and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            if (default and 2 != 0) Spring.StiffnessMedium else stiffness,
            if (default and 4 != 0) null else visibilityThreshold,
        )
}
