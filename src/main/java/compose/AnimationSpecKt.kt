package compose

import androidx.compose.animation.core.Spring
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
}
