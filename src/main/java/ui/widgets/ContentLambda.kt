/*
 * Restart callback that replays AnimatedContent with the value, modifier, transition function,
 * alignment, label, extra function and content captured at construction. The untyped onValueChange
 * and arrangement are cast to AnimatedContent's function types with unchecked casts, which is why
 * UNCHECKED_CAST is suppressed; their argument and result types are not checked at the cast, so a
 * wrong shape surfaces only when the function is called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ui.widgets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.AnimatedContentKt

class ContentLambda(
    val value: Any?,
    val modifier: Modifier?,
    val onValueChange: (Any?) -> Any?,
    val colors: Alignment?,
    val label: String,
    val content: ((Any?) -> Any?)?,
    val arrangement: ComposableLambda?,
    val changedFlags: Int,
    val defaultFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * arg1 must be a Composer, and arg2 is only cast-checked. Every captured value goes to
     * AnimatedContent.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        (arg2 as Number).toInt()
        // Bit 0 of changedFlags is forced on before updateChangedFlags, while defaultFlags travels
        // to the call unchanged.
        val varInt = updateChangedFlags(changedFlags or 0x1)
        val state = arg1 as Composer
        // Arguments are positional: colors fills the Alignment slot, and content fills the slot
        // right after label.
        AnimatedContentKt.AnimatedContent(value, modifier, onValueChange as (AnimatedContentTransitionScope<Any?>) -> ContentTransform, colors, label, content, arrangement as Function4<AnimatedContentScope, Any?, Composer, Int, Unit>, state, varInt, defaultFlags)
        return Unit
    }
}
