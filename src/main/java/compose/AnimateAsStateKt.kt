package compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * Adapter for animation-core animateDpAsState-AjpBEmI (androidx.compose.animation.core.AnimateAsStateKt),
 * a @Composable whose JVM name is mangled for Dp. The callers' form (n.f_2.a(targetValue,
 * animationSpec, label, composer, changed, default)) passes the target as a raw Float; R8 dropped
 * finishedListener (`default` bit 8, always set by the callers).
 */
object AnimateAsStateKt {
    @JvmStatic
    fun animateDpAsState(
        targetValue: Float,
        animationSpec: AnimationSpec<Dp>,
        label: String,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") default: Int,
    ): State<Dp> {
        val body: @Composable () -> State<Dp> = { animateDpAsState(Dp(targetValue), animationSpec, label) }
        return ((body as Any) as (Composer, Int) -> State<Dp>).invoke(composer, 0)
    }

    /**
     * animateFloatAsState(targetValue, animationSpec, visibilityThreshold, label, finishedListener): the
     * callers' form (n.f_2.b) drops visibilityThreshold and finishedListener, always defaulted (`default`
     * 20 = bits 2 and 4), so the library defaults are used for them.
     */
    @JvmStatic
    fun animateFloatAsState(
        targetValue: Float,
        animationSpec: AnimationSpec<Float>,
        label: String,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") default: Int,
    ): State<Float> {
        val body: @Composable () -> State<Float> = { animateFloatAsState(targetValue, animationSpec, label = label) }
        return ((body as Any) as (Composer, Int) -> State<Float>).invoke(composer, 0)
    }
}
