package compose

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.SpringSpec

/**
 * Adapter for androidx.compose.animation.core.AnimationSpecKt functions whose default-argument
 * bridges (spring$default) Java cannot call: compiled-form parameters plus the `default` bits.
 */
object AnimationSpecKt {
    /** spring(dampingRatio, stiffness, visibilityThreshold); default bits 1, 2, 4 pick the defaults. */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, default: Int): SpringSpec<Any?> =
        androidx.compose.animation.core.spring(
            if (default and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            if (default and 2 != 0) Spring.StiffnessMedium else stiffness,
            if (default and 4 != 0) null else visibilityThreshold,
        )

    /** tween(durationMillis, delayMillis, easing); default bits 1, 2, 4 pick the defaults. */
    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing, default: Int): TweenSpec<T> =
        androidx.compose.animation.core.tween(
            if (default and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
            if (default and 2 != 0) 0 else delayMillis,
            if (default and 4 != 0) FastOutSlowInEasing else easing,
        )
}
