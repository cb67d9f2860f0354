package ui.widgets

import e1.n0_2
import e1.t_2
import o1.f_2
import u1.q_2
import w.v1_2

class IconLambda(
    val leadingIcon: v1_2,
    val enabled: Boolean,
    val modifier: q_2?,
    val contentStyle: ContentStyle?,
    val contentShape: ContentShape?,
    val label: String,
    val arrangement: f_2?,
    val changedFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * arg1 must be an n0_2 and arg2 a Number, or the casts throw. Only arg1 reaches scopedContent.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        (arg2 as Number).toInt()
        // The low bit is always forced on.
        val varInt = t_2.x(changedFlags or 0x1)
        val state = arg1 as n0_2
        DragMetrics.scopedContent(leadingIcon, enabled, modifier, contentStyle, contentShape, label, arrangement, state, varInt)
        return Unit
    }
}
