package ui.widgets

import e1.n0_2
import e1.t_2
import o1.f_2
import u1.d_2
import u1.q_2

class ContentLambda(
    val value: Any?,
    val modifier: q_2?,
    val onValueChange: (Any?) -> Any?,
    val colors: d_2?,
    val label: String,
    val content: ((Any?) -> Any?)?,
    val arrangement: f_2?,
    val changedFlags: Int,
    val defaultFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * arg1 must be an n0_2, and arg2 is only cast-checked. Every captured value goes to
     * ContentBlock.show.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        (arg2 as Number).toInt()
        // The low bit of changedFlags is always set.
        val varInt = t_2.x(changedFlags or 0x1)
        val state = arg1 as n0_2
        ContentBlock.show(value, modifier, onValueChange, colors, label, content, arrangement, state, varInt, defaultFlags)
        return Unit
    }
}
