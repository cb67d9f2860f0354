package app.action

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.ui2.ColorSchemeData

/**
 * The controller StateLoadLambda kind 0 animates (a colour scheme's change): its animatable, run
 * from 0f to 1f, and its loading flag, cleared when the run ends. Named only by that kind's cast;
 * no file implements it and no caller makes the kind.
 */
interface StateController {
    val animatable: Animatable<Float, AnimationVector1D>

    fun setLoading(loading: Boolean)
}

/**
 * StateLoadLambda kind 0's frame block (R8's AnimationFrameAction kind 0 over the ColorSchemeData
 * and the controller), run on each frame of the animation: what a frame does with the scheme is
 * in no file.
 */
class AnimationFrameAction(val scheme: ColorSchemeData, val controller: StateController, val kind: Int) :
    (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>): Unit =
        throw IllegalStateException("StateLoadLambda kind 0 is not written: AnimationFrameAction kind $kind, a frame of the colour-scheme animation, is in no file")
}
