/*
 * Restart callback that re-runs AnimatedVisibilityImpl with the transition, callback, modifier,
 * enter and exit transitions and content captured at construction. invoke expects a Composer as
 * arg1 and a Number as arg2, and only checks the Number by casting it; changedFlags goes through
 * updateChangedFlags before the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.widgets

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import compose.AnimatedVisibilityKt

class ActionLambda(
    val state: Transition<*>,
    val onClick: (Any?) -> Any?,
    val modifier: Modifier?,
    val style: EnterTransition?,
    val shape: ExitTransition?,
    val arrangement: ComposableLambda?,
    val changedFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        (arg2 as Number).toInt()
        // The low bit is always set before updateChangedFlags.
        val varInt = updateChangedFlags(changedFlags or 0x1)

        val composer = arg1 as Composer
        // arrangement must be non-null by now, or the !! throws NullPointerException.
        AnimatedVisibilityKt.AnimatedVisibilityImpl(state, onClick, modifier, style, shape, arrangement!!, composer, varInt)
        return Unit
    }
}
