package animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** The names app.editor.ProjectScreen gives compose-animation, as classes Java can name. */
class EnterTransition(@JvmField val real: androidx.compose.animation.EnterTransition)

class ExitTransition(@JvmField val real: androidx.compose.animation.ExitTransition)

object Transitions {
    /** fadeIn(animationSpec, initialAlpha); `default` bit 1: initialAlpha 0. */
    @JvmStatic
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>, default: Int): EnterTransition = EnterTransition(fadeIn(animationSpec))

    /** fadeOut(animationSpec, targetAlpha); `default` bit 1: targetAlpha 0. */
    @JvmStatic
    fun fadeOut(animationSpec: FiniteAnimationSpec<Float>, default: Int): ExitTransition = ExitTransition(fadeOut(animationSpec))
}
