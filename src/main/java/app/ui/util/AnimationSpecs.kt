/*
 * Groups tween specs and the rule that chooses among them when a Dp value follows interaction
 * changes. animateForState looks at the previous interaction first and only uses the current one
 * when there was none. It then animates to targetValue in dp with the chosen spec, or snaps when
 * no spec applies.
 */
package app.ui.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AnimationSpecs {
    /**
     * A custom cubic curve shared by fadeOutSpec and slideSpec, while animateOpacity uses
     * FastOutSlowInEasing.
     */
    private val fastOutSlowEasing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f)

    /** Spec used when animating towards the state of a new interaction. */
    val animateOpacity = TweenSpec<Dp>(
        durationMillis = 120,
        easing = FastOutSlowInEasing,
    )

    /** Specs used when animating away from the state of a finished interaction. */
    val fadeOutSpec = TweenSpec<Dp>(
        durationMillis = 150,
        easing = fastOutSlowEasing,
    )

    /**
     * Chosen only when there is no previous interaction and the current one is a hover enter.
     */
    val slideSpec = TweenSpec<Dp>(
        durationMillis = 120,
        easing = fastOutSlowEasing,
    )

    suspend fun animateForState(
        animatable: Animatable<Dp, AnimationVector1D>,
        targetValue: Float,
        currentState: Interaction?,
        previousState: Interaction?,
    ) {
        // Example: a previous Press with a current Hover yields animateOpacity. A previous
        // interaction of any unlisted kind yields null even if the current one is Hover, because a
        // non-null previous state always decides the result.
        val animationSpec = when {
            previousState != null -> when {
                previousState is PressInteraction.Press || previousState is DragInteraction.Start
                    || previousState is HoverInteraction.Enter || previousState is FocusInteraction.Focus -> animateOpacity

                else -> null
            }

            currentState != null -> when {
                currentState is PressInteraction.Press || currentState is DragInteraction.Start -> fadeOutSpec
                currentState is HoverInteraction.Enter -> slideSpec
                currentState is FocusInteraction.Focus -> fadeOutSpec

                else -> null
            }

            else -> null
        }

        if (animationSpec != null) {
            animatable.animateTo(targetValue.dp, animationSpec)
        } else {
            // Jumps straight to the target without any tween.
            animatable.snapTo(targetValue.dp)
        }
    }
}
