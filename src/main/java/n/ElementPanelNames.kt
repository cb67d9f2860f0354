package n

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

// Names from app/editor/ElementPanelContent.kt (its title panel's slide).

/** AnimateAsStateKt (n.f_2): a = animateDpAsState, b = animateFloatAsState (adapter compose.AnimateAsStateKt). */
object f_2 {
    @JvmStatic
    fun b(targetValue: Float, animationSpec: AnimationSpec<Float>, label: String, composer: Composer, changed: Int, default: Int): State<Float> =
        compose.AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, label, composer, changed, default)

    fun a(targetValue: Float, animationSpec: AnimationSpec<Dp>, label: String, composer: Composer, changed: Int, default: Int): State<Dp> =
        compose.AnimateAsStateKt.animateDpAsState(targetValue, animationSpec, label, composer, changed, default)
}

/** AnimationSpecKt (n.d_2): p(duration, default, easing) = tween (default bit 2: no delay). */
object d_2 {
    @JvmStatic
    fun <T> p(durationMillis: Int, default: Int, easing: Easing): TweenSpec<T> = compose.AnimationSpecKt.tween(durationMillis, 0, easing, default)

    /**
     * k(animation, default) = infiniteRepeatable(animation) with repeatMode and initialStartOffset
     * defaulted (R8 kept only the bits, 6; app.ble.connection.ProgressIndicatorKt's keyframes,
     * material3's linearIndeterminate*AnimationSpec).
     */
    @JvmStatic
    fun <T> k(animation: DurationBasedAnimationSpec<T>, default: Int): InfiniteRepeatableSpec<T> = infiniteRepeatable(animation)
}

/** EasingKt (n.y_2): a = FastOutSlowInEasing (GUESS: which of R8's merged easings). */
object y_2 {
    val a: Easing get() = FastOutSlowInEasing
}
