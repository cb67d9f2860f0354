package app.ui2

/**
 * The transition that app.activation.ProvisionScreenContent kind 2 restarts
 * (Animations.transition over a DragState, a TransitionSpec, two values and a ColorSchemeData);
 * no file holds it or what its types are.
 */
class DragState

class TransitionSpec

class ColorSchemeData

object Animations {
    @JvmStatic
    fun transition(
        state: DragState, spec: TransitionSpec, from: Any?, to: Any?, scheme: ColorSchemeData,
        composer: runtime.Composer, changed: Int,
    ): Unit = throw IllegalStateException("not written: Animations.transition (DragState, TransitionSpec, ColorSchemeData)")

    /**
     * animation-core's tween(durationMillis, delayMillis, easing), as app.editor.ProjectScreen
     * calls it; `default` bits 1 and 2: no delay, FastOutSlowInEasing.
     */
    @JvmStatic
    fun tween(durationMillis: Int, default: Int, easing: androidx.compose.animation.core.Easing?): androidx.compose.animation.core.TweenSpec<Float> =
        androidx.compose.animation.core.tween(
            durationMillis, 0, if (default and 4 != 0 || easing == null) androidx.compose.animation.core.FastOutSlowInEasing else easing,
        )
}
