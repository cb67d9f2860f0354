// Transition.TransitionAnimationState's updateTargetValue / updateInitialAndTargetValue are
// internal in animation-core.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition

object Animations {
    /**
     * The body app.activation.ProvisionScreenContent kind 2 restarts: by its shape (a transition, its
     * child animation, two uncast values and an animation spec: the first commit's DragState,
     * TransitionSpec and ColorSchemeData) animation-core's private
     * `TransitionKt.UpdateInitialAndTargetValues` (Transition.animateValue's child update; its
     * restart lambda `UpdateInitialAndTargetValues$lambda$0` takes the same five values), whose body
     * is written here as the library's (javap of animation-core 1.9.4): while the transition seeks,
     * the animation takes both values, otherwise only the target. Nothing in the program composes
     * it (the library's transitions run their own copy).
     */
    @JvmStatic
    fun transition(
        transition: Transition<Any?>, animation: Transition<Any?>.TransitionAnimationState<Any?, AnimationVector>,
        initialValue: Any?, targetValue: Any?, animationSpec: FiniteAnimationSpec<Any?>,
        composer: runtime.Composer, changed: Int,
    ) {
        val real = composer.real.startRestartGroup(-1856513580)
        var dirty = changed
        if (changed and 6 == 0) dirty = dirty or (if (real.changed(transition)) 4 else 2)
        if (changed and 48 == 0) dirty = dirty or (if (real.changed(animation)) 32 else 16)
        if (changed and 384 == 0) dirty = dirty or (if (real.changedInstance(initialValue)) 256 else 128)
        if (changed and 3072 == 0) dirty = dirty or (if (real.changedInstance(targetValue)) 2048 else 1024)
        if (changed and 24576 == 0) dirty = dirty or (if (real.changed(animationSpec)) 16384 else 8192)
        if (real.shouldExecute((dirty and 9363) != 9362, dirty and 1)) {
            if (transition.isSeeking) {
                animation.updateInitialAndTargetValue(initialValue, targetValue, animationSpec)
            } else {
                animation.updateTargetValue(targetValue, animationSpec)
            }
        } else {
            real.skipToGroupEnd()
        }
        real.endRestartGroup()?.updateScope { c, _ ->
            app.activation.ProvisionScreenContent(transition, animation, initialValue, targetValue, animationSpec, changed, 2)
                .invoke(runtime.Composer(c), 0)
        }
    }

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

/**
 * The first commit's ColorSchemeData: an animation spec, as ProvisionScreenContent kind 2 and
 * DeferredComposable kind 1 read it; StateLoadLambda kind 0 hands one to its frame block.
 */
typealias ColorSchemeData = FiniteAnimationSpec<*>
