package ui.widgets

import e1.n0_2
import e1.t_2
import app.ui2.m1_2
import o1.f_2
import u1.q_2

class ActionLambda(
    val state: m1_2,
    val onClick: (Any?) -> Any?,
    val modifier: q_2?,
    val style: ContentStyle?,
    val shape: ContentShape?,
    val arrangement: f_2?,
    val changedFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * No defaultFlags here. The composer comes from arg1.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        (arg2 as Number).toInt()
        // The low bit is always set before t_2.x.
        val varInt = t_2.x(changedFlags or 0x1)

        val composer = arg1 as n0_2
        DragMetrics.stateContent(state, onClick, modifier, style, shape, arrangement, composer, varInt)
        return Unit
    }
}
