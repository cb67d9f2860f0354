package ui.widgets

import t2.d1_2
import t2.e1_2

class PlacementLambda0(
    val placeable: e1_2,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Every kind places at offset 0,0. Kinds 0 to 2 and 4 use d1_2.x, kind 3 uses B with two extra
     * arguments, and others use A.
     */
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0, 4 -> {
                d1_2.x(scope as d1_2, placeable, 0, 0)
                return Unit
            }
            1 -> {
                d1_2.x(scope as d1_2, placeable, 0, 0)
                return Unit
            }
            2 -> {
                d1_2.x(scope as d1_2, placeable, 0, 0)
                return Unit
            }
            3 -> {
                d1_2.B(scope as d1_2, placeable, 0, 0, null, 0xC)
                return Unit
            }
            else -> {
                val scope = scope as d1_2
                d1_2.A(scope, placeable, 0, 0)
                return Unit
            }
        }
    }
}
