package compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Adapter for animation animateColorAsState-euL9pac (androidx.compose.animation.SingleValueAnimationKt),
 * a @Composable whose JVM name is mangled for its Color parameter. The callers' form (m.g1_2.a(
 * targetValue, animationSpec, label, composer, changed, default)) passes the target color as a
 * raw Long (R8 dropped finishedListener); `default` bits: animationSpec 1, label 2,
 * finishedListener 3.
 */
object SingleValueAnimationKt {
    @JvmStatic
    fun animateColorAsState(
        targetValue: Long,
        animationSpec: AnimationSpec<Color>?,
        label: String?,
        composer: Composer,
        changed: Int,
        default: Int,
    ): State<Color> {
        val body: @Composable () -> State<Color> = {
            if (default and (1 shl 1) != 0 || animationSpec == null) {
                animateColorAsState(Color(targetValue.toULong()), label = if (default and (1 shl 2) != 0 || label == null) "ColorAnimation" else label)
            } else {
                animateColorAsState(Color(targetValue.toULong()), animationSpec, if (default and (1 shl 2) != 0 || label == null) "ColorAnimation" else label)
            }
        }
        return ((body as Any) as (Composer, Int) -> State<Color>).invoke(composer, 0)
    }
}
