package ui.widgets

import e1.n0_2
import e1.t_2
import o1.f_2
import u1.q_2

/**
 * Callback for two arguments. Kind 0 redraws content and any other kind redraws switchContent,
 * using the captured arguments.
 */
class ActionSwitchLambda(
    val enabled: Boolean,
    val modifier: q_2?,
    val contentStyle: ContentStyle?,
    val contentShape: ContentShape?,
    val label: String,
    val arrangement: f_2?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Kind is fixed at construction, and the branches differ only in the DragMetrics target.
        when (kind) {
            0 -> {
                (arg2 as Number).toInt()
                // The low bit of changedFlags is always set before t_2.x. defaultFlags is
                // forwarded unchanged.
                val varInt = t_2.x(changedFlags or 0x1)
                val defaultFlags = this.defaultFlags
                // arg1 must be an n0_2, or the cast throws.
                val state = arg1 as n0_2
                DragMetrics.content(enabled, modifier, contentStyle, contentShape, label, arrangement, state, varInt, defaultFlags)
                return Unit
            }
            else -> {
                (arg2 as Number).toInt()
                val varInt = t_2.x(changedFlags or 0x1)
                val defaultFlags = this.defaultFlags
                val state = arg1 as n0_2
                DragMetrics.switchContent(enabled, modifier, contentStyle, contentShape, label, arrangement, state, varInt, defaultFlags)
                return Unit
            }
        }
    }
}
