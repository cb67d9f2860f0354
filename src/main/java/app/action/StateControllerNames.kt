package app.action

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.ui2.ColorSchemeData

/**
 * StateLoadLambda kind 0 is foundation's LazyLayoutItemAnimation.animateAppearance coroutine
 * (`LazyLayoutItemAnimation$animateAppearance$2`, javap of foundation 1.10.0): its four values are
 * shouldResetValue, the item animation, a FiniteAnimationSpec<Float> and the item's GraphicsLayer,
 * in the first commit's order (flag, controller, spec, "ColorSchemeData"). The controller is the
 * item animation: its private `visibilityAnimation`, snapped to 0f on reset and animated to 1f,
 * and the private setter of `isAppearanceAnimationInProgress`, cleared when the run ends. Named
 * only by that kind's cast; no file implements it and no caller makes the kind.
 */
interface StateController {
    val animatable: Animatable<Float, AnimationVector1D>

    fun setLoading(loading: Boolean)
}

/**
 * StateLoadLambda kind 0's frame block (R8's AnimationFrameAction kind 0, the library's
 * `invokeSuspend$lambda$0(layer, itemAnimation, animatable)`): `layer.alpha = value` then the item
 * animation's `onLayerPropertyChanged()`, a private field of LazyLayoutItemAnimation (javap:
 * `private final Function0 onLayerPropertyChanged`), which no public path reaches; it throws.
 */
class AnimationFrameAction(val scheme: ColorSchemeData, val controller: StateController, val kind: Int) :
    (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>): Unit =
        throw IllegalStateException("StateLoadLambda kind 0 is not written: AnimationFrameAction kind $kind, foundation's LazyLayoutItemAnimation appearance frame, reads its private onLayerPropertyChanged")
}
