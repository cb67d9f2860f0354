/*
 * Calls o on arg2 with arg3's a field, then returns arg1's j0 of that result's c and d, an empty
 * map, and q_2(3, result, config).
 */
package ui.widgets

import b2.q_2
import s3.a_2
import t2.o0_2
import t2.r0_2

class PlacementLambda(
    val config: LayoutConfig
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val scope = arg1 as r0_2
        val measure = (arg2 as o0_2).o((arg3 as a_2).a)
        val textSize = measure.d
        return scope.j0(
            measure.c,
            textSize,
            emptyMap(),
            q_2(3, measure, config)
        )
    }
}
