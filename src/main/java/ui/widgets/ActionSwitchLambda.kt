@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.widgets

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import compose.AnimatedVisibilityKt

/**
 * Callback for two arguments: AnimatedVisibility's restart lambdas. Kind 0 redraws the plain
 * AnimatedVisibility and any other kind ColumnScope.AnimatedVisibility, using the captured arguments.
 */
class ActionSwitchLambda(
    val enabled: Boolean,
    val modifier: Modifier?,
    val contentStyle: EnterTransition?,
    val contentShape: ExitTransition?,
    val label: String,
    val arrangement: ComposableLambda?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Kind is fixed at construction, and the branches differ only in the AnimatedVisibility called.
        when (kind) {
            0 -> {
                (arg2 as Number).toInt()
                // The low bit of changedFlags is always set before updateChangedFlags. defaultFlags is
                // forwarded unchanged.
                val varInt = updateChangedFlags(changedFlags or 0x1)
                val defaultFlags = this.defaultFlags
                // arg1 must be a Composer, or the cast throws.
                val state = arg1 as Composer
                AnimatedVisibilityKt.AnimatedVisibility(enabled, modifier, contentStyle, contentShape, label, arrangement!!, state, varInt, defaultFlags)
                return Unit
            }
            else -> {
                (arg2 as Number).toInt()
                val varInt = updateChangedFlags(changedFlags or 0x1)
                val defaultFlags = this.defaultFlags
                val state = arg1 as Composer
                // The build dropped the ColumnScope receiver, which the library function does not use.
                AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance, enabled, modifier, contentStyle, contentShape, label, arrangement!!, state, varInt, defaultFlags)
                return Unit
            }
        }
    }
}
