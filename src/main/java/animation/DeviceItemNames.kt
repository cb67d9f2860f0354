package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.graphics.Color
import runtime.ReadableState

/** animateColorAsState (adapter compose.SingleValueAnimationKt) under the name app.ble.ui.DeviceItem gives it. */
object AnimatedColorKt {
    @JvmStatic
    fun animateColor(
        targetValue: Long,
        animationSpec: AnimationSpec<Color>?,
        label: String?,
        composer: runtime.Composer,
        changed: Int,
        default: Int,
    ): ReadableState =
        ReadableState(compose.SingleValueAnimationKt.animateColorAsState(targetValue, animationSpec, label, composer.real, changed, default))
            .also { composer.sync() }
}
