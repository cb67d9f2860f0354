// createTransitionAnimation is @PublishedApi internal in animation-core.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * Adapter for animation-core updateTransition and createTransitionAnimation
 * (androidx.compose.animation.core.TransitionKt), @Composables that compiled-form Kotlin cannot
 * call. Java calls TransitionKt.updateTransition(target, label, composer, changed, default) and
 * TransitionKt.createTransitionAnimation(..., label, composer, changed) directly.
 */
object TransitionKt {
    /** updateTransition(targetState, label) with the caller's composer (shrunk form n.d_2.q). */
    @JvmStatic
    fun <T> updateTransition(targetState: T, label: String?, composer: Composer, changed: Int, default: Int): Transition<T> {
        val body: @Composable () -> Transition<T> = {
            androidx.compose.animation.core.updateTransition(targetState, label)
        }
        return ((body as Any) as (Composer, Int) -> Transition<T>).invoke(composer, 1)
    }

    /**
     * transition.createTransitionAnimation(initialValue, targetValue, animationSpec, typeConverter,
     * label) with the caller's composer (shrunk form n.d_2.i, which lost the label argument).
     */
    @JvmStatic
    fun <S, T, V : AnimationVector> createTransitionAnimation(
        transition: Transition<S>,
        initialValue: T,
        targetValue: T,
        animationSpec: FiniteAnimationSpec<T>,
        typeConverter: TwoWayConverter<T, V>,
        label: String,
        composer: Composer,
        changed: Int,
    ): State<T> {
        val body: @Composable () -> State<T> = {
            transition.createTransitionAnimation(initialValue, targetValue, animationSpec, typeConverter, label)
        }
        return ((body as Any) as (Composer, Int) -> State<T>).invoke(composer, 1)
    }
}
