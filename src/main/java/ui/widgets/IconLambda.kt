/*
 * Restart callback that re-calls the RowScope form of AnimatedVisibility with the receiver,
 * visibility flag, modifier, enter and exit transitions, label and content captured at
 * construction. Unlike ContentLambda, it passes no default-flags argument, only the updated
 * changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.widgets

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import compose.AnimatedVisibilityKt

class IconLambda(
    val leadingIcon: RowScope,
    val enabled: Boolean,
    val modifier: Modifier?,
    val contentStyle: EnterTransition?,
    val contentShape: ExitTransition?,
    val label: String,
    val arrangement: ComposableLambda?,
    val changedFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * arg1 must be a Composer and arg2 a Number, or the casts throw. Only arg1 reaches AnimatedVisibility.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        (arg2 as Number).toInt()
        // Bit 0 of changedFlags is forced on before updateChangedFlags; for example, 0x6 becomes
        // 0x7, and 0x7 stays 0x7.
        val varInt = updateChangedFlags(changedFlags or 0x1)
        val state = arg1 as Composer
        // The !! throws if no content was captured.
        AnimatedVisibilityKt.AnimatedVisibility(leadingIcon, enabled, modifier, contentStyle, contentShape, label, arrangement!!, state, varInt)
        return Unit
    }
}
